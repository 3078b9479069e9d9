package vn.bellevik.pdffill.pdfsign

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app from the manifest's launcher activity and follows the screens it opens. */
object AppStart {

    fun launch(intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(launcher)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // Environment.isExternalStorageManager() looks the app up by its uid
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    /** Runs the main looper until [activity] starts another screen, then starts that one. */
    fun next(activity: Activity, waitMillis: Long = 0): Activity? {
        val end = System.currentTimeMillis() + waitMillis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return start(it) }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        return null
    }

    /** Starts the app and lets the splash run out: the screen it leads to. */
    fun throughSplash(): Activity {
        val splash = launch()
        return next(splash, 8_000) ?: splash
    }

    fun savePng(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (view.width == 0) {
            view.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, android.view.View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
