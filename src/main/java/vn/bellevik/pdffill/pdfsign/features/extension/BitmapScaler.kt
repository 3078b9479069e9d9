/*
 * Scales bitmaps while keeping their aspect ratio, either to a given width, to a given height, or
 * into target dimensions where one side is recomputed from the source ratio.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import android.graphics.Bitmap

import kotlin.math.roundToInt

object BitmapScaler {

    /**
     * Example: a 200x100 bitmap at width 50 gives factor 0.25 and height 25; the height is
     * truncated, not rounded.
     */
    fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
        val factor = width / b.width.toFloat()
        return Bitmap.createScaledBitmap(b, width, (b.height * factor).toInt(), true)
    }

    fun scaleToFitHeight(b: Bitmap, height: Int): Bitmap {
        val factor = height / b.height.toFloat()
        return Bitmap.createScaledBitmap(b, (b.width * factor).toInt(), height, true)
    }

    fun resizeBitmap(b: Bitmap, deviceWidth: Int, deviceHeight: Int): Bitmap {
        var mWidth = deviceWidth
        var mHeight = deviceHeight
        var bitmap = b

        // Non-positive targets return the original bitmap unscaled; this path also scales without
        // filtering.
        if (mWidth > 0 && mHeight > 0) {
            val rw = b.width.toFloat() / b.height

            val rd = mWidth.toFloat() / mHeight
            // Landscape target keeps the height, otherwise the width is kept
            if (rd > 1) {
                // Example: a 400x200 source (rw 2) into 1920x1080 gives rd > 1, so the width
                // becomes round(1080 * 2) = 2160 and the height stays 1080.
                mWidth = (mHeight * rw).roundToInt()
            } else {
                mHeight = (mWidth / rw).roundToInt()
            }

            bitmap = Bitmap.createScaledBitmap(b, mWidth, mHeight, false)
        }
        return bitmap
    }
}
