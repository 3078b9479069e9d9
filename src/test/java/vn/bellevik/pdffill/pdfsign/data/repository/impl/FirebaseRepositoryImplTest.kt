/*
 * Checks that fetching the remote config rewrites preferences set beforehand with the bundled XML
 * defaults, and that the fetch then emits false.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.talrolor.common_lib.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class FirebaseRepositoryImplTest {

    @Test
    fun fetchRemoteConfigYieldsTheXmlDefaults() {
        val appPreference = AppPreference(RuntimeEnvironment.getApplication())
        // Both values differ from the defaults, so the asserts below can only pass if the fetch
        // rewrote them.
        appPreference.setSkuId(3)
        appPreference.setMustUpdateApp(true)

        val observer = FirebaseRepositoryImpl(appPreference).fetchRemoteConfig().test()
        // The result arrives through main-looper callbacks, so the looper is idled in a loop until
        // a value comes or 5 seconds pass.
        val end = System.currentTimeMillis() + 5_000
        while (observer.values().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        // remote_config_defaults.xml: config_sku_type 0, show_native_product true, version_code_product 52
        observer.assertValue(false)
        assertEquals(0, appPreference.skuId)
        assertFalse(appPreference.isMustUpdateApp())
        assertTrue(appPreference.showNativeMain())
        assertTrue(appPreference.checkAdmodShowOK)
    }
}
