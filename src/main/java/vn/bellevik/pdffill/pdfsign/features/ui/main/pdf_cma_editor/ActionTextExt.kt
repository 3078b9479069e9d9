/*
 * These extension functions on PdfEditorActivity connect the content-edit and style-edit toolbars
 * to cmaEditor. Each click subscription goes into compositeDisposable, so it is released along
 * with that container. styleCurrent is the shared state: the handlers read it to choose toggle
 * values and font sizes, and onUpdateStyleEdit copies it into the style panel. colorAdapter stays
 * null until setupColorRecyclerView runs, and until then the color highlight update is skipped.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.DialogFontSizePicker
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.hintViewVerticalBottom
import vn.talrolor.common_lib.extension.orDefault
import vn.talrolor.common_lib.extension.runViewVerticalTop
import vn.talrolor.common_lib.extension.showOnce

fun PdfEditorActivity.setupActionContentEdit() {
    compositeDisposable.addAll(
        binding.actionContentEdit.btnEdit.click { onTargetEditEnable() },
        binding.actionContentEdit.btnStyle.click {
            // Shows the style panel first, then fills it from styleCurrent so the controls match
            // the current text.
            binding.actionStyleEdit.root.runViewVerticalTop()
            onUpdateStyleEdit()
        },
        binding.actionContentEdit.btnDelete.click { cmaEditor?.deleteNode() },
        binding.actionContentEdit.btnCopy.click { cmaEditor?.onCopyText() },
    )

}

fun PdfEditorActivity.onUpdateStyleEdit() {
    // With no current style, nothing is refreshed and the panel keeps its previous values.
    val sjs = styleCurrent ?: return
    // A null color is passed as an empty string.
    colorAdapter?.updateColorSelected(sjs.color ?: "")
    binding.actionStyleEdit.lblFontSize.text = sjs.fontSize.orDefault().toString()
    val selectedColor = Color.parseColor(getString(R.string.color_selected))
    val unselectedColor = Color.parseColor(getString(R.string.color_unselected))
    // Each format button is tinted with the selected color when its flag is set and the unselected
    // color otherwise.
    binding.actionStyleEdit.btnItalic.drawable?.setTint(if (sjs.isItalic) selectedColor else unselectedColor)
    binding.actionStyleEdit.btnBold.drawable?.setTint(if (sjs.isBold) selectedColor else unselectedColor)
    binding.actionStyleEdit.btnUnderline.drawable?.setTint(if (sjs.isUnderline) selectedColor else unselectedColor)
    binding.actionStyleEdit.btnStrikethrough.drawable?.setTint(if (sjs.isLineThrough) selectedColor else unselectedColor)
}

fun PdfEditorActivity.setupColorRecyclerView() {
    val colorArray = resources.getStringArray(R.array.colorsAction)
    val colors = colorArray.map { ColorState(it, false) }
    colorAdapter = ColorAdapter(colors).apply {
        // Applies the color to the editor and highlights it in the adapter right away, without
        // waiting for styleCurrent to change.
        onColorSelect = { cur ->
            cmaEditor?.setTextColor(cur.color)
            this.updateColorSelected(cur.color)
        }
    }
    val linearLayoutManager = LinearLayoutManager(
        this, RecyclerView.HORIZONTAL, false
    )
    binding.actionStyleEdit.rcvColors.apply {
        layoutManager = linearLayoutManager
        adapter = colorAdapter
        itemAnimator = null
    }
}

fun PdfEditorActivity.setupActionStyle() {
    compositeDisposable.addAll(
        binding.actionStyleEdit.btnStyleClose.click {
            binding.actionStyleEdit.root.hintViewVerticalBottom()
        },
        binding.actionStyleEdit.btnBold.click {
            // The argument is true only when styleCurrent exists and bold is off, so a press flips
            // the flag. With no style it sends false. The three handlers below work the same way.
            cmaEditor?.setBold(styleCurrent?.isBold == false)
        },
        binding.actionStyleEdit.btnItalic.click {
            cmaEditor?.setItalic(styleCurrent?.isItalic == false)
        },
        binding.actionStyleEdit.btnUnderline.click {
            cmaEditor?.setUnderline(styleCurrent?.isUnderline == false)
        },
        binding.actionStyleEdit.btnStrikethrough.click {
            cmaEditor?.setLineThrough(styleCurrent?.isLineThrough == false)
        },
        binding.actionStyleEdit.btnFontSizeDown.click { onFontSizeDown() },
        binding.actionStyleEdit.btnFontSizeUp.click { onFontSizeUp() },
        binding.actionStyleEdit.lblFontSize.click { onShowDialogFontSize() },
    )
}

private fun PdfEditorActivity.onShowDialogFontSize() {
    supportFragmentManager.showOnce(tag = "ConfirmDeleteDialog") {
        val dialog = DialogFontSizePicker.getInstance(styleCurrent?.fontSize.orDefault())
        // A picked size updates the editor and the label but leaves styleCurrent unchanged, unlike
        // the step buttons below.
        dialog.onSelectFontSize = {
            cmaEditor?.setFontSize(it)
            binding.actionStyleEdit.lblFontSize.text = it.toString()
        }
        dialog
    }
}

private fun PdfEditorActivity.onFontSizeDown() {
    val size = styleCurrent?.fontSize.orDefault() - 1
    // The size never drops below 1: at size 1, the new value 0 fails this check and nothing
    // changes.
    if (size > 0) {
        styleCurrent?.fontSize = size
        cmaEditor?.setFontSize(size)
        binding.actionStyleEdit.lblFontSize.text = size.toString()
    }
}

private fun PdfEditorActivity.onFontSizeUp() {
    // There is no upper limit, so each press adds one.
    val size = styleCurrent?.fontSize.orDefault() + 1
    styleCurrent?.fontSize = size
    cmaEditor?.setFontSize(size)
    binding.actionStyleEdit.lblFontSize.text = size.toString()
}

private fun PdfEditorActivity.onTargetEditEnable() {
    cmaEditor?.setTargetEditEnable()
}
