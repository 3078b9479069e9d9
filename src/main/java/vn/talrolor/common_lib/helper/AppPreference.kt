/*
 * Keeps the app's settings and flags in one private SharedPreferences file: purchases, the
 * flash-sale window, ad timing, update prompts, rating, theme, language, file paths and rename
 * data. Each setter writes with apply(), so later reads see the value at once while the disk write
 * happens in the background. Timed checks compare stored wall-clock times with
 * System.currentTimeMillis().
 */
package vn.talrolor.common_lib.helper

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

class AppPreference(context: Context) {
    /**
     * The application context keeps an instance from holding an Activity; every instance reads and
     * writes the same file.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // Purchases: set only by the billing flows
    val isPro: Boolean
        /**
         * Pro when either the one-time purchase flag or the subscription flag is set.
         */
        @JvmName("isProValue") get() = preferences.getBoolean(KEY_PREMIUM, false) ||
            preferences.getBoolean(KEY_PREMIUM_SUB, false)

    /**
     * The property getter is renamed through JvmName so it does not clash with the JVM signature
     * of this function.
     */
    fun isPro(): Boolean = isPro

    fun upgradePremium(isPremium: Boolean = true) {
        preferences.edit().putBoolean(KEY_PREMIUM, isPremium).apply()
    }

    fun upgradePremiumSub(isPremium: Boolean) {
        preferences.edit().putBoolean(KEY_PREMIUM_SUB, isPremium).apply()
    }

    val skuId: Int
        /**
         * 1 when nothing has been stored.
         */
        @JvmName("skuIdValue") get() = preferences.getInt(KEY_SKU_ID, 1)

    fun setSkuId(skuId: Int) {
        preferences.edit().putInt(KEY_SKU_ID, skuId).apply()
    }

    // Flash sale: runs for three hours from the first time it is asked for
    val timeSaleOff: Long
        get() = preferences.getLong(KEY_TIME_SALE_OFF, 0L).takeIf { it > 0L }
            ?: (System.currentTimeMillis() + TIME_SALE_OFF).also {
                // The first read stores now plus three hours (10,800,000 ms) and returns it; later
                // reads return that stored end and it is never reset, so after it passes
                // isFlashSale() stays false.
                preferences.edit().putLong(KEY_TIME_SALE_OFF, it).apply()
            }

    fun isFlashSale(): Boolean = timeSaleOff > System.currentTimeMillis()

    // Ads and remote config
    var checkAdmodShowOK: Boolean
        @JvmName("checkAdmodShowOKValue") get() = preferences.getBoolean(KEY_ADMOD_SHOW_OK, false)
        @JvmName("putCheckAdmodShowOK") set(value) = preferences.edit().putBoolean(KEY_ADMOD_SHOW_OK, value).apply()

    fun getCheckAdmodShowOK(): Boolean = checkAdmodShowOK

    fun setCheckAdmodShowOK(value: Boolean) {
        checkAdmodShowOK = value
    }

    fun setShowNativeOrHideBannerMain(showNative: Boolean) {
        preferences.edit().putBoolean(KEY_SHOW_NATIVE_MAIN, showNative).apply()
    }

    fun showNativeMain(): Boolean = preferences.getBoolean(KEY_SHOW_NATIVE_MAIN, false)

    /**
     * The stored time defaults to 0, so the first check is true; after updateShowOpenAds() it
     * stays false for 55 s.
     */
    fun canShowOpenAds(): Boolean =
        System.currentTimeMillis() - preferences.getLong(KEY_LAST_OPEN_ADS, 0L) >= TIME_OPEN_ADS_DELAY

    fun updateShowOpenAds() {
        preferences.edit().putLong(KEY_LAST_OPEN_ADS, System.currentTimeMillis()).apply()
    }

    var deviceWidth: Int
        /**
         * 0 until a width has been stored.
         */
        @JvmName("deviceWidthValue") get() = preferences.getInt(KEY_DEVICE_WIDTH, 0)
        set(value) = preferences.edit().putInt(KEY_DEVICE_WIDTH, value).apply()

    fun getDeviceWidth(): Int = deviceWidth

    // Update
    fun setMustUpdateApp(mustUpdate: Boolean) {
        preferences.edit().putBoolean(KEY_MUST_UPDATE, mustUpdate).apply()
    }

    fun isMustUpdateApp(): Boolean = preferences.getBoolean(KEY_MUST_UPDATE, false)

    /**
     * Stores now as the start of the 24 h (86,400,000 ms) wait that canShowForceUpdate() applies;
     * with nothing stored, the prompt is allowed as soon as the update is marked required.
     */
    fun updateForceTime() {
        preferences.edit().putLong(KEY_FORCE_UPDATE_TIME, System.currentTimeMillis()).apply()
    }

    // The force-update prompt comes back a day after the user last went to the store
    fun canShowForceUpdate(): Boolean = isMustUpdateApp() &&
        System.currentTimeMillis() - preferences.getLong(KEY_FORCE_UPDATE_TIME, 0L) >= TIME_FORCE_UPDATE_DELAY

    // Rate
    fun setNeverShowRate(neverShow: Boolean) {
        preferences.edit().putBoolean(KEY_NEVER_SHOW_RATE, neverShow).apply()
    }

    /**
     * True until setNeverShowRate(true) is stored.
     */
    fun canShowDialogRate(): Boolean = !preferences.getBoolean(KEY_NEVER_SHOW_RATE, false)

    // Theme
    var modeTheme3: Int
        /**
         * Reads MODE_THEME_NOT_CONFIG (-99) until a mode is stored; isModeNotConfig() tests for
         * it.
         */
        @JvmName("modeTheme3Value") get() = preferences.getInt(KEY_MODE_THEME, MODE_THEME_NOT_CONFIG)
        @JvmName("putModeTheme3") set(value) = preferences.edit().putInt(KEY_MODE_THEME, value).apply()

