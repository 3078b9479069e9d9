package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository

class BaseFragmentSpecialInlinedInjectDefaultClosure(
    private val callback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? {
        return callback.getKoinScope().get(
            clazz = FileRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
