package com.velvevex.account.ui.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import account.address.AccountAddressAdapter
import account.address.StoreViewModel
import app.common.runnable.DispatchTask
import app.forms.setupDivider
import app.ui.binding.SecondaryListBinding
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.address.AccountEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lambdas.LambdaDispatcher
import lansatix.ClickDispatcher

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<SecondaryListBinding>() {
    @Inject
    lateinit var helpAdapter: AccountAddressAdapter

    private val viewModel: StoreViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_help

    override fun setupViews() {
        binding.rvHelpItems.setupDivider(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.adapter.button.setOnClickListener(ClickDispatcher(this, 2))

        binding.rvHelpItems.run {
            adapter = helpAdapter

            // Rows show in list order; the first argument does not follow that order, so
            // reordering by it changes what the user sees.
            helpAdapter.collection = listOf(
                AccountEntity(2, viewModel.appResources.getString(R.string.orders_shipments), getIconResource = R.drawable.cargo),
                AccountEntity(0, viewModel.appResources.getString(R.string.help_help), getIconResource = R.drawable.help),
                AccountEntity(4, viewModel.appResources.getString(R.string.profile_message), getIconResource = R.drawable.mail),
                AccountEntity(3, viewModel.appResources.getString(R.string.promotions_title), getIconResource = R.drawable.gift),
                AccountEntity(1, viewModel.appResources.getString(R.string.profile_about), getIconResource = R.drawable.about),
            )
        }

        // Posting defers the task until after this method returns and the view is attached.
        binding.rvHelpItems.post(DispatchTask(this, 26))

        // Forces a full rebind after the collection is replaced.
        helpAdapter.notifyDataSetChanged()

        helpAdapter.clickListener = LambdaDispatcher(this, 26)
    }

    override fun getScreenName(): String = "Yardım Sayfası"
}
