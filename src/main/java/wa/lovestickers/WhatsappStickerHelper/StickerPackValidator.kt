/*
 * Checks a loaded StickerPackModel against fixed limits on text, counts and images, and stops at
 * the first rule broken. The identifier, name and publisher come first, then the sticker count.
 * After that the tray image and each sticker are read through the provider's asset URIs. Only
 * their headers are decoded, to compare file type and pixel size.
 */
package wa.lovestickers.WhatsappStickerHelper

import android.content.Context
import android.graphics.BitmapFactory
import wa.lovestickers.Models.StickerPackModel

/**
 * WhatsApp's rules for a static pack: each broken rule throws IllegalStateException naming it.
 */
object StickerPackValidator {
    private const val CHAR_COUNT_MAX = 128
    private const val STICKER_COUNT_MIN = 3
    private const val STICKER_COUNT_MAX = 30
    private const val EMOJI_COUNT_MAX = 3
    private const val STICKER_SIZE_PX = 512
    private const val STICKER_FILE_SIZE_MAX_KB = 100
    private const val TRAY_SIZE_PX = 96
    private const val TRAY_FILE_SIZE_MAX_KB = 50
    private val IDENTIFIER_CHARACTERS = Regex("[a-zA-Z0-9_\\-. ]+")

    fun verifyStickerPackValidity(context: Context, stickerPack: StickerPackModel?) {
        // A null pack throws NullPointerException here, not IllegalStateException.
        val pack = stickerPack!!
        check(pack.identifier.isNotEmpty()) { "sticker pack identifier is empty" }
        check(pack.identifier.length <= CHAR_COUNT_MAX) { "sticker pack identifier cannot exceed $CHAR_COUNT_MAX characters" }
        // matches needs the whole identifier to fit the pattern: "love_pack 1" passes, while
        // "love/pack" fails on the slash.
        check(IDENTIFIER_CHARACTERS.matches(pack.identifier)) {
            "sticker pack identifier contains invalid characters, allowed are letters, digits, _, -, . and space: ${pack.identifier}"
        }
        checkText("name", pack.name, pack.identifier)
        checkText("publisher", pack.publisher, pack.identifier)
        // Three to thirty stickers inclusive, so 2 or 31 fails.
        check(pack.stickers.size in STICKER_COUNT_MIN..STICKER_COUNT_MAX) {
            "sticker pack should have $STICKER_COUNT_MIN to $STICKER_COUNT_MAX stickers, it has ${pack.stickers.size}, sticker pack identifier: ${pack.identifier}"
        }
        checkImage(context, pack.identifier, pack.trayImageFile, "image/png", TRAY_SIZE_PX, TRAY_FILE_SIZE_MAX_KB)
        for (sticker in pack.stickers) {
            check(sticker.emojis.size in 1..EMOJI_COUNT_MAX) {
                "sticker should have 1 to $EMOJI_COUNT_MAX emojis, ${sticker.imageFileName} has ${sticker.emojis.size}, sticker pack identifier: ${pack.identifier}"
            }
            checkImage(context, pack.identifier, sticker.imageFileName, "image/webp", STICKER_SIZE_PX, STICKER_FILE_SIZE_MAX_KB)
        }
    }

    private fun checkText(field: String, value: String, identifier: String) {
        check(value.isNotEmpty()) { "sticker pack $field is empty, sticker pack identifier: $identifier" }
        check(value.length <= CHAR_COUNT_MAX) { "sticker pack $field cannot exceed $CHAR_COUNT_MAX characters, sticker pack identifier: $identifier" }
    }

    private fun checkImage(context: Context, identifier: String, fileName: String, mimeType: String, sizePx: Int, maxKb: Int) {
        // The whole file is read into memory, and the size check uses its byte count; a 50 KB
        // limit allows 51200 bytes.
        val bytes = context.contentResolver.openInputStream(StickerPackLoader.getStickerAssetUri(identifier, fileName))!!.use { it.readBytes() }
        check(bytes.size <= maxKb * 1024) { "$fileName should be at most $maxKb KB, it is ${bytes.size / 1024} KB, sticker pack identifier: $identifier" }
        // inJustDecodeBounds fills outMimeType, outWidth and outHeight without building a bitmap.
        // A file that cannot be decoded leaves outMimeType null, so the type check fails.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        check(options.outMimeType == mimeType) { "$fileName should be $mimeType, it is ${options.outMimeType}, sticker pack identifier: $identifier" }
        // Images must be exactly square at the given size, so a 512 by 511 sticker fails.
        check(options.outWidth == sizePx && options.outHeight == sizePx) {
            "$fileName should be $sizePx by $sizePx pixels, it is ${options.outWidth} by ${options.outHeight}, sticker pack identifier: $identifier"
        }
    }
}
