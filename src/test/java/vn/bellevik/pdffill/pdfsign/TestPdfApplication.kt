package vn.bellevik.pdffill.pdfsign

import java.io.File
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowEnvironment
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.features.ui.download.AMCNotificationManager
import vn.bellevik.pdffill.pdfsign.google.new3.OpenAds
import vn.bellevik.pdffill.pdfsign.google_billing.GoogleBilling
import vn.talrolor.common_lib.google.SingletonHolder

/**
 * Robolectric's application for tests (it takes `Test` + the manifest's application class): the real
 * PdfApplication, started as in a fresh process. Robolectric keeps static state between tests, so what the
 * previous test's application left (Koin's global context, the singletons holding its context) goes first;
 * the device gets its external storage, which Environment.isExternalStorageManager() looks up, at the same path
 * in every test.
 */
class TestPdfApplication : PdfApplication() {
    override fun onCreate() {
        stopKoin()
        // Each singleton's holder field is cleared so that it is built again with this test's
        // application, not the previous one.
        val instance = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        listOf(GoogleBilling, OpenAds, AMCNotificationManager).forEach { instance.set(it, null) }
        // Room's cached database is dropped too; otherwise the next test would get the database
        // built on the old context.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ShadowEnvironment.addExternalDir("storage")
        // The app reads the storage root once a process (Constants, FileProvider): keep it, emptied, for every test
        val storage = File(Constants.INTERNAL_STORAGE_PATH).apply { deleteRecursively(); mkdirs() }
        // This must happen before super.onCreate(), which starts the app that reads this root.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        super.onCreate()
    }
}
