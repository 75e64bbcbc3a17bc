/*
 * Maps every failure reason to the same StateLayout value and ignores the reason itself.
 */
package com.velvevex.authentication.ui.login

import am.FailureReason
import com.dorredor.statelayout.StateLayout

internal object StateInfoFunction : (FailureReason) -> Any {
    override fun invoke(reason: FailureReason): Any = StateLayout.a_2.a()
}
