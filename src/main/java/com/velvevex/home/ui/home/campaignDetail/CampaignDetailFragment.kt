/*
 * Shows campaign detail. The view model's data is handed to LambdaDispatcherCampaignDetail, and
 * the back button is routed through ClickDispatcher with selector 9. The fragment sets up no views
 * of its own, and its screen name is fixed.
 */
package com.velvevex.home.ui.home.campaignDetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.clicks.ClickDispatcher
import com.velvevex.home.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCampaignDetailBinding
import extensions.observe
import lambdas.LambdaDispatcherCampaignDetail

@AndroidEntryPoint
class CampaignDetailFragment : Hilt_CampaignDetailFragment<FragmentCampaignDetailBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_campaign_detail
    override val screenName: String
        get() = "Kampanya Detay"
    private val viewModel by viewModels<CampaignDetailViewModel>()

    /**
     * Left empty because the only listener is attached in onViewCreated.
     */
    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is named buttonBack, but its handler goes to the same dispatcher path as
        // onFavoriteShowcaseClicked.
        getBinding().buttonBack.setOnClickListener(::onFavoriteShowcaseClicked)
    }

    override fun observeDataChanges() {
        // Every value posted to dataLiveData goes through one dispatcher instance bound to this
        // fragment.
        observe(viewModel.dataLiveData, LambdaDispatcherCampaignDetail(this))
    }

    private fun onFavoriteShowcaseClicked(view: View) {
        ClickDispatcher(this, 9).onClick(view)
    }
}
