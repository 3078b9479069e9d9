/*
 * Subscription helpers for RxBus that filter the bus by event class, subscribe on the IO scheduler
 * and deliver each event to action on the main thread. A stream error is logged with Timber rather
 * than thrown. The caller owns the returned Disposable and must dispose it to stop receiving.
 */
@file:JvmName("RxBusKt")

package vn.bellevik.pdffill.pdfsign.data.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

inline fun <reified T : RxEvent> RxBus.receive(eventType: Class<T>, crossinline action: (T) -> Unit): Disposable {
    return this.toObservable(eventType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        { action(it) },
        {
            Timber.e(it)
        }
    )
}

inline fun <reified T : RxEvent> RxBus.receiveDelay(eventType: Class<T>, crossinline action: (T) -> Unit): Disposable {
    // throttleFirst passes the first event and then drops the rest for 1000 ms; events at 0, 400
    // and 1200 ms deliver only those at 0 and 1200.
    return this.toObservable(eventType).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        {
            action(it)
        },
        {
            Timber.e(it)
        }
    )
}
