/*
 * Supplies a SubRepository on demand by asking the Koin container reachable from the given
 * ComponentCallbacks, passing the optional qualifier and parameter factory through unchanged.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pro

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.bellevik.pdffill.pdfsign.data.repository.SubRepository

class Super20kProActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubRepository> {
    /**
     * Each invoke performs a new lookup, so whether the same instance comes back depends on how
     * SubRepository is declared to Koin.
     */
    override fun invoke(): SubRepository = callbacks.getKoin().get<SubRepository>(SubRepository::class, qualifier, parameters)
}
