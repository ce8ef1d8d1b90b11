package wa.lovestickers

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType

/**
 * Starts Fresco, with an image pipeline that needs no native code, and the AppLovin SDK before any
 * screen opens.
 */
class LoveStickersApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val pipeline = ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
        pipeline.experiment().setNativeCodeDisabled(true)
        Fresco.initialize(this, pipeline.build())
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this)
    }
}
