package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.R
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.data.safeLaunchIn
import app.checkout.state.GenericError
import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.Success
import app.cart2.CartPreview
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class FetchCartPreviewAndSaveCartIdUseCase(
    private val storeUseCase: StoreUseCase,
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val authUseCase: AuthenticationUseCase,
    private val updateCartIdUseCase: StoreInfoWrapper,
    private val mergeCartsUseCase: MergeCartsUseCase,
    ioDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps the scope usable after one launched fetch fails, so later fetches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * It fetches the cart preview and saves its cart id.
     * Result will be automatically transferred to CartPreviewUseCase
     */
    fun fetchCartPreviewAndSaveCartId() {
        // The flow runs only for its side effects: the preview state update in CartPreviewUseCase
        // and the saved cart id; a failure ends it quietly.
        createCartPreviewFlow().safeLaunchIn(scope)
    }

    /**
     * It creates the flow, you can subscribe to it
     */
    fun createCartPreviewFlow(): Flow<Result> {
        return fetchCartPreview(
            storeUseCase.getSelectedStoreType().type,
            storeUseCase.getSelectedStoreId().orEmpty(),
            storeUseCase.getMarketPosCode().orEmpty()
        )
    }


    /**
     * The catch comes last, so any exception from the fetch, merge or cart id update becomes one
     * generic cart failure.
     */
    fun fetchCartPreview(
        storefront: Int,
        storeId: String,
        pickupStore: String = "",
        mergeCarts: Boolean = false
    ): Flow<Result> = cartPreviewUseCase.fetchPreviewCart(
        storeId,
        pickupStore
    ).let {
        authUseCase.authenticateErrorIfNotLoggedIn(it)
    }.map { cartResult ->
        if (cartResult is Success && mergeCarts) {
            // Runs only when merging is requested and the preview succeeded, and before the cart
            // id is saved.
            mergeCartsUseCase.mergeCartIfGUIDExists(storeId, (cartResult.data as CartPreview).guid)
        }
        cartResult
    }.onEachSuccess {
        (it as CartPreview).run {
            // The cart id is stored only for successful previews, together with the storefront it
            // belongs to.
            updateCartIdUseCase.updateCartId(cartId, storefront)
        }
    }.catch {
        //Show error for Cart Preview
        emit(Failure(GenericError(R.string.cart_error_title)))
    }
}
