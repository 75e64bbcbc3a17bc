/*
 * Inflates the top-carousel layout into a FrameLayout and exposes its binding, so the state
 * collector can reach the Compose view.
 */
package com.velvevex.categories.ui.category.layerone

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import views.inflateCustomView
import com.velvevex.categories.databinding.ViewCategoryTopCarouselBinding

class CategoryTopCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    val binding: ViewCategoryTopCarouselBinding =
        inflateCustomView(ViewCategoryTopCarouselBinding::inflate)

    init {
        binding.secondComposeView.apply {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not on
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }
}
