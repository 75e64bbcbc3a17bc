/*
 * Turns each emitted result into view model updates: a Success carries data, a Failure carries an
 * error, and any other view state is forwarded unchanged. With action 0 the data is a favorite
 * list entity whose wishlists are filtered and posted as the result. With any other action the
 * data is a single response message, which is written to messageLiveData2.
 */
package app.favorite2

import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import kotlinx.coroutines.flow.FlowCollector

/** Collects results for [viewModel]; action 0 handles the favorite list, any other action a single response message. */
class FavoriteFlowCollector(private val viewModel: FavoriteViewModel, private val action: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                when (value) {
                    is Success -> {
                        val favoriteListEntity = value.data as FavoriteListEntity
                        val message = value.responseMessage
                        val list: MutableList<Wishlists>? =
                            favoriteListEntity.wishlists?.toMutableList()
                        // Drops the wishlist whose id equals favoriteListId, so lists with ids a,
                        // b, c and favoriteListId b post only a and c; an entity with no wishlists
                        // posts null.
                        list?.find { it.id == viewModel.favoriteListId }?.let {
                            list.remove(it)
                        }
                        viewModel.postResult(list, message)
                    }
                    is Failure -> {
                        viewModel.postError(value.error)
                    }
                    is ViewState -> {
                        viewModel.postState(value)
                    }
                }
            }
            else -> {
                // Each of the three blocks tests the value on its own, so a value that matches
                // several of the types is handled by each of them.
                with(value) {
                    when (this) {
                        is Success -> {
                            // Casts the outer value again; if the Success holds null data, a null
                            // message is stored.
                            val message = (value as Success).data as BaseResponseMessage?
                            viewModel.messageLiveData2.value = message
                        }
                    }

                }
                with(value) {
                    when (this) {
                        is Failure -> {
                            viewModel.postError((this as Failure).error)
                        }
                    }
                }
                with(value) {
                    when (this) {
                        is ViewState -> {
                            viewModel.postState(this)
                        }
                    }
                }
            }
        }
    }
}
