/*
 * Takes the chosen ConvertType and, once HomeFragment's ad step calls back, pushes ListPdfActivity
 * for the captured tool's toolType and that type.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.HomeToolData
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.ListPdfActivity

internal class HomeFragmentShowConvertTypeDialogClosure1x1x1(private val homeFragment: HomeFragment, private val homeToolData: HomeToolData) : (ConvertType) -> Unit {
    override fun invoke(convertType: ConvertType) {
        homeFragment.callAdsBeforeOpenNewScreen("ca-app-pub-0000000000000000/0000000000") {
            // The tool is fixed when the object is built; only convertType changes from call to
            // call.
            homeFragment.push(ListPdfActivity.newInstance(homeToolData.toolType, convertType))
        }
    }
}
