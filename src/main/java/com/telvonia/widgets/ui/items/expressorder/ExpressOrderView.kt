/*
 * Shows an express order preview built with Compose inside a classic FrameLayout. The inflated
 * binding supplies the compose view, and each setViewState call sets its content from the given
 * state.
 */
package com.telvonia.widgets.ui.items.expressorder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvonia.widgets.databinding.ViewExpressOrderBinding
import compose.ExpressOrderPreview
import compose.ExpressOrderViewState
import views.inflateCustomView

class ExpressOrderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ViewExpressOrderBinding =
        inflateCustomView(ViewExpressOrderBinding::inflate)

    fun setViewState(expressOrderViewState: ExpressOrderViewState) {
        // setContent replaces any earlier composition, so only the latest state is shown.
        binding.composeView.setContent {
            ExpressOrderPreview(expressOrderViewState)
        }
    }
}
