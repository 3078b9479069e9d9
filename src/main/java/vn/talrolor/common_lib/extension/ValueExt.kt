/*
 * Null-to-default helpers and a countdown formatter.
 */
package vn.talrolor.common_lib.extension

import java.util.Locale
import java.util.concurrent.TimeUnit

fun Int?.orDefault(default: Int = 0): Int = this ?: default

fun Float?.orDefault(default: Float = 0f): Float = this ?: default

fun Boolean?.orDefault(default: Boolean = false): Boolean = this ?: default

fun Long?.orEmpty(): Long = this ?: 0L

// Remaining time of the flash sale as HH:mm:ss
fun getTimeDiscount(timeMillis: Long): String {
    // 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05";
    // hours never wrap, so 25 hours show as 25.
    val hours = TimeUnit.MILLISECONDS.toHours(timeMillis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}
