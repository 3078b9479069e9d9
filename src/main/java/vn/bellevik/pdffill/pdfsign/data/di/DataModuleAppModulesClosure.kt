/*
 * Adds singleton bindings for the application, the database and three DAO types to a Koin module
 * when invoked with that module.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import android.content.Context
import org.koin.core.module.Module
import vn.bellevik.pdffill.pdfsign.PdfApplication
import vn.bellevik.pdffill.pdfsign.database.AppDatabase
import vn.bellevik.pdffill.pdfsign.database.FavoriteDao
import vn.bellevik.pdffill.pdfsign.database.FileDao
import vn.bellevik.pdffill.pdfsign.database.HistoryFileDao

internal object DataModuleAppModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<PdfApplication>(definition = DataModuleAppModulesClosure1x1)
        module.single<AppDatabase>(definition = DataModuleAppModulesClosure1x2)
        module.single<FavoriteDao>(definition = DataModuleAppModulesClosure1x3)
        module.single<HistoryFileDao>(definition = DataModuleAppModulesClosure1x4)
        // FileDao is built inline from the database helper rather than through a definition
        // object, so a Context must already be bound in the Koin graph.
        module.single<FileDao> { AppDatabase.getInstance(get<Context>()).fileDao() }
    }
}
