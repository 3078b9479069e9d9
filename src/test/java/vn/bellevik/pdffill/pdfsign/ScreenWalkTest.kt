/*
 * Walks the app from the splash through the paywall, language and onboarding pager, the permission
 * screen and the main screen's tabs, reaching each screen only by synthetic touches the way a
 * finger would. Before every touch, assertUsable checks each shown clickable view in the window
 * for size and on-screen placement. reached then confirms that the topmost clickable view under
 * the target's centre is the target itself, so covered or misplaced controls fail. next waits for
 * an activity start, takes the last started activity and checks its controls; checkDialog does the
 * same for the one showing dialog and dismisses it. The walk's order matters: file access starts
 * denied and is allowed only after the permission screen is accepted, before the system screen's
 * result comes back.
 */
package vn.bellevik.pdffill.pdfsign

import android.app.Activity
import android.app.AppOpsManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.bellevik.pdffill.pdfsign.features.ui.history.HistoryActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.ToolScreens
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.ListPdfActivity

/** The screens a user meets within three touches of the start, on a phone of 360 by 740 dp, followed by touch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Used in failure messages: the view's resource entry name, or its class name when it has no
     * id.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else app.resources.getResourceEntryName(view.id)

    /**
     * Window coordinates from getLocationInWindow, widened by the view's current size.
     */
    private fun View.bounds() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /**
     * True when any ancestor is a list, scroll view or pager; such controls may be off screen
     * until scrolled.
     */
    private fun View.scrolls(): Boolean = generateSequence(parent as? View) { it.parent as? View }
        .any { it is RecyclerView || it is ScrollView || it is NestedScrollView || it is ViewPager }

    /** Every control shown on [root] has a size, and lies on the screen unless a list or pager scrolls it there. */
    private fun assertUsable(root: View) {
        // A hidden view returns before recursing, so its whole subtree is skipped; views that are
        // not clickable are still descended into.
        fun check(view: View) {
            if (!view.isShown) return
            if (view.isClickable) {
                assertTrue("${name(view)} is 0 px", view.width > 0 && view.height > 0)
                // The root's own size stands for the screen; e.g. a control from x = 340 to 380 on
                // a 360 px wide root fails unless it scrolls.
                assertTrue("${name(view)} ${view.bounds()} is off the screen", view.scrolls() || Rect(0, 0, root.width, root.height).contains(view.bounds()))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i))
        }
        check(root)
    }

    /** The control a touch at ([x], [y]) reaches: the topmost clickable view there. */
    private fun reached(view: View, x: Int, y: Int): View? {
        // Returns null for a hidden view or one whose bounds miss the point, which lets the caller
        // try the next sibling.
        if (!view.isShown || !view.bounds().contains(x, y)) return null
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }.reversed()
                .firstNotNullOfOrNull { reached(it, x, y) }?.let { return it }
        }
        // No child was reached, so the view itself answers only if it is clickable; otherwise the
        // search moves up to its parent's other children.
        return view.takeIf { it.isClickable }
    }

    /** Touches [view] at its middle, as a finger would, once it is usable and nothing covers it. */
    private fun touch(view: View) {
        val root = view.rootView
        assertUsable(root)
        // Uses the visible part of the view, so a partly clipped control is touched at the centre
        // of what shows.
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        assertSame("the touch on ${name(view)} reaches it", view, reached(root, at.centerX(), at.centerY()))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share the same times and the exact centre, so they form a tap and not a
            // drag.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        // Advances the main looper's clock by one second, so posts delayed up to that long run
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun touch(root: View, id: Int) = touch(root.findViewById<View>(id)!!)

    private fun touch(activity: Activity, id: Int) = touch(activity.window.decorView, id)

    /**
     * Collects showing dialog fragments from this manager and, recursively, from every fragment's
     * child manager.
     */
    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        listOfNotNull(fragment as? DialogFragment).filter { it.dialog?.isShowing == true } + dialogs(fragment.childFragmentManager)
    }

    /** The dialog [activity] shows: its controls checked, then closed. */
    private fun checkDialog(activity: FragmentActivity) {
        // single() fails if no dialog, or more than one, is showing.
        val dialog = dialogs(activity.supportFragmentManager).single()
        assertUsable(dialog.dialog!!.window!!.decorView)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen [activity] leads to, the last one started (the paywall closes itself too), its controls checked. */
    private fun next(activity: Activity): Activity {
        ToolScreens.waitFor("a screen after $activity") { shadowOf(activity).peekNextStartedActivity() != null }
        // Drains the recorded starts until none is left and launches only the last one, so earlier
        // starts such as the paywall's own are skipped.
        return AppStart.start(generateSequence { shadowOf(activity).nextStartedActivity }.last()).also { assertUsable(it.window.decorView) }
    }

    /**
     * Sets the manage-external-storage app-op for this app's uid, which decides whether all-files
     * access counts as granted.
     */
    private fun allowAllFiles(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    @Test
    fun screensWithinThreeTouchesOfTheStartAreReachedByTouch() {
        allowAllFiles(AppOpsManager.MODE_ERRORED)
        val paywall = AppStart.throughSplash()
        touch(paywall, R.id.btnClose)
        val language = next(paywall)
        touch(language, R.id.btnDone)
        val mode = next(language) as FragmentActivity
        val pager = mode.findViewById<ViewPager>(R.id.viewPager)!!
        fun page(): View {
            pager.computeScroll() // as the next frame drawn would: the pager's scroll reaches the page it turned to
            // The current page is the pager child whose left edge equals the pager's scroll
            // position.
            return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        }
        // Three Next touches pass the first pages; the last page takes a choice, follow-system,
        // before its own Next.
        repeat(3) { touch(page(), R.id.btnNext2) }
        touch(page(), R.id.rabFollowSystem)
        touch(page(), R.id.btnNext)
        val permission = next(mode)
        touch(permission, R.id.chkPrivacyPolicy)
        touch(permission, R.id.btnAccept)
        allowAllFiles(AppOpsManager.MODE_ALLOWED)
        // Puts a PDF on the device for the editor's file list reached later.
        ToolScreens.writePdf("walk.pdf", "Walk")
        // Answers the start recorded for the system screen with RESULT_OK, as if the user came
        // back from it.
        shadowOf(permission).receiveResult(shadowOf(permission).nextStartedActivity, Activity.RESULT_OK, null) // back from the system's screen
        val main = next(permission) as MainProActivity
        // The view of the main screen's current navigation fragment, read again at each use since
        // tabs replace it.
        fun tab() = main.getCurrentNavFragment()!!.requireView()

        touch(main, R.id.btnSetting)
        next(main)
        touch(main, R.id.btnHistory)
        ToolScreens.waitFor("history") { main.getCurrentNavFragment() is HistoryActivity }
        assertUsable(main.window.decorView)
        // Leaves history, so the tools list below belongs to the home tab again.
        main.popFragment()
        val tools = tab().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Searches only the rows currently laid out; first() throws if no row shows that title.
        fun tool(title: String) = (0 until tools.childCount).map { tools.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)!!.text == title }
        for (title in listOf("Create", "Converter")) {
            touch(tool(title))
            ToolScreens.waitFor(title) { dialogs(main.supportFragmentManager).isNotEmpty() }
            checkDialog(main)
        }
        touch(tool("Editor"))
        ToolScreens.waitFor("the file list") { main.getCurrentNavFragment() is ListPdfActivity }
        val files = tab().findViewById<RecyclerView>(R.id.rvPdfList)!!
        ToolScreens.waitFor("the file's row") { files.childCount > 0 }
        // Opens the first file row; its screen is checked, then popFragment leaves the file list.
        touch(files.getChildAt(0), R.id.btnOpenFile)
        next(main)
        main.popFragment()

        touch(main, R.id.bottomTabTool)
        touch(tab(), R.id.btnMoreInfo)
        checkDialog(main)
        touch(tab(), R.id.btnSearch)
        next(main)

        touch(main, R.id.bottomTabMe)
        touch(tab(), R.id.lblFeedback)
        checkDialog(main)
        touch(tab(), R.id.btnSelectMode)
        next(main)
    }
}
