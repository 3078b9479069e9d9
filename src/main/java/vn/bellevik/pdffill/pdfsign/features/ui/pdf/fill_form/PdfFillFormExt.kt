/*
 * Extension functions on PdfActivity run the floating free-text toolbar.
 * onSetupQuickActionFreeText places and shows it, and initActionFreeText maps each button to an
 * action on docView's selected annotation. Size, color and text edits all go through
 * updateFreeText, which passes the old and new text to docView.updateFreeText2. The size steps
 * read the current size from the selection, so with nothing selected they only show the limit
 * toast.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.graphics.Point
import androidx.core.view.isVisible
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.handleCreateInputText
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.showHideColor
import vn.talrolor.common_lib.utils.ToastUtil

/**
 * Lowers the size by one only while it is above 6: from 12 the update gets 11, and at 6 the toast
 * appears instead. The result goes through toInt before reaching updateFreeText.
 */
fun PdfActivity.fontSizeDown() {
    val size = docView?.annotationSelected?.pdfAnnotation?.defaultAppearance?.size
    if (size != null && size > 6) {
        updateFreeText(
            fontSize = size.minus(1).toInt(),
            isUpSize = false
        )
    } else {
        ToastUtil.showToast(this@fontSizeDown, "FontSize limit reached")
    }
}

/**
 * Works like fontSizeDown but with a ceiling: 99 becomes 100, and 100 or more shows the toast.
 */
fun PdfActivity.fontSizeUp() {
    val size = docView?.annotationSelected?.pdfAnnotation?.defaultAppearance?.size
    if (size != null && size < 100) {
        updateFreeText(
            fontSize = size.plus(1).toInt(),
            isUpSize = true
        )
    } else {
        ToastUtil.showToast(this@fontSizeUp, "FontSize limit reached")
    }
}

fun PdfActivity.initActionFreeText() {
    // NEW_TEXT opens text input with isCreateNew set to false, while REMOVE deletes the current
    // selection.
    binding.quickActionFreeText.onQuickAction = { type, data ->
        when(type) {
            QuickActionFreeTextType.NEW_TEXT -> {
                handleCreateInputText(isCreateNew = false)
            }

            QuickActionFreeTextType.UP_SIZE -> {
                fontSizeUp()
            }

            QuickActionFreeTextType.DOWN_SIZE -> {
                fontSizeDown()
            }

            QuickActionFreeTextType.COLOR -> {
                showHideColor(true)
            }

            QuickActionFreeTextType.REMOVE -> {
                docView?.deleteSelection()
            }
        }
    }
}

fun PdfActivity.onSetupQuickActionFreeText(isShow: Boolean, point: Point?, annotationType: Int) {
    // The free-text toolbar only applies to annotation type 2
    if (annotationType != 2) {
        binding.quickActionFreeText.isVisible = false
        return
    }

    if (point == null) {
        binding.quickActionFreeText.isVisible = false
        return
    }

    binding.quickActionAnnotation.annotationType = annotationType
    // The toolbar is moved before its visibility changes, so it appears at the new point rather
    // than the old one.
    binding.quickActionFreeText.moveTo(point.x, point.y)
    binding.quickActionFreeText.isVisible = isShow
    if (isShow) {
        binding.quickActionFreeText.showAction()
    }
}

fun PdfActivity.updateFreeText(freeText: String? = null, color: Int? = null, fontSize: Int? = null, isUpSize: Boolean? = null) {
    // A null or blank freeText sends the current contents back unchanged, so size and color calls
    // keep the text. With no selection, both strings fall back to empty.
    val before = docView?.annotationSelected?.contents ?: ""
    docView?.updateFreeText2(
        before = before,
        value = freeText.orEmpty().ifBlank { before },
        fontSize = fontSize,
        color = color,
        isUpSize = isUpSize
    )
}

private fun PdfActivity.createFreeText(freeText: String) {
    docView?.createFreeText(freeText)
}

fun PdfActivity.createOrUpdateText(isCreateNew: Boolean, freeText: String) {
    // Creating shows a tap-location hint before calling docView.createFreeText. Editing reuses
    // updateFreeText, so a blank string leaves the text as it was.
    if (isCreateNew) {
        ToastUtil.showToast(this, getString(R.string.txt_tap_any_point))
        createFreeText(freeText)
    } else {
        updateFreeText(freeText)
    }
}
