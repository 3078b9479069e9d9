/*
 * Adapts a two-argument callback so a file name and image type go straight to the activity's
 * convertPdfToImage.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf

import vn.bellevik.pdffill.pdfsign.data.model.SaveImageType

class PreviewActivityCallActionWithCheckClosure1x1x1(private val activity: PreviewActivity) :
    Function2<String, SaveImageType, Unit> {
    override fun invoke(name: String, imageType: SaveImageType) {
        activity.convertPdfToImage(name, imageType)
    }
}
