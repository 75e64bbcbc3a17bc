/*
 * Applies each value a flow emits to ProductInfoListFragment, with caseIndex choosing what kind of
 * value this collector expects and where it goes. The cases cover building the tabs, the toolbar
 * cart, the bottom box and its add-to-cart button, the header and toolbar title, UI events,
 * one-off actions, the progress of a request, and the favorite toggle. Each case casts the value
 * to its own type, so a collector must be attached to a flow of that type. The quantity action
 * routes its dialog result through ProductInfoListClickHandler case 0 back into the fragment's
 * view model.
 */
package app.pdp.productinfo2

import androidx.navigation.fragment.findNavController
import app.common3.FragmentResultHelper
import app.ui.navigation.ProductQuantityInputDialogAction
import com.telvonia.v2.productquantityinput.ProductQuantityInputResultListener
import app.ui.extensions.navigateSafely
import app.toolbar.ToolbarCartState
import app.ui.PageChangeDispatcher
import app.ui.helpers3.UiHelpers
import com.google.android.material.tabs.TabLayoutMediator
import com.telvonia.v2.R
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import kotlinx.coroutines.flow.FlowCollector
import pdp.addtocart.AddToCartButtonViewState
import product.detail.ProductDetailBottomBoxViewState
import product.detail2.ProductDetailToolbarTitleViewState
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.pdp.state.ProductHeaderInfoViewState
import productinfo.ProductInfoListTab
import productinfo.ProductInfoTab

