/*
 * Serves a two-page pager whose pages are StampIconFragment instances built from their position,
 * titled "Icon" for page 0 and "Stamp" for any other page. Each new page copies onSelectStampIcon
 * when it is created, so set the callback before the pager builds its pages.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StampIconPagerAdapter(fragment: FragmentManager) :
    FragmentStatePagerAdapter(fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mCountTabs = 2

    var onSelectStampIcon: ((Int, String) -> Unit)? = null
    override fun getItem(position: Int): Fragment {
        return StampIconFragment.newInstance(position).apply {
            onSelectIcon = onSelectStampIcon
        }
    }

    override fun getCount(): Int {
        return mCountTabs
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return handleTabText(position)
    }

    private fun handleTabText(index: Int): CharSequence {
        return if (index == 0) "Icon" else "Stamp"
    }

}
