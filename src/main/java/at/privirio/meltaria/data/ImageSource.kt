/*
 * Holds image URLs keyed by size name, filled from a JSON object or one at a time. Every lookup
 * adds the prefix "android-", so stored keys must carry it. getImageURL picks the largest density
 * bucket the screen supports that has a URL, and getImageUri turns it into a Uri or null.
 */
package at.privirio.meltaria.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import org.json.JSONObject

class ImageSource {

    private val images = HashMap<String, String>()
    var drawable: BitmapDrawable? = null
    var bitmap: Bitmap? = null

    constructor() {
    }

    constructor(images: JSONObject) {
        addImageSizes(images)
    }

    fun hasImages(): Boolean {
        // True as soon as any key has been stored.
        return this.images.size >= 1
    }

    fun addImageSizes(images: JSONObject) {
        val keys = images.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val url = images.getString(key)
            addImageSize(key, url)
        }
    }

    fun addImageSize(key: String, string: String) {
        // A repeated key replaces the earlier URL.
        images[key] = string
    }

    fun getImageBySize(size: String): String? {
        return images["android-$size"]
    }

    private fun getDensityName(context: Context): String {
        val density = context.resources.displayMetrics.density.toDouble()
        // Each bucket is used only if the screen density reaches it and a URL exists. At density
        // 2.625 without "android-xhdpi", the hdpi URL is chosen. The "ldpi" fallback is not
        // checked.
        if (density >= 3.0 && getURLFromMap("xhdpi-full") != null) {
            return "xhdpi-full"
        } else if (density >= 2.0 && getURLFromMap("xhdpi") != null) {
            return "xhdpi"
        } else if (density >= 1.5 && getURLFromMap("hdpi") != null) {
            return "hdpi"
        } else if (density >= 1.0 && getURLFromMap("mdpi") != null) {
            return "mdpi"
        }
        return "ldpi"
    }

    fun getImageURL(c: Context): String {
        // Returns an empty string when the chosen bucket has no URL.
        return images["android-" + getDensityName(c)] ?: ""
    }

    fun getImageUri(context: Context): Uri? {
        val url = getImageURL(context)
        // Blank URLs give null instead of an empty Uri.
        return if (url.isNotBlank()) Uri.parse(url) else null
    }

    fun getURLFromMap(size: String): String? {
        return images["android-$size"]
    }

}
