/*
 * Collects a document name, page count, orientation and background color, then asks
 * PdfFileRepository to write a blank PDF into the edited-files directory. After the media scanner
 * has seen the file, its path is passed to onCreateSuccess. Two color lists share indexes: the
 * Android ints drive the swatch adapter, and the iText color at the same index is given to the
 * repository. The binding exists from onCreateView until onDestroy, and the click streams and the
 * creation chain are held in the base class's compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.itextpdf.kernel.colors.ColorConstants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.data.repository.PdfFileRepository
import vn.bellevik.pdffill.pdfsign.databinding.BottomsheetDialogCreatePdfBinding
import vn.bellevik.pdffill.pdfsign.features.extension.PDFOrientation
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.bellevik.pdffill.pdfsign.features.ui.main.view.ColorPDFAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.main.view.ColorPDFState
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.rescanPath
import vn.talrolor.common_lib.extension.toPageOrDefault
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.utils.ToastUtil

class CreatePDFBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding: BottomsheetDialogCreatePdfBinding
        get() = _binding!!

    private var _binding: BottomsheetDialogCreatePdfBinding? = null

    private val pdfFileRepository by inject<PdfFileRepository>()

    /**
     * Set by the caller and receives the absolute path of the new file; while it is null, success
     * has no visible effect.
     */
    var onCreateSuccess: ((String) -> Unit)? = null

    /**
     * Must match listColor in order and length, because the index selected in the adapter is used
     * to look up the PDF color here.
     */
    private val listColorPDF = listOf(
        ColorConstants.WHITE,
        ColorConstants.BLACK,
        ColorConstants.BLUE,
        ColorConstants.GREEN,
        ColorConstants.GRAY,
        ColorConstants.RED,
        ColorConstants.YELLOW,
        ColorConstants.LIGHT_GRAY,
    )

    private val listColor = listOf(
        Color.WHITE,
        Color.BLACK,
        Color.BLUE,
        Color.GREEN,
        Color.GRAY,
        Color.RED,
        Color.YELLOW,
        Color.LTGRAY,
    )

    private lateinit var colorAdapter: ColorPDFAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomsheetDialogCreatePdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        bindView()
        setupListener()
    }

    private fun bindView() {
        context?.let {
            setupColorRecyclerView(it)
        }
    }

    private fun setupColorRecyclerView(context: Context) {
        // White starts out selected, so with no tap the default index resolves to
        // ColorConstants.WHITE.
        colorAdapter = ColorPDFAdapter(listColor.map { ColorPDFState(it, it == Color.WHITE) })
        // The adapter reports a position, which is turned back into the color int that
        // updateColorSelected takes.
        colorAdapter.onColorSelect = { selectedIndex ->
            colorAdapter.updateColorSelected(listColor[selectedIndex])
        }
        binding.rcvColors.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
            // With no item animator, a selection change redraws the swatches without change
            // animations.
            itemAnimator = null
        }
    }

    private fun onCreateBlankPDF() {
        // Clicks can arrive after the fragment is detached or its view is destroyed, and binding
        // would throw then.
        if (!isAdded || _binding == null) return

        // The name is trimmed, so an input of only spaces counts as empty and is rejected.
        val documentName = binding.txtDocumentName.text?.trim().toString()
        if (documentName.isEmpty()) {
            ToastUtil.showToast(context, "Enter document name. Please")
            return
        }

        // Creates the folder on first use; for example, the name Report gives <folder>/Report.pdf.
        val documentPath = File(Constants.PDF_EDITOR_PATH_EDITED).let { dir ->
            if (!dir.exists()) dir.mkdirs()
            "${dir.absolutePath}/${documentName}.pdf"
        }

        // An existing file with that name is never overwritten; the user must choose another name.
        if (File(documentPath).exists()) {
            ToastUtil.showToast(context, "Document name already exists. Please enter a different Document name")
            return
        }

        val numberPage = binding.txtTotalPageNumber.toPageOrDefault()
        val selectedIndexColor = colorAdapter.getIndexSelected()
        val selectedOrientation = if (binding.rabPortrait.isChecked) {
            PDFOrientation.PDF_PORTRAIT
        } else {
            PDFOrientation.PDF_LANDSCAPE
        }
        // An index outside the list, such as -1, falls back to white.
        val selectedColor = listColorPDF.getOrNull(selectedIndexColor) ?: ColorConstants.WHITE

        // The button is disabled and a spinner is shown while the repository works, which blocks a
        // second tap from starting a parallel creation.
        binding.btnCreateBlankPDF.isEnabled = false
        binding.prgCreating.visible()

        compositeDisposable.add(
            pdfFileRepository.createBlankPDF(
                outputFilePath = documentPath,
                backgroundColor = selectedColor,
                orientation = selectedOrientation,
                totalPage = numberPage
            )
                .flatMap {
                    // Emit the path once the media scanner has picked up the new file
                    Single.create<String> { emitter ->
                        context?.rescanPath(documentPath) {
                            // The path is emitted from inside the rescan callback, so subscribers
                            // get it only after the scan finishes.
                            emitter.onSuccess(documentPath)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.prgCreating.gone() }
                .subscribe(
                    { onCreateSuccess?.invoke(it) },
                    { throwable ->
                        ToastUtil.showToast(context, throwable.message ?: "")
                        // Errors are both shown to the user and logged. A missing message gives an
                        // empty toast.
                        Timber.e(throwable)
                    })
        )
    }

    private fun setupListener() {
        with(binding) {
            // Both click streams are added to the shared disposable so they end with it.
            compositeDisposable.addAll(
                btnClose.click { dismiss() },
                btnCreateBlankPDF.click { onCreateBlankPDF() }
            )
        }
    }

    override fun onDestroy() {
        // Clears the binding field so that later accesses are caught by the guard in
        // onCreateBlankPDF.
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "CreatePDFBottomSheetDialog"
        fun newInstance(): CreatePDFBottomSheetDialog {
            return CreatePDFBottomSheetDialog().apply {
                // The sheet cannot be dismissed by back or an outside touch; btnClose calls
                // dismiss.
                isCancelable = false
                arguments = Bundle()
            }
        }
    }
}
