/*
 * View, text field and fragment helpers: throttled clicks, sliding show and hide, tree-wide
 * keyboard hiding, margins, drawables, result launchers and Rx validation; the returned
 * Disposables are the caller's to dispose.
 */
package vn.talrolor.common_lib.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

private const val CLICK_THROTTLE_MILLIS = 500L
private const val ANIMATION_DURATION = 250L

/**
 * Only the first click in each 500 ms passes; clicks() takes over the view's click listener until
 * the Disposable is disposed.
 */
fun View.click(callback: () -> Unit): Disposable =
    clicks().throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS).subscribe { callback() }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Posts to a new main-thread Handler, so the action runs on the main thread after delayMillis
 * whatever has happened to the owner meanwhile.
 */
fun LifecycleOwner.postDelay(delayMillis: Long = 300L, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

/**
 * The JvmName keeps this from clashing with the extension above, which compiles to the same JVM
 * signature.
 */
@JvmName("postDelayOf")
fun postDelay(owner: LifecycleOwner, delayMillis: Long, action: () -> Unit) = owner.postDelay(delayMillis, action)

fun FragmentManager.showOnce(tag: String, creator: () -> DialogFragment) {
    // Skips when the tag is already added or the state is saved, since committing show() after
    // state saving throws.
    if (findFragmentByTag(tag) != null || isStateSaved) return
    creator().show(this, tag)
}

@JvmName("showOnceOf")
fun showOnce(fragmentManager: FragmentManager, tag: String, creator: () -> DialogFragment) =
    fragmentManager.showOnce(tag, creator)

fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Null arguments keep the current margin; views without margin params are left alone.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

fun TextView.setDrawableStart(drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun TextView.setDrawableEnd(drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
}

// Slides a bottom action bar up into view
fun View.runViewVerticalTop() {
    // Cancelling first keeps a running hide from ending in gone(), as cancelled animations skip
    // their end actions.
    animate().cancel()
    if (visibility == View.VISIBLE && translationY == 0f) return
    visible()
    // Starts one view height below its place; before the first layout the height is 0 and the view
    // just appears.
    translationY = height.toFloat()
    animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
}

// Slides a bottom action bar down out of view
fun View.hintViewVerticalBottom() {
    if (visibility != View.VISIBLE) return
    animate().cancel()
    animate().translationY(height.toFloat()).setDuration(ANIMATION_DURATION)
        .withEndAction { gone() }
        .start()
}

// Reports the opacity as 0..1 and its label as a percentage
fun SeekBar.onSetOpacityChanged(onChanged: (value: Float, trackText: String) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Integer percent of max: progress 128 of 255 gives 50, so 0.5 and "50%"; a max of 0
            // is treated as 1.
            val percent = progress * 100 / seekBar.max.coerceAtLeast(1)
            onChanged(percent / 100f, "$percent%")
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}

// Hides the keyboard when a touch lands outside the text fields (and outside the views whose ids are excluded)
@SuppressLint("ClickableViewAccessibility")
fun View.setHideKeyboardOnTouchOutside(excludeIds: List<Int> = emptyList(), onHidden: () -> Unit = {}) {
    if (this !is EditText && id !in excludeIds) {
        // Returning false lets the touch go on to the view; this replaces any touch listener
        // already set.
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.hideKeyboard()
                onHidden()
            }
            false
        }
    }
    // Walks the tree only at call time, so views added later get no listener; children of excluded
    // views are still covered.
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index).setHideKeyboardOnTouchOutside(excludeIds, onHidden)
        }
    }
}

private fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(windowToken, 0)
    rootView.findFocus()?.clearFocus()
}

fun EditText.hideAndShowPassword() {
    transformationMethod = if (transformationMethod is PasswordTransformationMethod) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
    setSelection(text?.length ?: 0)
}

/**
 * " 12 " gives 12; blank, non-numeric, zero and negative text give the default.
 */
fun EditText.toPageOrDefault(default: Int = 1): Int =
    text?.toString()?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: default

/**
 * Silent until each validator has emitted once; after that it reports whether all are true, and
 * only when that changes.
 */
fun validateAll(vararg validators: Observable<Boolean>, onValidated: (Boolean) -> Unit): Disposable =
    Observable.combineLatest(validators.toList()) { values -> values.all { it == true } }
        .distinctUntilChanged()
        .subscribe { onValidated(it) }

fun TextView.setTextInputFilePath(path: String) {
    text = path
}

fun TextView.setTextOutputFolderPath(path: String) {
    text = path
}

fun TextView.setTextOutputFileName(fileName: String, suffix: String) {
    // report.pdf with suffix small gives report_small.pdf; the suffix check is case-sensitive, so
    // report.PDF gives report.PDF_small.pdf.
    text = "${fileName.removeSuffix(".pdf")}_$suffix.pdf"
}

/**
 * Call before the activity reaches STARTED, or registering throws; every result code but RESULT_OK
 * goes to onCancelled.
 */
fun ComponentActivity.startActivityForResult(
    onResult: (Intent?) -> Unit,
    onCancelled: () -> Unit
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onResult(result.data) else onCancelled()
    }
