/*
 * Defines the closed set of list rows an adapter can render. Each row is a data class that pairs a
 * fixed ViewType with its payload and with the callbacks its view invokes. The ViewType is passed
 * once to the sealed parent constructor, so every instance of a subclass reports the same viewType
 * whatever its fields hold. Each subclass takes an id that defaults to Item.generateId() unless
 * the caller supplies one. Because the parent is sealed, a when over PdfViewType that names every
 * subclass compiles without an else branch, and adding a subclass makes such branches fail to
 * compile until they handle it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.graphics.Bitmap
import vn.bellevik.pdffill.pdfsign.data.model.ConvertType
import vn.bellevik.pdffill.pdfsign.data.model.HomeToolData
import vn.bellevik.pdffill.pdfsign.data.model.LanguageData
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.ToolType
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.listener.Fun2Callback
import vn.talrolor.common_lib.listener.Fun3Callback
import vn.talrolor.common_lib.listener.VoidCallback

/**
 * Holds viewType as a constructor property, so subclasses set it only through their super call and
 * it cannot differ between two instances of one subclass.
 */
sealed class PdfViewType(override val viewType: ViewType) : Item {
    data class PdfType(
        override val id: String = Item.generateId(),
        val pdfFile: PdfFile,
        val openFileEvent: Fun1Callback<PdfFile>,
        val onSelectFileEvent: Fun1Callback<PdfFile>,
    ) : PdfViewType(ViewType.PDF)
    /**
     * Unlike PdfType, this row carries a mutable isChecked and a two-argument selection callback.
     * Because isChecked is a data-class property, flipping it changes equals and hashCode of that
     * same instance, so a comparison against an earlier reference to the same object sees no
     * difference.
     */
    data class PdfHomeType(
        override val id: String = Item.generateId(),
        var isChecked: Boolean,
        val pdfFile: PdfFile,
        val openFileEvent: Fun1Callback<PdfFile>,
        val onSelectFileEvent: Fun2Callback<PdfFile, Int>,
    ) : PdfViewType(ViewType.PDF_HOME)
    /**
     * Carries no file, only a no-argument callback, so equality rests on the id and that callback
     * alone.
     */
    data class EmptyPdfType(
        override val id: String = Item.generateId(),
        val onOpenStorage: VoidCallback,
    ) : PdfViewType(ViewType.EMPTY_PDF)
    data class StorageType(
        override val id: String = Item.generateId(),
        val pdfFile: PdfFile,
        val openFileEvent: Fun1Callback<PdfFile>,
        val onSelectFileEvent: Fun1Callback<PdfFile>,
    ) : PdfViewType(ViewType.STORAGE)
    data class InternalStorageType(
        override val id: String = Item.generateId(),
        val homeScreen: HomeNativeAdView.HomeScreen,
        val onActionClick: VoidCallback,
        val openHistory: VoidCallback,
    ) : PdfViewType(ViewType.INTERNAL_STORAGE)
    /**
     * isSelected is a var like isChecked above, so toggling it in place alters this row's equals
     * and hashCode without creating a new object.
     */
    data class LanguageType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val languageData: LanguageData,
        val onLanguageClick: Fun2Callback<Int, LanguageData>,
    ) : PdfViewType(ViewType.LANGUAGE)
    /**
     * PaddingType and the three ad row types that follow hold only an id, so two instances of one
     * of them are equal exactly when their ids match.
     */
    data class PaddingType(
        override val id: String = Item.generateId(),
    ) : PdfViewType(ViewType.PADDING)
    data class AdsLanguageType(
        override val id: String = Item.generateId(),
    ) : PdfViewType(ViewType.ADS_LANGUAGE)
    data class AdsHomeType(
        override val id: String = Item.generateId(),
    ) : PdfViewType(ViewType.ADS_HOME)
    data class AdsNormalType(
        override val id: String = Item.generateId(),
    ) : PdfViewType(ViewType.ADS_NORMAL)
    data class SearchType(
        override val id: String = Item.generateId(),
        val pdfFile: PdfFile,
        val openFileEvent: Fun1Callback<PdfFile>,
        val onSelectFileEvent: Fun1Callback<PdfFile>,
    ) : PdfViewType(ViewType.SEARCH_PDF)
    data class HistoryType(
        override val id: String = Item.generateId(),
        val pdfFile: PdfFile,
        val openFileEvent: Fun1Callback<PdfFile>,
        val onSelectFileEvent: Fun1Callback<PdfFile>,
    ) : PdfViewType(ViewType.HISTORY)
    data class StampType(
        override val id: String = Item.generateId(),
        val iconUrl: String,
        val iconName: String,
        val selectIconUrl: Fun1Callback<String>,
    ) : PdfViewType(ViewType.STAMP)
    data class IconType(
        override val id: String = Item.generateId(),
        val iconUrl: String,
        val iconName: String,
        val selectIconUrl: Fun1Callback<String>,
    ) : PdfViewType(ViewType.ICON)
    data class HomeToolType(
        override val id: String = Item.generateId(),
        val homeToolData: HomeToolData,
        val onItemClick: Fun1Callback<HomeToolData>,
    ) : PdfViewType(ViewType.ITEM_TOOL)
    data class HomeToolAdType(
        override val id: String = Item.generateId(),
    ) : PdfViewType(ViewType.ITEM_TOOL_AD)
    data class ImageType(
        override val id: String = Item.generateId(),
        val pdfFile: PdfFile,
        val onSelectClick: Fun1Callback<PdfFile>,
    ) : PdfViewType(ViewType.IMAGE)
    /**
     * PreviewMainPage, PreviewAllPage and SplitPage share the same fields (bitmap, page callback
     * and mutable isSelected) and differ only in the ViewType they report.
     */
    data class PreviewMainPage(
        override val id: String = Item.generateId(),
        val bitmap: Bitmap,
        val onPageClick: Fun1Callback<Int>,
        var isSelected: Boolean,
    ) : PdfViewType(ViewType.PREVIEW_MAIN_PAGE)
    data class PreviewAllPage(
        override val id: String = Item.generateId(),
        val bitmap: Bitmap,
        val onPageClick: Fun1Callback<Int>,
        var isSelected: Boolean,
    ) : PdfViewType(ViewType.PREVIEW_ALL_PAGE)
    /**
     * The most mutable row: isSelected, isNewPage, oldContent and rotation are all var, and
     * rotation is 0F when omitted. The edit and select callbacks share the Int, String, Boolean
     * argument shape, while delete takes only Int and String.
     */
    data class AddPage(
        override val id: String = Item.generateId(),
        val bitmap: Bitmap,
        val onEditClick: Fun3Callback<Int, String, Boolean>,
        val onDeleteClick: Fun2Callback<Int, String>,
        val onPageSelect: Fun3Callback<Int, String, Boolean>,
        var isSelected: Boolean,
        var isNewPage: Boolean,
        var oldContent: String,
        var rotation: Float = 0F,
    ) : PdfViewType(ViewType.ADD_PAGE)
    /**
     * Has the same bitmap and page callback as the preview rows but no isSelected, so its equality
     * depends only on id, bitmap and callback.
     */
    data class RemovePageType(
        override val id: String = Item.generateId(),
        val bitmap: Bitmap,
        val onPageClick: Fun1Callback<Int>,
    ) : PdfViewType(ViewType.REMOVE_PAGE)
    data class SplitPage(
        override val id: String = Item.generateId(),
        val bitmap: Bitmap,
        val onPageClick: Fun1Callback<Int>,
        var isSelected: Boolean,
    ) : PdfViewType(ViewType.SPLIT_PAGE)
    data class MergeType(
        override val id: String = Item.generateId(),
        val pdfFile: PdfFile,
        val onRemoveFile: Fun2Callback<Int, PdfFile>,
    ) : PdfViewType(ViewType.MERGE)
    /**
     * Every field is read-only. toolType, convertType and showActionMore are stored with the row
     * beside the file, and selection is reported through a three-argument callback of Int, PdfFile
     * and Int.
     */
    data class PdfListType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        val convertType: ConvertType,
        val showActionMore: Boolean,
        val pdfFile: PdfFile,
        val onMoreClick: Fun1Callback<PdfFile>,
        val onSelectClick: Fun3Callback<Int, PdfFile, Int>,
    ) : PdfViewType(ViewType.PDF_LIST)
    data class ItemAdType(
        override val id: String = Item.generateId(),
    ) : PdfViewType(ViewType.ITEM_AD)
    /**
     * Like EmptyPdfType, this row holds only an id and a no-argument callback.
     */
    data class PermissionType(
        override val id: String = Item.generateId(),
        val onSelectClick: VoidCallback,
    ) : PdfViewType(ViewType.PERMISSION)
}
