/*
 * Ties the view's height to its width constraint.
 */
package vn.talrolor.common_lib.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

// An image view as tall as it is wide
class SquaredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring the height by the width's spec makes an exact width give an equal height; the
        // layout height is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
