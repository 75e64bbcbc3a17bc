/*
 * Sends each ApiResult from a flow to AccountMyFavoriteListViewModel: a success puts the wishlists
 * into favoriteListsLiveData, and each of the two error types goes to its own handler on the
 * model.
 */
package com.velvevex.account.ui.favorite.mylist

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
import com.velvevex.repository.model.entities.account.favorite.Wishlists

class FavoriteListCollector(private val model: AccountMyFavoriteListViewModel) : FlowCollector<ApiResult<Any?>> {

    override suspend fun emit(result: ApiResult<Any?>) {
        if (result is SuccessResult) {

            // The cast throws if data is not a FavoriteListEntity; null wishlists give an empty
            // list.
            val mutableWishlists: MutableList<Wishlists> =
                (result.data as FavoriteListEntity).wishlists?.toMutableList() ?: ArrayList()

            // Drop the wishlist whose id matches the use case's id
            val store = mutableWishlists.find {
                it.id == model.userId
            }

            // Only the first matching wishlist is removed.
            store?.let {
                mutableWishlists.remove(it)
            }

            // Each success sets a new ArrayList, and results of any other type change nothing.
            model.favoriteListsLiveData.value = ArrayList(mutableWishlists)

            return
        }

        if (result is ErrorResult) {
            model.postError(result.error)
            return
        }

        if (result is ErrorResult2) {
            model.handleException2(result)
            return
        }
    }
}
