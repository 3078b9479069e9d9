/*
 * Pages through the entries of dataModes(). TUTORIAL entries become ModeTutorialFragment pages and
 * SETTING entries become ModeSelectFragment pages, each built from its own entry.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ModePageAdapter(fragmentActivity: FragmentManager) :
    FixFragmentStatePagerAdapter(fragmentActivity) {

    /**
     * Built once per adapter, so the page count and order stay the same for its lifetime.
     */
    private val data = dataModes()

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment {
        return when (data[position].modeType) {
            ModeType.TUTORIAL -> ModeTutorialFragment.newInstance(data[position])
            ModeType.SETTING -> ModeSelectFragment.newInstance(data[position])
        }
    }
}
