/*
 * Builds the fixed list of language choices, each with a flag icon, a display name, a locale code
 * and a sample greeting.
 */
package vn.bellevik.pdffill.pdfsign.data.model

import vn.bellevik.pdffill.pdfsign.R

/**
 * Returns a new mutable list on every call, so callers may change it without affecting later
 * calls; the entries keep the order they are added here.
 */
fun getListOfLanguage(): List<LanguageData> {
    return mutableListOf<LanguageData>().apply {
        this.add(
            LanguageData(
                R.drawable.english_flag,
                "United States",
                "en",
                "Hello, I am Xoai"
            )
        )
        this.add(
            LanguageData(
                R.drawable.vietnam_flag,
                "Vietnamese",
                "vi",
                "Xin ch\u00e0o, T\u00f4i l\u00e0 Xo\u00e0i"
            )
        )
        this.add(
            LanguageData(
                R.drawable.spain_flag,
                "Spanish",
                "es",
                "Hola, soy Xoai"
            )
        )
        this.add(
            LanguageData(
                R.drawable.france_flag,
                "France",
                "fr",
                "Bonjour, je suis Xoai"
            )
        )
        this.add(
            LanguageData(
                R.drawable.italy_flag,
                "Italy",
                "it",
                "Ciao, io sono Xoai"
            )
        )
        // The last entry uses the code "system" instead of a locale code and leaves content at its
        // empty default, so code that shows the greeting should expect an empty string here.
        this.add(
            LanguageData(
                R.drawable.ic_tab_setting_un_select,
                "System",
                "system"
            )
        )
    }
}
