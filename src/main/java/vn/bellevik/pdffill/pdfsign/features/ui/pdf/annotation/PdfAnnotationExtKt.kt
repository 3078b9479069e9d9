/*
 * Connects the annotation toolbar of PdfActivity to the document view. Tapping a tool clears every
 * other mode, puts the view into the matching markup, drawing or note mode, and marks only that
 * button as selected. onSetupQuickAnnotationAction places the floating quick-action bar and stores
 * the selected annotation's type on it. The bar's color and thickness actions open the color list
 * and the seek bar, and whatever the user picks there goes back to the view according to that
 * stored type. Other helpers switch between the annotation and fill-form panels and open the
 * author dialogs.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation

import android.graphics.Point
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelveno.pdf_ui_ux.editor.DocView
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.dialog.ConfirmChangeAuthorDialog
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.offAllMode
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.updateFreeText
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.updateMargin
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.utils.ToastUtil

/**
 * Marks the color as selected in the list, then applies it to the current selection using the
 * annotation type the quick-action bar last received in onSetupQuickAnnotationAction.
 */
fun PdfActivity.checkPremiumBeforeChangeColor(color: Int) {
    colorAdapter.updateColorSelected(color)
    updateAnnotationEvent(color, binding.quickActionAnnotation.annotationType)
}

fun PdfActivity.initAnnotation() {
    initNote()
    colorAdapter.initFirstForSignature()
    colorAdapter.onColorSelect = {
        checkPremiumBeforeChangeColor(it)
    }
    binding.recyclerColor.apply {
        layoutManager =
            LinearLayoutManager(this@initAnnotation, LinearLayoutManager.HORIZONTAL, false)
        adapter = colorAdapter
    }
    // The click subscriptions are collected in compositeDisposable, so they stay tied to that
    // container's lifetime.
    compositeDisposable.addAll(
        binding.layoutAnnotation.btnHighLight.click {
            // Each tool first calls offAllMode so that two annotation modes are never active
            // together.
            offAllMode()
            docView?.toggleTextHighlightMode()
            updateStateButtonAnnotation(btnHighLight = true)
        },
        binding.layoutAnnotation.btnInk.click {
            offAllMode()
            handleDrawAnnotation(DocView.AnnotMode.INK)
            updateStateButtonAnnotation(btnInk = true)
        },
        binding.layoutAnnotation.btnUnderline.click {
            offAllMode()
            docView?.toggleTextUnderlineMode()
            updateStateButtonAnnotation(btnUnderline = true)
        },
        binding.layoutAnnotation.btnStrikethrough.click {
            offAllMode()
            docView?.toggleTextStrikeThroughMode()
            updateStateButtonAnnotation(btnStrikethrough = true)

        },
        binding.layoutAnnotation.btnAddNotePdf.click {
            handleAddMode()
        },
    )

    // The two Int arguments are ignored; only the action decides what happens. Actions other than
    // these three do nothing.
    binding.quickActionAnnotation.onQuickAnnotationAction = { action: AnnotationAction, _: Int, _: Int ->
        when (action) {
            AnnotationAction.COLOR -> {
                showHideColor(true)
            }

            AnnotationAction.REMOVE -> {
                docView?.deleteSelection()
            }

            AnnotationAction.THICKNESS -> {
                showHideThickness(true)
            }

            else -> {
            }
        }
    }
}

fun PdfActivity.handleAddMode() {
    offAllMode()
    // If the user has opted out of the author prompt, note mode starts at once. Otherwise a
    // confirmation dialog is shown instead, seeded with the view's current author or an empty
    // string.
    if (appPreference.isNeverAskChangeAuthor) {
        docView?.setNoteModeOn()
        updateStateButtonAnnotation(btnAddNotePdf = true)
    } else {
        supportFragmentManager.showOnce("ConfirmChangeAuthorDialog") {
            ConfirmChangeAuthorDialog.getInstance(docView?.author ?: "").apply {
                onOkChangeEvent = PdfAnnotationExtHandleAddModeClosure1x1x1(this@handleAddMode)
                onCancelChangeEvent = PdfAnnotationExtHandleAddModeClosure1x1x2(this@handleAddMode)
            }
        }
    }
}

fun PdfActivity.showChangeAuthorDialog(changeWithAddNote: Boolean) {
    val name = docView?.author ?: ""
    supportFragmentManager.showOnce("ChangeAuthorDialog") {
        ChangeAuthorDialog.getInstance(name).apply {
            onChangeAuthorEvent =
                PdfAnnotationExtShowChangeAuthorDialogClosure1x1x1(this@showChangeAuthorDialog, changeWithAddNote)
        }
    }
}

/**
 * When the thickness bar is already visible, its top margin is raised to the space_60dp dimension
 * so the color list can fit above it. Hiding the list leaves that margin unchanged.
 */
fun PdfActivity.showHideColor(show: Boolean) {
    if (show && binding.thickNessDraw.visibility == View.VISIBLE) {
        binding.thickNessDraw.updateMargin(
            top = resources.getDimensionPixelOffset(R.dimen.space_60dp)
        )
    }
    binding.recyclerColor.visibility = if (show) View.VISIBLE else View.GONE
}

