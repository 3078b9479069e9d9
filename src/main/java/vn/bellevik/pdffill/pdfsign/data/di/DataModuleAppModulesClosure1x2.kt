/*
 * A Koin definition function that builds the AppDatabase by passing the Context resolved from the
 * scope to AppDatabase.getInstance.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.bellevik.pdffill.pdfsign.database.AppDatabase

internal object DataModuleAppModulesClosure1x2 : (Scope, ParametersHolder) -> AppDatabase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppDatabase {
        return AppDatabase.getInstance(scope.get<Context>())
    }
}
