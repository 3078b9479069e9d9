/*
 * Shows the list of languages, lets the user pick one and stores it as the app language. The
 * current choice lives in selectedLanguage, and each tap rebuilds the whole list so that only the
 * chosen row is marked. Done saves the choice to AppPreference, finishes the screen and applies
 * the locale through AppCompatDelegate.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.LanguageData
import vn.bellevik.pdffill.pdfsign.data.model.getListOfLanguage
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.common.PermissionActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.NewModeActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.isAcceptStoragePermission
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.listener.Fun2Callback

class LanguageActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IS_SPLASH = "EXTRA_IS_SPLASH"

        fun createIntent(context: Context, isSplash: Boolean): Intent {
            return Intent(context, LanguageActivity::class.java).apply {
                putExtra(EXTRA_IS_SPLASH, isSplash)
            }
        }
    }

    // true when opened from the settings, false on the first start
    private val isSplash by lazy { intent?.getBooleanExtra(EXTRA_IS_SPLASH, false) ?: false }
    private val languageAdapter by lazy { PdfAdapter() }
    private val languages = getListOfLanguage()
    private var selectedLanguage: LanguageData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // A row starts out selected only if a language was chosen before. On a first run nothing
        // is highlighted, even if currentLanguage already holds a value.
        selectedLanguage = languages.firstOrNull { it.value == appPreference.currentLanguage }
            ?.takeIf { appPreference.isSelectedLanguage }
        findViewById<RecyclerView>(R.id.recyclerLanguage)!!.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = languageAdapter
            // With no item animator, the full clear-and-add in loadLanguage redraws at once,
            // without change animations.
            itemAnimator = null
        }
        loadLanguage()
        compositeDisposable.add(
            findViewById<View>(R.id.btnDone)!!.click { applyLanguage() }
        )
    }

    private fun loadLanguage() {
        languageAdapter.clearItems()
        // Every row equal to selectedLanguage is marked as selected; with no selection, no row is
        // marked.
        languageAdapter.addItems(languages.map { languageData ->
            PdfViewType.LanguageType(
                isSelected = languageData == selectedLanguage,
                languageData = languageData,
                onLanguageClick = Fun2Callback { _, data ->
                    selectedLanguage = data
                    loadLanguage()
                }
            )
        })
    }

    private fun applyLanguage() {
        // If nothing was picked, Done falls back to the first language in the list.
        val language = selectedLanguage ?: languages.first()
        appPreference.isSelectedLanguage = true
        appPreference.currentLanguage = language.value
        // Unless isSplash is set, the next screen is chosen in this order: an unconfigured mode
        // goes to NewModeActivity, then a missing storage permission goes to PermissionActivity,
        // and only after both checks pass does the main screen open.
        if (!isSplash) {
            startActivity(
                when {
                    appPreference.isModeNotConfig() -> NewModeActivity.createIntent(this, false)
                    !isAcceptStoragePermission() -> PermissionActivity.createIntent(this)
                    else -> MainProActivity.createIntent(this)
                }
            )
        }
        finish()
        // An empty locale list makes the app follow the system locale again; any other value is
        // parsed as language tags. finish has already been called by the time the locale is
        // applied.
        AppCompatDelegate.setApplicationLocales(
            if (language.value == AppPreference.LANGUAGE_SYSTEM) LocaleListCompat.getEmptyLocaleList()
            else LocaleListCompat.forLanguageTags(language.value)
        )
    }
}
