/*
 * Full-screen image viewer that shows a pager of zoomable images above a thumbnail strip. The view
 * model's state flow is collected only while the view lifecycle is active. Each emission builds
 * new pager and thumbnail adapters and moves the pager to the state's position. User paging goes
 * the other way: scroll-state changes and page selections are forwarded to the view model through
 * the page-change listener. A thumbnail tap sets the pager's current item, which can then report a
 * selection back through that same listener.
 */
package com.telvonia.v2.pdp.ui.imageviewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.image.viewer.ImageViewerViewState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import binding.FragmentImageViewerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductDetailImageViewerFragment :
    Hilt_ProductDetailImageViewerFragment<FragmentImageViewerBinding>(FragmentImageViewerBinding::inflate) {

    override val screenName: String
        get() = "Ürün Detay Resim"

    private val viewModel by viewModels<ProductDetailImageViewerViewModel>()
    /**
     * Assigned only in handleState, so reading it before the first state emission throws.
     */
    lateinit var thumbnailAdapter: ImageViewerThumbnailAdapter
    lateinit var pagerAdapter: ImageViewerPagerAdapter

    /**
     * Only scroll state and selection matter here. Scroll offsets are ignored.
     */
    private val backPressedCallback = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            viewModel.setLastState(state)
        }

        override fun onPageSelected(position: Int) {
            viewModel.setSelection(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before collection starts, so page changes made by handleState also reach the
        // view model.
        binding.pager.addOnPageChangeListener(backPressedCallback)
        // Closing uses the activity's normal back handling.
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect(::handleState)
        }
    }

    // Sets up the pager and thumbnail list for the emitted image list
    private fun handleState(state: ImageViewerViewState) {
        with(binding) {
            pagerAdapter = ImageViewerPagerAdapter(state.imageUrlList)
            pager.adapter = pagerAdapter
            thumbnailAdapter = ImageViewerThumbnailAdapter(state.imageUrlList, state.position)
            // Changing the current item this way fires onPageSelected, which updates the view
            // model's selection.
            thumbnailAdapter.onThumbnailClickListener = { position -> pager.currentItem = position }
            thumbnailRecyclerView.adapter = thumbnailAdapter
            // Set after the adapter is attached, because the pager needs items before it can move
            // to this index.
            pager.currentItem = state.position
        }
    }

}
