/*
 * Builds StickerPackModel objects by querying StickerContentProvider through the ContentResolver,
 * using the same URIs WhatsApp uses. fetchStickerPacks walks the metadata cursor and fetches each
 * pack's stickers. It then opens every sticker file and the tray file once, so a missing file
 * fails the load before the pack is added. query is the shared helper: it parses the path, runs
 * the query, calls the row callback for each row and closes the cursor.
 */
package wa.lovestickers.WhatsappStickerHelper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.FileNotFoundException
import wa.lovestickers.Models.StickerModel
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.WhatsappStickerHelper.StickerContentProvider.Companion.AUTHORITY

/**
 * Reads the packs and their stickers through the app's own content provider, as WhatsApp does.
 */
object StickerPackLoader {

    /**
     * Throws IllegalStateException with a message the splash shows when a pack has no stickers or one of
     * its files is missing.
     */
    fun fetchStickerPacks(context: Context): ArrayList<StickerPackModel?> {
        val packs = ArrayList<StickerPackModel?>()
        query(context, StickerContentProvider.METADATA) { cursor ->
            val identifier = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_IDENTIFIER_IN_QUERY))
            val stickers = fetchStickers(context, identifier)
            // A pack with zero stickers stops the whole load, not just that pack.
            check(stickers.isNotEmpty()) { "sticker pack $identifier has no stickers" }
            val pack = StickerPackModel(
                identifier,
                cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_NAME_IN_QUERY)),
                cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_PUBLISHER_IN_QUERY)),
                cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_ICON_IN_QUERY)),
                stickers
            )
            // The tray image is checked along with the stickers, so three stickers give four files
            // to open.
            for (fileName in stickers.map { it.imageFileName } + pack.trayImageFile) {
                try {
                    // Opening the descriptor and closing it at once only tests that the file
                    // exists; a missing asset surfaces as FileNotFoundException.
                    context.contentResolver.openAssetFileDescriptor(getStickerAssetUri(identifier, fileName), "r")?.close()
                } catch (e: FileNotFoundException) {
                    throw IllegalStateException("$fileName of sticker pack $identifier is missing", e)
                }
            }
            packs.add(pack)
        }
        return packs
    }

    private fun fetchStickers(context: Context, identifier: String): List<StickerModel> {
        val stickers = ArrayList<StickerModel>()
        query(context, "${StickerContentProvider.STICKERS}/$identifier") { cursor ->
            val emojis = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_EMOJI_IN_QUERY))
            stickers.add(StickerModel(
                cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_NAME_IN_QUERY)),
                emojis.split(",").filter { it.isNotEmpty() }
            ))
        }
        return stickers
    }

    private fun query(context: Context, path: String, row: (Cursor) -> Unit) {
        val uri = Uri.parse("content://$AUTHORITY/$path")
        // A null cursor, such as from an unknown provider, becomes IllegalStateException.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
            ?: throw IllegalStateException("could not fetch from content provider, $uri")
        // use closes the cursor even when the row callback throws.
        cursor.use { while (it.moveToNext()) row(it) }
    }

    fun getStickerAssetUri(identifier: String, stickerName: String): Uri =
        Uri.Builder().scheme("content").authority(AUTHORITY)
            .appendPath(StickerContentProvider.STICKERS_ASSET).appendPath(identifier).appendPath(stickerName).build()
}
