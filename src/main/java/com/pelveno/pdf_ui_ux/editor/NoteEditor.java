package com.pelveno.pdf_ui_ux.editor;

/** Editing of a sticky note. */
public final class NoteEditor {
    private NoteEditor() {
    }

    /** The selected note: its author and its comment, which can be rewritten. */
    public interface NoteDataHandler {
        String getAuthor();

        String getComment();

        void setComment(String comment);
    }
}
