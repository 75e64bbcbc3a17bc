package app.recycler2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.cart.CartActionClickListener
import databinding.WidgetBannerBinding
import app.common3.AppUtils
import utils.ImageLoader
import app.home.widget.WidgetBannerContent
import app.home.widget.WidgetType
import home.widget.WidgetLayoutState
import Y1.L_2
import Y1.g0_2

/**
 * viewPropertiesViewState must be set before the first bind, or lateinit access throws.
 */
class WidgetAdapter : L_2<g0_2>() {

    val items: ArrayList<WidgetBannerContent> = arrayListOf()
    lateinit var viewPropertiesViewState: WidgetLayoutState

    override fun a(): Int = items.size

    override fun h(parent: ViewGroup, viewType: Int): g0_2 {
        return BindingViewHolder(
            this,
            WidgetBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun f(holder: g0_2, position: Int) {
        (holder as BindingViewHolder)
        val item = items[position]
        val data = holder.data

        // An empty text is set even when the title is hidden, so a recycled view shows no earlier
        // title.
        data.bannerTitle.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        data.bannerTitle.text = item.title ?: ""

        val container = holder.owner
        val radius = with(container.viewPropertiesViewState) {
            // Circled sliders use half the image height, so 200px gives radius 100 and a round
            // image; others use the dp corner radius, 0 when absent.
            if (widgetType == WidgetType.CIRCLED_SLIDER_BANNER) {
                (imageHeightPx / 2).toFloat()
            } else {
                AppUtils.dpToPx(viewProperties?.cornerRadius ?: 0.0).toFloat()
            }
        }
        data.bannerCard.radius = radius

        data.bannerContainer.layoutParams.width =
            container.viewPropertiesViewState.itemWidthPx

        // A null URL becomes empty; the #imageSize placeholder takes the size key.
        val imageUrl = item.imageUrl
            .orEmpty()
            .replace("#imageSize", container.viewPropertiesViewState.imageSizeKey)
        data.bannerImage.run {
            layoutParams.width = container.viewPropertiesViewState.itemWidthPx
            layoutParams.height = container.viewPropertiesViewState.imageHeightPx

            ImageLoader.loadScaledImage(
                this,
                imageUrl,
                ImageView.ScaleType.FIT_XY,
                container.viewPropertiesViewState.widgetType == WidgetType.CIRCLED_SLIDER_BANNER
            )

            setOnClickListener(CartActionClickListener(5, item, container))
        }
    }
}
