/*
 * Drives an editor page shown in a CMAEditorWebView. Construction registers a JsEditorBridge
 * wrapping the listener as the page's JavaScript interface, then loads the editor HTML with the
 * app's asset folder as base URL so relative resources resolve there. Every command becomes a
 * fire-and-forget call on the page's editor object through exec, and results come back only
 * through the bridge's listener. String arguments pass through JSONObject.quote, which gives an
 * escaped, quoted literal, so quotes or newlines stay inside it; booleans and numbers are pasted
 * in as text.
 */
package com.landeto.pdf_editor

import android.app.Activity
import com.landeto.pdf_editor.core.JsEditorBridge
import com.landeto.pdf_editor.listener.OnJsEditorStateChangedListener
import com.landeto.pdf_editor.utils.convertImageToBase64Encode
import com.landeto.pdf_editor.utils.getHtmlEditor
import java.io.File
import org.json.JSONObject

class CMAEditorController(
    activity: Activity,
    private val content: String,
    private val webView: CMAEditorWebView,
    listener: OnJsEditorStateChangedListener,
) {

    private val bridge = JsEditorBridge(listener)

    init {
        webView.addJavascriptInterface(bridge, JS_INTERFACE)
        webView.loadDataWithBaseURL(BASE_URL, activity.getHtmlEditor(), "text/html", "UTF-8", null)
    }

    /** Puts the converted document into the editor page, once the page has reported itself loaded. */
    fun load() = exec("setContent(${JSONObject.quote(content)})")

    fun undo() = exec("undo()")

    fun redo() = exec("redo()")

    /** The page answers through [JsEditorBridge.onGetContentHTML]. */
    fun getContentHTMLSave() = exec("getContentHTML()")

    fun setTargetEditEnable() = exec("setTargetEditEnable()")

    fun deleteNode() = exec("deleteTarget()")

    /** The page answers through [JsEditorBridge.onCopyTextCurrent]. */
    fun onCopyText() = exec("copyText()")

    fun setTextColor(color: String) = exec("setColor(${JSONObject.quote(color)})")

    fun setBold(bold: Boolean) = exec("setBold($bold)")

    fun setItalic(italic: Boolean) = exec("setItalic($italic)")

    fun setUnderline(underline: Boolean) = exec("setDecoration('underline', $underline)")

    fun setLineThrough(lineThrough: Boolean) = exec("setDecoration('line-through', $lineThrough)")

    fun setFontSize(size: Int) = exec("setFontSize($size)")

    fun changeImage(file: File) = exec("changeImage(${JSONObject.quote(file.convertImageToBase64Encode())})")

    fun flipHorizontalImage() = exec("flipImage(-1, 1)")

    fun flipVerticalImage() = exec("flipImage(1, -1)")

    fun rotateImage() = exec("rotateImage(90)")

    fun deleteImage() = exec("deleteTarget()")

    /** [value] is the opacity from 0 (transparent) to 1. */
    fun setOpacityImage(value: Float) = exec("setOpacity($value)")

    fun setAbove(above: Boolean) = exec("setAbove($above)")

    /**
     * Detaches the bridge's listener before unregistering the interface and destroying the
     * WebView; exec would then act on a destroyed view, so no command may follow.
     */
    fun onDestroy() {
        bridge.removeListener()
        webView.removeJavascriptInterface(JS_INTERFACE)
        webView.destroy()
    }

    /**
     * Prefixes the call with editor., e.g. setFontSize(14) sends editor.setFontSize(14); the null
     * callback drops any return value, and like other WebView calls it has to run on the UI
     * thread.
     */
    private fun exec(script: String) {
        webView.evaluateJavascript("editor.$script", null)
    }

    companion object {
        const val JS_INTERFACE = "JsEditorBridge"
        private const val BASE_URL = "file:///android_asset/"
    }
}