class ProductInfoListEffectCollector(
    val fragment: ProductInfoListFragment,
    val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null view state ends this emission without touching the pager.
                val viewState = value as ProductInfoListViewState? ?: return
                val adapterItemCount = fragment.productInfoListViewPagerAdapter.tabs.size
                // Tabs are built only once, while the adapter is empty. Later emissions never
                // rebuild them, even if showInstallment changes.
                if (adapterItemCount <= 0) {
                    val context = fragment.requireContext()
                    val tabs =
                        arrayListOf(
                            ProductInfoListTab(
                                ProductInfoTab.productAllInfo,
                                context.getString(R.string.productinfolist_tab_title_product_info)
                            )
                        )
                    // The tab order is product info, then installment options if the product has
                    // them, then delivery and return conditions. For example, the conditions sit
                    // at position 2 with the installment tab and at position 1 without it.
                    if (viewState.showInstallment) {
                        tabs.add(
                            ProductInfoListTab(
                                ProductInfoTab.installmentOptions,
                                context.getString(R.string.product_detail_installment_options)
                            )
                        )
                    }

                    tabs.add(
                        ProductInfoListTab(
                            ProductInfoTab.deliveryReturnConditions,
                            context.getString(R.string.product_detail_return_conditions_title)
                        )
                    )

                    val adapter = fragment.productInfoListViewPagerAdapter
                    // The adapter keeps only the tab types; the titles stay in the local list that
                    // the mediator reads below.
                    val adapterItems = tabs.map { it.tabType }
                    adapter.tabs.clear()
                    adapter.tabs.addAll(adapterItems)

                    // The enum ordinal of selectedTabIndex is used as the pager position, and the
                    // switch is made without a smooth scroll.
                    val selectedTab = viewState.selectedTabIndex.ordinal
                    fragment.binding.pager.setCurrentItem(selectedTab, false)

                    val tab = fragment.binding.tabLayout.getTabAt(selectedTab)
                    // A tab is selected only if the tab layout already has one at that position; a
                    // tab without a parent layout throws IllegalArgumentException.
                    if (tab != null) {
                        val tabLayout = tab.parent
                            ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                        tabLayout.selectTab(tab, true)
                    }

                    // The mediator keeps the tab layout and pager in step and names each tab from
                    // the list by position. For example, position 1 gets the installment title
                    // when that tab exists.
                    TabLayoutMediator(
                        fragment.binding.tabLayout,
                        fragment.binding.pager
                    ) { tab, position -> tab.text = tabs[position].tabTitle }.attach()

                    // The page change callback is registered only inside the one-time setup, so
                    // later emissions do not add more callbacks.
                    fragment.binding.pager
                        .registerOnPageChangeCallback(PageChangeDispatcher(fragment, 3))
                }

            }
            1 -> {
                fragment.binding.toolbarCart.setViewState(value as ToolbarCartState)
            }

            2 -> {
                fragment.binding.bottomBox.setViewState(value as ProductDetailBottomBoxViewState)
            }

            3 -> {
                // A null page state is ignored; otherwise the same value feeds both the header
                // info and the toolbar title.
                val productInfoListPageViewState =
                    value as ProductInfoListPageViewState? ?: return
                val binding = fragment.binding

                val productHeaderInfo = productInfoListPageViewState.productHeaderInfo
                val productHeaderInfoViewState =
                    ProductHeaderInfoViewState(productHeaderInfo = productHeaderInfo)
                binding.productHeaderInfo.setViewState(productHeaderInfoViewState)

                val productDetailToolbarTitleViewState = ProductDetailToolbarTitleViewState(
                    productInfoListPageViewState.imageUrl,
                    productInfoListPageViewState.brand,
                    productInfoListPageViewState.productName
                )
                binding.toolbarTitle.setViewState(productDetailToolbarTitleViewState)
            }

            4 -> {
                fragment.binding.bottomBox.setAddToCartButtonViewState(
                    value as AddToCartButtonViewState
                )
            }

            5 -> {
                // Cases 5 and 7 both hand the raw value to handleUiEvent.
                fragment.handleUiEvent(
                    value as Any
                )
            }

            6 -> {
                when (val action = value as ProductInfoListAction) {

                    is NotifyWhenInStockAction -> {
                        // These three actions differ only in the LoginOpenType ordinal passed to
                        // openLinkWithId.
                        UiHelpers.openLinkWithId(
                            fragment,
                            LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK.ordinal
                        )
                    }

                    is AddToCartAction -> {
                        UiHelpers.openLinkWithId(
                            fragment, LoginOpenType.UPDATE_OR_ADD_TO_CART.ordinal
                        )
                    }

                    is ShowSizeVariantSelectionDialog -> {
                        val args = action.args
                        // navigateSafely is given the directions returned by the size variant
                        // dialog's open.
                        val directions = fragment.sizeVariantDialog
                            .open(fragment, args)
                        navigateSafely(fragment.findNavController(), directions)
                    }

                    is ShowProductQuantityInputDialog -> {
                        // The result listener is registered under its request key before
                        // navigating. The dialog's result then reaches ProductInfoListClickHandler
                        // case 0, which sends the chosen quantity to the cart.
                        FragmentResultHelper.registerListener(
                            fragment, "product-quantity-input-request-key",
                            ProductQuantityInputResultListener { result -> ProductInfoListClickHandler(fragment, 0)(result) }
                        )
                        navigateSafely(fragment.findNavController(), ProductQuantityInputDialogAction(action.arguments))
                    }

                    is AnyPageOpenAction -> {
                        UiHelpers.openLinkWithId(
                            fragment, LoginOpenType.ANY_PAGE_OPEN.ordinal
                        )
                    }

                    OpenCartTabAction -> {
                        // Tab 4 is popped to its root and then selected; when bottomNavigator is
                        // null, both calls do nothing.
                        fragment.bottomNavigator?.popToRoot(
                            4,
                            false
                        )
                        fragment.bottomNavigator
                            ?.selectTab(4)
                    }
                }
            }

            7 -> {
                fragment.handleUiEvent(
                    value as Any
                )
            }

            8 -> {
                when (val event = value as Result) {
                    is LoadingState -> {
                        // The progress dialog is shown on loading and dismissed on both success
                        // and failure; a null dialog is skipped.
                        fragment.progressDialog?.show()
                    }

                    is Success -> {
                        fragment.progressDialog?.dismiss()
                        // A null message gives an empty toast text.
                        fragment.showSuccessToast(event.message?.toString().orEmpty())
                    }

                    is Failure -> {
                        fragment.progressDialog?.dismiss()
                        fragment.handleError(event.error)
                    }
                }
            }
            else -> {
                // Favorite state of the product
                val isFavorite: Boolean? = value as Boolean?
                isFavorite ?: return
                // A null favorite value leaves the toggle as it was.
                fragment.binding.favorite.setChecked(isFavorite)
            }
        }
    }
}
