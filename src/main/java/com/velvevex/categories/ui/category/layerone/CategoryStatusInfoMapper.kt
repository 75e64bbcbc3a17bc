/*
 * Turns any failure into one fixed error screen: an info icon, the common error title and message,
 * and a try-again label, all read from string resources through the given context.
 */
package com.velvevex.categories.ui.category.layerone

import results.FailureReason
import android.content.Context
import com.dorredor.statelayout.StateLayout
import com.velvevex.telvonia.R
import categorystate.CategoryStatusState

class CategoryStatusInfoMapper(val state: CategoryStatusState, private val context: Context) :
    (FailureReason) -> StateLayout.b_2 {

    override fun invoke(failure: FailureReason): StateLayout.b_2 {
        return StateLayout.b_2(
            R.drawable.ic_info_circle,
            context.getString(R.string.common_error_title_text),
            context.getString(R.string.common_error_message_text),
            context.getString(R.string.try_again)
        )
    }
}
