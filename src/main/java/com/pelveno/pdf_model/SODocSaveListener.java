package com.pelveno.pdf_model;

/**
 * Told when a save started by {@link ArDkDoc#saveTo} ends: result is one of the SODocSave_* codes,
 * err is 0 or an error code.
 */
public interface SODocSaveListener {
    int SODocSave_Succeeded = 0;
    int SODocSave_Error = 1;
    int SODocSave_Cancelled = 2;

    void onComplete(int result, int err);
}
