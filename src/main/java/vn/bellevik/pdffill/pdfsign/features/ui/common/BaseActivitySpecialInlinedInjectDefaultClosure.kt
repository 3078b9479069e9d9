/*
 * Resolves AppPreference from the Koin container reachable through the given ComponentCallbacks,
 * passing the optional qualifier and parameter supplier straight through. The lookup runs on every
 * invoke call.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.talrolor.common_lib.helper.AppPreference

class BaseActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AppPreference> {
    override fun invoke(): AppPreference {
        return callbacks.getKoin().get(AppPreference::class, qualifier, function)
    }
}
