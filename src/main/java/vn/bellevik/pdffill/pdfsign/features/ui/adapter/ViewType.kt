/*
 * Pairs each kind of list item with a layout resource and a function that builds a view holder
 * from a View, and implements BaseViewType. The integer type of each entry is its ordinal, so it
 * follows declaration order. Several entries share one layout, so the layout alone does not tell
 * entries apart.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.View
import androidx.annotation.LayoutRes
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AdInListViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AdsHomeViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AdsLanguageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.AdsNormalViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.EmptyPdfViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.HistoryViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.IconViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.InternalStorageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.LanguageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.MergeViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PaddingViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PdfHomeViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PdfListViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PdfViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PermissionViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.PreviewMainPageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.RemovePageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.SearchPdfViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.StampViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.StorageViewHolder
import vn.bellevik.pdffill.pdfsign.features.ui.viewholder.ToolAdViewHolder

/**
 * ViewType using adapter pattern
 * @param layoutRes resource for item
 * @param viewHolderFactory Function to create according ViewHolder
 */
enum class ViewType(
    @LayoutRes override val layoutRes: Int,

    override val viewHolderFactory: (view: View) -> BaseViewHolder<*>
) : BaseViewType {
    /**
     * The first entry has ordinal 0, so ITEM_AD reports type 0.
     */
    ITEM_AD(R.layout.item_ad_in_list, ::AdInListViewHolder),
    PDF_LIST(R.layout.item_pdf_list, ::PdfListViewHolder),
    MERGE(R.layout.item_merge_file, ::MergeViewHolder),

    REMOVE_PAGE(R.layout.item_remove_page, ::RemovePageViewHolder),
    /**
     * These five entries pass ViewTypeClosure values instead of constructor references. Each must
     * still be a (View) -> BaseViewHolder<*> function to fill viewHolderFactory.
     */
    PREVIEW_ALL_PAGE(R.layout.item_preview_all_page, ViewTypeClosure5),
    ADD_PAGE(R.layout.item_add_page, ViewTypeClosure6),
    SPLIT_PAGE(R.layout.item_split_page, ViewTypeClosure7),
    IMAGE(R.layout.item_image, ViewTypeClosure8),

    ITEM_TOOL(R.layout.item_tool, ViewTypeClosure9),
    ITEM_TOOL_AD(R.layout.item_tool_ad, ::ToolAdViewHolder),

    STAMP(R.layout.item_stamp, ::StampViewHolder),
    ICON(R.layout.item_icon, ::IconViewHolder),
    PREVIEW_MAIN_PAGE(R.layout.item_preview_main_page, ::PreviewMainPageViewHolder),

    /**
     * ADS_NORMAL (type 13) and ADS_HOME (type 14) both use item_ads but build different view
     * holders. Their type values are what tell the two entries apart.
     */
    ADS_NORMAL(R.layout.item_ads, ::AdsNormalViewHolder),
    ADS_HOME(R.layout.item_ads, ::AdsHomeViewHolder),
    ADS_LANGUAGE(R.layout.item_ads_large, ::AdsLanguageViewHolder),

    EMPTY_PDF(R.layout.item_pdf_empty, ::EmptyPdfViewHolder),
    PADDING(R.layout.item_padding, ::PaddingViewHolder),
    LANGUAGE(R.layout.item_new_language, ::LanguageViewHolder),
    INTERNAL_STORAGE(R.layout.item_internal_storage, ::InternalStorageViewHolder),
    STORAGE(R.layout.item_storage_file, ::StorageViewHolder),
    /**
     * SEARCH_PDF, HISTORY and PDF all use item_pdf_file, with ordinals 21, 22 and 25, and each
     * builds its own view holder.
     */
    SEARCH_PDF(R.layout.item_pdf_file, ::SearchPdfViewHolder),
    HISTORY(R.layout.item_pdf_file, ::HistoryViewHolder),
    PDF_HOME(R.layout.item_pdf_file_in_home, ::PdfHomeViewHolder),
    PERMISSION(R.layout.item_permission, ::PermissionViewHolder),

    /**
     * PDF is the last of the 26 entries, so it has the highest ordinal, 25.
     */
    PDF(R.layout.item_pdf_file, ::PdfViewHolder),
    /**
     * The semicolon ends the list of entries and is required before the member below.
     */
    ;

    /**
     * The type is derived from position. Inserting an entry before MERGE would move MERGE from 2
     * to 3 and shift every entry after it.
     */
    override val type: Int
        get() = ordinal
}
