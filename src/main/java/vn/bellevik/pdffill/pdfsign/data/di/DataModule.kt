/*
 * Declares the app's Koin modules: appModules and dataModules come from closure objects, and
 * repositoryModules binds each repository interface to its implementation as a singleton.
 * diModules lists the three together in that order.
 */
package vn.bellevik.pdffill.pdfsign.data.di

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.module
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository
import vn.bellevik.pdffill.pdfsign.data.repository.FirebaseRepository
import vn.bellevik.pdffill.pdfsign.data.repository.PdfFileRepository
import vn.bellevik.pdffill.pdfsign.data.repository.SubRepository
import vn.bellevik.pdffill.pdfsign.data.repository.impl.FileRepositoryImpl
import vn.bellevik.pdffill.pdfsign.data.repository.impl.FirebaseRepositoryImpl
import vn.bellevik.pdffill.pdfsign.data.repository.impl.PdfFileRepositoryImpl
import vn.bellevik.pdffill.pdfsign.data.repository.impl.SubRepositoryImpl

val appModules: Module = module(moduleDeclaration = DataModuleAppModulesClosure)

val dataModules: Module = module(moduleDeclaration = DataModuleDataModulesClosure)

val repositoryModules: Module = module {
    // Each get() is resolved by parameter type from the same Koin graph; FileRepositoryImpl needs
    // a Context and three more dependencies.
    single<FileRepository> { FileRepositoryImpl(get<Context>(), get(), get(), get()) }
    single<PdfFileRepository> { PdfFileRepositoryImpl(get<Context>(), get()) }
    single<SubRepository> { SubRepositoryImpl(get<Context>()) }
    single<FirebaseRepository> { FirebaseRepositoryImpl(get()) }
}

val diModules: List<Module> = listOf(appModules, dataModules, repositoryModules)
