package app.clicks

import android.view.View
import app.cart.AvailableOrderHolder
import app.cart.CartMessageHolder
// The imports of the kinds still commented below:
// import app.cart.CartViewHolder
import app.cart.CheckboxHolder
import app.cart.GiftWrapHolder
import com.velvevex.account.ui.coupon.CouponFragment
import androidx.navigation.fragment.findNavController
import com.velvevex.repository.model.enums.JalnoFenType
import com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketFragment
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import lorveria.ToLansaTixAction
import navigation.EventDispatcher
// import app.cart.CheckoutViewHolder
// import app.checkout.binding.CheckoutBinding2
// import app.checkout.delivery.Provider2
// import app.checkout.delivery.ProductCardAdapter
import app.forms.hideKeyboard
import app.helpers.buildItemInfo
import app.home.widget.CarouselBanner
import app.home.widget.WidgetBannerContent
// import app.home.widget.WidgetProductContent
import app.listing.action.DeeplinkItemAction
// import app.listing.action.ProductItemClickAction
import app.ui.helpers3.UiHelpers
// import app.util3.AppUiUtils
import com.velvevex.account.ui.coupon.CouponDetailDialogFragment
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.cart.ui.promotionlist.CartPromotionListView
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.categories.ui.category.CategoryLayerTwoFragment
// import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.salesagreement.AgreementDialogFragment
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomFragment
import com.velvevex.checkout.ui.summary.SurveyDialogFragment
import com.velvevex.home.ui.home.allcampaign.AllCampaignFragment
import com.velvevex.home.ui.home.campaignDetail.CampaignDetailFragment
// import com.telvonia.uicomponents.favoritelayout.FavoriteView
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import com.telvonia.v2.pdp.ui.favoritelistadd.ProductDetailFavoriteListAddView
import com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerFragment
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.plp.sorting.SortingBottomDialogFragment
// import com.telvonia.widgets.ui.items.productcard.uicomponents.imageview.ProductImagePagerAdapter
// import dialogs.AuthWebDialog
import events.EventBus
// import flow.ChannelWrapper
// import flow.ClosedResult
// import productcard.ImageClickHandler
import app.ui.CarouselBannerItemViewState

/**
 * kind picks the branch and fixes which type target is cast to. A kind paired with the wrong
 * target throws ClassCastException on click, not at construction.
 */
