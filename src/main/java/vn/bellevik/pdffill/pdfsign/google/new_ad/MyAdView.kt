package vn.bellevik.pdffill.pdfsign.google.new_ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import vn.bellevik.pdffill.pdfsign.google.NativeAdView1Layout
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.helper.AppPreference

/**
 * Each show method replaces any current child with one new ad view that fills the width. For
 * premium users the container is hidden and nothing is loaded.
 */
class MyAdView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val appPreference: AppPreference get() = AppPreference(context)

    /**
     * This is read on every call, so a purchase takes effect on the next show call.
     */
    private val isPremium get() = appPreference.isPro()

    fun showAdItemTool(){
        if (isPremium){
            // Hiding does not remove an earlier ad child. None of the show methods make this view
            // visible again.
            gone()
            return
        }
        // Clears the previous child so repeated calls do not stack ad views.
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewHomeLayout(context)
        view.layoutParams = params
        view.showWithLoad("YOUR_NATIVE_TOOL_AD_UNIT_ID")
        addView(view)
    }

    fun showAdExit(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewExitLayout(context)
        view.layoutParams = params
        view.showAdForExit()
        addView(view)
    }

    fun showAdDownload(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The same layout class serves exit, download, mode, process and PDF dialog ads. Only the
        // show method differs.
        val view = NativeAdViewExitLayout(context)
        view.layoutParams = params
        view.showAdForDownload()
        addView(view)
    }

    fun showAdMode(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewExitLayout(context)
        view.layoutParams = params
        view.showAdForMode()
        addView(view)
    }

    fun showAdLanguage(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdView1Layout(context)
        view.layoutParams = params
        view.showAdLanguage()
        addView(view)
    }

    fun showAd(idAd: String){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewExitLayout(context)
        view.layoutParams = params
        view.showWithLoad(idAd)
        addView(view)
    }

    fun showAdProcess(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewExitLayout(context)
        view.layoutParams = params
        view.showAdForProcess()
        addView(view)
    }

    fun showBannerView(activity: Activity, bannerId: String){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = BannerAdView(context)
        view.layoutParams = params
        // `loadAd` runs before `addView`, so the banner's container width is still 0 and the
        // screen width sets the ad size.
        view.loadAd(activity, bannerId)
        addView(view)
    }

    fun showAdTabPdf(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewTabPdfLayout(context)
        view.layoutParams = params
        // This slot uses its own ad unit id, fixed here rather than passed in.
        view.showAdWithLoad("YOUR_NATIVE_TAB_PDF_AD_UNIT_ID")
        addView(view)
    }

    fun showAdMerge(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewInListLayout(context)
        view.layoutParams = params
        view.showAdWithLoad("YOUR_NATIVE_MERGE_AD_UNIT_ID")
        addView(view)
    }

    fun showAdInListWithLoad(idAd: String){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewInListLayout(context)
        view.layoutParams = params
        view.showAdWithLoad(idAd)
        addView(view)
    }

    fun showAdPdfDialog(){
        if (isPremium){
            gone()
            return
        }
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = NativeAdViewExitLayout(context)
        view.layoutParams = params
        view.showAdForPdfDialog()
        addView(view)
    }

}
