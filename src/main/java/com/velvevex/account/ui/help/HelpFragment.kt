/*
 * Shows the help menu as a fixed list of five entries. setupViews adds the list divider.
 * onViewCreated binds the view model, sets the back click, fills the injected adapter with entries
 * whose titles come from the view model's resources, and posts HelpScrollTask. It then refreshes
 * the adapter and attaches HelpItemClick for taps.
 */
package com.velvevex.account.ui.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import account.address.AccountAddressAdapter
import account.address.StoreViewModel
import app.forms.setupDivider
import app.ui.binding.SecondaryListBinding
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.address.AccountEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<SecondaryListBinding>() {
    @Inject
    lateinit var helpAdapter: AccountAddressAdapter

    val viewModel: StoreViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_help

    override fun setupViews() {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        getBinding().listView.setupDivider(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().adapterItem = viewModel
        // HelpBackClickListener gets this fragment to handle the app-bar image tap.
        getBinding().appBarBinding.imageView.setOnClickListener(HelpBackClickListener(this))

        getBinding().listView.run {
            adapter = helpAdapter

            // The first AccountEntity argument is an id that does not follow screen order: top to
            // bottom the ids read 2, 0, 4, 3, 1.
            helpAdapter.collection = listOf(
                AccountEntity(2, viewModel.appResources.getString(R.string.orders_shipments), imageId = R.drawable.cargo),
                AccountEntity(0, viewModel.appResources.getString(R.string.help_help), imageId = R.drawable.help),
                AccountEntity(4, viewModel.appResources.getString(R.string.profile_message), imageId = R.drawable.mail),
                AccountEntity(3, viewModel.appResources.getString(R.string.promotions_title), imageId = R.drawable.gift),
                AccountEntity(1, viewModel.appResources.getString(R.string.profile_about), imageId = R.drawable.about),
            )
        }

        // post runs the task after pending layout, so it sees the rows just assigned.
        getBinding().listView.post(HelpScrollTask(this))

        // Redraws every row once the collection has been replaced.
        helpAdapter.notifyDataSetChanged()

        helpAdapter.clickListener = HelpItemClick(this)
    }

    override val screenName: String = "Yardım Sayfası"
}
