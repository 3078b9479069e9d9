/*
 * Shows the settings page of the mode tutorial, where radio buttons pick the app's night mode.
 * Each pick applies the mode through AppCompatDelegate and stores it in AppPreference. The buttons
 * are re-checked from the stored value when the view is created and on every resume. After five
 * seconds the Next button starts a scale animation. Next is blocked with a toast while the
 * preference reports no mode set; otherwise it calls NewModeActivity.onApplyMode. The Rx
 * subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ModeData2025
import vn.bellevik.pdffill.pdfsign.databinding.FragmentModeSelectBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.utils.ToastUtil

class ModeSelectFragment : Fragment() {

    private var _binding: FragmentModeSelectBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()

    private val appPreference: AppPreference by inject()
    /**
     * Uses the typed getParcelable on Android 13 and later and the untyped call before that.
     * Missing arguments or an object of the wrong type fall back to ModeData2025.DEFAULT.
     */
    private val modeData: ModeData2025 by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_DATA, ModeData2025::class.java)
            } else {
                it.getParcelable<Parcelable>(EXTRA_DATA) as? ModeData2025
            }
        } ?: ModeData2025.DEFAULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData syncs the buttons before setupListener attaches the group listener, so that
        // first sync does not go through handleSelectMode.
        initData()
        setupListener()
        binding.myAdView.showMode2()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored mode so the buttons match it each time the page returns to the
        // foreground.
        updateCheckMode()
    }

    private fun initData() {
        binding.txt1.text = modeData.text1
        binding.txt2.text = modeData.text2
        updateCheckMode()

        // The timer emits once after 5000 ms. doAfterTerminate then runs on the main thread, and
        // the empty subscribe handlers ignore both the emission and any error. If the subscription
        // is disposed first, the animation is skipped.
        compositeDisposable.add(Observable.timer(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // Skips the animation if the fragment has no context by then.
                val context = context ?: return@doAfterTerminate
                val animation = AnimationUtils.loadAnimation(context, R.anim.scale_animation)
                binding.btnNext.startAnimation(animation)
            }.subscribe({}, {}))
    }

    private fun updateCheckMode() {
        // A stored value matching none of the three modes leaves every button unchecked.
        binding.rabLightMode.isChecked = isCheckByMode(MODE_NIGHT_NO)
        binding.rabNightMode.isChecked = isCheckByMode(MODE_NIGHT_YES)
        binding.rabFollowSystem.isChecked = isCheckByMode(MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun setupListener() {
        binding.ragMode.setOnCheckedChangeListener { _, i ->
            handleSelectMode(i)
        }
        compositeDisposable.addAll(
            binding.btnNext.click {
                // While the preference reports no mode configured, Next only shows a toast and
                // stays on this page.
                if (appPreference.isModeNotConfig()) {
                    ToastUtil.showToast(context, context?.getString(R.string.txt_select_mode_please) ?: "")
                    return@click
                }
                (activity as? NewModeActivity)?.onApplyMode()
            }
        )
    }

    private fun isCheckByMode(mode: Int): Boolean {
        return appPreference.getModeTheme3() == mode
    }

    private fun handleSelectMode(id: Int) {
        // Any other id, such as -1 when the group's check is cleared, falls back to
        // MODE_NIGHT_FOLLOW_SYSTEM.
        val mode = when (id) {
            binding.rabNightMode.id -> MODE_NIGHT_YES
            binding.rabLightMode.id -> MODE_NIGHT_NO
            binding.rabFollowSystem.id -> MODE_NIGHT_FOLLOW_SYSTEM
            else -> MODE_NIGHT_FOLLOW_SYSTEM
        }
        // The mode is applied app-wide first and then saved, so updateCheckMode reads the same
        // value back later.
        AppCompatDelegate.setDefaultNightMode(mode)
        appPreference.setModeTheme3(mode)
    }

    override fun onDestroy() {
        // Disposes the pending timer and the click subscription.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * Stores the entry under EXTRA_DATA, where modeData reads it back on first use.
         */
        fun newInstance(item: ModeData2025): ModeSelectFragment {
            val fragment = ModeSelectFragment()
            fragment.arguments = Bundle().apply { putParcelable(EXTRA_DATA, item) }
            return fragment
        }
    }
}
