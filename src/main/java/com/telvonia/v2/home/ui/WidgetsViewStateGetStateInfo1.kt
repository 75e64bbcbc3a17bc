/*
 * Turns any FailureReason into one fixed StateLayout.b_2 error state: an info icon plus the common
 * error title, message and try-again text from this context's resources.
 */
package com.telvonia.v2.home.ui

import android.content.Context
import com.dorredor.statelayout.StateLayout
import com.velvevex.telvonia.R
import resource.FailureReason

internal class WidgetsViewStateGetStateInfo1(private val context: Context) : (FailureReason) -> StateLayout.b_2 {
    /**
     * The argument is never read, so every failure kind produces the same screen.
     */
    override fun invoke(it: FailureReason): StateLayout.b_2 {
        return StateLayout.b_2(
            R.drawable.ic_info_circle,
            context.getString(R.string.common_error_title_text),
            context.getString(R.string.common_error_message_text),
            context.getString(R.string.try_again)
        )
    }
}
