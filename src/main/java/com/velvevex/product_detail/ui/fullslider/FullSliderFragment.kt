/*
 * Shows a full-screen media slider made of a ViewPager2 of pages and a RecyclerView strip of
 * thumbnails that stay in step. Arguments are copied into FullSliderViewModel first, and its
 * mediaList then feeds both adapters, which share the same Media objects. Selecting a page marks
 * that Media as selected and redraws the strip. Tapping a thumbnail does the same and also moves
 * the pager. The starting position is applied after a short delay.
 */
package com.velvevex.product_detail.ui.fullslider

import android.os.Bundle
import android.view.View
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.velvevex.core.base.lifecycle.BaseFragment
import com.velvevex.product_detail.ui.fullslider.adapter.FullSliderBottomItemAdapter
import com.velvevex.product_detail.ui.fullslider.adapter.FullSliderPagerAdapter
import com.velvevex.productdetail.R
import com.velvevex.productdetail.databinding.FragmentFullSliderBinding
import com.velvevex.repository.model.entities.product_detail.Media

class FullSliderFragment :
    BaseFragment<FragmentFullSliderBinding>() {

    val viewModel by viewModels<FullSliderViewModel> { getViewModelFactory() }
    private val binding get() = getBinding()

    /**
     * On each page change, every isSelected flag is cleared and only the one at position is set.
     * The strip's list is then reassigned and redrawn, so one item shows as selected.
     */
    private class PageChangeListener(
        private val items: List<Media>,
        private val fragment: FullSliderFragment
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            items.forEach { it.isSelected = false }
            items[position].isSelected = true
            (fragment.binding.recyclerView.adapter as FullSliderBottomItemAdapter).collection =
                items
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }

    }

    override val layoutId: Int
        get() = R.layout.fragment_full_slider

    override fun observeDataChanges() {

    }

    /**
     * This must run before the adapters are built in onViewCreated, because they read
     * viewModel.mediaList. If arguments exist but lack "position", getInt yields 0.
     */
    fun initArguments() {
        val bundle = arguments
        if (bundle != null) {
            viewModel.mediaList = bundle.getParcelableArrayList("mediaList")
            viewModel.position = bundle.getInt("position")
        }
        viewModel.load()
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()

        viewModel.mediaList?.let { items ->
            binding.apply {
                viewPager.offscreenPageLimit = 1
                viewPager.adapter = FullSliderPagerAdapter(
                    items,
                    lifecycle
                )
                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                viewPager.registerOnPageChangeCallback(PageChangeListener(items, this@FullSliderFragment))
                recyclerView.adapter = FullSliderBottomItemAdapter(items) {
                    items.forEach { media -> media.isSelected = false }
                    items[it].isSelected = true
                    viewPager.setCurrentItem(it)
                    recyclerView.adapter?.notifyDataSetChanged()
                }
                closeButton.setOnClickListener {
                    activity?.onBackPressed()
                }
            }

            viewModel.position?.let {
                binding.apply {

                    // After 100 ms the pager smooth-scrolls to the saved position and the strip
                    // scrolls to the same index. For example, a position of 3 moves both to index
                    // 3.
                    viewPager.postDelayed(100) {
                        viewPager.setCurrentItem(it, true)
                    }
                    recyclerView.postDelayed(100) {
                        recyclerView.scrollToPosition(it)
                    }
                }
            }

        }

    }

}
