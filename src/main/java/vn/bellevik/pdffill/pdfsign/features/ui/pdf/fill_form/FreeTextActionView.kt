/*
 * A draggable floating toolbar for editing free text, with action buttons and a horizontal color
 * list that report through one onQuickAction callback as a type and a payload. The view registers
 * itself as its own touch listener, so it can be dragged inside its parent, and a short gesture
 * counts as a click. moveTo places the view from outside, capping x at half the screen width, and
 * stores the vertical offset in positionY so that onLayout can apply it again after each layout
 * pass. Click subscriptions live in compositeDisposable from init until the view is detached.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.databinding.LayoutQuickActionFreeTextBinding
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.NewColorAdapter
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.visible
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FreeTextActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * The payload is "" for NEW_TEXT and 0 for the other buttons; COLOR carries 0 from the color
     * button, or the picked value when a color in the list is chosen.
     */
    var onQuickAction: ((type: QuickActionFreeTextType, data: Any) -> Unit)? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * This is the whole device display width from system resources, not the parent's width.
     */
    private val withScreen by lazy { Resources.getSystem().displayMetrics.widthPixels }

    /**
     * dX and dY hold the offset between the view's position and the finger's raw coordinates at
     * ACTION_DOWN, so the grabbed point stays under the finger while dragging.
     */
    private var dX = 0F
    private var dY = 0F
    private var downRawX = 0F
    private var downRawY = 0F
    /**
     * This is the last vertical offset applied by moveTo; onLayout applies it again after each
     * layout pass.
     */
    private var positionY = 0

    /**
     * A gesture counts as a click only when it moves less than this in both axes; for example,
     * down at (100,100) and up at (105,108) is a click.
     */
    private val CLICK_DRAG_TOLERANCE =
        10f

    private val colorFreeTextAdapter by lazy { NewColorAdapter() }
    /**
     * Passing this as the root attaches the layout at once, so binding can be used inside init.
     */
    private val binding = LayoutQuickActionFreeTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
        setupSelectorListener()
        setOnTouchListener(this)
    }

    private fun initView() {
        colorFreeTextAdapter.initFirstForSignature()
        // The picked color is marked in the list first and then reported.
        colorFreeTextAdapter.onColorSelect = {
            colorFreeTextAdapter.updateColorSelected(it)
            onQuickAction?.invoke(QuickActionFreeTextType.COLOR, it)
        }
        val gridLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvColors.run {
            layoutManager = gridLayoutManager
            adapter = colorFreeTextAdapter
            // With no item animator, selection changes redraw without animation.
            itemAnimator = null
        }
    }

    private fun setupSelectorListener() {
        compositeDisposable.addAll(
            binding.btnEditText.click { onQuickAction?.invoke(QuickActionFreeTextType.NEW_TEXT, "") },
            binding.btnColor.click { onQuickAction?.invoke(QuickActionFreeTextType.COLOR, 0) },
            binding.btnHideColor.click { hideColor() },
            binding.btnDeleteText.click { onQuickAction?.invoke(QuickActionFreeTextType.REMOVE, 0) },
            binding.btnUpSize.click { onQuickAction?.invoke(QuickActionFreeTextType.UP_SIZE, 0) },
            binding.btnDownSize.click { onQuickAction?.invoke(QuickActionFreeTextType.DOWN_SIZE, 0) }
        )
    }
    fun showAction() {
    }

    fun hideAll() {
        binding.llAction.visible()
        binding.llColor.gone()
    }

    private fun showColor() {
        binding.llAction.gone()
        binding.llColor.visible()
    }

    private fun hideColor() {
        binding.llAction.visible()
        binding.llColor.gone()
    }

    fun moveTo(x: Int, y: Int) {
        // For example, with withScreen 1080, x 700 becomes 540 and x 300 stays 300.
        if (x > withScreen/2) {
            this.x = (withScreen / 2).toFloat()
        } else {
            this.x = x.toFloat()
        }
        // offsetTopAndBottom shifts by a delta, so the previous offset is subtracted; with
        // positionY 200 and y 350, the view moves down 150.
        offsetTopAndBottom(y - positionY)
        positionY = y
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This applies the stored offset again after layout puts the view back at its laid-out
        // top.
        offsetTopAndBottom(positionY)
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes every click subscription made in setupSelectorListener.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> run {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // The offset is taken against raw screen coordinates, so it stays valid while the
                // view itself moves.
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height

                // This cast assumes the parent is a View.
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height

                val newX = motionEvent.rawX + dX
                val startX = max(0f, newX)
                // For example, with parentWidth 1000 and viewWidth 300, newX 850 gives 700 and
                // newX -20 gives 0.
                val endX = min((parentWidth - viewWidth).toFloat(), startX)

                val newY = motionEvent.rawY + dY
                val startY = max(0f, newY)
                val endY = min((parentHeight - viewHeight).toFloat(), startY)

                // A zero-duration animation moves the view at once.
                view.animate()
                    .x(endX)
                    .y(endY)
                    .setDuration(0)
                    .start()

                return true
            }

            MotionEvent.ACTION_UP -> {

                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY

                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // A click returns the result of performClick; a drag consumes the event.
                return if (abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                    performClick()
                } else { // A drag
                    true
                }
            }

            else -> return super.onTouchEvent(motionEvent)
        }
    }

}
