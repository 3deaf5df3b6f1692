package de.meltaria.network.responses.parts

import com.google.gson.annotations.SerializedName

/**
 * Named image aspect ratios; ratio is width divided by height.
 */
enum class AspectRatio(val ratio: Float) {
    @SerializedName("1x1")
    RATIO1X1(1f)
}
