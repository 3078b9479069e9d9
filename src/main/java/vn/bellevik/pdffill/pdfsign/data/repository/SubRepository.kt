/*
 * Wraps Google Play Billing behind RxJava Singles: connecting, launching purchases, checking
 * subscription and in-app state, and querying ProductDetails. Three calls have a follow
 * counterpart with the same signature.
 */
package vn.bellevik.pdffill.pdfsign.data.repository

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.core.Single

interface SubRepository {
    fun connect() : Single<Boolean>
    fun onLaunchPurchase(activity: Activity) : Single<Boolean>
    fun followLaunchPurchase(activity: Activity): Single<Boolean>
    fun checkStateSubscription(): Single<Boolean>
    fun followStateSubscription(): Single<Boolean>
    fun checkStateInApp(): Single<Boolean>
    fun queryProductDetails() : Single<ProductDetails>
    fun followQueryProductDetail(): Single<ProductDetails>
}
