/*
 * A Koin definition function that resolves AppDatabase from the scope and returns its
 * historyFileDao, so an AppDatabase definition must also be registered.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.database.HistoryFileDao

internal object DataModuleAppModulesClosure1x4 : (Scope, ParametersHolder) -> HistoryFileDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryFileDao {
        return scope.get<AppDatabase>().historyFileDao()
    }
}
