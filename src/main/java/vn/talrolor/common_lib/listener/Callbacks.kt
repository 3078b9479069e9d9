/*
 * Fun interfaces for callbacks of zero to three arguments, usable as lambdas and called like
 * functions.
 */
package vn.talrolor.common_lib.listener

fun interface VoidCallback {
    operator fun invoke()
}

fun interface Fun1Callback<T> {
    operator fun invoke(t: T)
}

fun interface Fun2Callback<T1, T2> {
    operator fun invoke(t1: T1, t2: T2)
}

fun interface Fun3Callback<T1, T2, T3> {
    operator fun invoke(t1: T1, t2: T2, t3: T3)
}
