package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import timber.log.Timber

/**
 * FragmentStatePagerAdapter that does not fail when its saved state can no longer be restored
 * */
abstract class FixFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
