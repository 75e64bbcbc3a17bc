package com.velvevex.home.ui.home.campaignDetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.core.base.fragment.BaseFragment
import com.velvevex.home.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCampaignDetailBinding
import extensions.observe

@AndroidEntryPoint
class CampaignDetailFragment : BaseFragment<FragmentCampaignDetailBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_campaign_detail
    override val screenName: String
        get() = "Kampanya Detay"
    private val viewModel by viewModels<CampaignDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated so BaseFragment's own setup runs first.
        binding.t.t.setOnClickListener(::onFavoriteShowcaseClicked)
    }

    override fun observeDataChanges() {
        // The observer keeps dataLiveData subscribed for this fragment's lifecycle.
        observe(viewModel.dataLiveData) { }
    }

    private fun onFavoriteShowcaseClicked(view: View) {

    }
}
