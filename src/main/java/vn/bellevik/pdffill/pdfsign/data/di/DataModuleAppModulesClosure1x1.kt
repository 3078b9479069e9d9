/*
 * A Koin definition function that returns the Android application from the scope cast to
 * PdfApplication, so any other application class fails the cast.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.bellevik.pdffill.pdfsign.PdfApplication

internal object DataModuleAppModulesClosure1x1 : (Scope, ParametersHolder) -> PdfApplication {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfApplication {
        return scope.androidApplication() as PdfApplication
    }
}
