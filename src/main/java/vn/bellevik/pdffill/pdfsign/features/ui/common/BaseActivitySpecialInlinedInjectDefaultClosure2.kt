/*
 * Resolves CMAInterstitialUtil from the Koin container reachable through the given
 * ComponentCallbacks, forwarding the optional qualifier and parameter supplier unchanged. The
 * container lookup runs again on every invoke call.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.bellevik.pdffill.pdfsign.google.CMAInterstitialUtil

class BaseActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<CMAInterstitialUtil> {
    override fun invoke(): CMAInterstitialUtil {
        return callbacks.getKoin().get(CMAInterstitialUtil::class, qualifier, function)
    }
}
