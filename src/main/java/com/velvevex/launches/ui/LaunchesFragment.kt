/*
 * Shows launches from LaunchesViewModel in a list with pull-to-refresh. onViewCreated attaches the
 * adapter and refresh listener, then observes the view model: refreshing drives the spinner, and
 * each launches emission replaces the adapter's list through submitList. Selecting an item
 * navigates by a URI built from its id. Swipe refresh is enabled only between onResume and
 * onPause.
 */
package com.velvevex.launches.ui

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velvevex.common.lifecycle.extensions.observe
import com.velvevex.core.ui.base.BaseBindingFragment
import com.velvevex.launches.R
import com.velvevex.launches.databinding.FragmentLaunchesBinding
import com.velvevex.launches.ui.adapter.LaunchesAdapter
import com.velvevex.launches.ui.vm.LaunchesViewModel
import com.velvevex.presentation.ui.state.CartActionSuccess
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.LaunchEntity

/**
 * Displays the paged list of launches with swipe-to-refresh and opens the detail screen
 * when a launch is selected.
 */
class LaunchesFragment : BaseBindingFragment<FragmentLaunchesBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override val layoutId: Int = R.layout.fragment_launches

    private val viewModel: LaunchesViewModel by viewModels { viewModelFactory }

    /**
     * Created with the fragment rather than its view, so one adapter outlives each view and
     * onDestroyView must detach it.
     */
    private val adapter: LaunchesAdapter = LaunchesAdapter(::onItemSelected)

    override fun onResume() {
        super.onResume()
        binding.swipeRefreshLayout.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding.swipeRefreshLayout.isEnabled = false
    }

    override fun onDestroyView() {
        // Dropping the adapter reference lets the destroyed list view be released while this
        // adapter stays alive.
        binding.rocketList.adapter = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rocketList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        observe(viewModel.refreshing) {
            // Only Loading shows the spinner; any other state hides it.
            binding.swipeRefreshLayout.isRefreshing = it is ViewState.Loading
        }
        observe(viewModel.launchListRefreshing) {
            if (it is CartActionSuccess) {
            }
        }
        observe(viewModel.launches) {
            adapter.submitList(it)
        }
    }

    /**
     * The launch id is formatted into the detail_uri string and navigated to as a deep link.
     */
    private fun onItemSelected(launch: LaunchEntity) = findNavController().navigate(Uri.parse(getString(R.string.detail_uri, launch.id)));
}
