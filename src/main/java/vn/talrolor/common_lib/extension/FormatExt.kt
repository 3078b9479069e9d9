/*
 * Turns byte counts into base-1024 sizes and timestamps into day/month/year dates.
 */
package vn.talrolor.common_lib.extension

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

fun Long.formatSize(): String {
    // Zero and negative sizes both read as 0 B.
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The unit index comes from the base-1024 logarithm, capped at TB: 1536 bytes gives 1.06, so
    // index 1 and 1.5 KB.
    val group = (log10(toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(group)) + " " + units[group]
}

// The media store and the storage list give seconds (lastModified() / 1000), history and File.toPdfFile milliseconds
fun Long.formatFileDate(): String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    .format(Date(if (this < 100_000_000_000L) this * 1000 else this))
