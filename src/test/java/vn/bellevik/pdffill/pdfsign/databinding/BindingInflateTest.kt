/*
 * Inflates every generated view binding of the app module and the common library module under the
 * app theme. Each failure is collected by class name, so every broken layout is reported together
 * in a single assertion. Binding classes are found by listing the compiled class directories that
 * the class loader returns for each package path.
 */
package vn.bellevik.pdffill.pdfsign.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.bellevik.pdffill.pdfsign.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Every binding class in the build, from the compiled packages of both modules. */
    private fun bindingClasses(): List<Class<*>> =
        listOf("vn/bellevik/pdffill/pdfsign/databinding", "vn/talrolor/common_lib/databinding").flatMap { dir ->
            javaClass.classLoader!!.getResources(dir).toList().distinct().flatMap { url ->
                File(url.toURI()).list()!!.filter { it.endsWith("Binding.class") }
                    .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
            }
        }

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PdfFillAndSign)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // The size floor keeps an empty scan from passing the empty-failure check with nothing
        // tested.
        assertTrue(classes.size > 100)
        val failures = classes.mapNotNull { cls ->
            runCatching {
                // The three-argument inflate is tried first; only when it is absent is the
                // two-argument form used.
                val binding = try {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, null, false)
                } catch (e: NoSuchMethodException) {
                    // a <merge> root inflates into its parent
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                } as ViewBinding
                // Reflection wraps errors, so on failure the cause chain is followed to its
                // deepest throwable for the message.
                binding.root
            }.exceptionOrNull()?.let { var c: Throwable = it; while (c.cause != null) c = c.cause!!; "${cls.simpleName}: $c" }
        }
        // Comparing with an empty string puts every failing binding in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
