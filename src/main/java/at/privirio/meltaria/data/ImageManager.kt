package at.privirio.meltaria.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.annotation.IntRange
import androidx.core.graphics.BitmapCompat
import androidx.exifinterface.media.ExifInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlin.io.use
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

class ImageManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Preprocesses an image by scaling it down to 800px width and applying rotation if required.
     *
     * @param uri Uri to a local image file.
     * @return InputStream to transformed image.
     */
    suspend fun preprocess(uri: Uri): InputStream? = withContext(dispatcherProvider.default) {
        // The orientation is read from its own stream before decoding, because BitmapFactory
        // ignores the EXIF orientation tag and the decoded pixels come out unrotated.
        val matrix = getRotation(uri)
        // This is null when the Uri cannot be opened or the data cannot be decoded; preprocess
        // then returns null before doing any further work.
        val originalImage = uriAsBitmap(uri) ?: return@withContext null

        Log.d("ImageManager", "Original size ${BitmapCompat.getAllocationByteCount(originalImage) / 1024}")
        val scaledImage = scaleBitmap(originalImage, 800)
        Log.d("ImageManager", "Scaled size ${BitmapCompat.getAllocationByteCount(scaledImage) / 1024}")
        if (scaledImage !== originalImage) originalImage.recycle()

        // Rotation runs after scaling, so the matrix works on the smaller bitmap. Each step's
        // input is recycled only after its output exists, and only when the step made a new
        // bitmap: Android hands back the input itself when nothing changes.
        val transformedImage = applyMatrixTransformation(scaledImage, matrix)
        if (transformedImage !== scaledImage) scaledImage.recycle()

        // The compressed bytes are already held in the stream, so the bitmap can be recycled
        // before the stream is returned.
        return@withContext bitmapToInputStream(transformedImage).apply {
            transformedImage.recycle()
        }
    }

    /**
     * Scales down a bitmap to the desired length of width.
     *
     * @param bitmap [Bitmap] to scale.
     * @param size Length of the desired width in px.
     * @return [Bitmap] scaled to the desired width and keeping aspect ratio.
     */
    suspend fun scaleBitmap(bitmap: Bitmap, @IntRange(from = 0) size: Int): Bitmap =
        withContext(dispatcherProvider.default) {
            val currentWidth = bitmap.width
            val currentHeight = bitmap.height
            // This is height over width. For example, 4000x3000 gives 0.75, so a size of 800 gives
            // 800x600.
            val aspectRation: Float = currentHeight / currentWidth.toFloat()

            // If size is larger than the width, the copy keeps the original dimensions. Otherwise
            // the width becomes size and the height follows the ratio.
            if (size > currentWidth) {
                return@withContext Bitmap.createScaledBitmap(
                    bitmap,
                    currentWidth,
                    currentHeight,
                    true
                )
            } else {
                val yOfEnd = (size * aspectRation).roundToInt()
                return@withContext Bitmap.createScaledBitmap(
                    bitmap,
                    size,
                    yOfEnd,
                    true
                )
            }
        }

    /**
     * Fetches rotation information from EXIF and returns correct matrix transformation.
     *
     * @param uri Uri to a local image file.
     * @return [Matrix] mapping a given image file to their rotation in degrees.
     */
    suspend fun getRotation(uri: Uri): Matrix =
        withContext(dispatcherProvider.io) {
            // A stream that cannot be opened gives null, and a missing tag gives
            // ORIENTATION_NORMAL. Both end up as 0 degrees.
            val exifOrientation =
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    ExifInterface(inputStream)
                        .getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL,
                        )
                }

            // Flipped and transposed orientations fall to 0, so mirroring is never undone.
            val rotationDegree = when (exifOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            Matrix().apply { setRotate(rotationDegree) }
        }

    /**
     * Applies a matrix transformation to a given bitmap.
     *
     * @param bitmap Bitmap to transform.
     * @param matrix Matrix to apply to bitmap.
     * @return Transformed bitmap.
     */
    suspend fun applyMatrixTransformation(bitmap: Bitmap, matrix: Matrix): Bitmap =
        withContext(dispatcherProvider.default) {
            // A 90 or 270 degree matrix swaps the width and height of the result.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

    /**
     * Converts image to [Bitmap].
     *
     * @param uri Uri to a local image file.
     * @return [Bitmap] associated to a local image file.
     */
    suspend fun uriAsBitmap(uri: Uri): Bitmap? = withContext(dispatcherProvider.default) {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bufferedInputStream = BufferedInputStream(inputStream)
            BitmapFactory.decodeStream(bufferedInputStream)
        }
    }

    /**
     * Converts [Bitmap] to [InputStream].
     *
     * @param bitmap Bitmap to convert.
     * @return [InputStream] associated to a bitmap.
     */
    fun bitmapToInputStream(bitmap: Bitmap):InputStream {
        val outputStream = ByteArrayOutputStream()
        // The whole JPEG, at quality 80, is held in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        val byteArray = outputStream.toByteArray()
        return ByteArrayInputStream(byteArray)
    }
}
