/*
 * Hosts a Compose carousel of top brands inside a plain FrameLayout so it can sit in a view-based
 * layout. The view inflates its binding on construction and sets the ComposeView's disposal
 * strategy once. setModuleItems then replaces the composed content with an auto-scrolling slider
 * built from the given items.
 */
package com.velvevex.categories.ui.brand

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.TopBrandItem
import app.compose.image2.loadUrlImage
import views.inflateCustomView
import com.velvevex.categories.databinding.ViewBrandTopCarouselBinding
import com.velvevex.categories.ui.category.layerone.CompatibilityTheme
import com.velvevex.common.v2.composecarouselslider.CarouselAutoSlider

class BrandTopCarouselView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated as a field initialiser, which runs before the init block below, so init can already
     * reach secondComposeView.
     */
    val binding: ViewBrandTopCarouselBinding = inflateCustomView(ViewBrandTopCarouselBinding::inflate)
    init {
        // With this strategy the composition is kept while the view sits in a pooling container
        // such as a RecyclerView, and is disposed once it is released from the pool or detached
        // outside one.
        binding.secondComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    /**
     * Shows the top brands in the auto-scrolling slider (as the categories page's carousel, and the
     * decompiled ComposeWidgets.BrandCarousel/BrandItem): each brand's logo, with the names under
     * them when any brand has one; a brand tapped goes to [onTopBrandClick].
     */
    fun setModuleItems(items: List<TopBrandItem>, onTopBrandClick: (TopBrandItem) -> Unit) {
        // With no items the slider has no pages (its modulo needs one), so nothing is composed.
        if (items.isEmpty()) return
        // Worked out once over all items, so every page has the same layout. With names ["A",
        // null] every page draws a text line, the second one empty; with [null, null] no page
        // does.
        val hasNames = items.any { !it.name.isNullOrEmpty() }
        // Each call replaces the content composed by the previous call.
        binding.secondComposeView.setContent {
            CompatibilityTheme {
                Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    // The indicator's bottom padding is 24 dp when names are drawn under the logos
                    // and 4 dp otherwise.
                    CarouselAutoSlider(
                        interval = 3000L,
                        content = { index ->
                            val brand = items[index]
                            Column(modifier = Modifier.fillMaxWidth().clickable { onTopBrandClick(brand) }) {
                                // A missing imageUrl is passed as an empty url and a missing name
                                // as an empty content description; the tap target is the whole
                                // column, logo and name together.
                                loadUrlImage(
                                    modifier = Modifier.padding(3.dp).clip(RoundedCornerShape(8)),
                                    url = brand.imageUrl ?: "",
                                    contentDescription = brand.name ?: "",
                                )
                                if (hasNames) {
                                    Text(
                                        text = brand.name.orEmpty(),
                                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                        },
                        itemCount = items.size,
                        spaceBetweenElements = 6.dp,
                        indicatorBottomPadding = (if (hasNames) 24 else 4).dp,
                        autoScroll = true,
                    )
                }
            }
        }
    }
}
