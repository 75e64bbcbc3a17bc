/*
 * Keeps the latest cart preview in a shared state flow. Delete, fetch and add or update calls
 * build their requests from the selected store and cart ids, map each response to a CartPreview
 * Success and pass every result to applyResult. Quantity, entry number and cart id lookups read
 * that state, so they only answer once a preview has loaded. A failed add or update is kept in
 * cartId for a retry, and a guest-cart merge sets the merge page flag.
 */
package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.mapData
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import com.velvevex.repository.data.cartoperations.source.remote.model.MergeCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.cart2.CartPreview
import app.cart2.TempCartItemRequest
import cart.mapping.CartPreviewMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Middleman for decisions for Cart Operations
 */
class CartPreviewUseCase(
    private val storeUseCase: StoreUseCase,
    private val cartRepository: CartOperationsRepository,
    private val priceUseCase: CartPreviewMapper,
    private val authUseCase: com.velvevex.repository.domain.authentication.AuthenticationUseCase,
) {
    /**
     * Holds the last add or update request that failed and is cleared again by the next success.
     * LoginViewModel.tempCartItemRequest sends it again once the guest has logged in.
     */
    var cartId: TempCartItemRequest? = null

    /**
     * Holds only null or a Success: it is null until the first successful response, and afterwards
     * neither failures nor loading states replace the last good preview.
     */
    val state = MutableStateFlow<Result?>(null)

    /**
     * The entry number comes from the cached preview and is null when the product is not in it or
     * no preview has loaded yet.
     */
    fun deleteItemFromCart(
        productId: String,
    ): Flow<Result> {
        return cartRepository.deleteItemFromCart(
            DeleteItemFromCartRequest(
                storeId = storeUseCase.getSelectedStoreId().orEmpty(),
                cartId = storeUseCase.getSelectedCartId().orEmpty(),
                entryNumber = getItemPosition(productId)
            )
        ).mapData { Success(priceUseCase.toCartPreview(it as CartPreviewResponse)) }.map { result ->
            applyResult(result)
            result
        }.onStart {
            // Runs before the request; applyResult ignores LoadingState, so the cached preview
            // stays readable while the call is in flight.
            applyResult(LoadingState())
        }.let {
            authUseCase.authenticateErrorIfNotLoggedIn(it)
        }
    }

    /**
     * This flow is returned without the login error wrapping used by add and delete, and it uses
     * the given store id rather than the selected one.
     */
    fun fetchPreviewCart(
        storeId: String,
        pickUpStore: String,
    ): Flow<Result> {
        return cartRepository.fetchPreviewCart(CartPreviewRequest(storeId, pickUpStore))
            .mapData { Success(priceUseCase.toCartPreview(it as CartPreviewResponse)) }
            .map { result ->
                applyResult(result)
                result
            }.onStart {
                applyResult(LoadingState())
            }
    }

    /**
     * The preview of the selected store's cart, with the market's pick-up point; nothing while no
     * store is selected.
     */
    fun fetchCartPreviewIfNeeded(): Flow<Result> {
        val storeId = storeUseCase.getSelectedStoreId()
        // With no selected store, the returned flow completes at once without emitting, so state
        // is left as it was.
        if (storeId.isNullOrEmpty()) return emptyFlow()
        return fetchPreviewCart(storeId, storeUseCase.getMarketPosCode().orEmpty())
    }

    /** Whether the page that asks how to merge carts was shown; a finished merge resets it. */
    private var mergePreferencePageShown = false

    fun setMergePreferencePageShownState(isShown: Boolean) {
        mergePreferencePageShown = isShown
    }

    /**
     * Moves the items of the guest cart [guestCartGuid] into the signed-in user's [cart] (the
     * preview fetched after login), showing the merge page again when [showMergePage]; with no
     * guest cart there is nothing to move and it gives false.
     */
    suspend fun moveCartElementsToTheUserCart(cart: Any?, guestCartGuid: String?, showMergePage: Boolean): Boolean {
        // Returns false without any call when the cart is not a CartPreview or there is no guest
        // cart id.
        val userCart = cart as? CartPreview ?: return false
        if (guestCartGuid.isNullOrEmpty()) return false
        // Waits for the first Success or Failure and skips loading emissions; if the flow ends
        // with neither, first throws NoSuchElementException. The merged cart is not written to
        // state.
        val result = cartRepository.mergeCarts(
            MergeCartRequest(storeUseCase.getSelectedStoreId().orEmpty(), guestCartGuid, userCart.guid)
        ).first { it is Success || it is Failure }
        // The page flag is set whatever the merge result was.
        setMergePreferencePageShownState(showMergePage)
        return result is Success
    }

    fun getCartId(): String {
        // Returns an empty string when no successful preview is cached.
        val data = (state.value as? Success)?.data as? CartPreview
        return data?.guid.orEmpty()
    }

    /**
     * Reads the cached preview: with p1 held at quantity 3, it returns 3 for p1 and 0 for a
     * product not in the cart, or for any product before a preview loads.
     */
    fun getItemQuantity(productId: String): Int {
        ((state.value as? Success)?.data as? CartPreview)?.quantitiesInCartByProductIds?.get(productId)?.quantity?.let {
            return it
        }
        return 0
    }

    fun getItemPosition(productId: String): Int? {
        ((state.value as? Success)?.data as? CartPreview)?.quantitiesInCartByProductIds?.get(productId)?.entryNumber?.let {
            return it
        }
        return null
    }

    /**
     * Sends one item to the selected cart. An update sends no entry number, while an add sends the
     * product's entry number from the cached preview, or null if the product is not yet in the
     * cart.
     */
    fun updateOrAddItemToCart(
        quantity: Int,
        productId: String,
        storePickUpPosCode: String = "",
        isUpdate: Boolean = false
    ): Flow<Result> {
        // Falls back to the market's pos code when no pick-up store is given
        val pickUpStore = storePickUpPosCode.ifEmpty {
            // If both are empty, the request goes out with an empty pick-up store.
            storeUseCase.getMarketPosCode().orEmpty()
        }

        return cartRepository.updateOrAddItemInCart(
            AddItemToCartRequest(
                storeId = storeUseCase.getSelectedStoreId().orEmpty(),
                cartId = storeUseCase.getSelectedCartId().orEmpty(),
                itemList = listOf(
                    CartItemRequest(
                        productId,
                        quantity,
                        if (isUpdate) null else getItemPosition(productId),
                    )
                ),
                pickUpStore = pickUpStore,
            )
        ).mapData { Success(priceUseCase.toCartPreview(it as CartPreviewResponse)) }.map { result ->
            applyResult(result)
            result
        }.onStart {
            applyResult(LoadingState())
        }.let {
            authUseCase.authenticateErrorIfNotLoggedIn(it)
        }.onEachSuccess {
            cartId = null
        }.onEachFailure {
            cartId = TempCartItemRequest(productId, quantity, pickUpStore, isUpdate)
        }
    }

    /** Keeps [result] as the cart's preview, as the cart's own adds do (the embroidery's add to cart). */
    fun saveCartPreview(result: Result) = applyResult(result)

    private fun applyResult(
        result: Result
    ) {
        when (result) {
            is Success -> {
                state.value = (result)
            }
            is Failure -> {
                // A failure never replaces a cached Success: the current preview is written back
                // as a copy with its message. When nothing successful is cached, the failure is
                // dropped.
                if (state.value is Success) {
                    state.value = state.value?.let { current ->
                        when (current) {
                            is Success -> {
                                Success(
                                    (current.data as CartPreview).copy(),
                                    current.message
                                )
                            }
                            is Failure -> {
                                Failure(current.error)
                            }
                            is LoadingState -> LoadingState()
                            is IdleState -> IdleState()
                            else -> throw IllegalStateException("Result source is unknown.")
                        }
                    }
                }
            }
            is LoadingState -> {
            }
            is IdleState -> {
            }
        }
    }
}
