/*
 * Lazily creates one shared instance with double-checked locking; the argument of calls after the
 * first is ignored.
 */
package vn.talrolor.common_lib.google

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private val creator: (A) -> T = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
    }
}
