/*
 * Binds banner items into cards whose width, image height, corner radius and image size key all
 * come from one shared layout state, and hands each image a CartActionClickListener built with the
 * item and this adapter.
 */
package app.recycler2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartActionClickListener
import bindings.WidgetItemBinding
import utils.dpToPx
import app.common3.loadScaledImageDefault
import app.home.widget.WidgetBannerContent
import app.home.widget.CircledSliderBanner
import home.widget.WidgetLayoutState

class WidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<WidgetBannerContent> = arrayListOf()
    /**
     * Must be assigned before the first bind, since every bind reads it.
     */
    lateinit var viewPropertiesViewState: WidgetLayoutState

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            this,
            WidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder)
        val item = items[position]
        val data = holder.data

        // A null or empty title is hidden rather than shown blank.
        data.bannerTitle.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        data.bannerTitle.text = item.title ?: ""

        val container = holder.owner
        // Circled slider banners use half the image height, so the card becomes a circle; integer
        // division turns 121 px into 60f. Other types convert cornerRadius from dp, and a missing
        // value gives 0.
        val radius = with(container.viewPropertiesViewState) {
            if (widgetType == CircledSliderBanner.circledSliderBanner) {
                (imageHeightPx / 2).toFloat()
            } else {
                dpToPx(viewProperties?.cornerRadius ?: 0.0).toFloat()
            }
        }
        data.bannerCard.radius = radius

        data.bannerContainer.layoutParams.width =
            container.viewPropertiesViewState.itemWidthPx

        // The "#imageSize" placeholder is replaced by the state's size key, and a null URL becomes
        // an empty string.
        val imageUrl = item.imageUrl
            .orEmpty()
            .replace("#imageSize", container.viewPropertiesViewState.imageSizeKey)
        data.bannerImage.run {
            layoutParams.width = container.viewPropertiesViewState.itemWidthPx
            layoutParams.height = container.viewPropertiesViewState.imageHeightPx

            loadScaledImageDefault(imageUrl, ImageView.ScaleType.FIT_XY)

            setOnClickListener(CartActionClickListener(5, item, container))
        }
    }
}
