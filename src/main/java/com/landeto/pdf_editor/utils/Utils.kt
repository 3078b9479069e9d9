/*
 * Reads a whole asset file as text, closing the reader, and gives null if opening or reading
 * throws.
 */
package com.landeto.pdf_editor.utils

import android.app.Activity

object Utils {

    fun getHtmlFromFile(activity: Activity, fileName: String): String? {
        return try {
            activity.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
    }
}