class ClickDispatcher(val target: Any, val kind: Int) :
    View.OnClickListener {

    // Kept out with kind 23 below: of another version of the app: a product card image pager (ProductImagePagerAdapter), which
    // this version's product cards do not have; nothing calls it:
    // // Always dispatches as the product image click, whatever kind is passed.
    // constructor(adapter: ProductImagePagerAdapter, kind: Int) : this(adapter, 23)

    /**
     * Always dispatches as the banner click (kind 13); host (the carousel banner's item state) is
     * not kept.
     */
    constructor(bannerContent: WidgetBannerContent, host: CarouselBannerItemViewState) : this(bannerContent, 13)

    override fun onClick(v: View?) {
        // Any kind above 28 falls to the else branch and must carry an
        // AccountFavoriteMainFragment.
        when (kind) {
            0 -> {
                val promotionListView = target as CartPromotionListView
                promotionListView.let {
                    val promotionCode = it.binding.text.text.toString()
                    // Empty input does nothing, and input of 1 or 2 characters is ignored. Length
                    // is counted before trimming, so "  a" (3 chars) passes and sends "a".
                    if (promotionCode.length > 0) {
                        if (promotionCode.length < 3) return
                        val listener = it.onPromotionClickedListener
                        if (listener != null) {
                            listener.invoke(promotionCode.trim())
                            return
                        } else {
                            return@let
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as ListingFragment

                val listingVS = fragment.listingViewModel.uiStateFlow.value
                val searchTerm = listingVS.searchTerm
                var title: String? = null
                // A title is sent only for a non-empty search term. Otherwise, or when there is no
                // response title, an empty string is sent.
                if (!searchTerm.isNullOrEmpty()) {
                    title = listingVS.listingResponseProperties?.title ?: ""
                }
                UiHelpers.navigateToSearch(fragment, title ?: "")
            }
            2 -> {
                val holder = target as AvailableOrderHolder
                holder.callbacks.invoke()
            }
            3 -> {
                val holder = target as GiftWrapHolder
                holder.callbacks.invoke()
            }
            4 -> {
                val holder = target as CartMessageHolder

                val binding = holder.binding
                val lines = binding.messageView.maxLines
                // maxLines toggles between 3 (collapsed) and unlimited (expanded). The arrow is
                // turned 180 degrees only while expanded.
                val maxlines: Boolean = lines == 3
                if (maxlines) {
                    binding.imageView.rotation = 180f
                    binding.messageView.maxLines = Integer.MAX_VALUE
                    return
                }
                binding.imageView.rotation = 0.0f
                binding.messageView.maxLines = 3
            }
            // Kept out: of another version of the app: a landing text tap (CartCallBacks.onClick), which this version's CartCallBacks does
            // not have; kind 6 is the clear button of the promotion-code row, a second copy of CartFragment's promotionView (README):
            // 5 -> {
            //     val holder = target as CartViewHolder
            //     holder.callbacks.onClick.invoke()
            // }
            // 6 -> {
            //     val holder = target as CheckoutViewHolder

            //     val binding = holder.binding
            //     val orderCode: String = binding.codeInput.text.toString()
            //     // Same length rule as the promotion code: empty does nothing, under 3 characters
            //     // is ignored, and the check runs before trimming.
            //     if (orderCode.length > 0) {
            //         if (orderCode.length < 3) return
            //         holder.onFirstAction.invoke(orderCode.trim())
            //     }
            // }
            7 -> {
                val holder = target as CheckboxHolder
                val isChecked = holder.binding.checkBox.isChecked

                // Reports the negation of the box's current state. The checkbox itself is not
                // changed here.
                holder.onChecked.invoke(!isChecked)
            }
            8 -> {
                val fragment = target as AllCampaignFragment
                // getActivity() is null once the fragment is detached, so a late click is a no-op.
                fragment.getActivity()?.onBackPressed()
            }
            9 -> {
                val fragment = target as CampaignDetailFragment
                fragment.getActivity()?.onBackPressed()
            }
            10 -> {
                val fragment = target as BrandFragment
                hideKeyboard(fragment)
                fragment.getActivity()?.onBackPressed()
            }
            // Kept out: kind 11 is a second form of FavoriteView's own click (its init sets handleClick, which is
            // private), and kind 12 can't compile (it reads the obfuscated internals of a coroutine channel, ChannelWrapper
            // and ClosedResult, declared nowhere):
            // // The nullable cast lets a null target reach handleClick as null instead of throwing.
            // 11 -> FavoriteView.handleClick(target as FavoriteView?)
            // 12 -> {
            //     val scope = target as ChannelWrapper<Unit>
            //     val failed = (scope as kotlinx.coroutines.channels.c_2<Unit>).d.l(Unit) is ClosedResult
            // }
            13 -> {
                val bannerContent = target as WidgetBannerContent

                val bannerNavigation = bannerContent.navigation
                // Without navigation data, the action carries an empty deep link and a null
                // landing title.
                EventBus.channel.post(DeeplinkItemAction(bannerNavigation?.deepLink ?: "",
                    bannerNavigation?.landingTitle,
                    buildItemInfo(bannerContent, CarouselBanner.carouselBanner.title)))
            }
            14 -> {
                val view = target as ProductDetailFavoriteListAddView

                view.onFavoriteListAddClick?.invoke()
            }
            15 -> {
                val fragment = target as CategoryLayerTwoFragment
                fragment.getActivity()?.onBackPressed()
            }
            16 -> {
                val fragment = target as AgreementDialogFragment
                fragment.dismiss()
            }
            17 -> {
                val fragment = target as SortingBottomDialogFragment
                fragment.dismiss()
            }
            18 -> {
                val fragment = target as SaveCreditCardBottomFragment
                fragment.dismiss()
            }
            19 -> {
                val fragment = target as SurveyDialogFragment
                fragment.dismiss()
            }
            20 -> {
                val fragment = target as ProductDetailImageViewerFragment
                fragment.findNavController().popBackStack()
            }
            // Kept out: of another version of the app: a checkout pager of steps (CheckoutBinding2) with a bottomNavigator, which this
            // version's CheckoutFragment does not have:
            // 21 -> {
            //     val fragment = target as CheckoutFragment

            //     val viewPager = (fragment.binding as CheckoutBinding2).viewPager
            //     // Only page index 2 clears the pager's adapter and pops the bottom navigator to
            //     // root 4. Any other page hides progress and goes back.
            //     if (viewPager.currentItem != 2) {
            //         fragment.setProgressVisible(false)
            //         fragment.getActivity()?.onBackPressed()
            //         return
            //     }
            //     viewPager.adapter = null
            //     fragment.bottomNavigator?.popToRoot(4, true)
            // }
            22 -> {
                val fragment = target as LorveRiaSelectionFragment
                // requireDialog() throws IllegalStateException if the fragment is not showing as a
                // dialog.
                fragment.requireDialog().cancel()
            }
            // Kept out: nothing calls it: the product card's image slider (ProductImagePagerAdapter, ImageClickHandler,
            // Provider2) exists in no form, and the cards in the build have no image pager (see the README's listing cards):
            // 23 -> {
            //     val imageAdapter = target as ProductImagePagerAdapter

            //     val sliderListener = imageAdapter.sliderView.clickListener
            //     // With no slider listener nothing is published. A listener of another type throws
            //     // ClassCastException.
            //     if (sliderListener != null) {
            //         sliderListener as ImageClickHandler

            //         sliderListener.let {
            //             // The click carries the slider's current position, and a null adjusted
            //             // subtitle is sent as an empty string.
            //             val currentPosition = (it.positionProvider as Provider2).currentPosition()
            //             val widgetProductContent = it.productContent as WidgetProductContent
            //             val productCardAdapter = it.cardAdapter as ProductCardAdapter
            //             EventBus.events.publish(ProductItemClickAction(
            //                 widgetProductContent, productCardAdapter.adjustedSubtitle ?: "",
            //                 currentPosition))
            //         }
            //     }
            // }
            24 -> {
                val fragment = target as CouponDetailDialogFragment
                fragment.dismiss()
            }
            25 -> {
                val fragment = target as CouponFragment
                fragment.getActivity()?.onBackPressed()
            }
            26 -> {
                val fragment = target as DeliveryFromMarketFragment
                // Always opens the market picker in pickup mode.
                EventDispatcher.navigate(
                    fragment.findNavController(),
                    ToLansaTixAction(
                        LansaTixArguments(deliveryType = JalnoFenType.PICKUP)
                    )
                )
            }
            // Kept out: AuthWebDialog can't compile (Facebook's own web dialog; WebDialog keeps its members private in the served SDK):
            // 27 -> {
            //     val dialog = target as AuthWebDialog
            //     dialog.cancel()
            // }
            28 -> {
                (target as AccountFavoriteDetailFragment).getActivity()?.onBackPressed()
            }
            else -> {
                (target as AccountFavoriteMainFragment).getActivity()?.onBackPressed()
            }
        }
    }
}
