/*
 * Fragment that inflates the market order detail layout and hands its view model to data binding.
 * It also subscribes to the view model's result stream as part of the base fragment's observe
 * step.
 */
package com.velvevex.account.ui.myorders.market

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.modules.account.R
import app.modules.account.databinding.MarketOrdersDetailBinding
import app.modules.account.ui.myorders.market.MarketOrdersDetailViewModel
import com.velvevex.core.base.lifecycle.BaseFragment
import extensions.observe

class MarketOrdersDetailFragment : BaseFragment<MarketOrdersDetailBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_market_orders_detail

    /**
     * The view model is created through the base fragment's factory and scoped to this fragment.
     */
    private val viewModel: MarketOrdersDetailViewModel by viewModels { getViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding expressions in the layout read state from this view model, so it must be set
        // after the base class has inflated the binding.
        getBinding().viewModel = viewModel
    }

    override fun observeDataChanges() {
        with(viewModel){
            observe(resultLiveData()) {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
