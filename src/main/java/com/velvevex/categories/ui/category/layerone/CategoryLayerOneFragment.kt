/*
 * Shows the first category layer: a grid of default categories plus a top carousel, both driven by
 * the view model. Three flows are collected while the view lifecycle is active. Category state
 * goes to RenderStateCollector, while the layer-two state and the navigation events share
 * CategoryLayerOneCollector, told apart by its integer argument. Those collectors read this
 * fragment's binding, adapter and viewModel.
 */
package com.velvevex.categories.ui.category.layerone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.categories.navigation.CategoryLayerOneCollector
import app.categories.layertwo.CategoryLayerOneViewModel
import com.velvevex.categories.R
import ui.binding.FragmentCategoryBinding
import com.velvevex.common.utils.DeepLinkNavigator
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.grid.GridSpacingItemDecoration
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class CategoryLayerOneFragment :
    Hilt_CategoryLayerOneFragment<FragmentCategoryBinding>(FragmentCategoryBinding::inflate) {

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    val viewModel by viewModels<CategoryLayerOneViewModel>()
    /**
     * One adapter lives for the whole fragment across view recreations; NONE means no locking, so
     * it must first be touched from one thread.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CategoryLayerOneDefaultAdapter(CategoryLayerOneDiffCallback())
    }

    override val isTrackingEnabled: Boolean = false

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before super to let the old
        // RecyclerView be released.
        binding.categoryRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchAndRepeatWithViewLifecycle {
            viewModel.categoryState.collect(RenderStateCollector(this@CategoryLayerOneFragment))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.uiLayerTwoState.collect(CategoryLayerOneCollector(this@CategoryLayerOneFragment, 0))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.navigationEvents.collect(CategoryLayerOneCollector(this@CategoryLayerOneFragment, 1))
        }

        // Grid taps go straight to the view model, the same target the carousel uses.
        adapter.onCategoryClick = viewModel::onCategoryClicked
        binding.categoryRecyclerView.apply {
            adapter = this@CategoryLayerOneFragment.adapter
            val spacing =
                GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_small))
            // Each created view has a new RecyclerView, so adding the decoration here does not
            // stack decorations.
            addItemDecoration(spacing)
        }
        // The state layout's info button triggers a new category fetch.
        binding.stateLayout.infoButtonListener {
            viewModel.fetchCategories()
        }
    }
}
