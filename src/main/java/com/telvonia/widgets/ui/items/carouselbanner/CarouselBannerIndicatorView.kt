/*
 * Frame view that inflates the page-counter card, whose ComposeView gets its Compose content from
 * CarouselBannerView.
 */
package com.telvonia.widgets.ui.items.carouselbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.telvonia.widgets.databinding.ViewCarouselBannerIndicatorCardBinding
import views.inflateCustomView

class CarouselBannerIndicatorView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    val binding: ViewCarouselBannerIndicatorCardBinding =
        inflateCustomView(ViewCarouselBannerIndicatorCardBinding::inflate)

    init {
        // Keeps the composition across detach and reattach, disposing it only when the view tree's
        // lifecycle is destroyed.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}
