/*
 * Turns edits of an EditText into a stream of its trimmed text.
 */
package vn.talrolor.common_lib.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxSearchObservable {
    // Emits the trimmed text of the field each time it changes
    fun fromView(editText: EditText): Observable<String> {
        // A PublishSubject gives subscribers only edits made after they subscribe, not the text
        // already there.
        val subject = PublishSubject.create<String>()
        // The watcher is never removed, so each call adds another one to the field.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                subject.onNext(s?.toString()?.trim().orEmpty())
            }
        })
        return subject
    }
}
