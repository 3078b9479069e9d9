/*
 * Compound view for one bottom tab. It inflates its own layout and fills the icon and label from
 * the BottomTabView styleable attributes set in XML.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ViewBottomTabBinding

class BottomTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding : ViewBottomTabBinding

    init {
        binding = ViewBottomTabBinding.inflate(LayoutInflater.from(context), this)

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTabView, defStyleAttr, 0)

        try {
            // attribute index 0: tab icon, index 1: tab name
            binding.imvTabIcon.setImageResource(typeArray.getResourceId(0, 0))
            binding.tvTabName.text = typeArray.getString(1)
        } finally {
            // Recycling in finally releases the TypedArray even if setting the icon or text
            // throws. A missing attribute reads as resource id 0 for the icon and null for the
            // label.
            typeArray.recycle()
        }
    }

}
