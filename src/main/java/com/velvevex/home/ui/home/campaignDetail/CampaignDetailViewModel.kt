/*
 * Loads campaign detail by calling the interactor with the injected parameter and passing every
 * emitted state to StateCollector with selector 1.
 */
package com.velvevex.home.ui.home.campaignDetail

import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.home.CampaignDetailInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.market.model.StringValue
import app.dispatch.StateCollector

class CampaignDetailViewModel @Inject constructor(
    private val campaignInteractor: CampaignDetailInteractor,
    private val getCampaignDetailParam: StringValue
) : BaseViewModel() {

    override suspend fun loadData() {
        // The suspend function returns as soon as this launch starts. Collection continues in
        // viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            campaignInteractor(getCampaignDetailParam).collect(StateCollector(this@CampaignDetailViewModel, 1))
        }
    }
}
