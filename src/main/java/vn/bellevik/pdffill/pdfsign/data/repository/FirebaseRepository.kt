/*
 * Exposes one call that fetches remote configuration and emits a Boolean.
 */
package vn.bellevik.pdffill.pdfsign.data.repository

import io.reactivex.rxjava3.core.Single

interface FirebaseRepository {
    fun fetchRemoteConfig(): Single<Boolean>
}
