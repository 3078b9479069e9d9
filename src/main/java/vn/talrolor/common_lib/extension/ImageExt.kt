/*
 * Puts images into ImageViews, through Glide for files and assets and directly for bitmaps and
 * resources.
 */
package vn.talrolor.common_lib.extension

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

fun ImageView.loadImage(path: String) {
    // Skipping both caches makes a file rewritten at the same path show its new content.
    Glide.with(this).load(File(path)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(this)
}

// url of the form file:///android_asset/<folder>/<name>
fun ImageView.loadImageAsset(url: String) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImageBitmap(bitmap: Bitmap, rotation: Float = 0f) {
    setImageBitmap(bitmap)
    // The rotation turns the view itself, not the bitmap.
    this.rotation = rotation
}

// model: a drawable resource id or a file path
fun ImageView.loadImageStorage(model: Any) {
    if (model is Int) setImageResource(model) else Glide.with(this).load(model).centerCrop().into(this)
}

fun ImageView.loadRoundImage(path: String, radius: Int) {
    // Radii below 1 become 1, since Glide's RoundedCorners rejects a radius that is not positive.
    Glide.with(this).load(File(path)).transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1))).into(this)
}
