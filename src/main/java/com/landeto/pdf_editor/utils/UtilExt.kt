/*
 * Extension helpers load the editor HTML and turn a file's bytes into Base64 text or a JPEG data
 * URI.
 */
package com.landeto.pdf_editor.utils

import android.app.Activity
import android.util.Base64
import java.io.File
import java.io.FileNotFoundException
import java.net.URLEncoder

internal fun Activity.getHtmlEditor(): String {
    return Utils.getHtmlFromFile(
        this,
        "editor.html"
    ) ?: ""
}

@Throws(FileNotFoundException::class)
internal fun File.convertToBase64(): String {
    val fileInByteArray = this.readBytes()
    return Base64.encodeToString(
        fileInByteArray,
        Base64.DEFAULT
    )
}

internal fun File.convertImageToBase64Encode(): String {
    val base64File = this.convertToBase64()
    // URL-encoding turns Base64's +, / and the line breaks from DEFAULT into percent escapes.
    return "data:image/jpeg;base64,${URLEncoder.encode(base64File, "UTF-8")}"
}
