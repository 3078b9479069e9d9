/*
 * Provides a floating toolbar for a selected annotation, which the user can drag within its parent
 * and tap to act on. Button clicks and thickness picks are all reported through
 * onQuickAnnotationAction as an AnnotationAction, a value and the current annotationType. The
 * caller sets annotationType, which decides whether the toolbar offers the thickness button. Touch
 * handling records the press point on down, follows the finger on move while staying inside the
 * parent bounds, and turns a short movement on up into a click. Click subscriptions are collected
 * in one CompositeDisposable that is cleared when the view leaves the window.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.bellevik.pdffill.pdfsign.databinding.LayoutQuickActionAnnotationBinding
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.ThicknessAdapter
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.visible
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class AnnotationActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Receives the action, a value and the annotation type. The value is 0 for every button click
     * and carries the picked thickness only for picks made in the list.
     */
    var onQuickAnnotationAction: ((action: AnnotationAction, value: Int, type: Int) -> Unit)? = null

    private val binding = LayoutQuickActionAnnotationBinding.inflate(LayoutInflater.from(context), this)

    private val compositeDisposable = CompositeDisposable()

    private val withScreen by lazy { Resources.getSystem().displayMetrics.widthPixels }

    private var dX = 0f
    private var dY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private val CLICK_DRAG_TOLERANCE = 10f // A touch that moves less than this still counts as a tap.

    private var positionY: Int = 0

    private val thicknessAdapter by lazy { ThicknessAdapter() }

    var annotationType = -1
        set(value) {
            field = value
            // Thickness control only applies to annotation subtype 15
            binding.btnThickNessUp.isVisible = value == 15
        }

    init {
        initView()
        setupSelectorListener()
        setOnTouchListener(this)
    }

    private fun initView() {
        thicknessAdapter.initFirst()
        // The picked value goes to the listener unchanged, but the adapter is told to select value
        // minus one, so a pick of 3 calls updateThicknessSelected with 2.
        thicknessAdapter.onThickNessSelect = {
            thicknessAdapter.updateThicknessSelected(it - 1)
            onQuickAnnotationAction?.invoke(AnnotationAction.THICKNESS, it, annotationType)
        }
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.recyclerThickNess.apply {
            this.layoutManager = layoutManager
            adapter = thicknessAdapter
            itemAnimator = null
        }
    }

    private fun setupSelectorListener() {
        compositeDisposable.addAll(
            binding.btnColor.click {
                onQuickAnnotationAction?.invoke(AnnotationAction.COLOR, 0, annotationType)
            },
            binding.btnHideThickNess.click {
                hideThickness()
            },
            binding.btnDeleteText.click {
                onQuickAnnotationAction?.invoke(AnnotationAction.REMOVE, 0, annotationType)
            },
            binding.btnThickNessUp.click {
                onQuickAnnotationAction?.invoke(AnnotationAction.THICKNESS, 0, annotationType)
            },
        )
    }

    fun hideAll() {
        binding.llAction.visible()
        binding.llThickNess.gone()
    }

    private fun showThickness() {
        binding.llAction.gone()
        binding.llThickNess.visible()
    }

    private fun hideThickness() {
        binding.llAction.visible()
        binding.llThickNess.gone()
    }

    fun showAction() {
    }

    /**
     * Negative x is clamped to 0 and then halved, so x=300 places the view at 150 and x=-20 places
     * it at 0. The view's y is set 90 pixels above the given y.
     */
    fun moveTo(x: Int, y: Int) {
        this.x = (if (x < 0) 0 else x).toFloat() / 2
        this.y = y - 90F
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Shifts the view vertically by positionY after every layout pass.
        offsetTopAndBottom(positionY)
    }

    override fun onDetachedFromWindow() {
        // Disposes the click subscriptions made during init.
        compositeDisposable.clear()

        super.onDetachedFromWindow()
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Storing the offset from the finger to the view origin keeps the grab point fixed
                // while dragging. For example, with view.x at 100 and rawX at 250, dX is -150.
                dX = view.x - downRawX
                dY = view.y - downRawY

                true // Consumed
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height

                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height

                // Continuing the example, a move to rawX 400 gives newX 250. In a 1080-wide parent
                // with a 300-wide view the upper bound is 780, so 250 stands, while a negative
                // result would become 0.
                val newX = motionEvent.rawX + dX
                val newX2 = max(0f, newX)
                val newX3 = min((parentWidth - viewWidth).toFloat(), newX2)

                val newY = motionEvent.rawY + dY
                val newY2 = max(0f, newY)
                val newY3 = min((parentHeight - viewHeight).toFloat(), newY2)

                // A zero-length animation moves the view at once.
                view.animate()
                    .x(newX3)
                    .y(newY3)
                    .setDuration(0)
                    .start()

                true // Consumed
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY

                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // Both axes must stay under the tolerance from the press point. A 12-pixel shift
                // on either axis counts as a drag and fires no click.
                if (abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                    return performClick()
                } else { // A drag
                    true // Consumed
                }
            }

            else -> super.onTouchEvent(motionEvent)
        }
    }

}
