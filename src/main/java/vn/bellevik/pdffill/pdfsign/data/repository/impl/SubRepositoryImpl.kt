/*
 * Wraps the callback-based GoogleBilling singleton in RxJava Singles. Each method starts one
 * billing call inside Single.create or fromCallable and completes from its callback or return. The
 * follow variants chain connect before the product query, purchase or subscription check through
 * flatMap, so a failed connection ends the chain with an error and the second step never runs.
 * Subscription is moved to the io scheduler, except in followLaunchPurchase, which subscribes on
 * the Android main thread.
 */
package vn.bellevik.pdffill.pdfsign.data.repository.impl

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.ProductDetails

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import vn.bellevik.pdffill.pdfsign.data.repository.SubRepository
import vn.bellevik.pdffill.pdfsign.google_billing.GoogleBilling

class SubRepositoryImpl(private val context: Context) : SubRepository {

    override fun connect(): Single<Boolean> {
        // connected emits true and connectFailed emits an error; if neither callback is called,
        // the Single never completes.
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(context).connectBilling(
                connected = {
                    emitter.onSuccess(true)
                },
                connectFailed = {
                    emitter.onError(Throwable("Connect google fail!"))
                }
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun checkStateSubscription(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(context).checkStateSubscriptions {
                emitter.onSuccess(it)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun checkStateInApp(): Single<Boolean> {
        // Emits true as soon as onRestoreForInApp returns, whatever it found; an exception thrown
        // by it becomes an error.
        return Single.fromCallable {
            GoogleBilling.getInstance(context).onRestoreForInApp()
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun onLaunchPurchase(activity: Activity): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(activity).apply {
                onLaunchPurchaseCompleted = {
                    emitter.onSuccess(it)
                }
                onLaunchPurchase(activity)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun queryProductDetails(): Single<ProductDetails> {
        return Single.create<ProductDetails> { emitter ->
            GoogleBilling.getInstance(context).queryProductDetails {
                // A null product-details result is emitted as an error instead of a value.
                it?.let {
                    emitter.onSuccess(it)
                } ?: run {
                    emitter.onError(Throwable("queryProductDetails error"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun followQueryProductDetail(): Single<ProductDetails> {
        return connect().flatMap {
            queryProductDetails()
        }.subscribeOn(Schedulers.io())
    }

    override fun followLaunchPurchase(activity: Activity): Single<Boolean> {
        return connect().flatMap {
            onLaunchPurchase(activity)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun followStateSubscription(): Single<Boolean> {
        return connect().flatMap {
            checkStateSubscription()
        }.subscribeOn(Schedulers.io())
    }
}
