/*
 * A signature pad where each touch gesture becomes one Path stored with its own Paint, so later
 * colour or width changes affect only new strokes. onTouchEvent builds the paths and onDraw
 * replays them. toBitmap replays them again into a bitmap cut to their bounds.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The pad a signature is drawn on with a finger: strokes in the colour and width set when each is drawn. */
class NewDrawSignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * In drawing order; each Paint is fixed when its stroke starts.
     */
    private val strokes = mutableListOf<Pair<Path, Paint>>()
    private var strokeColor = Color.BLACK
    private var strokeWidth = 8f
    /**
     * Previous touch point, used as the curve control point on the next move.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setStrokeWidth(width: Int) {
        // Values below 1 become 1.
        strokeWidth = width.coerceAtLeast(1).toFloat()
    }

    fun erase() {
        strokes.clear()
        invalidate()
    }

    /** The signature drawn, on a transparent ground, cut to the strokes (the whole pad if nothing is drawn). */
    fun toBitmap(): Bitmap {
        val bounds = RectF()
        strokes.forEachIndexed { i, (path, paint) ->
            val r = RectF().also { path.computeBounds(it, true) }
            // Grown by the full stroke width on each side so round caps are not cut. A line from
            // (10,20) to (110,60) at width 8 gives (2,12,118,68), a 116 by 56 bitmap.
            r.inset(-paint.strokeWidth, -paint.strokeWidth)
            if (i == 0) bounds.set(r) else bounds.union(r)
        }
        // With no strokes, the empty rectangle does not intersect the pad, so the whole pad is
        // used. The same happens when the strokes lie outside the pad or shrink below one pixel.
        if (!bounds.intersect(0f, 0f, width.toFloat(), height.toFloat()) || bounds.width() < 1 || bounds.height() < 1) {
            bounds.set(0f, 0f, width.coerceAtLeast(1).toFloat(), height.coerceAtLeast(1).toFloat())
        }
        val bitmap = Bitmap.createBitmap(bounds.width().toInt().coerceAtLeast(1), bounds.height().toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifts drawing so the top left of the bounds lands at the bitmap origin.
        canvas.translate(-bounds.left, -bounds.top)
        strokes.forEach { (path, paint) -> canvas.drawPath(path, paint) }
        return bitmap
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width is whatever the parent offers. Height asks for 200 dp, so at density 2 it wants
        // 400 px; it takes less under an AT_MOST of 300 and the exact size under EXACTLY.
        val height = resolveSize((200 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { (path, paint) -> canvas.drawPath(path, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = strokeColor
                    style = Paint.Style.STROKE
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                    strokeWidth = this@NewDrawSignatureView.strokeWidth
                }
                // moveTo and lineTo on the same point make a tap draw a round dot.
                strokes += Path().apply { moveTo(x, y); lineTo(x, y) } to paint
                // Stops a scrolling parent from taking over the gesture mid-stroke.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // Smooths the line by using the previous point as the control and the midpoint as the
            // end. Moving from (10,10) to (20,30), the curve ends at (15,20).
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.first?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(x, y)
        }
        lastX = x
        lastY = y
        invalidate()
        // Every event is consumed, so the view receives the whole gesture.
        return true
    }
}
