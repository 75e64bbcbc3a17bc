package com.velvevex.categories.ui.brand

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import views.inflateCustomView
import com.velvevex.categories.databinding.ViewBrandTopCarouselBinding

class BrandTopCarouselView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    val binding: ViewBrandTopCarouselBinding = inflateCustomView(ViewBrandTopCarouselBinding::inflate)
    init {
        // Keeps the composition through RecyclerView pooling and disposes it on detach or when
        // released from the pool.
        binding.secondComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

}
