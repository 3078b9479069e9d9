/*
 * A Koin definition function that takes the AppDatabase already in the scope and returns its
 * favoriteDao, so the DAO comes from that database.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.database.FavoriteDao

internal object DataModuleAppModulesClosure1x3 : (Scope, ParametersHolder) -> FavoriteDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteDao {
        return scope.get<AppDatabase>().favoriteDao()
    }
}
