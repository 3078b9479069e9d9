/*
 * Wires the image-edit panel of PdfEditorActivity: clicks flip, rotate, delete or re-layer the
 * current image through cmaEditor, open a photo picker, or hide the panel, and the slider sets
 * opacity. Calls use cmaEditor?., so with no editor only panel UI changes.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor

import android.graphics.Color

import vn.bellevik.pdffill.pdfsign.features.ui.main.photo.PhotoActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.hintViewVerticalBottom
import vn.talrolor.common_lib.extension.onSetOpacityChanged

fun PdfEditorActivity.setupActionImageEdit() {
    compositeDisposable.apply {
        // addAll registers every click subscription at once, so a single dispose of
        // compositeDisposable detaches them all.
        addAll(
            binding.actionImageEdit.btnFlipH.click {
                cmaEditor?.flipHorizontalImage()
            },
            binding.actionImageEdit.btnFlipV.click {
                cmaEditor?.flipVerticalImage()
            },
            binding.actionImageEdit.btnRotate.click {
                cmaEditor?.rotateImage()
            },
            binding.actionImageEdit.btnImageEditClose.click {
                binding.actionImageEdit.root.hintViewVerticalBottom()
            },
            binding.actionImageEdit.btnImageDelete.click {
                cmaEditor?.deleteImage()
                // Deleting also hides the panel, the same as the close button.
                binding.actionImageEdit.root.hintViewVerticalBottom()
            },
            binding.actionImageEdit.btnChangeImage.click {
                this@setupActionImageEdit.openPhotoList.launch(
                    PhotoActivity.createIntent(this@setupActionImageEdit, "Pick photo")
                )
            },
            binding.actionImageEdit.btnAbove.click {
                updateImageUI(true)
            },

            binding.actionImageEdit.btnBelow.click {
                updateImageUI(false)
            }
        )
    }
    // The label shows the slider's formatted text while the raw value goes to the editor.
    binding.actionImageEdit.sebOpacity.onSetOpacityChanged { value, trackText ->
        binding.actionImageEdit.lblOpacity.text = trackText
        cmaEditor?.setOpacityImage(value)
    }
}
private fun PdfEditorActivity.updateImageUI(above: Boolean) {
    cmaEditor?.setAbove(above)
    val red = Color.parseColor("#FE554A")
    val black = Color.parseColor("#000000")
    // Above tints imgAbove red and imgBelow black; below swaps them, so exactly one button shows
    // as selected.
    binding.actionImageEdit.imgAbove.drawable?.setTint(if (above) red else black)
    binding.actionImageEdit.imgBelow.drawable?.setTint(if (above) black else red)
}
