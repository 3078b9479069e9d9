/*
 * Holds ad unit keys, billing identifiers and timing numbers as constants. Many ad placements with
 * different names share one key string, so they resolve to the same unit, and changing one shared
 * value affects every placement that uses it.
 */
package vn.bellevik.pdffill.pdfsign

object EnvConstant {
    const val BASE64_ENCODED_PUBLIC_KEY: String = "BASE64_ENCODED_PUBLIC_KEY"

    // AppLovin
    const val AD_APPLOVIN_NATIVE: String = "APPLOVIN_NATIVE_UNIT_ID"
    const val AD_APPLOVIN_BANNER: String = "APPLOVIN_BANNER_UNIT_ID"
    const val AD_APPLOVIN_INTERSTITIAL: String = "APPLOVIN_INTERSTITIAL_UNIT_ID"

    // Languages
    const val AD_NATIVE_LANGUAGE: String = "AD_UNIT_ID_NATIVE_LANGUAGE"
    /**
     * LANGUAGE_10 and LANGUAGE_5 hold the same key as AD_NATIVE_LANGUAGE.
     */
    const val LANGUAGE_10: String = "AD_UNIT_ID_NATIVE_LANGUAGE"
    const val LANGUAGE_5: String = "AD_UNIT_ID_NATIVE_LANGUAGE"

    // Onboarding
    const val AD_NATIVE_PERMISSION: String = "AD_UNIT_ID_NATIVE_HOME"
    /**
     * Has its own key, while AD_NATIVE_PERMISSION just above reuses the home native key.
     */
    const val NativePermissionHome: String = "AD_UNIT_ID_NATIVE_PERMISSION_HOME"

    // Modes
    const val AD_NATIVE_MODE: String = "AD_UNIT_ID_NATIVE_MODE"
    /**
     * AD_NATIVE_MODE_10 and AD_NATIVE_MODE_5 share AD_NATIVE_MODE's key, but AD_NATIVE_MODE_2
     * below uses the congrats key.
     */
    const val AD_NATIVE_MODE_10: String = "AD_UNIT_ID_NATIVE_MODE"
    const val AD_NATIVE_MODE_5: String = "AD_UNIT_ID_NATIVE_MODE"
    const val AD_NATIVE_MODE_2: String = "AD_UNIT_ID_NATIVE_CONGRATS"

    // Home
    const val AD_NATIVE_HOME: String = "AD_UNIT_ID_NATIVE_HOME"
    const val HOME_BANNER: String = "AD_UNIT_ID_HOME_BANNER"
    const val AD_NATIVE_IN_LIST: String = "AD_UNIT_ID_NATIVE_IN_LIST"

    // Congrat
    const val AD_INTERSTITIAL_CONGRATS: String = "AD_UNIT_ID_INTERSTITIAL"
    const val AD_NATIVE_CONGRATS: String = "AD_UNIT_ID_NATIVE_CONGRATS"

    // Editor
    const val EDITOR_BANNER: String = "AD_UNIT_ID_EDITOR_BANNER"
    /**
     * Same key as AD_NATIVE_CONGRATS and AD_NATIVE_MODE_2.
     */
    const val AD_NATIVE_PROCESS: String = "AD_UNIT_ID_NATIVE_CONGRATS"

    // Other
    const val AD_INTERSTITIAL_SPLASH: String = "AD_UNIT_ID_INTERSTITIAL"
    /**
     * The splash, new-screen and congrats interstitials all use this one key.
     */
    const val AD_INTERSTITIAL_NEW_SCREEN: String = "AD_UNIT_ID_INTERSTITIAL"
    const val AD_NATIVE_EXIT: String = "AD_UNIT_ID_NATIVE_EXIT"
    const val OpenAdFromBackground: String = "AD_UNIT_ID_APP_OPEN"
    const val PREVIEW_BANNER: String = "AD_UNIT_ID_PREVIEW_BANNER"
    /**
     * Shares its key with AD_NATIVE_ACTION, and AD_NATIVE_TAB_PDF below shares the exit key.
     */
    const val AD_NATIVE_PDF_DIALOG: String = "AD_UNIT_ID_NATIVE_ACTION"
    const val AD_NATIVE_ACTION: String = "AD_UNIT_ID_NATIVE_ACTION"
    const val AD_NATIVE_DOWNLOAD: String = "AD_UNIT_ID_NATIVE_DOWNLOAD"
    const val PDF_BANNER: String = "AD_UNIT_ID_PDF_BANNER"
    const val ORGANIZE_BANNER: String = "AD_UNIT_ID_ORGANIZE_BANNER"
    const val AD_NATIVE_TAB_PDF: String = "AD_UNIT_ID_NATIVE_EXIT"


    const val TIME_ADS_DELAY = 55000
    /**
     * 3 × 24 × 3600 × 1000 = 259200000, which fits under Int.MAX_VALUE (2147483647). Adding it to
     * a Long timestamp gives a Long result.
     */
    const val DAYS_ASK_MODE_DELAY = 259200000 // 3 days
    const val CONVERT_LIMITED_DAY = 5
    /**
     * 3 × 3600 × 1000 = 10800000. Like the other timing values, it is an Int rather than a Long.
     */
    const val TIME_SALE_OFF = 10800000 // 3 hours

    const val PURCHASE_STATE = "purchase_state"
    const val EVENT_PURCHASE = "event_purchase"
}
