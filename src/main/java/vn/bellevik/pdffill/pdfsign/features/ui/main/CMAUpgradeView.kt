/*
 * Custom LinearLayoutCompat that inflates the upgrade layout into itself and can show a countdown
 * on its upgrade button. startTimeDiscount builds and starts a CountDownTimer that rewrites the
 * button text on each tick and restores the plain label when it finishes. onCleanDiscount cancels
 * the held timer and drops the reference.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import vn.bellevik.pdffill.pdfsign.databinding.ViewUpgradeBinding
import vn.talrolor.common_lib.extension.getTimeDiscount

class CMAUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    val binding = ViewUpgradeBinding.inflate(LayoutInflater.from(context), this)
    private var countDownTimer: CountDownTimer? = null
    fun startTimeDiscount(timeSaleOff: Long) {
        // Zero or negative durations are ignored, which leaves any running timer and the current
        // button text as they are.
        if (timeSaleOff > 0) {
            // Cancelling the previous timer first stops two timers from writing to the same
            // button. For example, calling with 60000 and then 30000 leaves only the 30-second
            // countdown running.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer((timeSaleOff), 1000) {
                // time is the remaining milliseconds, delivered about once every 1000 ms and
                // passed to getTimeDiscount for display.
                override fun onTick(time: Long) {
                    binding.btnUpgradePro.text =
                        "Flash sale: ${getTimeDiscount(time)}"
                }

                override fun onFinish() {
                    binding.btnUpgradePro.text = "Upgrade Pro"
                }
            }
            countDownTimer?.start()
        }
    }

    fun onCleanDiscount() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
