/*
 * Extension helpers for tab screens. renderTab recolours tab labels to mark the selected index.
 * onPageSelected attaches a ViewPager listener that forwards only page selections.
 * forEachChildIndexes walks a ViewGroup's child indexes.
 */
package vn.bellevik.pdffill.pdfsign.features

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.R

fun TabLayout.renderTab(position: Int) {
    val tabColors = listOf(R.color.colorTab1, R.color.colorTab2, R.color.colorTab3)

    val otherColor = R.color.colorTabUnSelect

    // Child 0 of the TabLayout is taken as the tab strip, and each tab view's child at index 1 is
    // taken as its label.
    val allItems = getChildAt(0) as? ViewGroup
    allItems ?: return
    allItems.forEachChildIndexes {
        val item = allItems.getChildAt(it) as? ViewGroup
        // Because forEachChildIndexes is inline, these returns exit renderTab itself, so one tab
        // without the expected views leaves all later tabs uncoloured.
        item ?: return

        val iTv = item.getChildAt(1) as? TextView
        iTv ?: return

        val color = if (position == it) {

            Timber.e("AAAAA position = $position, i = $it")
            // Only three colours exist: position 4 finds no entry and falls back to colorTab1.
            tabColors.getOrNull(position)?.let {
                ContextCompat.getColor(context, it)
            } ?: kotlin.run {
                ContextCompat.getColor(context, R.color.colorTab1)
            }
        } else {
            ContextCompat.getColor(context, otherColor)
        }

        iTv.setTextColor(color)
    }
}

/**
 * crossinline is required because listener is called from inside the anonymous object; scroll
 * events are dropped.
 */
inline fun ViewPager.onPageSelected(crossinline listener: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            listener(position)
        }

    })
}

/**
 * Being inline lets callers' lambdas use non-local return, as renderTab does.
 */
inline fun ViewGroup.forEachChildIndexes(action: (index: Int) -> Unit) {
    for (index in 0 until childCount) action(index)
}
