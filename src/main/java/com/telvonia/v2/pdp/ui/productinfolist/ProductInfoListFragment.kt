/*
 * Shows a product's full info screen: a toolbar, header, favorite toggle, tabbed pager and a
 * bottom box with the add-to-cart button, bound through ProductInfoListBindingInflater. On view
 * creation it builds the pager adapter and, once per view model, seeds the page, price, content
 * and cart state from the view model's product arguments. It then collects each of the view
 * model's flows through ProductInfoListEffectCollector for the life of the view. Cart button
 * clicks become quantity requests or dialog actions sent to the view model. handleUiEvent turns
 * loading, success, failure and missing-variant events into progress dialog changes, toasts or a
 * size-selection action.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import addtocart.AddToCartButtonCallback
import pdp.addtocart.AddToCartButtonListener
import pdp.addtocart.AddToCartButtonViewState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.pdp.productinfo2.OpenCartTabAction
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import com.telvonia.v2.databinding.FragmentProductInfoAllBinding
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.update
import numbers.orZero
import productinfo.ProductInfoTab
import app.pdp.productinfo2.ProductInfoListClickHandler
import app.pdp.productinfo2.ProductInfoListEffectCollector
import app.pdp.productinfo2.ProductInfoListFragmentArgs
import app.pdp.productinfo2.ProductInfoListPageViewState
import app.pdp.productinfo2.ProductInfoListPagerAdapter
import app.pdp.productinfo2.ProductInfoListViewState
import app.pdp.productinfo2.ShowProductQuantityInputDialog
import app.pdp.productinfo2.ShowSizeVariantSelectionDialog
import android.app.ProgressDialog
import android.widget.Toast
import productmodel.VariantNotSelected
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Success

/**
 * Implements AddToCartButtonListener so the bottom box can take the fragment itself as its
 * add-to-cart listener; binding comes from the base class built with the inflater.
 */
