/*
 * Hosts the mode pages in a ViewPager fed by ModePageAdapter and moves through them on request.
 * The pages call nextPage to advance and onApplyMode to leave. Whether the screen was opened from
 * the settings decides both the first page and where onApplyMode goes.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.common.PermissionActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.talrolor.common_lib.extension.isAcceptStoragePermission

class NewModeActivity : BaseActivity() {

    companion object {
        private const val EXTRA_FROM_SETTING = "EXTRA_FROM_SETTING"

        fun createIntent(context: Context, fromSetting: Boolean): Intent {
            return Intent(context, NewModeActivity::class.java).apply {
                putExtra(EXTRA_FROM_SETTING, fromSetting)
            }
        }
    }

    /**
     * Read once from the launching intent; an absent extra or intent gives false.
     */
    private val fromSetting by lazy { intent?.getBooleanExtra(EXTRA_FROM_SETTING, false) ?: false }
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_mode)
        viewPager = findViewById(R.id.viewPager)!!
        val pageAdapter = ModePageAdapter(supportFragmentManager)
        viewPager.adapter = pageAdapter
        if (fromSetting) {
            // the settings open the mode choice directly
            viewPager.currentItem = pageAdapter.count - 1
        }
    }

    fun nextPage() {
        // Past the last page the ViewPager stays on the last one.
        viewPager.currentItem = viewPager.currentItem + 1
    }

    fun onApplyMode() {
        // When opened from the settings, finishing simply returns there. Otherwise the next screen
        // depends on whether storage permission was granted.
        if (!fromSetting) {
            startActivity(
                if (isAcceptStoragePermission()) MainProActivity.createIntent(this)
                else PermissionActivity.createIntent(this)
            )
        }
        // Finished in both cases, so this screen does not stay in the back stack.
        finish()
    }
}
