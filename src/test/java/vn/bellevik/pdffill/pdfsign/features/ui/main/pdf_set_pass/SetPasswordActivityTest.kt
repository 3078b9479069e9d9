/*
 * Tests the password tool on one file through set, change and remove. Each step is opened again
 * from Home's Password list and writes back over the same path. openFile waits for the single row
 * and opens it. run fills the dialog for the chosen action and returns either the output path from
 * the completed screen or the dialog's message text, so a refusal and a success can each be
 * checked with one assertEquals. The written file is then loaded with pdfbox to see whether it is
 * encrypted.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.app
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.click
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.next
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.openTool
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.read
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.waitFor
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens.writePdf

@RunWith(RobolectricTestRunner::class)
class SetPasswordActivityTest {

    private fun MainProActivity.openFile(): SetPasswordActivity {
        val list = getCurrentNavFragment()!!.requireView().findViewById<RecyclerView>(R.id.rvPdfList)!!
        waitFor("the PDF") { list.adapter!!.itemCount == 1 }
        Thread.sleep(600) // the row's click throttle
        list.click(0, R.id.btnOpenFile)
        return next(this) as SetPasswordActivity
    }

    /** Picks [action], types the fields given, runs it: the completed screen's file, if it got there. */
    private fun SetPasswordActivity.run(action: Int, vararg fields: Pair<Int, String>): String? {
        // Waits until exactly one of set and change is enabled, which shows the screen has read
        // whether the file is locked.
        waitFor("the file's state") { findViewById<View>(R.id.btnSetPass)!!.isEnabled != findViewById<View>(R.id.btnChangePass)!!.isEnabled }
        findViewById<View>(action)!!.performClick()
        fields.forEach { (id, text) -> findViewById<EditText>(id)!!.setText(text) }
        findViewById<View>(R.id.btnInputPassword)!!.performClick()
        val message = findViewById<TextView>(R.id.message)!!
        // Stops on either outcome: a started screen means success, and a shown non-empty message
        // means refusal.
        waitFor("the result") { shadowOf(this).peekNextStartedActivity() != null || message.isShown && message.text.isNotEmpty() }
        // peek leaves the started intent in place for next to take.
        if (shadowOf(this).peekNextStartedActivity() == null) return "message: " + message.text
        // Two screens lie between this one and the completed screen, whose EXTRA_OUTPUT_PATH is
        // returned.
        return (next(next(this)) as SuperCompletedActivity).intent.getStringExtra("EXTRA_OUTPUT_PATH")
    }

    private fun encrypted(file: File, password: String) = PDDocument.load(file, password).use { it.isEncrypted }

    // J14: a password set on a file, changed (after a wrong current one is refused), then removed; each overwrites the file
    @Test
    fun setsChangesAndRemovesAPassword() {
        val file = writePdf("p.pdf", "P1", "P2")
        val main = openTool("Password")

        // Setting "one" writes back over p.pdf itself, so the output path equals the input's.
        assertEquals(file.path, main.openFile().run(R.id.btnSetPass, R.id.edtPassword to "one", R.id.edtConfirmPassword to "one"))
        assertTrue(encrypted(file, "one"))

        val change = main.openFile()
        // A wrong current password keeps the screen open and shows current_pass_not_correct, and
        // the same screen is then used again with the right one.
        assertEquals("message: " + app.getString(R.string.current_pass_not_correct), change.run(R.id.btnChangePass, R.id.edtPassword to "bad", R.id.edtConfirmPassword to "two", R.id.edtConfirmPassword2 to "two"))
        Thread.sleep(600)
        assertEquals(file.path, change.run(R.id.btnChangePass, R.id.edtPassword to "one", R.id.edtConfirmPassword to "two", R.id.edtConfirmPassword2 to "two"))
        assertTrue(encrypted(file, "two"))

        // Removing needs the current password "two". Afterwards the file is no longer encrypted
        // and its two pages are unchanged.
        assertEquals(file.path, main.openFile().run(R.id.btnRemovePass, R.id.edtPassword to "two"))
        assertFalse(encrypted(file, ""))
        assertEquals(listOf("P1", "P2"), read(file.path))
    }
}
