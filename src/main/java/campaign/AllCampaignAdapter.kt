/*
 * Shows campaign banners from a list that the caller replaces whole through updateCampaigns. Each
 * bind widens the image to the screen width when one is known, then loads the image with Glide and
 * attaches the tap handler. The link passed on a tap is fixed at bind time.
 */
package campaign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvevex.home.R
import com.velvevex.repository.model.entities.home.AllCampaignBannerItemEntity

/**
 * The campaigns of the all-campaigns page: each one's banner image at the full screen width; a tap
 * on the banner opens the campaign's link (actUrl, else url).
 */
class AllCampaignAdapter(
    private var campaigns: List<AllCampaignBannerItemEntity>,
    var context: Context,
    var onDeepLinkClicked: (String) -> Unit,
    var getScreenWidth: () -> Int?,
) : RecyclerView.Adapter<AllCampaignAdapter.CampaignViewHolder>() {

    class CampaignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the holder is created if the item layout lacks
         * R.id.imageView.
         */
        val image: ImageView = view.requireViewById(R.id.imageView)
    }

    fun updateCampaigns(list: List<AllCampaignBannerItemEntity>) {
        campaigns = list
        // Redraws every row, since no diff of the old and new lists is made.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = campaigns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder =
        CampaignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_campaign, parent, false))

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val campaign = campaigns[position]
        // With both links null, a tap on the banner does nothing.
        val link = campaign.actUrl ?: campaign.url
        // A null, zero or negative width leaves the layout's own width; a width of 1080 sets the
        // image to 1080 px.
        getScreenWidth()?.takeIf { it > 0 }?.let { holder.image.layoutParams.width = it }
        // Glide.with(view) ties the load to that view's lifecycle, and into replaces any earlier
        // load on a recycled view.
        Glide.with(holder.image).load(campaign.img).into(holder.image)
        holder.image.setOnClickListener { link?.let(onDeepLinkClicked) }
    }
}
