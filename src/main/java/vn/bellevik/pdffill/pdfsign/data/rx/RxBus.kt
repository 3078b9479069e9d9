/*
 * Process-wide event bus: send pushes any object into one shared PublishSubject, and toObservable
 * filters that single stream by class.
 */
package vn.bellevik.pdffill.pdfsign.data.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxBus {
    /**
     * A PublishSubject keeps no history, so an event sent before a subscriber attaches never
     * reaches that subscriber.
     */
    private val publisher = PublishSubject.create<Any>()
    fun send(event: Any) {
        publisher.onNext(event)
    }

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }
}
