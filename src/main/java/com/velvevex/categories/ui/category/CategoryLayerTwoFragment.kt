/*
 * Shows the second layer of a category as one flat list, where each layer-two entry is followed by
 * its layer-three children. onViewCreated reads the navigation arguments, fills the view model's
 * header fields, builds the list and installs a CategoryAdapter. That adapter has one click
 * listener for each of the two entry kinds. setupViews prepares the RecyclerView, and
 * onDestroyView detaches the adapter again.
 */
package com.velvevex.categories.ui.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.categories.layertwo.CategoryAdapter
import app.categories.layertwo.CategoryLayerTwoFragmentArgs
import app.categories.layertwo.CategoryNavigationListener
import app.categories.layertwo.CategorySearchViewModel
import app.forms.setupRecyclerView
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
import ui.binding.ProgressHeaderBinding

class CategoryLayerTwoFragment : Hilt_CategoryLayerTwoFragment<ProgressHeaderBinding>() {

    private val viewModel by viewModels<CategorySearchViewModel>()
    private val navArgs by navArgs<CategoryLayerTwoFragmentArgs>()
    private lateinit var categoryAdapter: CategoryAdapter

    override val layoutId = com.velvevex.categories.R.layout.fragment_category_layer_two

    /**
     * Automatic screen tracking is off because onViewCreated reports the screen itself under the
     * arguments' meta title.
     */
    override fun shouldTrackScreen(): Boolean = false

    override fun setupViews() {
        with(getBinding().itemList) {
            setupRecyclerView(requireContext())
        }
    }

    override fun onDestroyView() {
        with(getBinding().itemList) {
            // Clears the adapter before the view is torn down, so the RecyclerView no longer holds
            // the adapter or its listeners, which reference this fragment.
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        val args = navArgs.categoryLayerTwoArguments
        // The view model's searchText receives the image URL from the arguments, and headerText
        // receives the title.
        viewModel.searchText.value = args.categoryImageUrl
        viewModel.headerText.value = args.title
        // Flatten layer two entries, each followed by its layer three children
        val categoryList = ArrayList<Any>()
        // Example: entry A with children [x, y] and entry B with null children produce [A, x, y,
        // B]. A null child list adds nothing.
        for (layerTwo in args.categoryLayerTwoList) {
            categoryList.add(layerTwo)
            val layerThree = layerTwo.LayerThree
            if (layerThree != null) {
                for (three in layerThree) {
                    categoryList.add(three)
                }
            }
        }
        // These lambdas only cast their argument. Further down in this same call they are replaced
        // by the CategoryNavigationListener pair, before any tap can reach them.
        categoryAdapter = CategoryAdapter(0)
            .apply {
                items = categoryList
                clickListener2 = { value -> value as LayerThree; Unit }
                clickListener = { value: Any? -> value as LayerTwo; Unit }
            }
        getBinding().itemList.adapter = categoryAdapter

        (args.metaTitle ?: "Kategoriler 2. Katman").let(::trackScreen)

        categoryAdapter.clickListener2 = CategoryNavigationListener(this, 0)
        categoryAdapter.clickListener = CategoryNavigationListener(this, 1)

        // Uses the activity's back handling. If the fragment is detached, getActivity() returns
        // null and the tap does nothing.
        getBinding().rightIcon.setOnClickListener { getActivity()?.onBackPressed() }

        getBinding().titleView.setOnClickListener { }

        getBinding().leftIcon.setOnClickListener { }
    }
}
