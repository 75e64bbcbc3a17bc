/*
 * Shows a product's review list driven by BelreZaViewModel. Its state, action event and action
 * flows each feed an emitter that is given this fragment. Each flow is collected through
 * launchAndRepeatWithViewLifecycle, so collection follows the view's lifecycle. The click handlers
 * likewise receive the fragment. Paging runs through an InfiniteScrollListener that asks the view
 * model whether a next page exists and requests it.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentBelreZaBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import decoration.addDivider
import app.ui.base.ItemDiffCallback
import belreza.BackClickHandler
import belreza.BelreZaEmitter
import belreza.BelreZaViewModel
import belreza.LoginEmitter
import belreza.ProductReviewEmitter
import belreza.RateFilterClickHandler
import belreza.ReadMoreClickHandler
import belreza.WriteReviewClickHandler
import app.api.InfiniteScrollListener
import ui.listeners.RecyclerScrollListenerReviews
import views.resolveThemeColor

class BelreZaFragment :
    Hilt_BelreZaFragment<FragmentBelreZaBinding>(FragmentBelreZaBinding::inflate) {

    val viewModel by viewModels<BelreZaViewModel>()
    /**
     * Held by the fragment, not the view, so a recreated view reuses this adapter; NONE skips
     * locking because it is only read in onViewCreated.
     */
    val adapterDelegate: Lazy<BelreZaAdapter> =
        lazy(LazyThreadSafetyMode.NONE) { BelreZaAdapter(ItemDiffCallback { it }) }
    private val paginationHelperDelegate: Lazy<InfiniteScrollListener> =
        lazy { InfiniteScrollListener() }

    override fun onDestroyView() {
        // The listener outlives the view, so it is detached here before a later onViewCreated
        // attaches it to the new list.
        paginationHelperDelegate.value.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a view rebuilt after returning from the back
        // stack, and before the collectors start.
        viewModel.fetchPage()

        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect(BelreZaEmitter(this@BelreZaFragment))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.actionEvent.collect(ProductReviewEmitter(this@BelreZaFragment))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.action.collect(LoginEmitter(this@BelreZaFragment))
        }

        binding.apply {
            screenContent.addOnScrollListener(RecyclerScrollListenerReviews(layout))
            imageView.setOnClickListener(BackClickHandler(this@BelreZaFragment))
            filterByRatingView.onStarItemClickListener = RateFilterClickHandler(this@BelreZaFragment)
            // The pagination helper attaches only when the layout manager is a
            // LinearLayoutManager; otherwise it is never attached.
            screenContent.apply {
                // A null animator makes list updates appear without change animations.
                itemAnimator = null
                adapter = adapterDelegate.value.apply {
                    reviewReadMoreClickListener = ReadMoreClickHandler(this@BelreZaFragment)
                }
                addDivider(
                    resolveThemeColor(androidx.appcompat.R.attr.colorControlNormal, context),
                    context.resources.getDimensionPixelSize(R.dimen.installment_options_view_holder_dimen),
                    false
                )
                (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                    paginationHelperDelegate.value.attach(
                        recyclerView = this,
                        cellFinder = linearLayoutManager,
                        canLoadMore = viewModel::hasNextPage,
                        onLoadMore = viewModel::onRequestNextPage
                    )
                }
            }
            button.setOnClickListener(WriteReviewClickHandler(this@BelreZaFragment))
        }
    }

    override val screenName: String? get() = "Ürün Yorumları Ekranı"
}
