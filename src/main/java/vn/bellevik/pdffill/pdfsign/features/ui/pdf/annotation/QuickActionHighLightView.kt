/*
 * Inflates the quick-action highlight layout into itself and turns taps on its four buttons into
 * QuickActionHighLightType values passed to onQuickAction. The four click subscriptions are
 * gathered in one CompositeDisposable, which is cleared when the view is detached from its window.
 * moveTo places the view relative to a point supplied by the caller.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.databinding.LayoutQuickActionHighlightBinding
import vn.talrolor.common_lib.extension.click

class QuickActionHighLightView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayoutCompat(context, attributeSet, defStyle) {

    /**
     * Holds the four button subscriptions made in init so they can be disposed together on detach.
     */
    private val compositeDisposable = CompositeDisposable()
    private var positionY: Int = 0
    private val withScreen by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }
    private val binding: LayoutQuickActionHighlightBinding =
        LayoutQuickActionHighlightBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While this is null, button taps are received but produce nothing.
     */
    var onQuickAction: ((QuickActionHighLightType) -> Unit)? = null

    init {
        setupSelectorListener()
    }

    private fun setupSelectorListener() {
        compositeDisposable.addAll(binding.btnHighLight.click {
            onQuickAction?.invoke(QuickActionHighLightType.HIGHLIGHT)
        },
            binding.btnStrikethrough.click {
                onQuickAction?.invoke(QuickActionHighLightType.STRIKE)
            },
            binding.btnUnderline.click {
                onQuickAction?.invoke(QuickActionHighLightType.UNDERLINE)
            },
            binding.btnCopyText.click {
                onQuickAction?.invoke(QuickActionHighLightType.COPY)
            })
    }

    fun moveTo(x: Int, y: Int) {
        // X is halved and y is lifted 100 pixels, so moveTo(600, 400) puts the view at x=300,
        // y=300.
        this.x = x / 2f
        this.y = y - 100f
        invalidate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onDetachedFromWindow() {
        // Disposing the click subscriptions here stops the buttons from calling onQuickAction once
        // the view is detached; this happens before the superclass handles the detach.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

}
