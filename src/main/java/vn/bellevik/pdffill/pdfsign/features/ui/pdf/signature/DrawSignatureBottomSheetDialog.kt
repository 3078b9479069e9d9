/*
 * Bottom-sheet dialog where the user draws a signature, picks its stroke color from a horizontal
 * color list and its width from a seek bar, then saves the drawing as a PNG. Setup runs in
 * onViewCreated: it blocks cancelling, keeps the sheet expanded and fixed, wires the color list
 * and seek bar, then adds the button click subscriptions to compositeDisposable. Saving takes a
 * bitmap of the drawing on the main thread and writes the file on the io scheduler. Back on the
 * main thread it hands the path to createSignatureSuccess and closes the sheet; on failure it
 * shows a toast and logs the error.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelveno.pdf_model.SOOutputStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import me.relex.circleindicator.R

import timber.log.Timber

import vn.bellevik.pdffill.pdfsign.databinding.LayoutDrawSignatureDialogBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.utils.ToastUtil

class DrawSignatureBottomSheetDialog: BaseBottomSheetDialogFragment() {
    private var _binding: LayoutDrawSignatureDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws,
     * because of the !! on a null backing field.
     */
    internal val binding get() = _binding!!

    private val colorPDFAdapter by lazy { NewColorAdapter() }
    /**
     * Receives the absolute path of the saved PNG; if it is null, the path is dropped and the
     * sheet still closes.
     */
    var createSignatureSuccess: ((signaturePathCreated: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LayoutDrawSignatureDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Open the sheet fully expanded and keep it from being dragged
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.run {
                // The listener runs on every layout pass, so these settings are applied again each
                // time; if the sheet container is not found, that pass is skipped.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout ?: return@addOnGlobalLayoutListener
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
        }
        initView()
        iniAction()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerColor.apply {
            this.layoutManager = layoutManager
            this.adapter = colorPDFAdapter
            this.itemAnimator = null
        }
        colorPDFAdapter.initFirstForSignature()
        // A picked color is first marked in the list, then applied as the draw view's stroke
        // color.
        colorPDFAdapter.onColorSelect = { color ->
            colorPDFAdapter.updateColorSelected(color)
            binding.drawView.setStrokeColor(color)
        }
        binding.strokeDraw.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Only changes made by the user count; progress set from code (fromUser false) is
                // ignored, and the raw progress value is used as the width.
                if (p2) binding.drawView.setStrokeWidth(p1)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
    }

    private fun iniAction() {
        compositeDisposable.addAll(
            binding.btnErase.click {
                binding.drawView.erase()
            },
            binding.btnSave.click {
                // No save starts once the fragment has no context.
                context?.let { saveSignatureWithBitmap(it) }
            },
            binding.btnClose.click {
                dismiss()
            }
        )

    }

    private fun saveSignatureWithBitmap(context: Context) {
        // The bitmap is taken on the main thread before the background work, so the file holds the
        // drawing as it was when Save was tapped.
        val inSample = binding.drawView.toBitmap()
        compositeDisposable.add(Single.fromCallable {
            val directory = File(context.filesDir, "Pdf_SignatureNew")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val timeStamp = System.currentTimeMillis()
            // The millisecond timestamp gives each save its own name, signature_<millis>.png,
            // unless two saves fall in the same millisecond.
            val file = File(directory, "signature_$timeStamp.png")
            val os = SOOutputStream(file.absolutePath)
            // PNG is lossless, so the quality value 100 does not change the output.
            inSample.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            os.close()
            // This path is the Single's result, which the success handler receives on the main
            // thread.
            file.absolutePath
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            createSignatureSuccess?.invoke(it)
            dismiss()
        }, {
            // Any exception thrown in the callable ends up here, and the sheet stays open.
            ToastUtil.showToast(this@DrawSignatureBottomSheetDialog.context, "Create signature fail!")
            Timber.e(it)
        }))

    }

    override fun onDestroy() {
        // Cleared in onDestroy, not onDestroyView, so binding stays readable until the fragment
        // itself is destroyed.
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "DrawSignatureBottomSheetDialog"
        fun newInstance() = DrawSignatureBottomSheetDialog()
    }

}
