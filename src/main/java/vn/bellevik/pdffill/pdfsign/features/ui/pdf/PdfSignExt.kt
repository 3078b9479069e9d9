/*
 * Extension functions on PdfActivity that wire up the fill-form toolbar and hand stamp and
 * signature images to docView. initSign registers the button click subscriptions, loads saved
 * signatures and connects the floating quick-action bar. The shape buttons and the asset stamps
 * first call offAllMode, then encode an image to PNG bytes and pass it to
 * docView.setFillFormModeOn, and the user then taps a point on the page. compositeDisposable holds
 * every Rx subscription made here, so they share the activity's disposal. docView is nullable and
 * every call on it is null-safe, so nothing happens when no document view exists.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import androidx.core.view.isGone
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.ByteArrayOutputStream
import java.io.File
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.InputTextDialog
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.StampIconDialog
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.initActionFreeText
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.QuickActionFillFormType
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.getBitmapFromAsset
import vn.talrolor.common_lib.extension.orDefault
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.utils.ToastUtil

/**
 * Registers the toolbar listeners and starts loading saved signatures before the quick-action
 * callback is attached.
 */
fun PdfActivity.initSign() {
    setupListenerSign()
    getAllSignature()
    initActionFreeText()
    binding.quickActionFillForm.onQuickAction = {
        handleQuickActionFillForm(it)
    }
}

/**
 * Only REMOVE and the two size actions reach docView; any other type goes to the empty branch and
 * is ignored.
 */
fun PdfActivity.handleQuickActionFillForm(quickActionFillFormType: QuickActionFillFormType) {
    when (quickActionFillFormType) {
        QuickActionFillFormType.REMOVE -> {
            docView?.deleteSelection()
        }

        QuickActionFillFormType.FILL_FORM_DECREASE -> {
            docView?.onFillFormDecrease()
        }

        QuickActionFillFormType.FILL_FORM_INCREASE -> {
            docView?.onFillFormIncrease()
        }

        else -> {

        }
    }
}

fun PdfActivity.onSetupQuickActionFillForm(
    isShow: Boolean,
    point: Point?,
    annotationType: Int
) {
    // The bar is moved to the point before visibility is decided, so it is repositioned even when
    // it stays hidden; it shows only when isShow is true and annotationType is 13, and a null
    // point always hides it.
    point?.let {
        binding.quickActionFillForm.moveTo(
            it.x,
            it.y
        )
        binding.quickActionFillForm.isVisible =
            (isShow && annotationType == 13)
    } ?: let {
        binding.quickActionFillForm.isGone = true
    }
}

/**
 * The subscription is added to compositeDisposable and delivers on the main thread, handing
 * results to fileSignatureOnNext and failures to fileOnError.
 */
fun PdfActivity.getAllSignature() {
    compositeDisposable.add(
        fileRepository.getAllSignature()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::fileSignatureOnNext, ::fileOnError)
    )
}

fun PdfActivity.setupListenerSign() {
    compositeDisposable.addAll(
        binding.fillForm.btnCheck.click {
            handleDrawableSignature(R.drawable.a_fill_form_check_bitmap)
            // Only btnCheck is passed, and the other flags default to false, so this button
            // becomes the only selected one.
            updateStateButtonFillForm(btnCheck = true)
        },

        binding.fillForm.btnCircle.click {
            handleDrawableSignature(R.drawable.a_fill_form_circle_bitmap)
            updateStateButtonFillForm(btnCircle = true)
        },

        binding.fillForm.btnAddPhoto.click {
            handleAddStampIcon()
        },

        binding.fillForm.btnSub.click {
            handleDrawableSignature(R.drawable.a_fill_form_subtraction_bitmap)
            updateStateButtonFillForm(btnSub = true)
        },

        binding.fillForm.btnX.click {
            handleDrawableSignature(R.drawable.a_fill_form_x_bitmap)
            updateStateButtonFillForm(btnX = true)
        },

        binding.fillForm.btnSquare.click {
            handleDrawableSignature(R.drawable.a_fill_form_square_fill_bitmap)
            updateStateButtonFillForm(btnSquare = true)
        },
        binding.fillForm.btnText.click {
            // true marks the dialog result as a new text annotation rather than an edit of the
            // selected one.
            handleCreateInputText(true)
            updateStateButtonFillForm(btnText = true)
        },
        binding.fillForm.btnFillSign.click {
            // Clears any active docView mode before the signature list dialog opens.
            offAllMode()
            supportFragmentManager.showOnce(
                "ListSignatureDialog",
                this::listSignatureDialogAction
            )
        }
    )
}

