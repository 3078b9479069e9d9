/*
 * Turns each timer tick into a progress percentage for ProcessActivity.updateView and passes the
 * tick on unchanged; e.g. timeLock 5000, interval 100, tick 10 gives 60.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.process

import io.reactivex.rxjava3.functions.Function

internal class OptimizeFileProgressMapper(
    private val timeLock: Long,
    private val timeInterval: Long,
    private val activity: ProcessActivity
) : Function<Long, Long> {
    override fun apply(t: Long): Long {
        activity.updateView(
            (100 - (timeLock - t * timeInterval) / 100).toInt()
        )
        return t
    }
}
