/*
 * Checks that HtmlTextEditor returns exactly the text given to setText, with its markup and
 * newline kept as typed.
 */
package vn.bellevik.pdffill.pdfsign.features.extension

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HtmlTextEditorTest {

    @Test
    fun givesBackTheTextPutIn() {
        val editor = HtmlTextEditor(RuntimeEnvironment.getApplication())
        editor.setText("<p>Hello</p>\nworld")
        assertEquals("<p>Hello</p>\nworld", editor.text.toString())
    }
}