@AndroidEntryPoint
class ProductInfoListFragment :
    Hilt_ProductInfoListFragment<FragmentProductInfoAllBinding>(
        ProductInfoListBindingInflater
    ), AddToCartButtonListener {

    @Inject
    lateinit var sizeVariantDialog: SizeVariantSelectionDialogLauncher

    val viewModel: ProductInfoListViewModel by viewModels()
    private val args: ProductInfoListFragmentArgs by navArgs()
    /**
     * Recreated in each onViewCreated and dismissed in onDestroyView. It is null until the first
     * view exists, so every use goes through ?.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Assigned in onViewCreated; reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productInfoListViewPagerAdapter: ProductInfoListPagerAdapter


    override fun onDestroyView() {
        // The adapter was built with this fragment, so clearing it stops the pager's view tree and
        // the adapter from referring to each other once the view is gone.
        binding.pager.adapter = null
        // A dialog left showing would outlive the view it belongs to; a new one is made on the
        // next onViewCreated.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressDialog(requireActivity())

        productInfoListViewPagerAdapter = ProductInfoListPagerAdapter(
            this, args.productInfoListArguments
        )

        binding.pager.apply {
            adapter = productInfoListViewPagerAdapter
            // Keeps one page on each side of the current one created, so moving one tab over does
            // not rebuild it.
            offscreenPageLimit = 1
        }

        with(viewModel) {
            // The initial state is built only once; it survives view recreation in the view model.
            if (selectedVariant == null) {
                // If these arguments have no selected variant, the view model's field stays null
                // and this whole block runs again on the next view creation.
                with(productInfoListArguments) {
                    val variant = selectedVariant
                    viewModel.selectedVariant = variant
                    // The picker's limit is the smaller of its own maximum and the variant's
                    // stock: a maximum of 10 with 4 in stock gives 4.
                    val maxQuantity = min(
                        quantityPickerProperties?.maxQuantity.orZero(),
                        variant?.stock.orZero()
                    )

                    // copy keeps every other field of the current UI state and replaces only the
                    // price, promotion text and stock flag.
                    uiStateFlow.update {
                        it.copy(
                            priceEntity = variant?.priceEntity,
                            promotionPriceText = variant?.pricePromotionText,
                            isInStock = variant?.isInStock
                        )
                    }

                    // The button starts from the quantity already in the cart for this variant's
                    // code.
                    val quantityInCart = cartPreviewUseCase.getItemQuantity(
                        variant?.code.orEmpty()
                    )
                    // The picker properties carry the stock-capped maximum, so the button's limit
                    // reflects stock as well as the configured maximum.
                    cartStateFlow.value = AddToCartButtonViewState(
                        quantityInCart,
                        isQuantityPickerVisible,
                        quantityPickerProperties?.copy(maxQuantity = maxQuantity)
                    )

                    // Only initial indices 0 to 2 map to a tab. Any other value throws, so the
                    // argument must stay in that range. The index is the page's position, which
                    // the collector reads back as the tab's ordinal.
                    val tabType = when (initialTabIndex) {
                        0 -> ProductInfoTab.productAllInfo
                        1 -> ProductInfoTab.installmentOptions
                        2 -> ProductInfoTab.deliveryReturnConditions
                        else -> throw IllegalArgumentException("Undefined tab index!")
                    }
                    pageState.value = ProductInfoListViewState(hasInstallment, tabType, false)

                    contentState.value = ProductInfoListPageViewState(productHeaderInfo, brand, productTitle, imageUrl)
                }
            }

            // Runs on every view creation, outside the once-only block, so the favorite state is
            // refreshed each time the view is built.
            refreshFavoriteStatus()

            // Each flow gets its own launch block. A collect on a flow that keeps emitting does
            // not return and would keep any later collect in the same block from starting.
            launchAndRepeatWithViewLifecycle {
                pageState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 0))
            }
            launchAndRepeatWithViewLifecycle {
                uiState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 2))
            }
            launchAndRepeatWithViewLifecycle {
                contentState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 3))
            }
            launchAndRepeatWithViewLifecycle {
                cartState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 4))
            }
            launchAndRepeatWithViewLifecycle {
                errorEventsFlow.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 5))
            }
            launchAndRepeatWithViewLifecycle {
                actionsFlow.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 6))
            }
            launchAndRepeatWithViewLifecycle {
                sizeEventsFlow.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 7))
            }
            launchAndRepeatWithViewLifecycle {
                addToCartEventsFlow.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 8))
            }
            launchAndRepeatWithViewLifecycle {
                refreshTriggerFlow.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 9))
            }
            launchAndRepeatWithViewLifecycle {
                favoriteState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 9))
            }
            launchAndRepeatWithViewLifecycle {
                cartQuantityState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 1))
            }
        }

        with(binding) {
            imageView.setOnClickListener { ProductInfoListClickHandler(this@ProductInfoListFragment, 1)(it) }

            toolbarTitle.setOnClickListener { ProductInfoListClickHandler(this@ProductInfoListFragment, 2)(it) }

            // trySend does not suspend, so the open-cart action can be sent straight from the
            // click callback.
            toolbarCart.onCartButtonClicked = { viewModel.actions.trySend(OpenCartTabAction) }

            with(favorite) {
                reset()
                onAddFavoriteClicked = FavoriteToggleAction(this@ProductInfoListFragment, 0)
                onRemoveFavoriteClick = FavoriteToggleAction(this@ProductInfoListFragment, 1)
            }

            with(bottomBox) {
                setAddToCartClickListener(this@ProductInfoListFragment)
                onNotifyWhenProductInStockClicked = viewModel::notifyWhenSelectedVariantInStock
            }
        }
    }

    /**
     * Loading shows the progress dialog, and Failure and Success close it. VariantNotSelected leaves
     * the dialog as it is and asks for the size selection dialog instead.
     */
    fun handleUiEvent(event: Any) {
        // Events of any other type match no branch and are ignored.
        when (event) {
            is Failure -> {
                progressDialog?.dismiss()
                handleError(event.error)
            }

            is LoadingState -> progressDialog?.show()
            is Success -> {
                progressDialog?.dismiss()
                // A Success with a null message still shows a toast, with empty text.
                showSuccessToast(event.message?.toString().orEmpty())
            }

            is VariantNotSelected -> {
                with(viewModel) {
                    // Asks for the size dialog through the actions channel, carrying the product
                    // id, the first category (empty when there are none) and the search query as
                    // the add-to-cart payload.
                    actions.trySend(
                        ShowSizeVariantSelectionDialog(
                            SizeVariantSelectionDialogArguments(
                                productInfoListArguments.productId,
                                AddToCartPayload.PDP(
                                    productInfoListArguments.categories?.firstOrNull().orEmpty(),
                                    productInfoListArguments.searchQuery
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The add-to-cart button's events: its picker's add and subtract send the quantity one step
     * up or down, its remove deletes the line, its count opens the quantity input and its limit
     * shows the stock left.
     */
    override fun onClicked(callback: AddToCartButtonCallback) {
        // The cart state is read at click time, and the step is the picker's increment, or 1
        // without picker properties. With 3 in the cart and an increment of 2, add requests 5 and
        // subtract requests 1.
        val state = viewModel.cartStateFlow.value
        val step = state.quantityPickerProperties?.incrementValue ?: 1
        when (callback) {
            AddToCartButtonCallback.ADD_TO_CART -> selectTabAnimated(state.quantityInCart + step)
            AddToCartButtonCallback.QUANTITY_SUBTRACTED -> selectTab(state.quantityInCart - step)
            AddToCartButtonCallback.REMOVE_FROM_CART -> deleteItemFromCart()
            AddToCartButtonCallback.ENABLE_QUANTITY_SELECT -> openQuantityInput()
            AddToCartButtonCallback.MAX_QUANTITY_REACHED -> showQuantityMessage(state.quantityPickerProperties?.maxQuantity.orZero().toString())
            // The page is the product's own, so there is no product page to go to.
            AddToCartButtonCallback.REDIRECT_TO_PDP -> Unit
        }
    }

    /**
     * Receives the target cart quantity from onClicked and sends it as an add-or-update request
     * with the animation flag off.
     */
    fun selectTab(position: Int) {
        viewModel.sendAddOrUpdateItemToCartRequest(position, false)
    }

    /**
     * Same request as selectTab with the animation flag on; used for the add click.
     */
    fun selectTabAnimated(position: Int) {
        viewModel.sendAddOrUpdateItemToCartRequest(position, true)
    }

    fun openQuantityInput() {
        with(viewModel) {
            // Without a selected variant id, no dialog is requested and the click does nothing.
            // Otherwise the dialog starts from the quantity now in the cart and uses the picker
            // properties from the arguments, not the stock-capped ones in the cart state.
            val arguments = if (getSelectedVariantId() != null) {
                ProductQuantityInputDialogArguments(
                    getSelectedVariantId().orEmpty(),
                    productInfoListArguments.productTitle,
                    productInfoListArguments.imageUrl.orEmpty(),
                    R.string.product_quantity_input_title,
                    productInfoListArguments.quantityPickerProperties,
                    cartStateFlow.value.quantityInCart
                )
            } else {
                null
            }
            if (arguments != null) {
                actions.trySend(ShowProductQuantityInputDialog(arguments))
            }
        }
    }

    fun deleteItemFromCart() {
        viewModel.deleteItemToCart()
    }

    fun showQuantityMessage(quantity: String) {
        showErrorToast(String.format(getString(R.string.quantity_picker_message), quantity.lowercase()))
    }

    override val screenName: String
        get() = "Ürün Bilgi Listesi"

    /**
     * Both toasts call requireContext, so they need the fragment to be attached.
     */
    fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showSuccessToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A failure the page's view model reports: its message in a toast. */
    fun handleError(reason: ErrorData) {
        // ErrorData carries a string resource id, which is resolved here through the fragment, so
        // it too needs an attached fragment.
        showErrorToast(getString(reason.messageRes))
    }
}
