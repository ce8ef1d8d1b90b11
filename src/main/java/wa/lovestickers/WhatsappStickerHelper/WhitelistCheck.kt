/*
 * Queries WhatsApp's sticker whitelist providers about a pack. installedWhatsApps keeps the
 * consumer and business package names that are installed and enabled. isWhitelistedIn asks one of
 * them, and isWhitelisted combines the answers.
 */
package wa.lovestickers.WhatsappStickerHelper

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Asks each installed WhatsApp whether it has a pack. A pack counts as added when every installed
 * WhatsApp has it; with no WhatsApp installed it is not added.
 */
object WhitelistCheck {
    const val CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    const val SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b"
    private const val CONTENT_PROVIDER = ".provider.sticker_whitelist_check"
    private const val QUERY_PATH = "is_whitelisted"
    private const val QUERY_RESULT_COLUMN_NAME = "result"

    fun isWhitelisted(context: Context, identifier: String): Boolean {
        val installed = installedWhatsApps(context)
        // Example: both apps are installed and only one has the pack, so all fails and the result
        // is false.
        return installed.isNotEmpty() && installed.all { isWhitelistedIn(context, it, identifier) }
    }

    fun installedWhatsApps(context: Context) =
        listOf(CONSUMER_WHATSAPP_PACKAGE_NAME, SMB_WHATSAPP_PACKAGE_NAME).filter {
            try {
                // A disabled install counts as not installed.
                context.packageManager.getApplicationInfo(it, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

    fun isWhitelistedIn(context: Context, whatsappPackage: String, identifier: String): Boolean {
        // The authority is the WhatsApp package plus the provider suffix, giving
        // com.whatsapp.provider.sticker_whitelist_check.
        val uri = Uri.Builder().scheme("content").authority(whatsappPackage + CONTENT_PROVIDER).appendPath(QUERY_PATH)
            .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
            .appendQueryParameter("identifier", identifier).build()
        context.contentResolver.query(uri, null, null, null, null)?.use {
            // Only a first row whose result is 1 counts. No row, another value, or a null cursor
            // from an absent provider all give false.
            return it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1
        }
        return false
    }
}
