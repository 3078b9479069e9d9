/*
 * Opens a viewer screen for one captured PdfFile. invoke builds an intent with
 * PdfActivity.createIntent and the fragment's context, then passes it to the static
 * safedkStartActivity. That helper writes a fixed Logger.d line and then starts the activity from
 * the fragment.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import android.content.Intent

import com.safedk.android.utils.Logger

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity

internal class HomeFragmentConvertClosure4x1x1(private val homeFragment: HomeFragment, private val pdfFile: PdfFile) : () -> Unit {
    override fun invoke() {
        safedkStartActivity(
            homeFragment,
            PdfActivity.createIntent(homeFragment.requireContext(), pdfFile)
        )
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(fragment: HomeFragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lvn/bellevik/pdffill/pdfsign/features/ui/main/fragment/HomeFragment;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns right after the log line, so no activity is started.
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
