/*
 * Reads a PDF file into memory once, parses it with pdfbox (retrying with a password if needed),
 * and wraps each page in a MuPDFPage whose index is its page number. Annotation edits (add,
 * change, delete) run under this object's lock. Each one first pushes a copy of the affected
 * page's annotation array onto an undo stack, then calls pageChanged outside the lock so the
 * listener runs without the monitor held. Text selection lives in the MuPDFPage objects, while the
 * selected annotation and the last annotation created on each page are kept here; undo, redo and
 * re-reading the document after an encrypted save clear them. Saving serializes in memory, writes
 * to a temporary file and renames it over the target. Outline editing works on the top level only,
 * while enumerateToc walks every level.
 */
package com.pelveno.pdf_model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.LinkDestination;
import com.artifex.mupdf.fitz.OutlineIterator;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquareCircle;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import com.tom_roush.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import com.tom_roush.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

/**
 * A PDF document over pdfbox-android. Open with {@link #open}; if {@link #needsPassword()} then
 * {@link #providePassword} until it returns true. Annotations are written at once and drawn by
 * {@link MuPDFPage#render}; undo/redo covers the changes to annotations.
 */
public class MuPDFDoc extends ArDkDoc {
    private static final String TAG = "MuPDFDoc";
    /**
     * Key of an annotation's popup entry. It tells whether the selection has a popup, and lets a
     * delete remove the popup together with its parent.
     */
    private static final COSName POPUP = COSName.getPDFName("Popup");

    private final String mPath;
    /**
     * The file's contents, read once in open; every load, including a retry with a password,
     * parses these bytes rather than the file on disk.
     */
    private final byte[] mBytes;
    /**
     * Password that opened the document, empty until one is given. saveTo uses it both to build
     * the protection policy and to read the saved bytes back.
     */
    private String mPassword = "";
    /**
     * Null while the document is locked or after destroyDoc; replaced by a freshly loaded document
     * after an encrypted save.
     */
    private PDDocument mDoc;
    /**
     * One wrapper per page, rebuilt on every load, so it is empty while the document is locked.
     */
    private final List<MuPDFPage> mPages = new ArrayList<>();
    private final Worker mWorker = new Worker();
    private DocListener mListener;
    /**
     * Set by pageChanged, by metadata edits and by outline edits; cleared only by a successful
     * save or by setModified.
     */
    private boolean mModified;
    private String mAuthor = "";
    private MuPDFAnnotation mSelected;
    /** Last annotation created on each page (page number -> annotation dictionary). */
    private final java.util.Map<Integer, COSDictionary> mLastCreated = new java.util.HashMap<>();
    /**
     * Like mLastCreated, but only links go here, so lastCreated(page, TYPE_LINK) still finds the
     * newest link after other annotations were added to that page.
     */
    private final java.util.Map<Integer, COSDictionary> mLastLink = new java.util.HashMap<>();
    /**
     * Each entry holds one page's annotations as they were before one change; doUndo and doRedo
     * move entries between these two stacks.
     */
    private final Deque<PageAnnots> mUndo = new ArrayDeque<>();
    private final Deque<PageAnnots> mRedo = new ArrayDeque<>();

    private MuPDFDoc(String path, byte[] bytes) {
        mPath = path;
        mBytes = bytes;
    }

