/*
 * Answers content queries from the bundled contents.json, which is parsed once on first use. query
 * routes each URI through the UriMatcher. metadata lists every pack, while metadata/<id> and
 * stickers/<id> keep only the packs whose identifier equals the last path segment. Each answer is
 * a MatrixCursor built from the JSON. openAssetFile hands out sticker and tray files straight from
 * assets. Nothing can be written: insert, delete and update all throw.
 */
package wa.lovestickers.WhatsappStickerHelper

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.json.JSONObject

/**
 * Serves the packs shipped in assets (contents.json, and each pack's files in a folder named after its
 * identifier) the way WhatsApp reads them: metadata, metadata/<identifier>, stickers/<identifier> and
 * stickers_asset/<identifier>/<file name>. contents.json names each field as its metadata column.
 */
class StickerContentProvider : ContentProvider() {
    /**
     * Patterns and codes line up with the companion constants; a URI matching none of them gives
     * NO_MATCH, which query and openAssetFile reject.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(AUTHORITY, METADATA, METADATA_CODE)
        addURI(AUTHORITY, "$METADATA/*", METADATA_SINGLE_PACK_CODE)
        addURI(AUTHORITY, "$STICKERS/*", STICKERS_CODE)
        addURI(AUTHORITY, "$STICKERS_ASSET/*/*", STICKERS_ASSET_CODE)
    }

    /**
     * Read and parsed on the first call that needs it, then kept for the provider's life; a
     * missing or malformed file throws from that call.
     */
    private val contents by lazy {
        JSONObject(context!!.assets.open(CONTENTS_FILE).bufferedReader().use { it.readText() })
    }

    private fun packs(): List<JSONObject> {
        val packs = contents.getJSONArray("sticker_packs")
        return (0 until packs.length()).map { packs.getJSONObject(it) }
    }

    /**
     * An unknown or null identifier matches no pack, so the cursor comes back empty instead of
     * failing; duplicate identifiers would all match.
     */
    private fun packsWith(identifier: String?) = packs().filter { it.getString(STICKER_PACK_IDENTIFIER_IN_QUERY) == identifier }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = when (matcher.match(uri)) {
            METADATA_CODE -> packCursor(packs())
            METADATA_SINGLE_PACK_CODE -> packCursor(packsWith(uri.lastPathSegment))
            STICKERS_CODE -> {
                val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY))
                for (pack in packsWith(uri.lastPathSegment)) {
                    val stickers = pack.getJSONArray("stickers")
                    for (i in 0 until stickers.length()) {
                        val sticker = stickers.getJSONObject(i)
                        // The emojis are joined with commas, so ["a","b"] becomes "a,b", which
                        // StickerPackLoader splits again.
                        val emojis = sticker.getJSONArray(STICKER_FILE_EMOJI_IN_QUERY)
                        cursor.addRow(arrayOf(sticker.getString(STICKER_FILE_NAME_IN_QUERY),
                            (0 until emojis.length()).joinToString(",") { emojis.getString(it) }))
                    }
                }
                cursor
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        // Registers the URI so that change notices sent for it through the resolver reach this
        // cursor.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /**
     * One row per pack, in PACK_COLUMNS order. Each value comes from the pack object, else from
     * the top level of contents.json, else null, since opt returns null for a missing key.
     */
    private fun packCursor(packs: List<JSONObject>): MatrixCursor {
        val cursor = MatrixCursor(PACK_COLUMNS)
        // The store links are the app's, so they stand once at the top of contents.json.
        for (pack in packs) cursor.addRow(PACK_COLUMNS.map { pack.opt(it) ?: contents.opt(it) })
        return cursor
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        require(matcher.match(uri) == STICKERS_ASSET_CODE) { "Unknown URI: $uri" }
        // The last two segments name the pack folder and the file, so stickers_asset/1/01.webp
        // opens the asset 1/01.webp.
        val (identifier, fileName) = uri.pathSegments.takeLast(2)
        // Assets are stored uncompressed, so they open as file descriptors.
        return context!!.assets.openFd("$identifier/$fileName")
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException("Not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException("Not supported")

    companion object {
        const val AUTHORITY = "wa.lovestickers.stickercontentprovider"
        const val CONTENTS_FILE = "contents.json"
        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"
        private const val METADATA_CODE = 1
        private const val METADATA_SINGLE_PACK_CODE = 2
        private const val STICKERS_CODE = 3
        private const val STICKERS_ASSET_CODE = 4

        const val STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier"
        const val STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name"
        const val STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher"
        const val STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon"
        const val STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"
        const val STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"
        // Column order of every metadata row; packCursor fills the values in this order.
        private val PACK_COLUMNS = arrayOf(
            STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY,
            STICKER_PACK_ICON_IN_QUERY, "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
        )
    }
}
