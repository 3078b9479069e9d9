package com.pelveno.pdf_model;

public class ArDkLib {
    public interface EnumeratePdfTocListener {
        void nextTocEntry(int level, int page, int position, String text, String destString, float x, float y);
        void done();
    }

    private static ConfigOptions mAppConfigOptions;

    public static ConfigOptions getAppConfigOptions() {
        return mAppConfigOptions;
    }

    public static void setAppConfigOptions(ConfigOptions options) {
        mAppConfigOptions = options;
    }

    /**
     * Walks the document outline depth-first, one {@code nextTocEntry} per item (page -1 when the
     * item has no page in this document), then calls {@code done()}.
     */
    public static void enumeratePdfToc(ArDkDoc doc, EnumeratePdfTocListener listener) {
        if (doc instanceof MuPDFDoc)
            ((MuPDFDoc) doc).enumerateToc(listener);
        listener.done();
    }
}
