/*
 * Copies images into app storage and shrinks them to a size limit. uriToFile copies a content Uri
 * into a new, uniquely named JPEG file made by createImageFile. compressImage then re-encodes a
 * file in place at a quality scaled to the limit, with pixels rotated to match the EXIF
 * orientation tag. Sizes are measured in whole kilobytes turned into megabytes, and compressImage
 * appends before and after sizes to an instance string that grows across calls.
 */
package com.altetia.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

class ImageHelper {

    private var currentPhotoPath = ""

    /**
     * createTempFile appends random digits to the prefix, so two files made in the same second
     * still get distinct names. A null external directory makes it fall back to the system temp
     * directory.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Returns null when the resolver yields no stream; otherwise use closes both streams, even if
     * the copy throws.
     */
    @Throws(IOException::class)
    fun uriToFile(context: Context, uri: Uri): File? {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        inputStream?.let {
            val file = createImageFile(context)
            inputStream.use { input ->
                FileOutputStream(file).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            return file
        }
        return null
    }


    private var imageSize: Double = 0.0
    private var sizeString = ""
    /**
     * Files at or under maxSizeInMB are left untouched, and the rotated bitmap is written only
     * when a rewrite happens. Quality is the ratio of limit to current size, so a 5 MB file with a
     * 2 MB limit is re-encoded at quality 40.
     */
    @Throws(IOException::class)
    fun compressImage(filePath: String, maxSizeInMB: Double): Double {
        val bitmap = BitmapFactory.decodeFile(filePath)
        val exifInterface = ExifInterface(filePath)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        val rotatedBitmap = rotateImage(bitmap, exifOrientationToDegree(orientation).toFloat())
        try {
            val imageSizeInMB = getFileSizeInMB(filePath)
            sizeString = "$sizeString${"Before Size: ${
                String.format(
                    "%.2f", getFileSizeInMB(
                        filePath
                    )
                )
            }"}"
            if (imageSizeInMB > maxSizeInMB) {
                val compressionQuality = (maxSizeInMB / imageSizeInMB * 100).toInt()
                val tempFile = File("$filePath.tmp")
                try {
                    // Encoding into a .tmp sibling and then renaming keeps the original intact if
                    // encoding fails, and the finally delete removes the temp file when no rename
                    // took place.
                    FileOutputStream(tempFile).use { outputStream ->
                        if (!rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, outputStream)) {
                            throw IOException("Image compression failed")
                        }
                    }
                    if (!tempFile.renameTo(File(filePath))) {
                        throw IOException("Could not replace $filePath")
                    }
                } finally {
                    tempFile.delete()
                }
                sizeString =
                    "$sizeString ${"After Size: ${String.format("%.2f", getFileSizeInMB(filePath))}"}"
            }

        } catch (e: Exception) {
            // The exception is rethrown after printing, so callers still see the failure.
            e.printStackTrace()
            throw e
        }

        return getFileSizeInMB(filePath)
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotating by 90 or 270 degrees swaps width and height, and filter true smooths the
        // resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun getFileSizeInMB(filePath: String): Double {
        // Integer division truncates to whole kilobytes first, so 1,572,864 bytes gives 1536 KB
        // and then 1.5 MB, and files under 1 KB count as 0.
        val fileSizeInKB = File(filePath).length() / 1024
        return fileSizeInKB.toString().toDouble() / 1024
    }

    /**
     * Only the three plain rotation tags map to degrees; normal, flipped, transposed and unknown
     * orientations all give 0, so no rotation is applied.
     */
    private fun exifOrientationToDegree(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
