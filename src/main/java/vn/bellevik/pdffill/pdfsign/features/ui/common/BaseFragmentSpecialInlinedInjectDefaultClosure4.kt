/*
 * Resolves a PdfFileRepository from Koin through the held ComponentCallbacks each time invoke
 * runs, forwarding the nullable qualifier and parameters unchanged. Nothing is cached here, so
 * instance sharing follows the repository's Koin definition.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.bellevik.pdffill.pdfsign.data.repository.PdfFileRepository

class BaseFragmentSpecialInlinedInjectDefaultClosure4(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PdfFileRepository> {
    override operator fun invoke(): PdfFileRepository {
        return thisInject.getKoin().get<PdfFileRepository>(qualifier, parameters)
    }
}
