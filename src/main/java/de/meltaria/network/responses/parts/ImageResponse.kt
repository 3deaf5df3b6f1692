package de.meltaria.network.responses.parts

data class ImageResponse(
    val url: String,
    val size: Size,
    val caption: String? = null,
    val copyright: Copyright? = null

) {
    data class Copyright(
        val photoCredit: String?
    )
    data class Size(
        val width: Int,
        val height: Int
    ) {
        /**
         * Width divided by height, so 1600 by 900 gives about 1.78; null if either side is zero or
         * negative.
         */
        val aspectRatio: Float?
            get() = if (width > 0 && height > 0) width.toFloat() / height else null
    }

}
