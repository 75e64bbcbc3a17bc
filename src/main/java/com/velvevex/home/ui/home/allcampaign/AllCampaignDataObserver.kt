/*
 * Puts loaded all-campaign data on screen. It clears the view model's selected category, sets the
 * search hint from the banner count, rebuilds the filters, and then installs a category adapter on
 * v and a banner adapter on u. Nothing runs while the fragment has no context.
 */
package com.velvevex.home.ui.home.allcampaign

import app.dispatch.AllCampaignBannerAdapter
import app.dispatch.CampaignCategoryAdapter
import com.velvevex.home.R
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import dagger.hilt.android.internal.managers.ViewComponentManager

class AllCampaignDataObserver(private val fragment: AllCampaignFragment) : (AllCampaignEntity?) -> Unit {

    override fun invoke(p1: AllCampaignEntity?) {
        fragment.context?.let { context ->
            fragment.campaignViewModel.run {
                selectedCategory = null
                fragment.binding.apply {
                    // If the entity or its banner list is null, the size passed to format is null.
                    s.hint = fragment.getString(R.string.in_all_campaign).format(p1?.bannerList?.size)
                    fragment.setupFilters()

                    // The banner list only decides whether this adapter exists. Its items are the
                    // view model's categories. With no list, v's adapter becomes null.
                    v.adapter = p1?.bannerList?.let {
                                CampaignCategoryAdapter(
                                    objects = categories,
                                    onItemClick = fragment::onFilterSelected
                        )
                    }

                    u.adapter = p1?.bannerList?.let {
                                AllCampaignBannerAdapter(
                                    objects = it,
                                    layoutInflaterContextWrapper = context as ViewComponentManager.FragmentContextWrapper,
                                    onItemClick = fragment::onDeepLinkClicked,
                                    getScreenWidth = fragment::gsw,
                        )
                    }
                }
            }
        }
    }
}
