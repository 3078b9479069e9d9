/*
 * Resolves a CMAInterstitialUtil from the Koin container reached through the held
 * ComponentCallbacks, passing on the stored qualifier and parameters, which may be null. Each
 * invoke does a new lookup; whether the instance is shared depends on its Koin definition.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.bellevik.pdffill.pdfsign.google.CMAInterstitialUtil

class BaseFragmentSpecialInlinedInjectDefaultClosure2(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CMAInterstitialUtil> {
    override operator fun invoke(): CMAInterstitialUtil {
        // Lookup is deferred until invoke, so the matching definition must be registered by then
        // or Koin's get throws.
        return thisInject.getKoin().get<CMAInterstitialUtil>(qualifier, parameters)
    }
}
