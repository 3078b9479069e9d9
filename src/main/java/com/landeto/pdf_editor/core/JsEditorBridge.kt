/*
 * Receives calls from page script through @JavascriptInterface, which WebView delivers off the
 * main thread, and hands each one to the listener by posting it to the main looper. The two style
 * calls parse their JSON into StyleTextJs on the calling thread before posting, so the listener
 * gets the parsed object.
 */
package com.landeto.pdf_editor.core

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.landeto.pdf_editor.listener.OnJsEditorStateChangedListener
import com.landeto.pdf_editor.model.StyleTextJs

class JsEditorBridge(private var callback: OnJsEditorStateChangedListener?) {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Each posted block reads callback when it runs, not when script calls, so a listener removed
     * in between is not called.
     */
    @JavascriptInterface
    fun sendDomLoaded() {
        mainThreadHandler.post {
            callback?.onDomLoaded()
        }
    }

    @JavascriptInterface
    fun sendActionTarget(nodeName: String, style: String) {
        Log.e("TAG", "sendActionTarget: $style")
        val styleTextJs = JsonHelper.getObject(style, StyleTextJs::class.java)
        mainThreadHandler.post {
            callback?.onShowActionTarget(nodeName, styleTextJs)
        }
    }

    @JavascriptInterface
    fun sendUpdateStyleCurrent(nodeName: String, style: String) {
        Log.e("TAG", "sendUpdateStyleCurrent: $style")
        val styleTextJs = JsonHelper.getObject(style, StyleTextJs::class.java)
        mainThreadHandler.post {
            callback?.onUpdateStyleCurrent(nodeName, styleTextJs)
        }
    }

    @JavascriptInterface
    fun onLog(msg: String) {
        mainThreadHandler.post {
            callback?.onLog(msg)
        }
    }

    @JavascriptInterface
    fun onGetContentHTML(content: String) {
        mainThreadHandler.post {
            callback?.onContentHTMLSave(content)
        }
    }

    @JavascriptInterface
    fun onCopyTextCurrent(content: String) {
        mainThreadHandler.post {
            callback?.onCopyTextCurrent(content)
        }
    }

    /**
     * Drops the listener; blocks already queued then find null and do nothing.
     */
    fun removeListener() {
        callback = null
    }

}
