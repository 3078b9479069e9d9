/*
 * Registers a preference helper and two ad helpers as Koin singletons that share one AppPreference
 * instance.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import android.content.Context
import org.koin.core.module.Module
import vn.bellevik.pdffill.pdfsign.google.CMABannerUtil
import vn.bellevik.pdffill.pdfsign.google.CMAInterstitialUtil
import vn.talrolor.common_lib.helper.AppPreference

internal object DataModuleDataModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Support Helper
        module.single { AppPreference(get<Context>()) }
        // Koin resolves dependencies lazily, so declaration order here does not matter; each
        // helper gets the same AppPreference singleton.
        module.single { CMAInterstitialUtil(get<Context>(), get<AppPreference>()) }
        module.single { CMABannerUtil(get<Context>(), get<AppPreference>()) }
    }
}
