package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.bellevik.pdffill.pdfsign.AppStart
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.DeviceMediaStore
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.main.fragment.HomeFragment
import vn.bellevik.pdffill.pdfsign.writeTextPdf

/** Drives the tool screens: PDFs on the device's storage, the Home tool grid, lists, dialogs. */
object ToolScreens {
    /**
     * A getter, so it always gives the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Grants access to all files. */
    fun device() {
        // Without this, the tool screens' file lists see no files on the device's storage.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    /** A PDF with one 300 x 200 page per text (and [picture], see [writeTextPdf]), in the device's Download/, registered with the media store. */
    fun writePdf(name: String, vararg texts: String, password: String? = null, picture: Bitmap? = null): File = DeviceMediaStore.register(
        writeTextPdf(File(Environment.getExternalStorageDirectory(), "Download/$name").apply { parentFile!!.mkdirs() }, texts.toList(), password, picture = picture)
    )

    /** Each page's text on one line, with "@" and its rotation when it is rotated. */
    fun read(path: String): List<String> = PDDocument.load(File(path)).use { doc ->
        (1..doc.numberOfPages).map {
            // One page per stripper run, with newlines dropped, so each page is one string; a
            // rotated page reads e.g. "O2@90".
            PDFTextStripper().apply { startPage = it; endPage = it }.getText(doc).trim().replace("\n", "") +
                (doc.getPage(it - 1).rotation.takeIf { r -> r != 0 }?.let { r -> "@$r" } ?: "")
        }
    }

    /** Runs the main looper, its clock going with the wall clock, until [condition] holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // At most 500 rounds of 20 ms looper time and 20 ms of sleep, about 10 s of each, before
        // the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Checked after each looper run, so it returns as soon as the condition holds.
            if (condition()) return
            Thread.sleep(20)
        }
        fail("waited for $what")
    }

    /** The main screen with Home's tool [title] clicked: the screen it pushes. */
    fun openTool(title: String): MainProActivity {
        // Access is granted before the main screen starts, so Home can read the files.
        device()
        val main = AppStart.start(MainProActivity.createIntent(app)) as MainProActivity
        val grid = (main.getCurrentNavFragment() as HomeFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first row whose title equals [title]; first() throws if there is none.
        val index = (0 until grid.adapter!!.itemCount).first { grid.row(it).findViewById<android.widget.TextView>(R.id.title)!!.text == title }
        grid.row(index).performClick()
        // Done once the screen on show is no longer Home.
        waitFor("the $title screen") { main.getCurrentNavFragment() !is HomeFragment }
        return main
    }

    /** The laid-out row at [position]. */
    fun RecyclerView.row(position: Int): View {
        // Pending adapter changes are applied first, so the holder lookup sees them.
        shadowOf(Looper.getMainLooper()).idle()
        if (findViewHolderForAdapterPosition(position) == null) {
            // Exact specs at 1080 x 20000 bind a long list's rows in one pass; layout is done only
            // when the row has no holder yet.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun RecyclerView.click(position: Int, id: Int) {
        row(position).findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun FragmentManager.dialog(tag: String): Dialog {
        // Waits until the dialog shows, not just until its fragment is added.
        waitFor(tag) { (findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    fun FragmentActivity.dialog(tag: String) = supportFragmentManager.dialog(tag)

    /** Types [text] into the dialog's [edit] field and clicks [button]. */
    fun Dialog.enter(edit: Int, text: String, button: Int) {
        findViewById<EditText>(edit)!!.setText(text)
        findViewById<View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen [activity] starts, once it has. */
    fun next(activity: Activity): Activity {
        var started: Intent? = null
        // nextStartedActivity takes the intent out of the queue, so it is kept in started as soon
        // as it appears.
        waitFor("a screen after $activity") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return AppStart.start(started!!)
    }
}
