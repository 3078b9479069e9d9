package com.landeto.pdf_editor

import android.app.Activity
import android.os.Looper
import com.landeto.pdf_editor.core.JsEditorBridge
import com.landeto.pdf_editor.listener.OnJsEditorStateChangedListener
import com.landeto.pdf_editor.model.StyleTextJs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CMAEditorControllerTest {
    private val events = mutableListOf<String>()
    private val listener = object : OnJsEditorStateChangedListener {
        override fun onDomLoaded() { events += "loaded" }
        override fun onShowActionTarget(type: String, style: StyleTextJs?) {
            events += "target $type ${style?.fontSize} ${style?.isBold} ${style?.isUnderline} ${style?.isLineThrough}"
        }
        override fun onUpdateStyleCurrent(type: String, style: StyleTextJs?) { events += "style $type ${style?.color}" }
        override fun onSelectionChanged(selectionArgs: MutableMap<String, String>?) {}
        override fun onSelectionStyleChanged(changeSet: MutableMap<String, Boolean>?) {}
        override fun onLog(msg: String) {}
        override fun onContentHTMLSave(content: String) { events += "save $content" }
        override fun onCopyTextCurrent(content: String) { events += "copy $content" }
    }

    // Each command calls a function that the editor page defines.
    @Test
    fun styleAndImageCommandsCallTheEditorPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = CMAEditorWebView(activity)
        val controller = CMAEditorController(activity, "Hi", webView, listener)
        val shadow = shadowOf(webView)
        val page = shadow.lastLoadDataWithBaseURL.data
        assertTrue(shadow.getJavascriptInterface(CMAEditorController.JS_INTERFACE) is JsEditorBridge)
        assertTrue(page.contains("window.${CMAEditorController.JS_INTERFACE}"))
        fun issued(call: String) {
            assertEquals("editor.$call", shadow.lastEvaluatedJavascript)
            assertTrue(call, page.contains(call.substringBefore('(') + ": function"))
        }
        controller.load(); issued("setContent(\"Hi\")")
        controller.setBold(true); issued("setBold(true)")
        controller.setLineThrough(false); issued("setDecoration('line-through', false)")
        controller.setFontSize(14); issued("setFontSize(14)")
        controller.flipVerticalImage(); issued("flipImage(1, -1)")
        controller.setAbove(false); issued("setAbove(false)")
        controller.getContentHTMLSave(); issued("getContentHTML()")
        val image = File(activity.cacheDir, "a.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        controller.changeImage(image)
        assertTrue(shadow.lastEvaluatedJavascript.startsWith("editor.changeImage(\"data:image"))
        assertTrue(shadow.lastEvaluatedJavascript.contains(";base64,AQID"))
        controller.onDestroy()
        assertTrue(shadow.wasDestroyCalled())
    }

    @Test
    fun bridgeCallbacksReachTheListenerOnTheMainLooper() {
        val bridge = JsEditorBridge(listener)
        bridge.sendDomLoaded()
        bridge.sendActionTarget("span", """{"fontSize":14,"color":"#000000","fontWeight":700,"textDecoration":"underline","fillOpacity":1}""")
        bridge.sendUpdateStyleCurrent("none", "{}")
        bridge.onGetContentHTML("<p>x</p>")
        assertTrue(events.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "target span 14 true true false", "style none null", "save <p>x</p>"), events)
        bridge.removeListener()
        bridge.onCopyTextCurrent("x")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, events.size)
    }
}
