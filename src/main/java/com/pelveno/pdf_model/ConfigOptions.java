/*
 * Mutable set of feature switches, each a public field with its default. ArDkLib keeps one
 * app-wide instance in a static field, so its getter gives null until the app sets one, and the
 * last instance set wins. The getters only return the fields, so writing a field directly changes
 * what they report.
 */
package com.pelveno.pdf_model;

/**
 * Feature switches for the document viewer, set by the app (see BaseActivity.setFirstAppConfigOptions).
 */
public class ConfigOptions {
    public interface FeatureTracker {
        void hasTappedDisabledFeature(String feature);
    }

    /**
     * Null unless the app assigns one, so code reporting a tap on a disabled feature has to check
     * it first.
     */
    public FeatureTracker featureTracker;

    /**
     * Eighteen of the twenty-six switches start true; the eight starting false are this one, app
     * auth, track changes, redactions, dark-mode inversion, digital signatures, the worker thread
     * check and secure redactions.
     */
    public boolean usePersistentFileState = false;
    public boolean openPdfInEnabled = true;
    public boolean saveAsPdfEnabled = true;
    public boolean photoInsertEnabled = true;
    public boolean docAuthEntryEnabled = true;
    public boolean appAuthEnabled = false;
    public boolean trackChangesFeatureEnabled = false;
    public boolean animationFeatureEnabled = true;
    public boolean editingEnabled = true;
    public boolean saveAsEnabled = true;
    public boolean pdfExportAsEnabled = true;
    public boolean openInEnabled = true;
    public boolean shareEnabled = true;
    public boolean extClipboardInEnabled = true;
    public boolean extClipboardOutEnabled = true;
    public boolean printingEnabled = true;
    public boolean launchUrlEnabled = true;
    public boolean formFillingEnabled = true;
    public boolean formSigningFeatureEnabled = true;
    public boolean redactionsEnabled = false;
    public boolean fullscreenEnabled = true;
    public boolean invertContentInDarkModeEnabled = false;
    public boolean digitalSignaturesEnabled = false;
    public boolean muPDFWorkerThreadCheckEnabled = false;
    public boolean secureRedactionsEnabled = false;
    public boolean eSignaturesEnabled = true;

    public boolean isRedactionsEnabled() {
        return redactionsEnabled;
    }

    public boolean isSecureRedactionsEnabled() {
        return secureRedactionsEnabled;
    }

    public boolean isDigitalSignaturesEnabled() {
        return digitalSignaturesEnabled;
    }

    public boolean isESignaturesEnabled() {
        return eSignaturesEnabled;
    }

    /**
     * Reads formFillingEnabled; there is no field under the fill-form name.
     */
    public boolean isFillFormEnabled() {
        return formFillingEnabled;
    }

    public boolean usePersistentFileState() {
        return usePersistentFileState;
    }
}