    /**
     * Reads the PDF at path. A document locked with a user password comes back with
     * {@link #needsPassword()} true. Throws IOException if the file can't be read or isn't a PDF.
     */
    public static MuPDFDoc open(Context context, String path) throws IOException {
        // pdfbox's resource loader is initialised with the application context before any document
        // is parsed.
        PDFBoxResourceLoader.init(context.getApplicationContext());
        byte[] bytes;
        // The whole file is buffered so that load can parse it again with a password without
        // reopening the path.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            bytes = out.toByteArray();
        }
        MuPDFDoc doc = new MuPDFDoc(path, bytes);
        try {
            // The first attempt uses the empty password. A document that needs a user password
            // throws InvalidPasswordException, which leaves mDoc null; any other read or parse
            // error propagates to the caller.
            doc.load("");
        } catch (InvalidPasswordException e) {
            // needsPassword() stays true
        }
        return doc;
    }

    private void load(String password) throws IOException {
        // Parsing happens outside the lock; only the swap of document, password and page wrappers
        // is synchronized.
        PDDocument d = PDDocument.load(mBytes, password);
        synchronized (this) {
            mDoc = d;
            mPassword = password;
            mPages.clear();
            for (int i = 0; i < d.getNumberOfPages(); i++)
                mPages.add(new MuPDFPage(this, i));
        }
    }

    public boolean needsPassword() {
        // Also true after destroyDoc, since that sets mDoc back to null.
        return mDoc == null;
    }

    /** Opens a locked document with the password; false if the password is wrong. */
    public boolean providePassword(String password) {
        try {
            // A null password is tried as the empty one. Any IOException, not only a wrong
            // password, gives false and leaves the previous state in place.
            load(password == null ? "" : password);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String getPath() {
        return mPath;
    }

    PDDocument pdDocument() {
        return mDoc;
    }

    public Worker getWorker() {
        return mWorker;
    }

    @Override
    public int getNumPages() {
        return mPages.size();
    }

    @Override
    public ArDkPage getPage(int pageNumber) {
        // Throws IndexOutOfBoundsException for a page number outside 0 to getNumPages() - 1.
        return mPages.get(pageNumber);
    }

    private MuPDFPage page(int pageNumber) {
        return mPages.get(pageNumber);
    }

    @Override
    public void setDocListener(DocListener listener) {
        mListener = listener;
    }

    /**
     * Every caller invokes this after leaving its synchronized block, so listener code never runs
     * while this document's monitor is held.
     */
    private void pageChanged(int pageNumber) {
        mModified = true;
        if (mListener != null)
            mListener.pageChanged(pageNumber);
    }

    /**
     * Unlike pageChanged, this leaves mModified untouched.
     */
    void selectionChanged() {
        if (mListener != null)
            mListener.selectionChanged();
    }

    @Override
    public List<String> getExportFormats() {
        return Collections.singletonList("pdf");
    }

    @Override
    public boolean getHasBeenModified() {
        return mModified;
    }

    @Override
    public void setModified(boolean modified) {
        mModified = modified;
    }

    @Override
    public void saveTo(String path, SODocSaveListener listener) {
        int result = SODocSaveListener.SODocSave_Succeeded;
        try {
            byte[] out;
            // Encryption, serialization and the read-back happen under the lock, so no annotation
            // edit can run between them.
            synchronized (this) {
                if (mDoc.isEncrypted()) {
                    // Keep the lock: the same user password; the owner password if it was the one given, else one of our own.
                    boolean owner = !mDoc.getCurrentAccessPermission().isReadOnly(); // a user password's rights are read-only
                    // The arguments are the owner password, then the user password, then the
                    // permissions the document was opened with. Example: opened with a user
                    // password "u", the permissions are read-only, so owner is false; the owner
                    // password becomes a random UUID and the user password stays "u".
                    StandardProtectionPolicy policy = new StandardProtectionPolicy(
                            owner && !mPassword.isEmpty() ? mPassword : UUID.randomUUID().toString(),
                            mPassword, mDoc.getCurrentAccessPermission());
                    policy.setEncryptionKeyLength(128);
                    mDoc.protect(policy);
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The document is serialized into memory first, so a failure here leaves the file
                // at path untouched.
                mDoc.save(bos);
                out = bos.toByteArray();
                if (mDoc.isEncrypted()) {
                    // Writing encrypts the document's strings in place: read it back.
                    mDoc.close();
                    mDoc = PDDocument.load(out, mPassword);
                    // Annotation wrappers, snapshots and remembered dictionaries belong to the
                    // closed document, so they are dropped.
                    forgetState();
                }
            }
            // Writing to path + ".tmp" and renaming means path only ever receives a complete file.
            // A failed rename is turned into an IOException, so the listener hears of an error.
            File tmp = new File(path + ".tmp");
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(out);
            }
            if (!tmp.renameTo(new File(path)))
                throw new IOException("cannot write " + path);
            // Reached only on success; saving to a different path clears the flag as well.
            mModified = false;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "save failed", e);
            result = SODocSaveListener.SODocSave_Error;
        }
        // The listener is called on the calling thread once the save has finished, with 0 as the
        // second argument on success and 1 on failure.
        if (listener != null)
            listener.onComplete(result, result == SODocSaveListener.SODocSave_Succeeded ? 0 : 1);
    }

    /** After the document was read back: what pointed into the old one goes. */
    private void forgetState() {
        clearTextSelection();
        mSelected = null;
        mUndo.clear();
        mRedo.clear();
        mLastCreated.clear();
        mLastLink.clear();
    }

    @Override
    public synchronized void destroyDoc() {
        // After this, methods that read mDoc can't be used, and needsPassword() reports true.
        clearTextSelection();
        if (mDoc != null) {
            try {
                mDoc.close();
            } catch (IOException ignored) {
            }
            mDoc = null;
        }
    }

    @Override
    public String getAuthor() {
        return mAuthor;
    }

    @Override
    public void setAuthor(String author) {
        // Null is stored as empty, and add writes no author for an empty one.
        mAuthor = author == null ? "" : author;
    }

    // metadata

    private static String infoKey(String key) {
        // "info:Title" becomes "Title"; a key without the prefix is used as it is.
        return key.startsWith("info:") ? key.substring(5) : key;
    }

    public synchronized void setMetaData(String key, String value) {
        // Metadata edits mark the document modified but push no undo step and don't notify the
        // listener.
        mDoc.getDocumentInformation().setCustomMetadataValue(infoKey(key), value);
        mModified = true;
    }

    public synchronized String getMetaData(String key) {
        return mDoc.getDocumentInformation().getCustomMetadataValue(infoKey(key));
    }

    // undo / redo: the annotations of one page before a change

    private static class PageAnnots {
        final int page;
        final List<COSDictionary> annots;

        PageAnnots(int page, List<COSDictionary> annots) {
            this.page = page;
            this.annots = annots;
        }
    }

    /** A copy of the page's annotations that later changes don't reach (they replace, not edit, what they change). */
    private PageAnnots snapshot(int pageNumber) {
        List<COSDictionary> list = new ArrayList<>();
        COSArray annots = page(pageNumber).pdPage().getCOSObject().getCOSArray(COSName.ANNOTS);
        for (int i = 0; annots != null && i < annots.size(); i++) {
            // getObject resolves indirect references, so the snapshot holds the dictionaries
            // themselves; entries that aren't dictionaries are dropped.
            COSBase b = annots.getObject(i);
            if (b instanceof COSDictionary)
                list.add(new COSDictionary((COSDictionary) b));
        }
        return new PageAnnots(pageNumber, list);
    }

    private void restore(PageAnnots state) {
        COSArray arr = new COSArray();
        // Copying again keeps the page from ever sharing a dictionary object with a stored state.
        for (COSDictionary d : state.annots)
            arr.add(new COSDictionary(d));
        // The whole annotation array is replaced, so wrappers made earlier refer to dictionaries
        // that are no longer on the page. That is why swap clears mSelected and the remembered
        // last-created entries.
        page(state.page).pdPage().getCOSObject().setItem(COSName.ANNOTS, arr);
    }

    private void pushUndo(int pageNumber) {
        mUndo.push(snapshot(pageNumber));
        // A new change starts a new branch of history, so anything that could have been redone is
        // discarded.
        mRedo.clear();
    }

    @Override
    public boolean canUndo() {
        return !mUndo.isEmpty();
    }

    @Override
    public boolean canRedo() {
        return !mRedo.isEmpty();
    }

    @Override
    public void doUndo() {
        // Example: the page holds [A]; adding B pushes [A] and leaves [A,B]. Undo pushes [A,B]
        // onto mRedo and restores [A]; redo pushes [A] back onto mUndo and restores [A,B].
        swap(mUndo, mRedo);
    }

    @Override
    public void doRedo() {
        swap(mRedo, mUndo);
    }

    private void swap(Deque<PageAnnots> from, Deque<PageAnnots> to) {
        int pageNumber;
        synchronized (this) {
            // With nothing to pop, it returns without telling the listener.
            if (from.isEmpty())
                return;
            PageAnnots state = from.pop();
            // The page's current state is saved onto the opposite stack before restoring, so the
            // reverse operation can come back to it.
            to.push(snapshot(state.page));
            restore(state);
            pageNumber = state.page;
            mSelected = null;
            mLastCreated.remove(pageNumber);
            mLastLink.remove(pageNumber);
        }
        // Both notifications are sent after the lock is released.
        pageChanged(pageNumber);
        selectionChanged();
    }

    // selection

    @Override
    public MuPDFAnnotation getSelectedAnnotation() {
        return mSelected;
    }

    @Override
    public void selectAnnotation(MuPDFAnnotation annotation) {
        // A null annotation just clears; the listener is told in every case.
        clearTextSelection();
        mSelected = annotation;
        selectionChanged();
    }

    @Override
    public void clearSelection() {
        // -1 from getTextSelPageNum means no page holds a text selection; the listener is told
        // only when something was actually selected.
        boolean had = mSelected != null || MuPDFPage.getTextSelPageNum() != -1;
        clearTextSelection();
        mSelected = null;
        if (had)
            selectionChanged();
    }

    private void clearTextSelection() {
        // Every page is asked to clear, whichever one holds the selection.
        for (MuPDFPage p : mPages)
            p.clearTextSelection();
    }

    private MuPDFPage textSelPage() {
        int n = MuPDFPage.getTextSelPageNum();
        // Yields a page only when the recorded number is in range and that page still reports a
        // selection. Otherwise getSelectionAsText returns "" and addTextMarkup does nothing.
        return n >= 0 && n < mPages.size() && page(n).hasTextSelection() ? page(n) : null;
    }

    @Override
    public String getSelectionAsText() {
        MuPDFPage p = textSelPage();
        return p == null ? "" : p.getSelectedText();
    }

    @Override
    public boolean getSelectionHasAssociatedPopup() {
        return mSelected != null && mSelected.mAnnot.getCOSObject().getDictionaryObject(POPUP) != null;
    }

    @Override
    public String getTextWhenClickAnnotation() {
        // Null when nothing is selected.
        return mSelected == null ? null : getTextWhenClickAnnotation(mSelected);
    }

    /** The URI (or "#page=N") of a link, else the annotation's contents. */
    @Override
    public String getTextWhenClickAnnotation(MuPDFAnnotation annotation) {
        PDAnnotation a = annotation.mAnnot;
        // A URI action gives its URI, and a GoTo action to a page destination gives "#page=" with
        // the 1-based number; a destination on index 4 gives "#page=5". Any other link falls
        // through to the contents, which may be null.
        if (a instanceof PDAnnotationLink) {
            PDAction action = ((PDAnnotationLink) a).getAction();
            if (action instanceof PDActionURI)
                return ((PDActionURI) action).getURI();
            try {
                if (action instanceof PDActionGoTo && ((PDActionGoTo) action).getDestination() instanceof PDPageDestination)
                    return "#page=" + (((PDPageDestination) ((PDActionGoTo) action).getDestination()).retrievePageNumber() + 1);
            } catch (IOException ignored) {
            }
        }
        return a.getContents();
    }

    @Override
    public boolean isSelectionInkAnnotation() {
        return mSelected != null && mSelected.getType() == MuPDFAnnotation.TYPE_INK;
    }

    @Override
    public boolean getSelectionCanStyleBeChanged() {
        if (mSelected == null)
            return false;
        int t = mSelected.getType();
        return (t >= 3 && t <= 11) || t == MuPDFAnnotation.TYPE_INK;
    }

    @Override
    public void setSelectionInkColor(int color) {
        // Ink colour and width take the same path as line annotations: setColor for the colour and
        // a border style for the width.
        setSelectionAnnotLineColor(color);
    }

    @Override
    public void setSelectionInkThickness(float thickness) {
        setSelectionAnnotLineThickness(thickness);
    }

    @Override
    public void setSelectionAnnotLineColor(int color) {
        // rgb drops the alpha byte, so only the colour changes.
        if (mSelected != null)
            change(mSelected, a -> a.setColor(rgb(color)));
    }

    @Override
    public void setSelectionAnnotLineThickness(float thickness) {
        // setBorderWidth affects only markup and link annotations; for other types the undo step
        // and redraw still happen but the width stays.
        if (mSelected != null)
            change(mSelected, a -> setBorderWidth(a, thickness));
    }

    @Override
    public void setSelectionAnnotationComment(String comment) {
        if (mSelected != null)
            setSelectionAnnotationComment(mSelected, comment);
    }

    @Override
    public void setSelectionAnnotationComment(MuPDFAnnotation annotation, String comment) {
        // Works on any annotation, not only the selected one, and pushes an undo step like every
        // other change.
        change(annotation, a -> a.setContents(comment));
    }

    // changing and deleting annotations

    private interface Change {
        void apply(PDAnnotation a) throws IOException;
    }

    /** Applies a change to an annotation (undoable), redraws its appearance and tells the listener. */
    private void change(MuPDFAnnotation annotation, Change change) {
        synchronized (this) {
            // The snapshot is taken before apply runs, so undo returns to the state before any
            // part of the change.
            pushUndo(annotation.getPageNumber());
            try {
                change.apply(annotation.mAnnot);
                annotation.mAnnot.setModifiedDate(Calendar.getInstance());
                // Without a rebuilt appearance, the page would keep drawing the annotation's old
                // look.
                makeAppearance(annotation.mAnnot);
            } catch (IOException e) {
                Log.e(TAG, "annotation change failed", e);
            }
        }
        pageChanged(annotation.getPageNumber());
    }

    /** Moves or resizes an annotation to rect (page coordinates); its drawing follows. */
    public void setAnnotationRect(MuPDFAnnotation annotation, RectF rect) {
        MuPDFPage page = page(annotation.getPageNumber());
        // The rectangle is converted to PDF space before the change, because the annotation's own
        // rectangle and points are in PDF space.
        PDRectangle to = page.rectToPdf(rect);
        change(annotation, a -> {
            PDRectangle from = a.getRectangle();
            // Scale factors map the old rectangle onto the new one, and a zero-size side scales by
            // 1 instead of dividing by zero. Example: from 100x50 at (10,20) to 200x50 at (30,20)
            // gives sx = 2 and sy = 1, so a point with x = 60 moves to 30 + (60 - 10) * 2 = 130.
            float sx = from.getWidth() == 0 ? 1 : to.getWidth() / from.getWidth();
            float sy = from.getHeight() == 0 ? 1 : to.getHeight() / from.getHeight();
            COSDictionary d = a.getCOSObject();
            // These entries hold point coordinates: ink strokes, polygon vertices, line ends, quad
            // points and callout lines. Each one is remapped so the drawing follows the rectangle.
            for (COSName key : new COSName[]{COSName.getPDFName("InkList"), COSName.getPDFName("Vertices"),
                    COSName.L, COSName.QUADPOINTS, COSName.getPDFName("CL")}) {
                COSBase v = d.getDictionaryObject(key);
                if (v instanceof COSArray)
                    d.setItem(key, mapPoints((COSArray) v, from, to, sx, sy));
            }
            a.setRectangle(to);
        });
    }

    /**
     * Nested arrays, such as the separate strokes of an ink list, are handled by recursion. Parity
     * is taken within each array, so each nested array starts again with x at its even indices and
     * y at its odd ones; entries that aren't numbers are dropped.
     */
    private static COSArray mapPoints(COSArray in, PDRectangle from, PDRectangle to, float sx, float sy) {
        COSArray out = new COSArray();
        for (int i = 0; i < in.size(); i++) {
            COSBase v = in.getObject(i);
            if (v instanceof COSArray) {
                out.add(mapPoints((COSArray) v, from, to, sx, sy));
            } else if (v instanceof com.tom_roush.pdfbox.cos.COSNumber) {
                float f = ((com.tom_roush.pdfbox.cos.COSNumber) v).floatValue();
                out.add(new com.tom_roush.pdfbox.cos.COSFloat(i % 2 == 0
                        ? to.getLowerLeftX() + (f - from.getLowerLeftX()) * sx
                        : to.getLowerLeftY() + (f - from.getLowerLeftY()) * sy));
            }
        }
        return out;
    }

    @Override
    public void deleteAnnotation(MuPDFAnnotation annotation) {
        int pageNumber = annotation.getPageNumber();
        synchronized (this) {
            pushUndo(pageNumber);
            COSArray annots = page(pageNumber).pdPage().getCOSObject().getCOSArray(COSName.ANNOTS);
            COSBase popup = annotation.mAnnot.getCOSObject().getDictionaryObject(POPUP);
            COSArray kept = new COSArray();
            for (int i = 0; annots != null && i < annots.size(); i++) {
                COSBase b = annots.getObject(i);
                // The resolved object is compared by identity, and the original entry, possibly an
                // indirect reference, is kept as it was. The annotation's popup is removed along
                // with it.
                if (b != annotation.cos() && b != popup)
                    kept.add(annots.get(i));
            }
            page(pageNumber).pdPage().getCOSObject().setItem(COSName.ANNOTS, kept);
            if (annotation.equals(mSelected))
                mSelected = null;
        }
        pageChanged(pageNumber);
        // The listener is told of a selection change even when the deleted annotation wasn't
        // selected.
        selectionChanged();
    }

    /** Deletes the selected annotation, if any. */
    public void deleteSelection() {
        if (mSelected != null)
            deleteAnnotation(mSelected);
    }

    @Override
    public ArrayList<MuPDFAnnotation> getListAnnotation() {
        // Annotations are listed page by page, in page order.
        ArrayList<MuPDFAnnotation> list = new ArrayList<>();
        for (MuPDFPage p : mPages)
            list.addAll(p.getAnnotations());
        return list;
    }

    MuPDFAnnotation lastCreated(int pageNumber, int type) {
        // The remembered dictionary is looked up by identity among the page's current annotations.
        // The result is null if nothing was created on that page, or if undo, redo or a delete
        // removed it.
        COSDictionary d = (type == MuPDFAnnotation.TYPE_LINK ? mLastLink : mLastCreated).get(pageNumber);
        for (MuPDFAnnotation a : page(pageNumber).getAnnotations()) {
            if (a.cos() == d)
                return a;
        }
        return null;
    }

    // creating annotations

    private static PDColor rgb(int argb) {
        // The alpha byte is ignored. Example: 0xFFFF8000 gives (1.0, 128/255, about 0.502, 0.0).
        return new PDColor(new float[]{((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f},
                PDDeviceRGB.INSTANCE);
    }

    private static void setBorderWidth(PDAnnotation a, float width) {
        // A new border style replaces any previous one; annotations that are neither markup nor
        // link are left as they were.
        PDBorderStyleDictionary bs = new PDBorderStyleDictionary();
        bs.setWidth(width);
        if (a instanceof PDAnnotationMarkup)
            ((PDAnnotationMarkup) a).setBorderStyle(bs);
        else if (a instanceof PDAnnotationLink)
            ((PDAnnotationLink) a).setBorderStyle(bs);
    }

    /** Draws the annotation's appearance anew (a stamp keeps its image). */
    private void makeAppearance(PDAnnotation a) {
        if (a instanceof PDAnnotationRubberStamp)
            return;
        // The old appearance is removed before constructAppearances builds one from the
        // annotation's current properties.
        a.setAppearance(null);
        a.constructAppearances(mDoc);
    }

    /** Adds an annotation to a page (undoable): colour, opacity, author, dates, appearance. */
    private MuPDFAnnotation add(int pageNumber, PDAnnotation a, Integer color, int opacity) {
        MuPDFAnnotation result;
        synchronized (this) {
            // The undo snapshot comes first, so undo removes the new annotation entirely.
            pushUndo(pageNumber);
            PDPage page = page(pageNumber).pdPage();
            a.setPage(page);
            a.setPrinted(true);
            a.setModifiedDate(Calendar.getInstance());
            // A null colour leaves the colour entry unset; free text, stamps and links are created
            // this way.
            if (color != null)
                a.setColor(rgb(color));
            if (a instanceof PDAnnotationMarkup) {
                PDAnnotationMarkup m = (PDAnnotationMarkup) a;
                // Opacity goes from 0-255 to 0-1, so 128 becomes about 0.502.
                m.setConstantOpacity(opacity / 255f);
                if (!mAuthor.isEmpty())
                    m.setTitlePopup(mAuthor);
                m.setCreationDate(Calendar.getInstance());
            }
            // The appearance is built before the annotation joins the page's list.
            makeAppearance(a);
            try {
                // The page's existing list is read, appended to and written back as the page's
                // annotations.
                List<PDAnnotation> annots = page.getAnnotations();
                annots.add(a);
                page.setAnnotations(annots);
            } catch (IOException e) {
                Log.e(TAG, "cannot read the page's annotations", e);
            }
            // Remembered so that lastCreated can find the new annotation later; undo, redo and a
            // save that reloads the document drop these entries.
            mLastCreated.put(pageNumber, a.getCOSObject());
            if (a instanceof PDAnnotationLink)
                mLastLink.put(pageNumber, a.getCOSObject());
            result = new MuPDFAnnotation(this, pageNumber, a);
        }
        pageChanged(pageNumber);
        return result;
    }

    /**
     * Takes the minimum and maximum over x,y pairs, ignoring a trailing odd value, and widens by
     * margin on each side. Example: points (10,20) and (30,5) with margin 2 give lower-left (8,3),
     * width 24 and height 19.
     */
    private static PDRectangle bounds(float[] xy, float margin) {
        float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < xy.length; i += 2) {
            x0 = Math.min(x0, xy[i]);
            x1 = Math.max(x1, xy[i]);
            y0 = Math.min(y0, xy[i + 1]);
            y1 = Math.max(y1, xy[i + 1]);
        }
        return new PDRectangle(x0 - margin, y0 - margin, x1 - x0 + 2 * margin, y1 - y0 + 2 * margin);
    }

    /**
     * Converts each point from page coordinates to PDF space through the page wrapper and returns
     * them flattened as x0, y0, x1, y1, and so on.
     */
    private float[] toPdf(int pageNumber, PointF... points) {
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            PointF p = page(pageNumber).toPdf(points[i]);
            xy[2 * i] = p.x;
            xy[2 * i + 1] = p.y;
        }
        return xy;
    }

    /**
     * Builds the generic markup class with its subtype set by name; ink, polyline, polygon and
     * free text are made this way.
     */
    private static PDAnnotationMarkup markup(String subtype) {
        PDAnnotationMarkup m = new PDAnnotationMarkup();
        m.getCOSObject().setName(COSName.SUBTYPE, subtype);
        return m;
    }

    /** An ink annotation; a point of type 0 starts a new stroke. */
    @Override
    public void createInkAnnotation(int pageNumber, SOPoint[] points, float thickness, int color, int opacity) {
        // A null or empty point array creates nothing and pushes no undo step.
        if (points == null || points.length == 0)
            return;
        List<float[]> strokes = new ArrayList<>();
        List<PointF> stroke = new ArrayList<>();
        for (SOPoint p : points) {
            // A type-0 point closes the stroke collected so far and starts a new one. Example:
            // types [0,1,1,0,1] give strokes of 3 and 2 points. A leading type-0 point splits
            // nothing, because the stroke is still empty.
            if (p.type == 0 && !stroke.isEmpty()) {
                strokes.add(toPdf(pageNumber, stroke.toArray(new PointF[0])));
                stroke.clear();
            }
            stroke.add(p);
        }
        strokes.add(toPdf(pageNumber, stroke.toArray(new PointF[0])));
        PDAnnotationMarkup ink = markup("Ink");
        ink.setInkList(strokes.toArray(new float[0][]));
        // The rectangle covers every point, with the thickness as margin.
        ink.setRectangle(bounds(toPdf(pageNumber, points), thickness));
        setBorderWidth(ink, thickness);
        add(pageNumber, ink, color, opacity);
    }

    /**
     * A style number indexes this table, so style 5 is a closed arrow; lineEnding maps any number
     * outside 0 to 9 to no ending.
     */
    private static final String[] LINE_ENDINGS = {PDAnnotationLine.LE_NONE, PDAnnotationLine.LE_SQUARE,
            PDAnnotationLine.LE_CIRCLE, PDAnnotationLine.LE_DIAMOND, PDAnnotationLine.LE_OPEN_ARROW,
            PDAnnotationLine.LE_CLOSED_ARROW, PDAnnotationLine.LE_BUTT, PDAnnotationLine.LE_R_OPEN_ARROW,
            PDAnnotationLine.LE_R_CLOSED_ARROW, PDAnnotationLine.LE_SLASH};

    private static String lineEnding(int style) {
        return style >= 0 && style < LINE_ENDINGS.length ? LINE_ENDINGS[style] : PDAnnotationLine.LE_NONE;
    }

    public void createLineAnnotation(int pageNumber, SOPoint start, SOPoint end, float thickness, int lineColor,
                                     int startStyle, int endStyle, int opacity) {
        float[] xy = toPdf(pageNumber, start, end);
        PDAnnotationLine line = new PDAnnotationLine();
        line.setLine(xy);
        line.setStartPointEndingStyle(lineEnding(startStyle));
        line.setEndPointEndingStyle(lineEnding(endStyle));
        // The margin is four times the thickness so that line endings fit; thickness 2 gives 8
        // points on each side.
        line.setRectangle(bounds(xy, thickness * 4));
        setBorderWidth(line, thickness);
        add(pageNumber, line, lineColor, opacity);
    }

    private void createSquareCircle(String subtype, int pageNumber, RectF rect, float thickness, int lineColor,
                                    int fillColor, int opacity) {
        PDAnnotationSquareCircle a = new PDAnnotationSquareCircle(subtype);
        a.setRectangle(page(pageNumber).rectToPdf(rect));
        // A fill colour of 0, which is also fully transparent black, leaves the interior unset.
        if (fillColor != 0)
            a.setInteriorColor(rgb(fillColor));
        setBorderWidth(a, thickness);
        add(pageNumber, a, lineColor, opacity);
    }

    /** author: written as the annotation's author, null for the document's author. */
    public void createCircleAnnotation(int pageNumber, RectF rect, float thickness, int lineColor, int fillColor,
                                       int opacity, String author) {
        withAuthor(author, () -> createSquareCircle(PDAnnotationSquareCircle.SUB_TYPE_CIRCLE, pageNumber, rect,
                thickness, lineColor, fillColor, opacity));
    }

    /** author: written as the annotation's author, null for the document's author. */
    public void createSquareAnnotation(int pageNumber, RectF rect, float thickness, int lineColor, int fillColor,
                                       int opacity, String author) {
        withAuthor(author, () -> createSquareCircle(PDAnnotationSquareCircle.SUB_TYPE_SQUARE, pageNumber, rect,
                thickness, lineColor, fillColor, opacity));
    }

    private void createPoly(String subtype, int pageNumber, SOPoint[] points, float thickness, int lineColor,
                            int fillColor, int opacity) {
        float[] xy = toPdf(pageNumber, points);
        PDAnnotationMarkup a = markup(subtype);
        a.setVertices(xy);
        a.setRectangle(bounds(xy, thickness));
        if (fillColor != 0)
            a.setInteriorColor(rgb(fillColor));
        setBorderWidth(a, thickness);
        add(pageNumber, a, lineColor, opacity);
    }

    /** author: written as the annotation's author, null for the document's author. */
    public void createPolyLineAnnotation(int pageNumber, SOPoint[] points, float thickness, int lineColor,
                                         int opacity, String author) {
        withAuthor(author, () -> createPoly("PolyLine", pageNumber, points, thickness, lineColor, 0, opacity));
    }

    /** author: written as the annotation's author, null for the document's author. */
    public void createPolygonAnnotation(int pageNumber, SOPoint[] points, float thickness, int lineColor,
                                        int fillColor, int opacity, String author) {
        withAuthor(author, () -> createPoly("Polygon", pageNumber, points, thickness, lineColor, fillColor, opacity));
    }

    /**
     * Swaps the document's author in for the duration of one creation and restores it in finally,
     * even if the creation throws.
     */
    private void withAuthor(String author, Runnable create) {
        String saved = mAuthor;
        if (author != null)
            mAuthor = author;
        try {
            create.run();
        } finally {
            mAuthor = saved;
        }
    }

    /** A text markup over the text selection, which is then cleared; nothing if there is no selection. */
    private void addTextMarkup(String subtype, int color) {
        MuPDFPage p = textSelPage();
        if (p == null)
            return;
        // The quads come from the page's text selection, in PDF space, and the rectangle bounds
        // them with no margin.
        float[] quads = p.selectionQuads();
        PDAnnotationTextMarkup a = new PDAnnotationTextMarkup(subtype);
        a.setQuadPoints(quads);
        a.setRectangle(bounds(quads, 0));
        // The selection is cleared, and its listener told, before the annotation is added; p keeps
        // the page number.
        clearSelection();
        add(p.getPageNumber(), a, color, 255);
    }

    public void addHighlightAnnotation() {
        addTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT, 0xFFFFFF00);
    }

    public void addUnderlineAnnotation() {
        addTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_UNDERLINE, 0xFF0000FF);
    }

    public void addStrikeOutAnnotation() {
        addTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_STRIKEOUT, 0xFFFF0000);
    }

    public void addSquigglyAnnotation() {
        addTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_SQUIGGLY, 0xFFFF00FF);
    }

    /**
     * Marks the text selection for redaction (a Redact annotation; applying redactions is not
     * supported). There is no area marking, so false does nothing.
     */
    public void addRedactAnnotation(boolean fromTextSelection) {
        // With false, nothing is created and no undo step is pushed.
        if (fromTextSelection)
            addTextMarkup("Redact", 0xFFFF0000);
    }

    /** A sticky note (20 x 20 icon) with its top-left corner at the page point, written by the author. */
    public MuPDFAnnotation createNote(int pageNumber, PointF at) {
        PDAnnotationText note = new PDAnnotationText();
        note.setName(PDAnnotationText.NAME_NOTE);
        note.setContents("");
        // The 20x20 square is measured in page coordinates from the given point and then converted
        // to PDF space.
        note.setRectangle(page(pageNumber).rectToPdf(new RectF(at.x, at.y, at.x + 20, at.y + 20)));
        return add(pageNumber, note, 0xFFFFD700, 255);
    }

    private static String defaultAppearance(int fontSize, int color) {
        // Locale.US keeps '.' as the decimal mark. Example: size 12 and colour 0xFF3366CC give
        // "/Helv 12 Tf 0.200 0.400 0.800 rg".
        return String.format(java.util.Locale.US, "/Helv %d Tf %.3f %.3f %.3f rg", fontSize,
                ((color >> 16) & 0xff) / 255f, ((color >> 8) & 0xff) / 255f, (color & 0xff) / 255f);
    }

    /** The free-text rectangle (PDF space) for the text at the size, hanging from the top-left corner (x, top). */
    private static PDRectangle freeTextRect(String text, int fontSize, float x, float top) {
        float width = 0;
        // The -1 limit keeps trailing empty lines, so "Hi\n" counts as two lines.
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            try {
                // Font widths are in thousandths of the font size. A line with characters the font
                // can't encode is estimated at 0.6 of the font size per character.
                width = Math.max(width, PDType1Font.HELVETICA.getStringWidth(line) / 1000f * fontSize);
            } catch (IOException | IllegalArgumentException e) {
                width = Math.max(width, line.length() * fontSize * 0.6f);
            }
        }
        // Example: two lines at size 10 give 2 * 10 * 1.2 + 4 = 28, so with top 700 the
        // rectangle's lower edge is at 672. The width gets 8 points of padding.
        float height = lines.length * fontSize * 1.2f + 4;
        return new PDRectangle(x, top - height, width + 8, height);
    }

    /**
     * A free-text annotation with its top-left corner at rect's (page coordinates), as large as the
     * text needs; fontSize in points, color ARGB.
     */
    public MuPDFAnnotation createFreeText(int pageNumber, RectF rect, String text, int fontSize, int color) {
        // In PDF space y grows upward, so the converted top-left point is the upper edge and
        // freeTextRect hangs the box below it.
        PointF topLeft = page(pageNumber).toPdf(new PointF(rect.left, rect.top));
        PDAnnotationMarkup a = markup(PDAnnotationMarkup.SUB_TYPE_FREETEXT);
        a.setContents(text);
        a.setDefaultAppearance(defaultAppearance(fontSize, color));
        a.setRectangle(freeTextRect(text, fontSize, topLeft.x, topLeft.y));
        // Width 0 keeps a frame from being drawn.
        setBorderWidth(a, 0);
        // No annotation colour is set; the text colour lives in the default appearance string.
        return add(pageNumber, a, null, 255);
    }

    /** Rewrites a free text's contents, font size and colour (null keeps), keeping its top-left corner. */
    @Override
    public void updateFreeText(int pageNumber, String text, Integer fontSize, Integer fontColor, MuPDFAnnotation annotation) {
        if (annotation == null)
            return;
        com.artifex.mupdf.fitz.PDFAnnotation.DefaultAppearance da = annotation.getPdfAnnotation().getDefaultAppearance();
        float[] c = da.color;
        // Three colour components are read as RGB and one as grey, repeated in all three channels;
        // any other count gives 0. Example: grey 0.5 rounds to 128, which gives 0x808080.
        int oldColor = c.length == 3 ? Math.round(c[0] * 255) << 16 | Math.round(c[1] * 255) << 8 | Math.round(c[2] * 255)
                : c.length == 1 ? Math.round(c[0] * 255) * 0x010101 : 0;
        // The font size comes from the argument, else from the current appearance if positive,
        // else 12.
        int size = fontSize != null ? fontSize : da.size > 0 ? Math.round(da.size) : 12;
        int color = fontColor != null ? fontColor : oldColor;
        String contents = text != null ? text : annotation.getContents() == null ? "" : annotation.getContents();
        change(annotation, a -> {
            PDRectangle r = a.getRectangle();
            ((PDAnnotationMarkup) a).setDefaultAppearance(defaultAppearance(size, color));
            a.setContents(contents);
            // The lower-left x and the upper y are kept, so the box grows or shrinks toward the
            // right and downward.
            a.setRectangle(freeTextRect(contents, size, r.getLowerLeftX(), r.getUpperRightY()));
        });
    }

    /**
     * A stamp showing the image, centred on the page point, at one point per pixel but no larger
     * than a third of the page either way.
     */
    public MuPDFAnnotation createStamp(int pageNumber, PointF at, Image image) {
        try {
            // stamp() runs before add, so a failure pushes no undo step and returns null.
            return add(pageNumber, stamp(pageNumber, at, image), null, 255);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot make the stamp", e);
            return null;
        }
    }

    /**
     * Synchronized because the image and appearance stream are written into mDoc.
     */
    private synchronized PDAnnotationRubberStamp stamp(int pageNumber, PointF at, Image image) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image.getData(), 0, image.getData().length);
        // Data that BitmapFactory can't decode is reported as an IOException.
        if (bitmap == null)
            throw new IOException("not an image");
        PDImageXObject xobject = LosslessFactory.createFromImage(mDoc, bitmap);
        PointF size = page(pageNumber).getSize();
        float w = image.getWidth(), h = image.getHeight();
        // Example: a 300x600 image on a 612x792 page gives min(612/3/300, 792/3/600) = min(0.68,
        // 0.44) = 0.44, so the stamp is 132x264. A 100x100 image keeps scale 1.
        float scale = Math.min(1, Math.min(size.x / 3 / w, size.y / 3 / h));
        w *= scale;
        h *= scale;
        PDAnnotationRubberStamp stamp = new PDAnnotationRubberStamp();
        stamp.setRectangle(page(pageNumber).rectToPdf(new RectF(at.x - w / 2, at.y - h / 2, at.x + w / 2, at.y + h / 2)));
        PDAppearanceStream ap = new PDAppearanceStream(mDoc);
        // The bounding box matches the drawn image size, and the appearance is drawn into the
        // annotation rectangle.
        ap.setBBox(new PDRectangle(w, h));
        ap.setResources(new PDResources());
        try (PDPageContentStream cs = new PDPageContentStream(mDoc, ap)) {
            cs.drawImage(xobject, 0, 0, w, h);
        }
        PDAppearanceDictionary apd = new PDAppearanceDictionary();
        apd.setNormalAppearance(ap);
        // makeAppearance skips rubber stamps, so this image appearance survives later changes.
        stamp.setAppearance(apd);
        return stamp;
    }

    /** A file attachment (push-pin icon) with its top-left corner at the page point. */
    public MuPDFAnnotation createAttachment(int pageNumber, PointF at, byte[] data, String fileName, String description) {
        PDEmbeddedFile ef;
        synchronized (this) {
            try {
                // The file is embedded under the lock. If that fails, null is returned before any
                // undo step is pushed.
                ef = new PDEmbeddedFile(mDoc, new ByteArrayInputStream(data));
            } catch (IOException e) {
                Log.e(TAG, "cannot embed the file", e);
                return null;
            }
        }
        ef.setSize(data.length);
        PDComplexFileSpecification fs = new PDComplexFileSpecification();
        // Both the plain and the Unicode file name and embedded-file entries are filled.
        fs.setFile(fileName);
        fs.setFileUnicode(fileName);
        fs.setEmbeddedFile(ef);
        fs.setEmbeddedFileUnicode(ef);
        PDAnnotationFileAttachment a = new PDAnnotationFileAttachment();
        a.setFile(fs);
        a.setContents(description);
        a.setRectangle(page(pageNumber).rectToPdf(new RectF(at.x, at.y, at.x + 20, at.y + 20)));
        return add(pageNumber, a, 0xFF0000FF, 255);
    }

    // links

    private PDAction linkAction(String uri) {
        if (uri.startsWith("#page=")) {
            try {
                // "#page=3" gives a whole-page GoTo to index 2. A number that doesn't parse, or a
                // page out of range, falls through to a URI action holding the literal text.
                int n = Integer.parseInt(uri.substring(6).trim()) - 1;
                if (n >= 0 && n < mDoc.getNumberOfPages()) {
                    PDPageFitDestination dest = new PDPageFitDestination();
                    dest.setPage(mDoc.getPage(n));
                    PDActionGoTo goTo = new PDActionGoTo();
                    goTo.setDestination(dest);
                    return goTo;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        PDActionURI action = new PDActionURI();
        action.setURI(uri);
        return action;
    }

    private PDAction linkAction(LinkDestination d) {
        PDPageDestination dest;
        if (d.type == LinkDestination.LINK_DEST_XYZ) {
            PDPageXYZDestination xyz = new PDPageXYZDestination();
            // The point is converted to PDF space and truncated to whole units. Destinations that
            // aren't XYZ show the whole page.
            PointF p = page(d.page).toPdf(new PointF(d.x, d.y));
            xyz.setLeft((int) p.x);
            xyz.setTop((int) p.y);
            xyz.setZoom(d.zoom);
            dest = xyz;
        } else {
            dest = new PDPageFitDestination();
        }
        dest.setPage(mDoc.getPage(d.page));
        PDActionGoTo goTo = new PDActionGoTo();
        goTo.setDestination(dest);
        return goTo;
    }

    private void createLink(int pageNumber, Rect bounds, PDAction action) {
        PDAnnotationLink link = new PDAnnotationLink();
        // The integer rectangle is converted in page coordinates, then mapped to PDF space.
        link.setRectangle(page(pageNumber).rectToPdf(new RectF(bounds)));
        link.setAction(action);
        // Width 0 keeps a box from being drawn around the link.
        setBorderWidth(link, 0);
        add(pageNumber, link, null, 255);
    }

    /** A link to a URI, or to page N (1-based) for "#page=N". */
    public void createLink(int pageNumber, Rect bounds, String uri) {
        createLink(pageNumber, bounds, linkAction(uri));
    }

    public void createLink(int pageNumber, Rect bounds, LinkDestination dest) {
        createLink(pageNumber, bounds, linkAction(dest));
    }

    void updateLinkDestination(MuPDFAnnotation annotation, String uri) {
        // Annotations that aren't links are ignored, and no undo step is pushed for them.
        if (annotation.mAnnot instanceof PDAnnotationLink)
            change(annotation, a -> ((PDAnnotationLink) a).setAction(linkAction(uri)));
    }

    public LinkDestination makeLinkDestination(int chapter, int page, float x, float y, float zoom, float rotate) {
        return new LinkDestination(chapter, page, LinkDestination.LINK_DEST_XYZ, x, y, 0, 0, zoom);
    }

    public LinkDestination makeLinkDestination(int chapter, int page) {
        return new LinkDestination(chapter, page, LinkDestination.LINK_DEST_FIT, 0, 0, 0, 0, 0);
    }

    // outline (the top level)

    private int pageOf(PDOutlineItem item) {
        try {
            PDPage p = item.findDestinationPage(mDoc);
            // The 0-based index of the item's destination page; -1 when there is none, when the
            // page isn't among the document's pages, or when reading fails.
            return p == null ? -1 : mDoc.getPages().indexOf(p);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Only direct children of the outline root; nested items are not included.
     */
    private List<PDOutlineItem> topItems() {
        List<PDOutlineItem> items = new ArrayList<>();
        PDDocumentOutline outline = mDoc.getDocumentCatalog().getDocumentOutline();
        if (outline != null) {
            for (PDOutlineItem item : outline.children())
                items.add(item);
        }
        return items;
    }

    /** An iterator over the top level of the outline. */
    public synchronized OutlineIterator getOutlineIterator() {
        List<OutlineIterator.OutlineItem> items = new ArrayList<>();
        for (PDOutlineItem item : topItems()) {
            int p = pageOf(item);
            // Each item's target is "#page=" with the 1-based page, or null when pageOf gives -1.
            items.add(new OutlineIterator.OutlineItem(item.getTitle(), p < 0 ? null : "#page=" + (p + 1), item.isNodeOpen()));
        }
        return new OutlineIterator(items);
    }

    /** Removes the item at the iterator's position. */
    public synchronized void deleteOutlineItem(OutlineIterator it) {
        List<PDOutlineItem> items = topItems();
        // A position at or past the end removes nothing.
        if (it.position >= items.size())
            return;
        COSDictionary d = items.get(it.position).getCOSObject();
        COSDictionary parent = mDoc.getDocumentCatalog().getDocumentOutline().getCOSObject();
        COSBase prev = d.getDictionaryObject(COSName.PREV);
        COSBase next = d.getDictionaryObject(COSName.NEXT);
        // The item is unlinked from its sibling chain. Deleting B from A, B, C sets A's Next to C
        // and C's Prev to A; deleting the only item sets both First and Last to null, which
        // removes them. The item's children go with it.
        if (prev instanceof COSDictionary)
            ((COSDictionary) prev).setItem(COSName.NEXT, next);
        else
            parent.setItem(COSName.FIRST, next);
        if (next instanceof COSDictionary)
            ((COSDictionary) next).setItem(COSName.PREV, prev);
        else
            parent.setItem(COSName.LAST, prev);
        // The count drops by one but never below 0; a missing count is read as 1 and becomes 0.
        parent.setInt(COSName.COUNT, Math.max(0, parent.getInt(COSName.COUNT, 1) - 1));
        // The iterator's list is kept in step, and its unchanged position now points at the item
        // that followed.
        it.items.remove(it.position);
        mModified = true;
    }

    public OutlineIterator.OutlineItem createOutlineItem(OutlineIterator it, LinkDestination dest, String title) {
        return new OutlineIterator.OutlineItem(title, "#page=" + (dest.page + 1), false);
    }

    /** Inserts the item before the iterator's position (at the end when it is past the last item). */
    public synchronized void insertOutlineItem(OutlineIterator it, OutlineIterator.OutlineItem item) {
        PDOutlineItem node = new PDOutlineItem();
        node.setTitle(item.title);
        // A null uri becomes "", which linkAction turns into a URI action with an empty URI.
        node.setAction(linkAction(item.uri == null ? "" : item.uri));
        List<PDOutlineItem> items = topItems();
        if (it.position < items.size()) {
            items.get(it.position).insertSiblingBefore(node);
        } else {
            PDDocumentOutline outline = mDoc.getDocumentCatalog().getDocumentOutline();
            if (outline == null) {
                outline = new PDDocumentOutline();
                mDoc.getDocumentCatalog().setDocumentOutline(outline);
            }
            // Appending to a document without an outline creates one first.
            outline.addLast(node);
        }
        it.items.add(Math.min(it.position, it.items.size()), item);
        // Example: position 1 over [A, B] inserts X before B, giving [A, X, B]; position becomes 2
        // and still points at B.
        it.position++;
        mModified = true;
    }

    synchronized void enumerateToc(ArDkLib.EnumeratePdfTocListener listener) {
        PDDocumentOutline outline = mDoc.getDocumentCatalog().getDocumentOutline();
        // Without an outline no entries are reported; ArDkLib.enumeratePdfToc still calls done().
        if (outline != null)
            enumerateToc(outline, 0, new int[1], listener);
    }

    /**
     * The position counter lives in a one-element array shared across the recursion, so numbering
     * runs in pre-order over all levels. Example: A with child A1, then B, gives A at level 0
     * position 0, A1 at level 1 position 1, and B at level 0 position 2.
     */
    private void enumerateToc(PDOutlineNode node, int level, int[] position, ArDkLib.EnumeratePdfTocListener listener) {
        for (PDOutlineItem item : node.children()) {
            int p = pageOf(item);
            String uri = "";
            float x = 0, y = 0;
            // The destination string is filled only for URI actions and stays "" otherwise.
            if (item.getAction() instanceof PDActionURI)
                uri = ((PDActionURI) item.getAction()).getURI();
            try {
                PDDestination dest = item.getDestination();
                // The destination comes from the item itself, or else from its GoTo action.
                if (dest == null && item.getAction() instanceof PDActionGoTo)
                    dest = ((PDActionGoTo) item.getAction()).getDestination();
                // Coordinates are reported only for XYZ destinations on a known page, converted
                // back to page coordinates; all other items report (0, 0).
                if (dest instanceof PDPageXYZDestination && p >= 0) {
                    PDPageXYZDestination xyz = (PDPageXYZDestination) dest;
                    PointF pt = page(p).fromPdf(xyz.getLeft(), xyz.getTop());
                    x = pt.x;
                    y = pt.y;
                }
            } catch (IOException ignored) {
            }
            listener.nextTocEntry(level, p, position[0]++, item.getTitle(), uri, x, y);
            enumerateToc(item, level + 1, position, listener);
        }
    }
}
