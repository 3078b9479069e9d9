package com.pelveno.pdf_model;

import java.util.ArrayList;
import java.util.List;

/**
 * An open document. Coordinates are page coordinates (see {@link ArDkPage}); colours are ARGB ints,
 * opacities 0-255; annotation types are MuPDF's PDF_ANNOT_* numbers (see {@link MuPDFAnnotation}).
 * The model works synchronously on the calling thread; its methods may be called from any thread.
 */
public abstract class ArDkDoc {

    /** Told, on the thread that made the change, when a page's content or the selection changes. */
    public interface DocListener {
        void pageChanged(int pageNumber);
        void selectionChanged();
    }

    // pages, saving, state

    public abstract int getNumPages();

    public abstract ArDkPage getPage(int pageNumber);

    public abstract void setDocListener(DocListener listener);

    public abstract List<String> getExportFormats();

    public abstract boolean getHasBeenModified();

    public abstract void setModified(boolean modified);

    /** Writes the whole document to path (its own path included), then tells the listener (may be null). */
    public abstract void saveTo(String path, SODocSaveListener listener);

    public abstract void destroyDoc();

    public abstract boolean canUndo();

    public abstract boolean canRedo();

    public abstract void doUndo();

    public abstract void doRedo();

    /** Author written on new annotations. */
    public abstract String getAuthor();

    public abstract void setAuthor(String author);

    // selection

    public abstract MuPDFAnnotation getSelectedAnnotation();

    /** Selects an annotation (null clears) and clears any text selection. */
    public abstract void selectAnnotation(MuPDFAnnotation annotation);

    /** Clears the annotation and the text selection. */
    public abstract void clearSelection();

    public abstract String getSelectionAsText();

    public abstract boolean getSelectionHasAssociatedPopup();

    public abstract String getTextWhenClickAnnotation();

    public abstract String getTextWhenClickAnnotation(MuPDFAnnotation annotation);

    public abstract boolean isSelectionInkAnnotation();

    public abstract boolean getSelectionCanStyleBeChanged();

    public abstract void setSelectionInkColor(int color);

    public abstract void setSelectionInkThickness(float thickness);

    public abstract void setSelectionAnnotLineColor(int color);

    public abstract void setSelectionAnnotLineThickness(float thickness);

    public abstract void setSelectionAnnotationComment(String comment);

    public abstract void setSelectionAnnotationComment(MuPDFAnnotation annotation, String comment);

    // annotations

    public abstract ArrayList<MuPDFAnnotation> getListAnnotation();

    public abstract void deleteAnnotation(MuPDFAnnotation annotation);

    public abstract void updateFreeText(int pageNumber, String text, Integer fontSize, Integer fontColor, MuPDFAnnotation annotation);

    public abstract void createInkAnnotation(int pageNumber, SOPoint[] points, float thickness, int color, int opacity);
}
