/*
 * Event names passed to sendEventName for Firebase Analytics, covering ad display and file save
 * success or failure.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

object FirebaseEventExt {
    const val EVENT_SHOW_ADS_FULL_SUCCESS = "EVENT_SHOW_ADS_FULL_SUCCESS"
    const val EVENT_SHOW_ADS_FULL_FAIL = "EVENT_SHOW_ADS_FULL_FAIL"
    const val EVENT_SAVE_FILE_SUCCESS = "EVENT_SAVE_FILE_SUCCESS"
    const val EVENT_SAVE_FILE_FAIL = "EVENT_SAVE_FILE_FAIL"
}
