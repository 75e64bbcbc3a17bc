/*
 * Writes each remaining second into the view model's view state and clears the loading flag on
 * every tick, so the countdown screen updates once per second.
 */
package com.velvevex.common.v2.dialog.masterpassotp

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import masterpass.otp.MasterPassOtpViewModel

class OtpCountdown(private val viewModel: MasterPassOtpViewModel) {
    suspend fun run() {
        // Counts down once per second, from 180 to 0 inclusive
        for (remaining in 180 downTo 0) {
            // The 0 tick is written too, so the state sees 181 updates in all.
            viewModel.viewStateFlow.update { it.copy(isLoading = false, remainingTime = remaining) }
            delay(1000)
        }
    }
}
