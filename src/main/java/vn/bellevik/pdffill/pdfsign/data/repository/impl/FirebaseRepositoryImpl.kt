/*
 * Fetches and activates remote config values, stores several of them in app preferences, and emits
 * whether the remote product version code is above 52. The work runs inside a Single subscribed on
 * the io scheduler. The fetch task's listeners pass the outcome to the emitter.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.repository.FirebaseRepository
import vn.talrolor.common_lib.helper.AppPreference

/**
 * @see vn.bellevik.pdffill.pdfsign.data.repository.FirebaseRepository
 */
class FirebaseRepositoryImpl(
    private val appPreference: AppPreference
): FirebaseRepository {
    override fun fetchRemoteConfig(): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // The library serves cached values for fetches made within 500 seconds of the last
            // successful one.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(500)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val updated: Boolean = task.result
                        Timber.v("Updated $updated")
                    }
                    // These reads also run when the fetch did not succeed, and then give the
                    // defaults or the values activated earlier.
                    val versionCodeProduct = firebaseRemoteConfig.getLong("version_code_product")
                    val showNativeOrHide = firebaseRemoteConfig.getBoolean("show_native_product")
                    val skuType = firebaseRemoteConfig.getLong("config_sku_type")
                    // toInt keeps only the low 32 bits of the Long.
                    appPreference.setSkuId(skuType.toInt())
                    appPreference.setCheckAdmodShowOK(true)
                    appPreference.setShowNativeOrHideBannerMain(showNativeOrHide)
                    // For example, a remote value of 53 stores and emits true, while 52 stores and
                    // emits false.
                    appPreference.setMustUpdateApp(52L < versionCodeProduct)
                    emitter.onSuccess(52L < versionCodeProduct)

                }
                .addOnFailureListener { exception ->
                    emitter.onSuccess(false)
                }
        }.subscribeOn(Schedulers.io())

}
