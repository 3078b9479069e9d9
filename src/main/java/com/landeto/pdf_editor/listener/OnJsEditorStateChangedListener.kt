/*
 * Callbacks for the editor page's events: load, target and style updates, selection changes, log
 * lines, and the HTML or copied text returned when CMAEditorController asks.
 */
package com.landeto.pdf_editor.listener

import com.landeto.pdf_editor.model.StyleTextJs

interface OnJsEditorStateChangedListener {
    fun onDomLoaded()

    fun onShowActionTarget(type: String, style: StyleTextJs?)

    fun onUpdateStyleCurrent(type: String, style: StyleTextJs?)

    fun onSelectionChanged(selectionArgs: MutableMap<String, String>?)

    fun onSelectionStyleChanged(changeSet: MutableMap<String, Boolean>?)

    fun onLog(msg: String)

    fun onContentHTMLSave(content: String)

    fun onCopyTextCurrent(content: String)
}
