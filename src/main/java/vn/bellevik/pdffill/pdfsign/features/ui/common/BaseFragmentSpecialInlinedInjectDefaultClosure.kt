/*
 * Resolves the FileRepository from the Koin container reachable through a ComponentCallbacks
 * owner, only when invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository

class BaseFragmentSpecialInlinedInjectDefaultClosure(
    private val callback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FileRepository {
    /**
     * Each invoke queries Koin again with the stored qualifier and parameters, and a null
     * qualifier selects the default definition.
     */
    override fun invoke(): FileRepository {
        return callback.getKoin().get(
            clazz = FileRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