fun PdfActivity.showHideThickness(show: Boolean) {
    if (show) {
        // The thickness bar's offset depends on whether the color list is showing. With the list
        // visible it uses space_60dp, otherwise space_5dp, which keeps the two controls from
        // overlapping.
        val marginTop = if (binding.recyclerColor.visibility == View.VISIBLE) {
            resources.getDimensionPixelOffset(R.dimen.space_60dp)
        } else {
            resources.getDimensionPixelOffset(R.dimen.space_5dp)
        }
        binding.thickNessDraw.updateMargin(top = marginTop)
    }
    binding.thickNessDraw.visibility = if (show) View.VISIBLE else View.GONE
    // The listener is replaced on every call, whether showing or hiding. Only changes made by the
    // user reach the view, so setting progress in code does not change the ink width.
    binding.thickNessDraw.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                docView?.setSelectionInkThickness(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // ..Nothing
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // ..Nothing
        }
    })
}

fun PdfActivity.updateAnnotationEvent(color: Int, annotationType: Int) {
    // The stored type picks the setter. For example, type 15 goes to setSelectionInkColor; types
    // 8, 9 and 11 go to setSelectionAnnotLineColor; type 2 goes to updateFreeText. Any other type
    // ignores the color.
    when (annotationType) {
        8 -> {
            docView?.setSelectionAnnotLineColor(color)
        }

        9 -> {
            docView?.setSelectionAnnotLineColor(color)
        }

        2 -> {
            updateFreeText(color = color)
        }

        11 -> {
            docView?.setSelectionAnnotLineColor(color)
        }

        15 -> {
            docView?.setSelectionInkColor(color)
        }
    }
}

/**
 * Every flag defaults to false, so a call that passes a single true flag also clears the selected
 * state of all the other buttons.
 */
fun PdfActivity.updateStateButtonAnnotation(
    btnHighLight: Boolean = false,
    btnInk: Boolean = false,
    btnUnderline: Boolean = false,
    btnStrikethrough: Boolean = false,
    btnAddNotePdf: Boolean = false
) {
    binding.layoutAnnotation.btnHighLight.isSelected = btnHighLight
    binding.layoutAnnotation.btnInk.isSelected = btnInk
    binding.layoutAnnotation.btnUnderline.isSelected = btnUnderline
    binding.layoutAnnotation.btnStrikethrough.isSelected = btnStrikethrough
    binding.layoutAnnotation.btnAddNotePdf.isSelected = btnAddNotePdf
    // The four area-based tools show one shared hint. Note mode shows a different, tap-based hint.
    // A call with all flags false shows no toast.
    if ((btnInk || btnHighLight || btnUnderline || btnStrikethrough)) {
        ToastUtil.showToast(this, "Select area on page")
    }
    if (btnAddNotePdf) {
        ToastUtil.showToast(this, getString(R.string.txt_tap_any_point))
    }
}

private fun PdfActivity.handleDrawAnnotation(mode: DocView.AnnotMode) {
    offAllMode()
    // SQUIGGLY uses the view's text toggle. Every other mode, including INK from the toolbar, goes
    // through setDrawModeOn.
    when (mode) {
        DocView.AnnotMode.SQUIGGLY -> {
            docView?.toggleTextSquigglyMode()
        }

        else -> {
            docView?.setDrawModeOn(mode)
        }
    }
    ToastUtil.showToast(this, getString(R.string.txt_select_area))
}

fun PdfActivity.showHideActionMore() {
    supportFragmentManager.showOnce("ActionMoreDialog") {
        ActionMoreDialog.newInstance(docView?.author ?: "").apply {
            onActionListener = PdfAnnotationExtShowHideActionMoreClosure1x1x1(this@showHideActionMore)
        }
    }
}

fun PdfActivity.showAnnotation() {
    binding.layoutAnnotation.root.visible()
    binding.fillForm.root.gone()
}

/**
 * The annotation layout and the fill-form layout are swapped so that at most one of them is
 * visible, and hideAllAction hides both.
 */
fun PdfActivity.showSignatureView() {
    binding.layoutAnnotation.root.gone()
    binding.fillForm.root.visible()
}

fun PdfActivity.hideAnnotation() {
    binding.layoutAnnotation.root.gone()
    binding.fillForm.root.visible()
}

fun PdfActivity.hideAllAction() {
    binding.layoutAnnotation.root.gone()
    binding.fillForm.root.gone()
}

fun PdfActivity.onSetupQuickAnnotationAction(
    isShow: Boolean, point: Point?, annotationType: Int,
) {
    // A null point hides the bar and returns early, before the stored annotation type is changed,
    // so later color picks still use the previous type.
    if (point == null) {
        binding.quickActionAnnotation.visibility = View.GONE
        return
    }
    binding.quickActionAnnotation.annotationType = annotationType
    binding.quickActionAnnotation.moveTo(point.x, point.y)
    binding.quickActionAnnotation.visibility = if (isShow) View.VISIBLE else View.GONE
}

/**
 * Returns true only for types 8, 9, 10, 11 and 15.
 */
fun isAnnotationMode(annotationType: Int): Boolean {
    return (annotationType == 15
            || annotationType == 8
            || annotationType == 9
            || annotationType == 10
            || annotationType == 11)
}
