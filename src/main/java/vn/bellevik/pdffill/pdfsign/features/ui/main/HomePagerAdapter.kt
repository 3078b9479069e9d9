/*
 * Supplies exactly three ViewPager pages, each a PdfFragment built from its tab title and
 * position. getItem and getPageTitle both use handleTabText, so a fragment's title always matches
 * its tab. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
 * state.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import vn.bellevik.pdffill.pdfsign.R

class HomePagerAdapter(private val context: Context?, fragment: FragmentManager) :
    FragmentStatePagerAdapter(fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return PdfFragment.newInstance(handleTabText(position).toString(), position)
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence {
        return handleTabText(position)
    }

    /**
     * Position 0 maps to Recent, 1 to Bookmark, and any other value to All PDFs. When context is
     * null, the English literals are used instead of string resources.
     */
    private fun handleTabText(position: Int): CharSequence {
        return when (position) {
            0 -> context?.getString(R.string.title_recent) ?: "Recent"
            1 -> context?.getString(R.string.title_bookmark) ?: "Bookmark"
            else -> context?.getString(R.string.title_all_pdf) ?: "All PDFs"
        }
    }
}
