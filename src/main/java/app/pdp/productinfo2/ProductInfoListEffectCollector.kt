package app.pdp.productinfo2

import app.keyinput.navigateToProductQuantityInput
import app.navigation.navigateSafely
import app.toolbar.ToolbarCartState
import app.ui.PageChangeDispatcher
import app.ui.helpers3.UiHelpers
import app.util3.AppUiUtils
import binding.FragmentProductInfoListBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import kotlinx.coroutines.flow.FlowCollector
import pdp.addtocart.AddToCartButtonViewState
import product.detail.ProductDetailBottomBoxViewState
import product.detail2.ProductDetailToolbarTitleViewState
import product.state.Loading
import product.state.ProductDetailUiEvent
import product.state.Rejected
import product.state.RequestState
import product.state.Success
import app.pdp.state.ProductHeaderInfoViewState
import productinfo.ProductInfoListTab
import productinfo.ProductInfoTabType
import tabstrategy.TabTitleStrategy

/**
 * One collector per flow, chosen by caseIndex. Each case casts the value to the type its flow
 * emits, so a mismatched index throws ClassCastException.
 */
class ProductInfoListEffectCollector(
    val fragment: ProductInfoListFragment,
    val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null view state is ignored.
                val viewState = value as ProductInfoListViewState? ?: return
                val adapterItemCount = fragment.productInfoListViewPagerAdapter.tabs.size
                // Tabs are built only once, while the adapter is empty. Later emissions never
                // rebuild them, even if hasQuestionAnswerTab changes.
                if (adapterItemCount <= 0) {
                    val context = fragment.requireContext()
                    val tabs =
                        arrayListOf(
                            ProductInfoListTab(
                                ProductInfoTabType.PRODUCT_INFO,
                                context.getString(R.string.productinfolist_tab_title_product_info)
                            )
                        )
                    // The tab order is product info, then question-answer if present, then
                    // reviews. For example, reviews sit at position 2 with the question-answer tab
                    // and at position 1 without it.
                    if (viewState.hasQuestionAnswerTab) {
                        tabs.add(
                            ProductInfoListTab(
                                ProductInfoTabType.QUESTION_ANSWER,
                                context.getString(R.string.productinfolist_tab_title_question_answer)
                            )
                        )
                    }

                    tabs.add(
                        ProductInfoListTab(
                            ProductInfoTabType.REVIEWS,
                            context.getString(R.string.productinfolist_tab_title_reviews)
                        )
                    )

                    val adapter = fragment.productInfoListViewPagerAdapter
                    val adapterItems = tabs.map { it.tabType }
                    // Replaces the contents of the adapter's own list rather than assigning a new
                    // list.
                    adapter.tabs.clear()
                    adapter.tabs.addAll(adapterItems)

                    // The position must index into the tab list built above.
                    val selectedTab = viewState.selectedTab.position
                    (fragment.getBinding() as FragmentProductInfoListBinding).viewPager.setCurrentItem(selectedTab, false)

                    // Before the mediator below attaches, the tab layout may hold no tabs.
                    // getTabAt then returns null and the selection is skipped.
                    val tab = (fragment.getBinding() as FragmentProductInfoListBinding).tabLayout.getTabAt(selectedTab)
                    if (tab != null) {
                        val tabLayout = tab.parent
                            ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                        tabLayout.selectTab(tab, true)
                    }

                    // The mediator is attached only after the adapter is filled, so that its tabs
                    // and titles match the pages.
                    TabLayoutMediator(
                        (fragment.getBinding() as FragmentProductInfoListBinding).tabLayout,
                        (fragment.getBinding() as FragmentProductInfoListBinding).viewPager,
                        TabTitleStrategy(tabs)
                    ).attach()

                    (fragment.getBinding() as FragmentProductInfoListBinding).viewPager
                        .registerOnPageChangeCallback(PageChangeDispatcher(fragment, 3))
                }

            }
            1 -> {
                (fragment.getBinding() as FragmentProductInfoListBinding).toolbarCartView.setViewState(value as ToolbarCartState)
            }

            2 -> {
                (fragment.getBinding() as FragmentProductInfoListBinding).bottomBoxView.setViewState(value as ProductDetailBottomBoxViewState)
            }

            3 -> {
                val productInfoListPageViewState =
                    value as ProductInfoListPageViewState? ?: return
                val binding = fragment.getBinding() as FragmentProductInfoListBinding

                val productHeaderInfo = productInfoListPageViewState.productHeaderInfo
                val productHeaderInfoViewState =
                    ProductHeaderInfoViewState(productHeaderInfo = productHeaderInfo)
                binding.productHeaderInfoView.setViewState(productHeaderInfoViewState)

                val productDetailToolbarTitleViewState = ProductDetailToolbarTitleViewState(
                    productInfoListPageViewState.imageUrl,
                    productInfoListPageViewState.brand,
                    productInfoListPageViewState.productName
                )
                binding.toolbarTitleView.setViewState(productDetailToolbarTitleViewState)
            }

            4 -> {
                (fragment.getBinding() as FragmentProductInfoListBinding).bottomBoxView.setAddToCartButtonViewState(
                    value as AddToCartButtonViewState
                )
            }

            5 -> {
                ProductInfoListFragment.handleUiEvent(
                    fragment,
                    value as ProductDetailUiEvent
                )
            }

            6 -> {
                when (val action = value as ProductInfoListAction) {

                    is NotifyWhenInStockAction -> {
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
                        val directions = fragment.sizeVariantSelectionDialogProvider
                            .open(fragment, args)
                        AppUiUtils.findNavController(fragment).navigateSafely(directions)
                    }

                    is ShowProductQuantityInputDialog -> {
                        // Handler case 0 applies the quantity from the dialog result.
                        val directions = navigateToProductQuantityInput(
                            action.arguments, fragment, ProductInfoListClickHandler(fragment, 0)
                        )
                        AppUiUtils.findNavController(fragment).navigateSafely(directions)
                    }

                    is AnyPageOpenAction -> {
                        UiHelpers.openLinkWithId(
                            fragment, LoginOpenType.ANY_PAGE_OPEN.ordinal
                        )
                    }

                    // Pops the tab at index 4 to its root, then selects it. Both calls do nothing
                    // when bottomNavigationBuilder is null.
                    OpenCartTabAction -> {
                        fragment.bottomNavigationBuilder?.popToRoot(
                            4,
                            false
                        )
                        fragment.bottomNavigationBuilder
                            ?.selectTab(4)
                    }
                }
            }

            7 -> {
                // Uses the same handling as case 5.
                ProductInfoListFragment.handleUiEvent(
                    fragment,
                    value as ProductDetailUiEvent
                )
            }

            8 -> {
                // Loading shows the progress dialog. Success and rejection both hide it before
                // showing the toast or handling the error.
                when (val event = value as RequestState) {
                    is Loading -> {
                        fragment.progressDialog?.showProgress()
                    }

                    is Success -> {
                        fragment.progressDialog?.hideProgress()
                        fragment.showSuccessToast(event.message)
                    }

                    is Rejected -> {
                        fragment.progressDialog?.hideProgress()
                        fragment.handleError2(event.reason)
                    }
                }
            }
            else -> {
                // Favorite state of the product
                val isFavorite: Boolean? = value as Boolean?
                isFavorite ?: return
                (fragment.getBinding() as FragmentProductInfoListBinding).favoriteButton.setChecked(isFavorite)
            }
        }
    }
}
