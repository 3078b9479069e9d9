/*
 * Resolves an AppPreference from Koin through the held ComponentCallbacks on every invoke,
 * forwarding the optional qualifier and parameters. No result is cached here, so each call repeats
 * the container lookup.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.talrolor.common_lib.helper.AppPreference

class BaseFragmentSpecialInlinedInjectDefaultClosure3(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppPreference> {
    override operator fun invoke(): AppPreference {
        return thisInject.getKoin().get<AppPreference>(qualifier, parameters)
    }
}
