/*
 * A row of three buttons (decrease, increase, remove) that forwards each click to onQuickAction as
 * a QuickActionFillFormType and can be moved to a point on screen. moveTo sets x directly, and
 * shifts the view vertically by the change since the last call, storing the new y in positionY.
 * onLayout then applies positionY again after each layout pass. The click subscriptions live in
 * compositeDisposable, which is cleared when the view leaves the window.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.databinding.LayoutQuickActionFillFormBinding
import vn.talrolor.common_lib.extension.click

class QuickActionFillFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Vertical offset currently applied on top of the laid-out position; moveTo updates it and
     * onLayout reapplies it.
     */
    private var positionY = 0
    var onQuickAction: ((type: QuickActionFillFormType) -> Unit)? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Width of the whole device screen in pixels, not of the parent view, read once on first use.
     */
    private val withScreen by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }
    private val binding: LayoutQuickActionFillFormBinding =
        LayoutQuickActionFillFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupSelectorListener()
    }

    private fun setupSelectorListener() {
        compositeDisposable.addAll(binding.btnFillFormDecrease.click {
            onQuickAction?.invoke(QuickActionFillFormType.FILL_FORM_DECREASE)
        }, binding.btnFillFormIncrease.click {
            onQuickAction?.invoke(QuickActionFillFormType.FILL_FORM_INCREASE)
        }, binding.btnFillFormRemove.click {
            onQuickAction?.invoke(QuickActionFillFormType.REMOVE)
        })
    }

    // Keeps the view from starting past the middle of the screen
    fun moveTo(x: Int, y: Int) {
        // With a width of 1080, x = 700 is clamped to 540, while x = 300 stays 300.
        if (x > withScreen / 2) {
            this.x = (withScreen / 2).toFloat()
        } else this.x = x.toFloat()
        // offsetTopAndBottom shifts relative to the current spot, so only the change is applied:
        // moving from y = 200 to 350 shifts by 150.
        val move = y - positionY
        offsetTopAndBottom(move)
        positionY = y
        invalidate()
    }

    override fun onLayout(
        isChange: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(isChange, l, t, r, b)
        // Layout returns the view to its laid-out top, so the stored offset must be added again or
        // the view would jump back.
        offsetTopAndBottom(positionY)
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }
}
