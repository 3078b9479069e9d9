/*
 * Two extension hooks. The Application one has an empty body, and the builder one returns its own
 * receiver unchanged, so it can sit in a builder chain.
 */
package vn.bellevik.pdffill.pdfsign

import android.app.Application
import okhttp3.OkHttpClient

fun Application.attachToDebugger() {
}

fun OkHttpClient.Builder.attachToDebugger(): OkHttpClient.Builder {
    return this
}
