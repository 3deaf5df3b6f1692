package at.privirio.meltaria.data

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares files from the cache directory (see res/xml/path_provider), such as the avatar photo taken
 * with the camera.
 */
class MeltaRiaFileProvider : FileProvider() {
    companion object {
        private const val AUTHORITY = "at.privirio.meltaria.fileprovider"

        /**
         * Creates a new empty image file in the cache directory and returns its content URI.
         */
        fun getImageUri(context: Context): Uri {
            val file = File.createTempFile("avatar_", ".jpg", context.cacheDir)

            return getUriForFile(context, AUTHORITY, file)
        }
    }
}
