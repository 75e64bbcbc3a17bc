package app.dispatch

// Kept out with the kinds below that name them (nothing in the build builds those kinds):
// import android.os.Bundle
// import android.view.View
// import android.widget.LinearLayout
// import app.account.list.AccountViewModel
// import app.agreement.AgreementViewModel
// import app.checkout.installments.InstallmentOptionsViewState
// import app.checkout.state.BadRequestWithMessage
// import app.checkout.state.Code999Error
// import app.checkout.state.ErrorData
// import app.checkout.state.LoadingState
import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout.state.ViewState
// import app.checkout.viewstate.SavedCardsEmpty
// import app.checkout.viewstate.SavedCardsEvent
// import app.checkout.viewstate.ShowSuccessMessage
// import app.common.runnable.DispatchRunnable
// import app.common3.ViewBindings
import app.coupon.CouponListViewModel
import com.velvevex.repository.model.entities.account.coupon.CouponResponse
// import app.image.viewer.ImageViewerViewState
// import app.payment.PaymentViewModel
// import app.ui.filter.FilterAttributeViewState
// import app.ui.grid.GridSpacingItemDecoration
// import com.velvevex.checkout.ui.delivery.cargo.CargoViewModel
// import com.google.android.material.tabs.TabLayoutMediator
// import lorveria.LorveRiaSelectionViewState
// import lorveria.TabTitleBinder
// import lorveria.TabTouchListener
import kotlinx.coroutines.flow.FlowCollector
// import product.info.ProductAllInfoAndFacetsViewState
// import productfacets.ProductFacetsState
// import reorder.AddOrderViewModel
// import reorder.CancelAndReOrderViewModel
// import reorder.ReOrderViewModel
// import toast.ToastHelper
// import ui.pickupuser.ChangePickupUserViewModel
// import viewmodel.StateViewModel
import kotlin.NoWhenBranchMatchedException
// import com.velvevex.account.ui.address.list.AccountAddressViewModel
// import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
// import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
// import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel
// import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
// import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel
// import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment
// import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
// import com.velvevex.common.dialog.success.SuccessDialogFragment
import com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel
// import com.velvevex.telvonia.MainActivity
// import com.velvevex.telvonia.RemovedProductsCallback
// import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
// import com.velvevex.repository.model.entities.account.address.AccountEntity
// import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
// import com.velvevex.repository.model.entities.account.favorite.Wishlists
// import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
// import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
// import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
// import com.velvevex.repository.model.entities.cart.MergeOrderEntity
// import com.velvevex.repository.model.entities.cart.ValidateCartEntity
// import com.velvevex.repository.model.entities.checkout.CargoEntity
// import com.velvevex.repository.model.entities.home.AllCampaignEntity
import com.velvevex.repository.model.entities.home.CampaignDetailEntity
// import com.velvevex.repository.model.entities.login.TokenEntity
// import com.velvevex.repository.model.enums.AccountMenu
// import com.velvevex.repository.model.enums.MessageType
// import com.velvevex.repository.model.hybrisentities.AgreementEntity
// import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
// import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
// import com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketFragment
// import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
// import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
// import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerPagerAdapter
// import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerThumbnailAdapter
// import com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerFragment
// import com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsFragment
// import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsFragment
// import com.telvonia.v2.plp.filterDetail.FilterDetailFragment
// import com.telvonia.v2.plp.quickFilter.list.QuickFilterBottomDialogFragment
// import com.telvonia.v2.plp.sorting.SortingBottomDialogFragment
// import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment

/**
 * Collects flow values and hands each one to the screen or view model
 * that [kind] selects; [target] is that screen or view model.
 */
class StateCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each kind fixes the types of both value and target, and the casts throw ClassCastException
     * when a collector is attached to the wrong flow or screen. Kinds 0 to 28 have their own
     * branches. Any other number falls through to the ReOrderViewModel branch, so a new kind must
     * get its own branch above it.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kept out: nothing in the build builds these kinds (only 1, campaign detail, and 12, the coupons, are built):
            // 0 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as AllCampaignViewModel

            //     // Success posts the data cast to the screen's entity type and Failure posts its
            //     // error. Any other value must be a ViewState. Anything else throws
            //     // NoWhenBranchMatchedException instead of being dropped quietly.
            //     when (state) {
            //         is Result.Success -> viewModel.postResult(data = state.data as AllCampaignEntity, responseMessage = state.responseMessage)
            //         is Result.Failure -> viewModel.postError(state.error)
            //         is ViewState -> viewModel.postState(state)
            //         else -> { throw NoWhenBranchMatchedException() }
            //     }
            // }

            1 -> {
                val state = value as Result
                val viewModel = target as CampaignDetailViewModel

                when (state) {
                    is Success -> viewModel.postResult(state.data as CampaignDetailEntity, state.responseMessage)
                    is Failure -> viewModel.postError(state.error)
                    is ViewState -> viewModel.postState(state)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Kept out: nothing in the build builds these kinds (see above):

            // 2 -> {
            //     val binding = (target as FilterDetailFragment).requireViewBinding()
            //     val viewState = value as FilterAttributeViewState

            //     // Each emission re-renders the attribute list from the full view state.
            //     binding.attributeValuesList.render(viewState)
            // }

            // 3 -> {
            //     val result = value as ValidateCartEntity
            //     val isAppClosed = MainActivity.isPaused
            //     val mainActivity = target as MainActivity
            //     // The button text is resolved here from MainActivity's resources before the dialog
            //     // is built.
            //     val btnText = mainActivity.getString(2131952816)
            //     val callback = RemovedProductsCallback()
            //     val bundle = Bundle()
            //     val dialogFragment = RemovedItemsDialogFragment()

            //     bundle.putParcelable("validateCartEntity", result)
            //     bundle.putString("btnText", btnText)
            //     bundle.putParcelable("resultCallback", callback)
            //     // The dialog gets the entity, the button text and the result callback only through
            //     // this arguments bundle.
            //     dialogFragment.arguments = bundle

            //     // The class name string serves as the fragment tag.
            //     dialogFragment.show(mainActivity.supportFragmentManager, RemovedItemsDialogFragment::class.java.toString())
            // }

            // 4 -> {
            //     val binding = (target as QuickFilterBottomDialogFragment).requireBinding()
            //     val viewState = value as FilterAttributeViewState

            //     // Each emission re-renders the attribute list from the full view state.
            //     binding.attributeValuesList.render(viewState)
            // }

            // 5 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as AgreementViewModel

            //     when (state) {
            //         is Result.Success -> viewModel.postResult(data = state.data as AgreementEntity, responseMessage = state.responseMessage)
            //         is Result.Failure -> viewModel.postError(state.error)
            //         is ViewState -> viewModel.postState(state)
            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // 6 -> {
            //     val list = value as List<Any>
            //     val recyclerAdapter = (target as SortingBottomDialogFragment).sortingBottomDialogAdapter

            //     // submitList replaces the whole sorting list on each emission.
            //     recyclerAdapter.submitList(list)
            // }

            // 7 -> {
            //     val state = value as ImageViewerViewState
            //     val imageViewerFragment = target as ProductDetailImageViewerFragment
            //     val imageUrls = state.imageUrlList
            //     val selectedPosition = state.position

            //     // The thumbnail strip opens on the selected position. Thumbnail clicks are passed
            //     // back to the fragment.
            //     val thumbnailAdapter = ImageViewerThumbnailAdapter(
            //         imageUrls = imageUrls,
            //         startPosition = selectedPosition
            //     ).apply {
            //         onThumbnailClickListener = { position ->
            //             imageViewerFragment.onThumbnailClick(position = position)
            //         }
            //     }
            //     val imageViewerPagerAdapter: ImageViewerPagerAdapter
            //     imageViewerFragment.thumbnailAdapter = thumbnailAdapter

            //     val imageViewerBinding = imageViewerFragment.requireBinding()
            //     // The adapter is read back from the fragment field, so the list and the fragment
            //     // hold the same instance.
            //     val thumbnailAdapter2 = imageViewerFragment.thumbnailAdapter
            //     val thumbnailList = imageViewerBinding.thumbnailList
            //     thumbnailList.adapter = thumbnailAdapter2

            //     val requireContext = imageViewerFragment.requireContext()
            //     val thumbnailSpacingResId = 2131165860
            //     val resources = requireContext.resources
            //     val thumbnailSpacing = resources.getDimensionPixelSize(thumbnailSpacingResId)
            //     val spacingItemDecoration = GridSpacingItemDecoration(thumbnailSpacing)

            //     thumbnailList.addItemDecoration(spacingItemDecoration)
            //     // Without an item animator, RecyclerView skips change animations when items
            //     // update.
            //     thumbnailList.itemAnimator = null

            //     imageViewerPagerAdapter = ImageViewerPagerAdapter(imageUrls = state.imageUrlList)
            //     // The pager gets its own adapter over the same URL list as the thumbnails.
            //     imageViewerFragment.pagerAdapter = imageViewerPagerAdapter

            //     val imageViewerBinding2 = imageViewerFragment.requireBinding()
            //     val pagerAdapter2 = imageViewerFragment.pagerAdapter
            //     val imagePager = imageViewerBinding2.imagePager

            //     imagePager.adapter = pagerAdapter2
            //     // The pager and the back-press callback start at the same position, so both agree
            //     // on the current image.
            //     imagePager.currentItem = selectedPosition
            //     imageViewerFragment.backPressedCallback.updatePosition(selectedPosition)
            // }

            // 8 -> {
            //     // Keeps the list of active interactions: starts are added, ends remove their start.
            //     val interaction = value as A.i
            //     val interactions = target as androidx.compose.runtime.snapshots.e_2<Any?>

            //     // Interaction types not listed here leave the list unchanged.
            //     when (interaction) {
            //         is A.g_2 -> { interactions.add(interaction) }
            //         is A.h_2 -> { interactions.remove(interaction.a) }
            //         is A.e_2 -> { interactions.add(interaction) }
            //         is A.f_2 -> { interactions.remove(interaction.a) }
            //         is A.l_2 -> { interactions.add(interaction) }
            //         is A.m_2 -> { interactions.remove(interaction.a) }
            //         is A.k_2 -> { interactions.remove(interaction.a) }
            //         else -> Unit
            //     }
            // }

            // 9 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as AccountViewModel

            //     if (state is Result.Success) {
            //         val tokenEntity = state.data as TokenEntity
            //         val appConfig = viewModel.appConfig
            //         // Putting null for a key removes it from SharedPreferences. apply() writes to
            //         // disk asynchronously.
            //         appConfig.storage.preferences.sharedPreferences.edit().putString("display_name_for_market", null).apply()

            //         val configProvider = viewModel.configProvider
            //         configProvider.sharedPreferences.edit().putString("selected_credit_card_token", null).apply()

            //         // After a successful logout, the menu is replaced by a single HELP entry.
            //         viewModel.accountItems.k(
            //             listOf(
            //                 AccountEntity(
            //                     menu = AccountMenu.HELP.ordinal,
            //                     title = viewModel.stringProvider.getStringResource(2131951757)
            //                 )
            //             )
            //         )
            //         // This is set after the menu and preferences have been updated.
            //         viewModel.isLogoutCompleted.k(true)

            //     } else if (state is Result.Failure) {
            //         viewModel.postError(state.error)
            //     } else {
            //         // A value that is neither Success nor Failure must be a ViewState, or this
            //         // throws.
            //         if (state !is ViewState) { throw NoWhenBranchMatchedException() }
            //         viewModel.postState(state)
            //     }
            // }

            // 10 -> {
            //     val result = value as Result<*>
            //     val viewModel = target as AccountAddressViewModel

            //     when (result) {
            //         is Result.Success -> viewModel.postResult(data = result.data as AccountAddressEntity, responseMessage = result.responseMessage)
            //         is Result.Failure -> viewModel.postError(result.error)
            //         is ViewState -> {
            //             viewModel.postState(result)
            //             // The address list flag is true only while the state is LoadingState.
            //             // Every other view state sets it to false.
            //             val isAddressListVisible = result is LoadingState

            //             viewModel.isAddressListVisible.k(isAddressListVisible)
            //         }
            //         else -> {throw NoWhenBranchMatchedException()}
            //     }
            // }

            // 11 -> {
            //     val viewState = value as LorveRiaSelectionViewState
            //     val selectionFragment = target as LorveRiaSelectionFragment
            //     val selectionBinding = selectionFragment.requireBinding()

            //     val lorveRiaViewState = viewState

            //     // INVISIBLE keeps the content's layout space while loading. The loading view is
            //     // removed with GONE afterwards.
            //     selectionBinding.contentView.visibility = if (lorveRiaViewState.isLoading) View.INVISIBLE else View.VISIBLE
            //     selectionBinding.loadingView.visibility = if (lorveRiaViewState.isLoading) View.VISIBLE else View.GONE
            //     // 8 is View.GONE and 0 is View.VISIBLE. The header shows only when there are
            //     // exactly two preferences. For example, a size of 1 or 3 hides it.
            //     selectionBinding.tabHeader.visibility = if (lorveRiaViewState.deliveryPreferences.size != 2) 8 else 0

            //     // Tabs are rebuilt only once loading has finished. The fragment list is cleared
            //     // first so that each emission replaces the tabs rather than appending to them.
            //     if (!lorveRiaViewState.isLoading) {
            //         val pagerAdapter = selectionFragment.pagerAdapter.value

            //         pagerAdapter.fragments.clear()

            //         val lorveRiaViewModel = lorveRiaViewState.deliveryPreferences

            //         for (deliveryType in lorveRiaViewModel) {
            //             // Ordinal 0 maps to the address tab and 1 to the market tab. Any other
            //             // ordinal throws IllegalArgumentException. Tab order follows the order of
            //             // deliveryPreferences.
            //             val tabIndex = deliveryType.ordinal
            //             val tabFragment = if (tabIndex != 0) {
            //                 if (tabIndex != 1) { throw IllegalArgumentException("Undefined tab index!") }
            //                 DeliveryFromMarketFragment()
            //             } else { DeliveryToAddressFragment() }

            //             pagerAdapter.fragments.add(tabFragment)
            //         }

            //         // Notify only after the whole list is built, so the pager never sees a partial
            //         // set of tabs.
            //         pagerAdapter.notifyDataSetChanged()

            //         val binding = selectionFragment.requireBinding()
            //         val pagerRunnable = DispatchRunnable(18, lorveRiaViewState, selectionFragment)

            //         // View.post runs this on the main thread after the current emission returns,
            //         // once the pager has had a chance to take in the new adapter contents.
            //         binding.pager.post(pagerRunnable)

            //         // Two fixed titles are bound only when market pickup is active. Otherwise the
            //         // mediator is not attached.
            //         if (lorveRiaViewState.isMarketPickupActive) {
            //             val tabTitles = listOf(
            //                 selectionFragment.getString(2131952181),
            //                 selectionFragment.getString(2131952183)
            //             )
            //             val titleBinder = TabTitleBinder(tabTitles, 0)
            //             val tabLayout = selectionBinding.tabLayout
            //             val viewPager = selectionBinding.pager
            //             val tabMediator = TabLayoutMediator(tabLayout, viewPager, titleBinder)

            //             selectionFragment.tabMediator = tabMediator
            //             tabMediator.attach()

            //             // attach() must run before this so the tab views exist. The first child of
            //             // the TabLayout is cast to LinearLayout, and the cast throws if it is not
            //             // one. Each tab gets a touch listener carrying its index.
            //             val tabLayoutChild = selectionBinding.tabLayout.getChildAt(0) as LinearLayout

            //             for (i in 0 until tabLayoutChild.childCount) {
            //                 val tabView = tabLayoutChild.getChildAt(i)
            //                 tabView.setOnTouchListener(TabTouchListener(i, selectionFragment))
            //             }
            //         }
            //     }
            // }

            12 -> {
                val state = value as Result
                val viewModel = target as CouponListViewModel

                when (state) {
                    // The coupons endpoint answers a CouponResponse; its list is what the screen shows.
                    is Success -> viewModel.postResult((state.data as CouponResponse).coupons, state.responseMessage)
                    is Failure -> viewModel.postError(state.error)
                    is ViewState -> viewModel.postState(state)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // 13 -> {
            //     val result = value as Result<*>
            //     val viewModel = target as CargoViewModel

            //     when (result) {
            //         is Result.Success -> viewModel.postResult(data = result.data as CargoEntity, responseMessage = result.responseMessage)
            //         is Result.Failure -> viewModel.postError(result.error)
            //         is ViewState -> viewModel.postState(result)
            //         else -> { throw NoWhenBranchMatchedException() }
            //     }
            // }

            // 14 -> {
            //     // Each emitted string replaces the title text.
            //     val text = value as String
            //     (target as AccountFavoriteDetailFragment).requireDataBinding()
            //         .titleText.text = text
            // }

            // 15 -> {
            //     // Each emitted string replaces the title text.
            //     val title = value as String
            //     (target as AccountFavoriteMainFragment).requireDataBinding()
            //         .titleText.text = title
            // }

            // 16 -> {
            //     // Zero or a negative count picks the fixed message. A positive count is formatted
            //     // into the other resource. For example, 3 gives that string with 3 filled in.
            //     val count = (value as Number).toInt()
            //     val stateViewModel = target as StateViewModel

            //     val message = when {
            //         count <= 0 -> stateViewModel.params.getStringResource(2131951751)
            //         else -> stateViewModel.params.app.getString(2131951763, count)
            //     }

            //     // The message goes out once through the event channel, not as stored state.
            //     stateViewModel.eventChannel.l(message)
            // }

            // 17 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as ChangePickupUserViewModel

            //     // The success data is passed on without a cast, unlike the other view model kinds.
            //     when (state) {
            //         is Result.Success -> viewModel.postResult(data = state.data, responseMessage = state.responseMessage)
            //         is Result.Failure -> viewModel.postError(state.error)
            //         is ViewState -> viewModel.postState(state)
            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // 18 -> {
            //     val errorData = value as ErrorData
            //     val deliveryPickerDialogFragment = target as LansaTixDialogFragment

            //     // A BadRequestWithMessage with a null message or null type shows nothing. The
            //     // toast types need both context and content. The success popup needs both title
            //     // and content.
            //     when (errorData) {
            //         is BadRequestWithMessage -> {
            //             val responseMessage1 = errorData.responseMessage

            //             if (responseMessage1 != null) {
            //                 val type = responseMessage1.type

            //                 if (type != null) {
            //                     if (type.equals(MessageType.SUCCESS_WITH_TOAST.type)) {
            //                         val content = responseMessage1.content
            //                         // context is null once the fragment is detached, and the toast
            //                         // is skipped then.
            //                         val context = deliveryPickerDialogFragment.context

            //                         if (context != null && content != null) {
            //                             ToastHelper.makeTextToast(context, content).show()
            //                         }
            //                     } else if (type.equals(MessageType.ERROR_WITH_TOAST.type)) {
            //                         val content = responseMessage1.content
            //                         val context = deliveryPickerDialogFragment.context

            //                         if (context != null && content != null) {
            //                             ToastHelper.makeIconToast(context, content, 0).show()
            //                         }
            //                     } else if (type.equals(MessageType.SUCCESS_WITH_POPUP.type)) {
            //                         val title = responseMessage1.title

            //                         if (title != null) {
            //                             val content = responseMessage1.content

            //                             if (content != null) {
            //                                 val dialogFragment = SuccessDialogFragment()
            //                                 val bundle = Bundle()

            //                                 bundle.putString("title", title)
            //                                 bundle.putString("content", content)
            //                                 dialogFragment.arguments = bundle
            //                                 // The child fragment manager ties the popup to this
            //                                 // dialog fragment.
            //                                 dialogFragment.show(deliveryPickerDialogFragment.childFragmentManager, SuccessDialogFragment::class.java.toString())
            //                             }
            //                         }
            //                     } else if (type.equals(MessageType.ERROR_WITH_POPUP.type)) {}
            //                 }
            //             }
            //         }

            //         is Code999Error -> {
            //             // The server error dialog is shown with an empty arguments bundle.
            //             val serverErrorDialog = ServerErrorDialog()
            //             val bundle2 = Bundle()

            //             serverErrorDialog.arguments = bundle2
            //             serverErrorDialog.show(deliveryPickerDialogFragment.childFragmentManager, ServerErrorDialog::class.java.toString())
            //         }

            //         else -> {
            //             // Any other ErrorData supplies a string resource, which is shown as an
            //             // icon toast.
            //             val message2 = deliveryPickerDialogFragment.getString(errorData.messageResId)
            //             val context = deliveryPickerDialogFragment.context

            //             if (context != null && message2 != null) {
            //                 ToastHelper.makeIconToast(context, message2, 0).show()
            //             }
            //         }
            //     }
            // }

            // 19 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as AccountMyFavoriteListViewModel

            //     when (state) {
            //         is Result.Success -> {
            //             // Null wishlists become an empty list. toMutableList makes a copy, so
            //             // removing an item does not touch the entity's own list.
            //             val favoriteListEntity = state.data as FavoriteListEntity
            //             var favoriteLists = favoriteListEntity.wishlists
            //             var mutableFavoriteLists: MutableList<Wishlists>

            //             if (favoriteLists != null) {
            //                 mutableFavoriteLists = favoriteLists.toMutableList()
            //             } else {
            //                 mutableFavoriteLists = ArrayList()
            //             }

            //             // The list with currentWishlistId is left out of the posted lists. Only
            //             // the first match is removed, and no match leaves the list unchanged.
            //             val selectedFavorite = mutableFavoriteLists.firstOrNull { it.id == viewModel.currentWishlistId }

            //             if (selectedFavorite != null) {
            //                 mutableFavoriteLists.remove(selectedFavorite)
            //             }
            //             viewModel.favoriteListsLiveData.k(mutableFavoriteLists)
            //         }

            //         is Result.Failure -> viewModel.postError(state.error)

            //         is ViewState -> viewModel.postState(state)

            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // 20 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as PaymentViewModel

            //     when (state) {
            //         is Result.Success -> viewModel.postResult(data = state.data as PaymentTypeEntity, responseMessage = state.responseMessage)
            //         is Result.Failure -> viewModel.postError(state.error)
            //         is ViewState -> viewModel.postState(state)
            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // 21 -> {
            //     val event = value as SavedCardsEvent
            //     val fragment = target as SavedCreditCardsFragment

            //     when (event) {
            //         is ShowSuccessMessage -> { fragment.showSuccessMessage(event.message) }
            //         is SavedCardsEmpty -> { fragment.showEmptyMessage(fragment.getString(2131952662)) }
            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // 22 -> {
            //     val interaction = value as A.i
            //     // Only A.m_2 invokes the target function. Every other interaction is ignored.
            //     if (interaction is A.m_2) {
            //         (target as Function0<*>).invoke()
            //     }
            // }

            // 23 -> {
            //     val viewState = value as InstallmentOptionsViewState
            //     val adapter = (target as InstallmentOptionsFragment).adapter.value

            //     // Each emission replaces the installment list wholesale.
            //     adapter.submitList(viewState.productInstallmentOptions)
            // }

            // 24 -> {
            //     // A null list shows no dialog.
            //     val items = value as List<BrivaRelOrderProduct>?

            //     if (items != null) {
            //         (target as CancelationAndRefundFragment).showCompletedDialog(items)
            //     }
            // }

            // 25 -> {
            //     val result = value as Result<*>
            //     val viewModel = target as CancelationAndRefundViewModel

            //     when (result) {
            //         is Result.Success -> {
            //             val data = result.data as BrivaRelOrderEntity?
            //             val message = result.responseMessage

            //             // requestType decides what a success means. RETURN and CANCEL post the
            //             // result. CONFIRM only stores the returned products and posts the message.
            //             // SUBMIT applies the products kept by an earlier CONFIRM, so CONFIRM has
            //             // to succeed first, or SUBMIT applies whatever confirmedProducts held
            //             // before. Any other requestType posts nothing.
            //             when (viewModel.requestType) {
            //                 "RETURN" -> {
            //                     viewModel.postResult(data = data, responseMessage = message)
            //                 }
            //                 "SUBMIT" -> {
            //                     viewModel.applyOrderDetails(viewModel.confirmedProducts)

            //                     viewModel.postMessage(message)
            //                 }
            //                 "CONFIRM" -> {
            //                     // If data is null, confirmedProducts becomes null, and a later
            //                     // SUBMIT applies null.
            //                     viewModel.confirmedProducts = data?.products

            //                     viewModel.postMessage(message)
            //                 }
            //                 "CANCEL" -> {
            //                     viewModel.postResult(data = data, responseMessage = message)
            //                 }
            //             }
            //         }

            //         is Result.Failure -> viewModel.postError(result.error)
            //         is ViewState -> viewModel.postState(result)
            //         else -> { throw NoWhenBranchMatchedException() }
            //     }
            // }

            // 26 -> {
            //     val state = value as ProductAllInfoAndFacetsViewState?
            //     val fragment = target as ProductAllInfoAndFacetsFragment

            //     // A null state leaves the screen as it is.
            //     if (state != null) {
            //         val binding = fragment.requireBinding()
            //         val infoData = state.productAllInfoAndFacets
            //         val descriptionHtml = infoData.productDescriptionHtmlContent
            //         val isHtmlEmpty = descriptionHtml.isNullOrEmpty()
            //         val webView = binding.descriptionWebView

            //         // HTML is loaded only when present. The same null-or-empty test then hides the
            //         // WebView.
            //         if (!isHtmlEmpty) {
            //             webView.loadDataWithBaseURL("", infoData.productDescriptionHtmlContent ?: "", "text/html", "UTF-8", "")
            //         }

            //         webView.visibility = if (infoData.productDescriptionHtmlContent.isNullOrEmpty()) 8 else 0
            //         val facetsView = binding.facetsView
            //         facetsView.visibility = if (infoData.facets.isNullOrEmpty()) 8 else 0
            //         // The facets state is set even when the view is hidden, so the view always
            //         // holds the latest facets. A null list is passed through as it is.
            //         facetsView.setViewState(ProductFacetsState(productFacets = infoData.facets))

            //         val lastPriceChangeContainer = binding.lastPriceChangeContainer
            //         // A null or empty date hides the container, and the text falls back to an
            //         // empty string.
            //         lastPriceChangeContainer.visibility = if (infoData.lastPriceChangeDate.isNullOrEmpty()) 8 else 0
            //         binding.lastPriceChangeText.text = infoData.lastPriceChangeDate ?: ""

            //         val imageView = binding.madeInTurkiyeImage
            //         // A null URL is passed as an empty string. The image is hidden right after in
            //         // that case.
            //         ViewBindings.loadScaledImageDefault(view = imageView, url = infoData.madeInTurkiyeImageUrl ?: "", onSuccess = null, maxHeight = 6)

            //         imageView.visibility = if (infoData.madeInTurkiyeImageUrl.isNullOrEmpty()) 8 else 0
            //     }
            // }

            // 27 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as AddOrderViewModel

            //     when (state) {
            //         is Result.Success -> { viewModel.postResult(data = state.data as MergeOrderEntity, responseMessage = state.responseMessage) }

            //         is Result.Failure -> viewModel.postError(state.error)

            //         is ViewState -> viewModel.postState(state)

            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // 28 -> {
            //     val state = value as Result<*>
            //     val viewModel = target as CancelAndReOrderViewModel

            //     when (state) {
            //         is Result.Success -> { viewModel.postResult(data = state.data as CancelAndReOrderOrReOrderEntity, responseMessage = state.responseMessage) }

            //         is Result.Failure -> viewModel.postError(state.error)

            //         is ViewState -> viewModel.postState(state)

            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }

            // else -> {
            //     // Every kind above 28 lands here and is treated as a ReOrderViewModel result.
            //     val state = value as Result<*>
            //     val viewModel = target as ReOrderViewModel

            //     when (state) {
            //         is Result.Success -> { viewModel.postResult(data = state.data as CancelAndReOrderOrReOrderEntity, responseMessage = state.responseMessage) }

            //         is Result.Failure -> viewModel.postError(state.error)

            //         is ViewState -> viewModel.postState(state)

            //         else -> throw NoWhenBranchMatchedException()
            //     }
            // }
        }
    }
}
