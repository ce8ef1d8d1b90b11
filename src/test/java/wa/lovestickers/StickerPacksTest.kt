/*
 * Checks the sticker packs without any UI. It covers the provider's URIs and columns as a client
 * reads them, the validator on the app's packs and on copies that each break one rule, and the
 * whitelist check. Queries go through the application's content resolver to the authority the app
 * registers. FakeWhatsApp and installPackage change the package manager that the whitelist check
 * consults.
 */
package wa.lovestickers

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wa.lovestickers.Models.StickerModel
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.WhatsappStickerHelper.StickerPackLoader
import wa.lovestickers.WhatsappStickerHelper.StickerPackValidator
import wa.lovestickers.WhatsappStickerHelper.WhitelistCheck
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class StickerPacksTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver = context.contentResolver

    @Test
    fun providerServesPacksStickersAndFilesAsWhatsAppReadsThem() {
        // The bare /metadata URI lists every pack: nine rows, with columns that include the icon,
        // store link, data version and animated flag.
        resolver.query(Uri.parse("content://wa.lovestickers.stickercontentprovider/metadata"), null, null, null, null)!!.use {
            assertEquals(9, it.count)
            assertTrue(it.columnNames.toList().containsAll(listOf("sticker_pack_icon", "android_play_store_link", "image_data_version", "animated_sticker_pack")))
        }
        // Appending an id narrows the list to that one pack, so the count is 1.
        resolver.query(Uri.parse("content://wa.lovestickers.stickercontentprovider/metadata/3"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Purple Love", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals(0, it.getInt(it.getColumnIndexOrThrow("whatsapp_will_not_cache_stickers")))
            assertEquals(1, it.count)
        }
        // /stickers/<id> lists that pack's stickers, and emojis come back as a single comma-joined
        // string.
        resolver.query(Uri.parse("content://wa.lovestickers.stickercontentprovider/stickers/3"), null, null, null, null)!!.use {
            assertTrue(it.moveToLast())
            assertEquals("03.webp", it.getString(it.getColumnIndexOrThrow("sticker_file_name")))
            assertEquals("😘,🥰,💖", it.getString(it.getColumnIndexOrThrow("sticker_emoji")))
        }
        resolver.openAssetFileDescriptor(StickerPackLoader.getStickerAssetUri("3", "tray.png"), "r")!!.use { assertTrue(it.length > 0) }
        // 04.webp is not a file of pack 3, so the open must throw rather than return an empty
        // descriptor.
        assertThrows(FileNotFoundException::class.java) { resolver.openAssetFileDescriptor(StickerPackLoader.getStickerAssetUri("3", "04.webp"), "r") }
    }

    @Test
    fun validatorPassesTheShippedPacksAndNamesTheRuleABrokenPackBreaks() {
        val packs = StickerPackLoader.fetchStickerPacks(context)
        // All loaded packs must pass before the broken copies are tried.
        packs.forEach { StickerPackValidator.verifyStickerPackValidity(context, it) }
        val pack = packs[0]!!
        // The helper returns the IllegalStateException's message, and assertThrows fails the test
        // if validation passes.
        fun refused(broken: StickerPackModel) =
            assertThrows(IllegalStateException::class.java) { StickerPackValidator.verifyStickerPackValidity(context, broken) }.message!!
        val sticker = pack.stickers[0]
        // Each copy changes one field of pack 1. Here the slash in "1/2" breaks the identifier
        // rule.
        assertTrue(refused(StickerPackModel("1/2", pack.name, pack.publisher, pack.trayImageFile, pack.stickers)).contains("invalid characters"))
        assertTrue(refused(StickerPackModel("1", "", pack.publisher, pack.trayImageFile, pack.stickers)).contains("name is empty"))
        // 129 characters is one over the 128 limit.
        assertTrue(refused(StickerPackModel("1", pack.name, "p".repeat(129), pack.trayImageFile, pack.stickers)).contains("publisher cannot exceed 128"))
        // take(2) leaves two stickers, one short of the minimum of three.
        assertTrue(refused(StickerPackModel("1", pack.name, pack.publisher, pack.trayImageFile, pack.stickers.take(2))).contains("3 to 30 stickers"))
        // The tray must be PNG, so a webp file there fails the type check.
        assertTrue(refused(StickerPackModel("1", pack.name, pack.publisher, "01.webp", pack.stickers)).contains("01.webp should be image/png"))
        val noEmoji = StickerModel(sticker.imageFileName, emptyList())
        // The appended sticker has an empty emoji list, below the minimum of one.
        assertTrue(refused(StickerPackModel("1", pack.name, pack.publisher, pack.trayImageFile, pack.stickers + noEmoji)).contains("1 to 3 emojis"))
        val trayAsSticker = StickerModel("tray.png", sticker.emojis)
        // Reusing tray.png as a sticker fails the webp requirement for stickers.
        assertTrue(refused(StickerPackModel("1", pack.name, pack.publisher, pack.trayImageFile, pack.stickers + trayAsSticker)).contains("tray.png should be image/webp"))
    }

    @Test
    fun aPackIsAddedOnlyWhenEveryInstalledWhatsAppHasIt() {
        // No whitelist provider is installed yet, so the pack counts as not added.
        assertFalse(WhitelistCheck.isWhitelisted(context, "1"))
        FakeWhatsApp.install("1")
        assertTrue(WhitelistCheck.isWhitelisted(context, "1"))
        // The new package answers no whitelist query, so the pack is no longer added everywhere
        // and the check turns false.
        installPackage("com.whatsapp.w4b") // a WhatsApp Business without the pack
        assertFalse(WhitelistCheck.isWhitelisted(context, "1"))
    }
}
