/*
 * Logs an event with no parameters to Firebase Analytics under the given name.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.ext

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.sendEventName(eventName: String) {
    FirebaseAnalytics.getInstance(this).logEvent(eventName, bundleOf())
}
