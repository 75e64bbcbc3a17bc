package com.telvonia.v2.pdp.ui.reviews.ui.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentBelreZaBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import decorations.addDivider
import utils.setOnClickAction
import ui.listeners.RecyclerScrollListener
import app.api.InfiniteScrollListener
import belreza.BelreZaClickHandler
import belreza.BelreZaEmitter
import belreza.BelreZaViewModel
import themes.resolveColorAttribute

class BelreZaFragment :
    Hilt_BelreZaFragment<FragmentBelreZaBinding>(FragmentBelreZaBinding::inflate) {

    val viewModel by viewModels<BelreZaViewModel>()
    /**
     * Created once per fragment and reused when the view is recreated. NONE skips locking, so it
     * must only be touched from the main thread.
     */
    val adapterDelegate: Lazy<BelreZaAdapter> =
        lazy(LazyThreadSafetyMode.NONE) { BelreZaAdapter() }
    private val paginationHelperDelegate: Lazy<InfiniteScrollListener> =
        lazy { InfiniteScrollListener() }

    /**
     * Detaches pagination before super tears the view down.
     */
    override fun onDestroyView() {
        paginationHelperDelegate.value.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the view is recreated.
        viewModel.fetchPage()

        // Each collector runs only while the view lifecycle is started and restarts with it; the
        // number picks which stream the emitter handles.
        launchAndRepeatWithViewLifecycle {
            viewModel.readOnlyState.collect(BelreZaEmitter(this@BelreZaFragment, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect(BelreZaEmitter(this@BelreZaFragment, 1))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.actionFlow.collect(BelreZaEmitter(this@BelreZaFragment, 2))
        }

        binding.apply {
            recyclerView.addOnScrollListener(RecyclerScrollListener(layout, 0))
            imageView.setOnClickAction(BelreZaClickHandler(this@BelreZaFragment, 3))
            filterByRating.setOnStarItemClickListener(BelreZaClickHandler(this@BelreZaFragment, 1))
            // Pagination attaches only with a LinearLayoutManager. With 20 items, the next page is
            // requested once position 18 is visible.
            recyclerView.apply {
                itemAnimator = null
                adapter = adapterDelegate.value.apply {
                    reviewReadMoreClickListener = BelreZaClickHandler(this@BelreZaFragment, 2)
                }
                addDivider(
                    resolveColorAttribute(2130968834, context),
                    context.resources.getDimensionPixelSize(2131165362),
                    false
                )
                (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                    paginationHelperDelegate.value.attach(
                        recyclerView = this,
                        fetchCondition = { linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 2 },
                        isNextPageAvailable = viewModel::shouldLoadMore,
                        fetchData = viewModel::onRequestNextPage
                    )
                }
            }
            button.setOnClickAction(BelreZaClickHandler(this@BelreZaFragment, 0))
        }
    }

    override fun getScreenName(): String = "Ürün Yorumları Ekranı"
}
