package com.microsoft.clarity.q

import com.microsoft.clarity.c.c_2

object v_2 {

    // Runs the task until it succeeds; only retryable results and exceptions count as attempts.
    @JvmStatic
    fun a(task: () -> u_2): s_2 {
        val maxAttempts = 3
        var attempt = 0

        while (attempt < maxAttempts) {
            try {
                val result = task()
                if (result is s_2) {
                    return result
                }
                if (result is r_2) {
                    attempt++
                }
            } catch (e: Exception) {
                attempt++
                if (attempt >= maxAttempts) {
                    // The last exception is rethrown unchanged rather than wrapped.
                    throw e
                }
            }
        }

        // Reached when the third attempt ends in a retryable result; c_2 receives the limit.
        throw c_2(maxAttempts)
    }
}
