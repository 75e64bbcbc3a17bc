/*
 * Loads a product listing from the network source and emits it to the flow collector. A blank
 * store id is first filled from the selected store, a successful listing has each product's liked
 * flag rebuilt from the shared liked list, and errors are passed on or blanked by page number.
 */
package com.velvevex.repository.interactors.listing

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ListingDto
import com.velvevex.repository.model.entities.listing.ListingEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource

import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.common.core.data.result.InteractorParams
import app.common.core.data.result.LoadResult
import result.SuccessResult

import kotlinx.coroutines.flow.FlowCollector

class ListingInteractor(private val storeInfoWrapper: StoreInfoWrapper) :
    BaseInteractor<ListingEntity, ListingInteractor.Params>() {

    /**
     * Must be assigned before run; an unassigned lateinit property throws when read.
     */
    lateinit var networkSource: NetworkSource
    lateinit var sharedValues: SharedValues

    override suspend fun run(
        collector: FlowCollector<LoadResult<ListingEntity>>,
        params: Params
    ) {

        if (params.listingDto.storeId == "") {
            // Writes into the caller's dto; with no selected store the id stays empty.
            storeInfoWrapper.selectedStoreId?.let { params.listingDto.storeId = it }
        }

        val result = networkSource(params.listingDto)

        if (result is SuccessResult<ListingEntity>) {
            result.data.products?.let { list ->
                sharedValues.likedList?.let {
                    // Flags are cleared first so products no longer in favorites lose the mark;
                    // with products A, B, C and favorite ids {B}, only B ends up liked. When the
                    // liked list is null, flags stay as received.
                    list.forEach { it.liked = false }
                    list.forEach { listing ->
                        it.favoriteListProductIds.forEach {
                            if (listing.productId == it.id) listing.liked = true
                        }
                    }
                }
            }
            collector.emit(result)
        } else if (result is ErrorResult<ListingEntity>) {
            // Past the first page the original error is replaced by an empty failure
            if (params.listingDto.pageNumber.toInt() > 1) {
                collector.emit(ErrorResult(Failure(null)))
            } else
                collector.emit(result)
        }
    }

    data class Params(var listingDto: ListingDto) : InteractorParams
}