fun PdfActivity.handleAddStampIcon() {
    // The stamp dialog is shown under the tag "PdfFileInfoDialog", and a chosen icon's tab
    // position and name go to handleGetByteArrayFromAsset.
    supportFragmentManager.showOnce(
        "PdfFileInfoDialog",
    ) {
        val stampDialog = StampIconDialog.newInstance()
        stampDialog.onActionClick = { positionTab, iconName ->
            handleGetByteArrayFromAsset(positionTab, iconName)
        }
        stampDialog
    }
}

/**
 * Every flag defaults to false, so a call with no arguments clears the selection on all seven
 * buttons.
 */
fun PdfActivity.updateStateButtonFillForm(
    btnCheck: Boolean = false,
    btnCircle: Boolean = false,
    btnSub: Boolean = false,
    btnX: Boolean = false,
    btnSquare: Boolean = false,
    btnText: Boolean = false,
    btnAddPhoto: Boolean = false,
) {
    binding.fillForm.btnCheck.isSelected = btnCheck
    binding.fillForm.btnCircle.isSelected = btnCircle
    binding.fillForm.btnSub.isSelected = btnSub
    binding.fillForm.btnX.isSelected = btnX
    binding.fillForm.btnSquare.isSelected = btnSquare
    binding.fillForm.btnText.isSelected = btnText
    binding.fillForm.btnAddPhoto.isSelected = btnAddPhoto
}

fun PdfActivity.handleCreateInputText(isCreateNew: Boolean) {
    // The selected annotation's text pre-fills the dialog, and it is an empty string when nothing
    // is selected or docView is null.
    val currentTextAnnotationSelected = docView?.annotationSelected?.contents.orEmpty()
    supportFragmentManager.showOnce(InputTextDialog::class.java.simpleName) {
        val inputTextDialog = InputTextDialog.getInstance(currentTextAnnotationSelected)
        inputTextDialog.onApplyInputText = applyInputText(isCreateNew)
        inputTextDialog
    }
}

internal fun PdfActivity.showDrawSignatureDialog() {
    supportFragmentManager.showOnce(
        "DrawSignatureBottomSheetDialog",
        ::drawSignatureBottomSheetDialogAction
    )
}

/**
 * A non-blank path takes priority over resId, and isFillFormSign depends only on resId. With resId
 * set to the check drawable and an empty path, the drawable is decoded and re-encoded as PNG, and
 * isFillFormSign is true. With only a path, the file's raw bytes are sent unchanged, and
 * isFillFormSign is false.
 */
internal fun PdfActivity.handleDrawableSignature(resId: Int = 0, path: String = "") {
    offAllMode()
    val isFillFormSign = resId != 0
    try {
        val byteArray = if (path.isNotBlank()) {
            val file = File(path)
            file.readBytes()
        } else {
            BitmapFactory.decodeResource(resources, resId).let { bitmap ->
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            }
        }
        docView?.setFillFormModeOn(
            data = byteArray,
            isFillFormSign = isFillFormSign,
        )
        ToastUtil.showToast(
            this,
            getString(R.string.txt_tap_any_point)
        )
    } catch (e: OutOfMemoryError) {
        ToastUtil.showToast(this, "File Too Large")
    } catch (e: Exception) {
        Timber.e(e)
        ToastUtil.showToast(this, "Can't add this file")
    }
}

/**
 * Asset stamps are always sent with isFillFormSign set to true, matching the drawable buttons.
 */
internal fun PdfActivity.handleGetByteArrayFromAsset(positionTab: Int, iconName: String) {
    offAllMode()
    try {
        val bm = getBitmapFromAsset(positionTab, iconName)
        val stream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
        docView?.setFillFormModeOn(
            data = stream.toByteArray(),
            isFillFormSign = true,
        )
        ToastUtil.showToast(this, getString(R.string.txt_tap_any_point))
    } catch (e: OutOfMemoryError) {
        ToastUtil.showToast(this, "File Too Large")
    } catch (e: Exception) {
        Timber.e(e)
        ToastUtil.showToast(this, "Can't add this file")
    }
}

fun PdfActivity.offAllMode() {
    if (docView?.isDrawModeOn.orDefault()) {
        docView?.setDrawModeOff()
    }
    // Draw mode is switched off here whether or not isDrawModeOn reported it as on.
    docView?.setDrawModeOff()
    if (docView?.isESignatureMode.orDefault()) {
        docView?.setESignatureModeOff()
    }
    if (docView?.isNoteModeOn.orDefault()) {
        docView?.setNoteModeOff()
    }
    if (docView?.isFillFormModeOn.orDefault()) {
        docView?.setFillFormModeOff()
    }
    if (docView?.isTextModeOn.orDefault()) {
        docView?.setTextModeOff()
    }
    if (docView?.isStampModeOn.orDefault()) {
        docView?.setStampModeOff()
    }
    // Refreshes the UI after every mode has been turned off.
    updateUI()
}
