/*
 * Creates a note annotation at the tap point right away through the page view, with no selection
 * step. There is no drag creation and nothing to cancel, and the tool leaves its mode after one
 * tap.
 */
package com.pelveno.pdf_ui_ux.editor.placementtool;

import android.graphics.PointF;

import com.pelveno.pdf_ui_ux.editor.DocPdfPageView;
import com.pelveno.pdf_ui_ux.editor.DocumentViewPdf;

/**
 * NotePlacementTool を処理するクラス
 */

public class NotePlacementTool implements PlacementTool {
	@Override
	public void onTapped(String text, DocPdfPageView pageView, final PointF pt, DocumentViewPdf.OnAnnotationCreated callback) {
		pageView.createNote(pt.x,pt.y);
	}

	@Override
	public void onCreateWithDrag(DocPdfPageView pageView, PointF start, PointF end) {

	}

	@Override
	public void cancel() {

	}

	@Override
	public boolean canCreateWithDrag() {
		return false;
	}

	@Override
	public boolean stayInMode() {
		return false;
	}
}