    fun getModeTheme3(): Int = modeTheme3

    fun setModeTheme3(mode: Int) {
        modeTheme3 = mode
    }

    fun isModeNotConfig(): Boolean = modeTheme3 == MODE_THEME_NOT_CONFIG

    // Language
    var isSelectedLanguage: Boolean
        get() = preferences.getBoolean(KEY_SELECTED_LANGUAGE, false)
        set(value) = preferences.edit().putBoolean(KEY_SELECTED_LANGUAGE, value).apply()

    /**
     * With nothing stored, the device locale's language code is returned.
     */
    var currentLanguage: String
        get() = preferences.getString(KEY_CURRENT_LANGUAGE, null) ?: Locale.getDefault().language
        set(value) = preferences.edit().putString(KEY_CURRENT_LANGUAGE, value).apply()

    fun canShowLanguage(): Boolean = !isSelectedLanguage

    fun getCurrentLanguageText(): String {
        val language = currentLanguage
        // System is shown until a language has been chosen, or when the chosen one is the system
        // setting.
        if (!isSelectedLanguage || language == LANGUAGE_SYSTEM) return "System"
        val locale = Locale.forLanguageTag(language)
        // Otherwise the language is named in itself with its first letter capitalised: "fr" gives
        // "Français".
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }

    // Files
    var filePathGetFromOtherApp: String
        get() = preferences.getString(KEY_FILE_PATH_FROM_OTHER_APP, null).orEmpty()
        set(value) = preferences.edit().putString(KEY_FILE_PATH_FROM_OTHER_APP, value).apply()

    /**
     * Empty string when no path has been stored.
     */
    var lastCompletedPath: String
        get() = preferences.getString(KEY_LAST_COMPLETED_PATH, null).orEmpty()
        set(value) = preferences.edit().putString(KEY_LAST_COMPLETED_PATH, value).apply()

    /**
     * A fixed 3,000 ms, not read from the file.
     */
    val timeLockProcess: Long
        get() = TIME_LOCK_PROCESS

    /**
     * Unsaved fields come back as an empty path and 0.
     */
    fun getRenameData(): RenameData = RenameData(
        lastPath = preferences.getString(KEY_RENAME_LAST_PATH, null).orEmpty(),
        updateAt = preferences.getLong(KEY_RENAME_UPDATE_AT, 0L)
    )

    fun saveRenameData(renameData: RenameData) {
        // Both fields go in one edit, so they are applied together.
        preferences.edit()
            .putString(KEY_RENAME_LAST_PATH, renameData.lastPath)
            .putLong(KEY_RENAME_UPDATE_AT, renameData.updateAt)
            .apply()
    }

    // Annotation author
    val isNeverAskChangeAuthor: Boolean
        get() = preferences.getBoolean(KEY_NEVER_ASK_CHANGE_AUTHOR, false)

    fun setNeverAskChangeAuthor(neverAsk: Boolean) {
        preferences.edit().putBoolean(KEY_NEVER_ASK_CHANGE_AUTHOR, neverAsk).apply()
    }

    companion object {
        /**
         * Renaming the file, or any key below, makes existing installs read defaults.
         */
        private const val PREF_NAME = "common_lib_app_preference"

        const val MODE_THEME_NOT_CONFIG = -99
        const val LANGUAGE_SYSTEM = "system"

        private const val TIME_SALE_OFF = 3 * 60 * 60 * 1000L
        private const val TIME_OPEN_ADS_DELAY = 55_000L
        private const val TIME_FORCE_UPDATE_DELAY = 24 * 60 * 60 * 1000L
        private const val TIME_LOCK_PROCESS = 3_000L

        private const val KEY_PREMIUM = "KEY_PREMIUM"
        private const val KEY_PREMIUM_SUB = "KEY_PREMIUM_SUB"
        private const val KEY_SKU_ID = "KEY_SKU_ID"
        private const val KEY_TIME_SALE_OFF = "KEY_TIME_SALE_OFF"
        private const val KEY_ADMOD_SHOW_OK = "KEY_ADMOD_SHOW_OK"
        private const val KEY_SHOW_NATIVE_MAIN = "KEY_SHOW_NATIVE_MAIN"
        private const val KEY_LAST_OPEN_ADS = "KEY_LAST_OPEN_ADS"
        private const val KEY_DEVICE_WIDTH = "KEY_DEVICE_WIDTH"
        private const val KEY_MUST_UPDATE = "KEY_MUST_UPDATE"
        private const val KEY_FORCE_UPDATE_TIME = "KEY_FORCE_UPDATE_TIME"
        private const val KEY_NEVER_SHOW_RATE = "KEY_NEVER_SHOW_RATE"
        /**
         * The stored key ends in _3, unlike the constant's name.
         */
        private const val KEY_MODE_THEME = "KEY_MODE_THEME_3"
        private const val KEY_SELECTED_LANGUAGE = "KEY_SELECTED_LANGUAGE"
        private const val KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE"
        private const val KEY_FILE_PATH_FROM_OTHER_APP = "KEY_FILE_PATH_FROM_OTHER_APP"
        private const val KEY_LAST_COMPLETED_PATH = "KEY_LAST_COMPLETED_PATH"
        private const val KEY_RENAME_LAST_PATH = "KEY_RENAME_LAST_PATH"
        private const val KEY_RENAME_UPDATE_AT = "KEY_RENAME_UPDATE_AT"
        private const val KEY_NEVER_ASK_CHANGE_AUTHOR = "KEY_NEVER_ASK_CHANGE_AUTHOR"
    }
}
