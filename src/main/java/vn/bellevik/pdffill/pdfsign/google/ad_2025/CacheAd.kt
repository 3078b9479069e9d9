/*
 * A singleton holding at most one native ad per SCREEN value. getNativeAdWithCache answers at once
 * from the map when an entry exists and otherwise falls through to getNativeAd. getNativeAd always
 * makes a fresh request and replaces that screen's entry on success.
 */
package vn.bellevik.pdffill.pdfsign.google.ad_2025

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

// Keeps the last native ad loaded for each screen, so a screen can show it again without a new load
class CacheAd private constructor() {

    enum class SCREEN { MODE1, MODE2, ACTION, DOWNLOAD, COMPLETED }

    class DataAd(val nativeAd: NativeAd)

    /**
     * Keyed by screen, so there are five entries at most.
     */
    private val cache = HashMap<SCREEN, DataAd>()

    fun getDataAd(screen: SCREEN): DataAd? = cache[screen]

    fun getNativeAdWithCache(
        context: Context,
        screen: SCREEN,
        adId: String,
        onLoaded: (NativeAd?) -> Unit,
        onClicked: () -> Unit
    ) {
        val dataAd = cache[screen]
        if (dataAd != null) {
            // Hands out the same NativeAd object again without reloading.
            onLoaded(dataAd.nativeAd)
        } else {
            getNativeAd(context, screen, adId, onLoaded, onClicked)
        }
    }

    fun getNativeAd(
        context: Context,
        screen: SCREEN,
        adId: String,
        onLoaded: (NativeAd?) -> Unit,
        onClicked: () -> Unit
    ) {
        AdLoader.Builder(context, adId)
            .forNativeAd { nativeAd ->
                cache.remove(screen)?.nativeAd?.destroy()
                cache[screen] = DataAd(nativeAd)
                onLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load leaves any existing entry for the screen in place.
                    onLoaded(null)
                }

                override fun onAdClicked() {
                    // A clicked ad is spent: drop it so the next show loads a new one
                    cache.remove(screen)
                    onClicked()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        private val cacheAd by lazy { CacheAd() }

        /**
         * Created lazily on the first call and shared afterwards.
         */
        fun getInstance(): CacheAd = cacheAd
    }
}
