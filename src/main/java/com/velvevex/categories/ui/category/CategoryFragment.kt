/*
 * Shows the top-level LayerOne categories and routes taps on them. The list arrives as a fragment
 * argument, is stored in the view model in onCreate, and becomes a CategoryAdapter in
 * onViewCreated. Taps whose id matches the brands or all-campaigns page type leave for those
 * screens. Any other tap stores the chosen LayerOne and its LayerTwo list in the view model. Each
 * subCategories emission navigates to the layer-two screen with a Category built from that
 * emission and the stored selection.
 */
package com.velvevex.categories.ui.category

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvevex.categories.R
import com.velvevex.categories.databinding.FragmentCategoryBinding
import com.velvevex.common.utils.extensions.navigateTo
import com.velvevex.common.utils.extensions.navigateToBrands
import com.velvevex.common.utils.extensions.observe
import com.velvevex.core.base.BaseFragment
import com.velvevex.repository.model.entities.categories.Category
import com.velvevex.repository.model.entities.categories.LayerOne
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.model.enums.NavigatingPageType
import com.velvevex.core.R as CoreR

class CategoryFragment : BaseFragment<FragmentCategoryBinding>() {
    private val viewModel: CategoryViewModel by viewModels { viewModelFactory() }
    private lateinit var categoryAdapter: CategoryAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_category

    companion object CategoryFragmentFactory {
        fun newInstance(layerOneList: List<LayerOne>?) = CategoryFragment().apply {
            arguments = Bundle().apply {
                if (layerOneList != null) {
                    // The list is copied into an ArrayList because that type is Serializable. The
                    // key must match the one read in onCreate. A null list leaves the bundle
                    // empty, so no list is set.
                    putSerializable("layerOneList", ArrayList(layerOneList))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the list is already in the view model when the
        // adapter is built there.
        arguments?.let {
            (it.getSerializable("layerOneList") as List<LayerOne>?)?.let { list ->
                viewModel.setLayerOneList(list)
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super.onDestroyView stops the RecyclerView from holding the
        // adapter and its rows after the view is gone.
        binding.recyclerCategories.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Without a supplied list no adapter is created, and the isInitialized guard below then
        // skips the click wiring.
        if (null != viewModel.layerOneList()) {
            categoryAdapter = CategoryAdapter(viewModel.layerOneList()!!.toMutableList())
            binding.recyclerCategories.adapter = categoryAdapter
        }
        if (::categoryAdapter.isInitialized) categoryAdapter.clickListenerL1 = { layerOne ->
            when (layerOne.id) {
                NavigatingPageType.BRANDS.type -> {
                    navigateToBrands()
                }
                NavigatingPageType.ALL_CAMPAINGS.type -> {
                    navigateToAllCampaigns()
                }
                else -> {
                    viewModel.setLayerOne(layerOne)
                    viewModel.setLayerTwoList(layerOne.layerTwo)
                }
            }
        }
    }

    override fun observeDataChanges() {
        observe(viewModel.subCategories()) {
            val bundle = Bundle()
            bundle.putSerializable(
                "subCategory",
                Category(it, viewModel.selectedLayerOne()!!)
            )
            findNavController().navigateTo(
                R.id.action_baseCategoryBrandFragment_to_categoriesLayerTwoFragment,
                bundle
            )
        }
    }

    private fun navigateToAllCampaigns() {
        // Assigning the pair of CAMPAIGN host and deeplink Uri hands the switch to whatever
        // observes redirectNavHostAndFragment.
        viewModel.navigationEvents().redirectNavHostAndFragment.value = Pair(
            NavHosts.CAMPAIGN,
            Uri.parse(getString(CoreR.string.all_campaign_deeplink))
        )
    }
}
