package com.telvonia.v2.pdp.ui.productinfolist

import pdp.addtocart.AddToCartButtonListener
import pdp.addtocart.AddToCartButtonViewState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import clickhandlers.SharedClickHandler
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
import numberutils.orZero
import productinfo.ProductInfoTabType
import app.pdp.productinfo2.ProductInfoListClickHandler
import app.pdp.productinfo2.ProductInfoListEffectCollector
import app.pdp.productinfo2.ProductInfoListFragmentArgs
import app.pdp.productinfo2.ProductInfoListPageViewState
import app.pdp.productinfo2.ProductInfoListPagerAdapter
import app.pdp.productinfo2.ProductInfoListViewState
import app.pdp.productinfo2.ShowProductQuantityInputDialogAction
import app.pdp.productinfo2.ShowSizeVariantSelectionDialogAction
import android.app.ProgressDialog
import uievent.EmptyBodyFailure
import app.checkout.state.Failure
import uievent.Loading
import product.state.Success
import app.event.UiEvent
import utils.setOnClickAction

@AndroidEntryPoint
class ProductInfoListFragment :
    Hilt_ProductInfoListFragment<FragmentProductInfoAllBinding>(
        ProductInfoListBindingInflater
    ), AddToCartButtonListener {

    @Inject
    lateinit var sizeVariantDialog: SizeVariantSelectionDialogLauncher

    private val viewModel: ProductInfoListViewModel by viewModels()
    private val args: ProductInfoListFragmentArgs by navArgs()
    private var progressDialog: ProgressDialog? = null
    private lateinit var productInfoListViewPagerAdapter: ProductInfoListPagerAdapter


    override fun onDestroyView() {
        // The adapter was built around this fragment, so the pager is detached from it before the
        // view goes away. onViewCreated builds a fresh adapter.
        binding.pager.adapter = null
        // The dialog belongs to the activity, not the view, so it is closed here and replaced on
        // the next onViewCreated.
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
            // One page on each side of the current one is kept built.
            offscreenPageLimit = 1
        }

        with(viewModel) {
            // The initial state is built only once; it survives view recreation in the view model.
            if (selectedVariant == null) {
                with(productInfoListArguments) {
                    val variant = selectedVariant
                    viewModel.selectedVariant = variant
                    // The cap is the smaller of the picker limit and the variant's stock, and a
                    // missing value on either side counts as zero. A limit of 10 with 3 in stock
                    // gives 3. A missing stock gives 0.
                    val maxQuantity = min(
                        quantityPickerProperties?.maxQuantity.orZero(),
                        variant?.stockQuantity.orZero()
                    )

                    bottomBoxState.update {
                        it.copy(
                            price = variant?.price,
                            priceLabel = variant?.priceLabel,
                            isInStock = variant?.isInStock
                        )
                    }

                    // A null variant looks up the empty code.
                    val quantityInCart = ProductInfoListViewModel.getQuantityInCart(
                        variant?.code.orEmpty(),
                        cartRepository.cart.value
                    )
                    // The picker properties are copied with the capped maximum, so the picker
                    // cannot go above stock.
                    addToCartButtonState.value = AddToCartButtonViewState(
                        quantityInCart,
                        isPurchasable,
                        quantityPickerProperties?.copy(maxQuantity = maxQuantity)
                    )

                    // Only initial indices 0 to 2 map to a tab. Any other value throws, so the
                    // argument must stay in that range.
                    val tabType = when (initialTabIndex) {
                        0 -> ProductInfoTabType.FIRST
                        1 -> ProductInfoTabType.SECOND
                        2 -> ProductInfoTabType.THIRD
                        else -> throw IllegalArgumentException("Undefined tab index!")
                    }
                    pageState.value = ProductInfoListPageViewState(hasInstallment, tabType, false)

                    contentState.value = ProductInfoListViewState(productHeaderInfo, brand, productName, imageUrl)
                }
            }

            // This runs on every view creation, outside the once-only block, so the favorite
            // status is read again after returning to the screen.
            refreshFavoriteStatus()

            // Each flow gets its own coroutine because collect suspends, so one collector cannot
            // hold up the next.
            launchAndRepeatWithViewLifecycle {
                cartPreviewState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 0))
            }
            launchAndRepeatWithViewLifecycle {
                uiState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 2))
            }
            launchAndRepeatWithViewLifecycle {
                favoriteState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 3))
            }
            launchAndRepeatWithViewLifecycle {
                cartState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 4))
            }
            launchAndRepeatWithViewLifecycle {
                errorEvents.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 5))
            }
            launchAndRepeatWithViewLifecycle {
                sizeEvents.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 6))
            }
            launchAndRepeatWithViewLifecycle {
                errorEvents.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 7))
            }
            launchAndRepeatWithViewLifecycle {
                addToCartEvents.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 8))
            }
            launchAndRepeatWithViewLifecycle {
                refreshTrigger.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 9))
            }
            launchAndRepeatWithViewLifecycle {
                favoriteCountState.collect(ProductInfoListEffectCollector(this@ProductInfoListFragment, 1))
            }
        }

        with(binding) {
            imageView.setOnClickAction(ProductInfoListClickHandler(this@ProductInfoListFragment, 1))

            toolbarTitle.setOnClickAction(ProductInfoListClickHandler(this@ProductInfoListFragment, 2))

            toolbarCart.setOnCartButtonClicked(SharedClickHandler(this@ProductInfoListFragment, 17))

            with(favorite) {
                reset()
                setOnAddFavoriteClicked(ProductInfoListFavoriteClickHandler(this@ProductInfoListFragment, 0))
                setOnRemoveFavoriteClick(ProductInfoListFavoriteClickHandler(this@ProductInfoListFragment, 1))
            }

            with(bottomBox) {
                // The fragment itself is the AddToCartButtonListener, so the overrides below
                // receive the button's callbacks.
                setAddToCartClickListener(this@ProductInfoListFragment)
                setOnNotifyWhenProductInStockClicked(viewModel::notifyWhenSelectedVariantInStock)
            }
        }
    }

    /**
     * Loading shows the progress dialog, and Failure and Success close it. EmptyBodyFailure leaves
     * the dialog as it is and asks for the size selection dialog instead.
     */
    fun handleUiEvent(event: UiEvent) {
        when (event) {
            is Failure -> {
                progressDialog?.dismiss()
                handleError(event.reason)
            }

            is Loading -> progressDialog?.show()
            is Success -> {
                progressDialog?.dismiss()
                showSuccessToast(event.message)
            }

            is EmptyBodyFailure -> {
                with(viewModel) {
                    // trySend does not suspend, so this can run straight from the event callback.
                    actions.trySend(
                        ShowSizeVariantSelectionDialogAction(
                            SizeVariantSelectionDialogArguments(
                                productInfoListArguments.productCode,
                                AddToCartPayload.PDP(
                                    productInfoListArguments.categories?.firstOrNull().orEmpty(),
                                    productInfoListArguments.listName
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * This matches selectTabAnimated except that it passes false as the second argument.
     */
    override fun selectTab(position: Int) {
        viewModel.addOrUpdateItemToCart(position, false)
    }

    override fun selectTabAnimated(position: Int) {
        viewModel.addOrUpdateItemToCart(position, true)
    }

    override fun openQuantityInput() {
        with(viewModel) {
            // The quantity dialog opens only when a variant code is selected. It starts from the
            // quantity the add-to-cart button currently holds.
            val arguments = if (selectedVariantCode != null) {
                ProductQuantityInputDialogArguments(
                    selectedVariantCode.orEmpty(),
                    productInfoListArguments.productName,
                    productInfoListArguments.imageUrl.orEmpty(),
                    R.string.product_quantity_input_title,
                    productInfoListArguments.quantityPickerProperties,
                    addToCartButtonState.value.quantity
                )
            } else {
                null
            }
            if (arguments != null) {
                actions.trySend(ShowProductQuantityInputDialogAction(arguments))
            }
        }
    }

    override fun deleteItemFromCart() {
        viewModel.deleteItemToCart()
    }

    override fun showQuantityMessage(quantity: String) {
        // The quantity text is lowercased before it is placed in the message format.
        showErrorToast(String.format(getString(R.string.quantity_picker_message), quantity.lowercase()))
    }

    override fun getScreenName(): String = "Ürün Bilgi Listesi"
}
