/*
 * Contract for the placement tools: a tap or drag creates an annotation, cancel stops a pending
 * selection, and two flags say whether drags work and whether the mode persists.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool;

import android.graphics.PointF;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf;

/**
 * PlacementTool を処理するクラス
 */

public interface PlacementTool {
	void onTapped(String annotType, DocPdfPageView pageView, PointF point, DocumentViewPdf.OnAnnotationCreated callback);
	void onCreateWithDrag(DocPdfPageView pageView, PointF start, PointF end);
	void cancel();
	boolean canCreateWithDrag();
	boolean stayInMode();
}
