/*
 * Shows one page of the mode tutorial from a ModeData2025 passed in its arguments: two texts, an
 * image, and an ad area whose visibility the data decides. newInstance puts the data in the
 * arguments, and the view reads it lazily once the view exists. Both next buttons show the data's
 * toast and ask the hosting NewModeActivity to turn the page. Their click subscriptions live in a
 * CompositeDisposable that is cleared with the view.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.data.model.ModeData2025
import vn.bellevik.pdffill.pdfsign.databinding.FragmentModeSettingTutorialBinding
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

class ModeTutorialFragment : Fragment() {

    private var _binding: FragmentModeSettingTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once, on first use. Missing arguments or a value that isn't a ModeData2025 fall back to
     * ModeData2025.DEFAULT.
     */
    private val modeData: ModeData2025 by lazy {
        arguments?.let {
            // API 33 and up use the typed getParcelable; older versions read a plain Parcelable
            // and cast it with as?.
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
        _binding = FragmentModeSettingTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txt1.text = modeData.text1
        binding.txt2.text = modeData.text2
        binding.imgMode.setImageResource(modeData.image)
        binding.llAd.isVisible = modeData.isShowAd
        compositeDisposable.addAll(
            binding.btnNext.click { onNext() },
            binding.btnNext2.click { onNext() }
        )
    }

    private fun onNext() {
        // Outside NewModeActivity the cast yields null, so only the toast is shown.
        ToastUtil.showToast(context, modeData.textToast)
        (activity as? NewModeActivity)?.nextPage()
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the composite usable when the view is created again and the
        // buttons subscribe anew.
        compositeDisposable.clear()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        fun newInstance(item: ModeData2025): ModeTutorialFragment {
            val fragment = ModeTutorialFragment()
            fragment.arguments = Bundle().apply { putParcelable(EXTRA_DATA, item) }
            return fragment
        }
    }
}
