/*
 * Runs once per process start: it pins the app to the non-night theme, calls
 * Notification.createChannels, and, as Coil's ImageLoaderFactory, builds the image loader with SVG
 * decoding plus one animated-image decoder picked by platform level.
 */
package at.privirio.meltaria

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MeltaRiaApplication : Hilt_MeltaRiaApplication(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        Notification.createChannels(this)
    }

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .components(ComponentRegistry.Builder()
            .add(SvgDecoder.Factory())
            .apply {
                // ImageDecoderDecoder relies on the platform ImageDecoder, available from API 28
                // (P); older devices use GifDecoder instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build())
        .build()

}
