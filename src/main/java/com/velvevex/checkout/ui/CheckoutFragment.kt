/*
 * Runs a three-step checkout (delivery, payment, summary) inside a ViewPager2 that the user cannot
 * swipe. Pages advance only through the CheckoutNavigator callbacks updateStepState and
 * handleOrderPlaced, which also restyle the step indicators in the header. Order data is kept in
 * an activity-scoped view model, so a recreated view that already has a paymentOrder skips the
 * pager and shows the summary directly. When an order succeeds, handleOrderPlaced sends one
 * purchase report to each of several analytics SDKs and binds the order to the summary page. A
 * flag written to saved state makes a restore after process death leave the flow.
 */
package com.velvevex.checkout.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import checkout.analytics.CheckoutAnalyticsViewModel
import checkout.analytics.CheckoutNavigator
import checkout.analytics.FragmentListPagerAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import com.velvevex.checkout.R
import com.velvevex.checkout.databinding.FragmentCheckoutBaseBinding
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.summary.SummaryFragment
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.Product
import com.useinsider.insider.Insider
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.getDeliveryLabel
import app.helpers.getDeliveryType
import app.helpers.storeYesNo
import analytics.Purchase
import app.cart3.CartItem
import app.home.widget.FirebaseAnalyticsParams
import app.common3.parseWeightGrams as calculateQuantity
import extensions.safeString
import numbers.orZero
import formatters.parsePrice
import extensions.observeGoHome
import org.json.JSONArray
import app.ui.PageChangeDispatcher
import summary.createSummaryFragment
import theme.ThemeUtils.resolveColor as resolveThemeAttr
import app.analytics2.ProductItem
import java.math.BigDecimal
import java.util.Currency

/**
 * Implements CheckoutNavigator so that its step, order and progress callbacks drive the header
 * indicators and the pager. The binding comes from the FragmentCheckoutBaseBinding inflate factory
 * passed to the base class.
 */
@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment<FragmentCheckoutBaseBinding>(FragmentCheckoutBaseBinding::inflate),
    CheckoutNavigator {

    /**
     * Set only on the step-flow path and cleared in onDestroyView. handleOrderPlaced reads its
     * third fragment to bind the placed order to the summary page.
     */
    var pagerAdapter: FragmentListPagerAdapter? = null
    /**
     * Survives view recreation for as long as this fragment instance lives, so a non-empty list is
     * reused instead of building new step fragments.
     */
    private var fragments: ArrayList<Fragment>? = null

    /**
     * Scoped to the activity, so its fields outlive this fragment's view. That is why
     * onViewCreated resets them on a fresh entry.
     */
    val viewModel: CheckoutAnalyticsViewModel by activityViewModels()

    override val isTrackingEnabled: Boolean
        get() = false

    /**
     * Navigates to the home destination when the shared go-home flag watched by observeGoHome
     * fires.
     */
    override fun onFirstViewCreated() {
        observeGoHome(viewModel.sharedValues.isGoHomeScreenIfResponse606) {
            findNavController().navigate(R.id.action_global_fragment_home)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A logged-out user is sent back before any setup, so neither the pager nor the summary is
        // built.
        if (!viewModel.tokenInfoWrapper.isLogin()) {
            activity?.onBackPressed()
            return
        }
        // Clears order and confirmation state only on a fresh entry. On a restore the stored order
        // is kept, so the else branch below can show the summary again.
        if (savedInstanceState == null) {
            with(viewModel) {
                isTracking = false
                paymentOrder = null
                paymentDetails = null
                orderId = null
                deliveryInfo = null
                paymentInfo = null
                isDeliveryConfirmed = false
                isPaymentConfirmed = false
            }
        }

        binding.appBarBinding.imageView.setOnClickListener { activity?.onBackPressed() }

        // A null paymentOrder means no order has been placed yet, so the step flow runs. Otherwise
        // the success state is rebuilt from the stored order.
        if (viewModel.paymentOrder == null) {
            if (fragments.isNullOrEmpty()) fragments = arrayListOf(
                DeliveryFragment(),
                PaymentFragment(),
                createSummaryFragment()
            )

            pagerAdapter = getChildFragmentManager().let {
                FragmentListPagerAdapter(
                    it,
                    lifecycle,
                    fragments!!
                )
            }
            binding.pager.apply {
                // Keeps the neighbouring page alive, so the next step exists before the pager
                // moves to it.
                offscreenPageLimit = 1
                // Swiping is off, so the page changes only through the setCurrentItem calls in
                // updateStepState and handleOrderPlaced.
                isUserInputEnabled = false
                adapter = pagerAdapter
                registerOnPageChangeCallback(PageChangeDispatcher(this@CheckoutFragment, 1))
            }
        } else {
            with(binding) {
                // Styles step one as done without moving the pager, because isSubmit is false.
                // handleOrderPlaced with a null order then styles step two but skips the pager
                // move, the analytics and the summary binding.
                updateStepState(true, false)
                handleOrderPlaced(true, null, null, null, null)
                this.appBarBinding.setText(getString(R.string.app_common_order_success))
                // The summary is shown in fragmentContainer with the stored order, details and id
                // rather than through the pager, which was never given an adapter on this path.
                childFragmentManager.beginTransaction().replace(
                    R.id.fragmentContainer,
                    createSummaryFragment(
                        viewModel.paymentOrder,
                        viewModel.paymentDetails,
                        viewModel.orderId
                    ),
                ).apply { setReorderingAllowed(true) }.commit()
            }
        }
    }

    /**
     * Example: on page 0, a call with (true, true) restyles the indicators and moves to page 1. A
     * call with (true, false) only restyles, and a call with isVisible false marks step one
     * passive without moving.
     */
    override fun updateStepState(isVisible: Boolean, isSubmit: Boolean) {
        applyStepStyle(
            binding.animation1,
            binding.text1,
            binding.image1,
            binding.text2,
            binding.image2,
            isVisible
        )
        if (isVisible && isSubmit) binding.pager.setCurrentItem(binding.pager.currentItem + 1)

    }

    override fun handleOrderPlaced(
        isSuccess: Boolean?,
        order: PaymentOrderEntity?,
        details: PaymentDetails?,
        orderId: String?,
        isGuestUser: Boolean?
    ) {
        // A null isSuccess skips all styling and tracking, but the two lines after this block
        // still run.
        isSuccess?.let {
            applyStepStyle(
                binding.animation2,
                binding.text2,
                binding.image2,
                binding.text3,
                null,
                it
            )
            // A success without an order only restyles step two. The pager move, the stored order,
            // the purchase reports and the summary binding all need a non-null order.
            if (it && order != null) {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1)
                // Stored in the view model so a recreated view takes the summary path in
                // onViewCreated.
                viewModel.paymentOrder = order
                viewModel.paymentDetails = details
                viewModel.orderId = orderId
                // Report the completed purchase to analytics, Adjust, Insider and Facebook.
                viewModel.paymentOrder?.let { paymentOrder ->
                    // The purchase's GA4 event, through the tracker set as the payment type's event.
                    val storeManager = viewModel.analyticsMapper.storeProvider
                    // Flattens products across consignments. The result is null when consignments
                    // is null.
                    val products = paymentOrder.consignments?.flatMap { consignment ->
                        consignment.products.orEmpty()
                    }
                    // Example: if every product has a null ohPickUpPoint, the type is NON_PICKUP.
                    // If every product has one set, it is PICKUP, and a mix gives MIX. The
                    // emptiness check comes first because none() is true for both tests on an
                    // empty list, so a null or empty list falls to NON_PICKUP.
                    val deliveryType = if (!products.isNullOrEmpty()) {
                        val hasNoPickUp = products.none { product -> product.ohPickUpPoint != null }
                        val hasOnlyPickUp = products.none { product -> product.ohPickUpPoint == null }
                        when {
                            hasNoPickUp -> ItemStoreDeliveryType.NON_PICKUP
                            hasOnlyPickUp -> ItemStoreDeliveryType.PICKUP
                            else -> ItemStoreDeliveryType.MIX
                        }
                    } else {
                        ItemStoreDeliveryType.NON_PICKUP
                    }
                    val deliveryLabel =
                        getDeliveryLabel(storeManager.getSelectedStoreType(), deliveryType, storeManager.isMarketPickup())
                    val storeName = storeManager.getSelectedStoreId()
                    // Joins, with commas, the desc of every payment entry whose title equals the
                    // fixed string. The result is null when payment is null and empty when nothing
                    // matches.
                    val paymentType = paymentOrder.payment
                        ?.filter { payment -> payment.title == "\u00d6deme Tipi" }
                        ?.map { payment -> payment.desc }
                        ?.joinToString(",")
                    // Takes the first summary line with the fixed title. Unlike the cargo price
                    // and the discount, this value is not defaulted to zero, so it stays null when
                    // absent.
                    val totalAmount = paymentOrder.orderSummary
                        ?.firstOrNull { summary -> summary.title == "\u00d6denecek Tutar" }
                        ?.desc
                        ?.parsePrice()
                    val cargoPrice = paymentOrder.carrierInfo?.cargoPayment?.parsePrice().orZero()
                    val cargoName = paymentOrder.carrierInfo?.cargoName ?: ""
                    // Used only when no market is selected. It is empty unless a store is
                    // selected, and otherwise built from the cargo name and the fixed pick-up
                    // label according to deliveryType.
                    val selectedDeliveryName =
                        if (storeManager.storeRepository.remoteSource.storeInfo.getIsStoreSelected()) {
                            when (deliveryType) {
                                ItemStoreDeliveryType.NON_PICKUP -> cargoName
                                ItemStoreDeliveryType.MIX -> cargoName + ", Gel-Al"
                                else -> "Gel-Al"
                            }
                        } else {
                            ""
                        }
                    // For a market, the name is the fixed pick-up label when market pick-up is on,
                    // and the cargo name otherwise.
                    val deliveryName = if (storeManager.isMarketSelected()) {
                        if (storeManager.isMarketPickup()) "Gel-Al" else cargoName
                    } else {
                        selectedDeliveryName
                    }
                    // Uses the pick-up time slot when a pick-up delivery person is set and the
                    // regular slot otherwise. Outside a market it is always empty; timeSlotDate
                    // below follows the same rule.
                    val timeSlotTime = if (storeManager.isMarketSelected()) {
                        if (paymentOrder.ohPickUpDeliveryPerson != null) {
                            paymentOrder.pickUpTimeSlot?.timeSlotTime ?: ""
                        } else {
                            paymentOrder.timeSlot?.timeSlotTime ?: ""
                        }
                    } else {
                        ""
                    }
                    val timeSlotDate = if (storeManager.isMarketSelected()) {
                        if (paymentOrder.ohPickUpDeliveryPerson != null) {
                            paymentOrder.pickUpTimeSlot?.timeSlotDate ?: ""
                        } else {
                            paymentOrder.timeSlot?.timeSlotDate ?: ""
                        }
                    } else {
                        ""
                    }
                    // Null when the order has no voucher list, and empty when the list is empty.
                    val voucherCodes = paymentOrder.voucherCode?.joinToString(", ") { code -> code }
                    val totalDiscount = paymentOrder.orderSummary
                        ?.firstOrNull { summary -> summary.title == "Toplam \u0130ndirim" }
                        ?.desc
                        ?.parsePrice()
                        .orZero()
                    val purchasedItems = ArrayList<CartItem>()
                    // The index counts across all consignments, because products is already
                    // flattened. Example: two consignments with 2 and 3 products give indices 0 to
                    // 4.
                    products?.forEachIndexed { index, product ->
                        val quantity = calculateQuantity(product.quantity, product.weightOfMeasure)
                        val categoryName = product.category?.lastOrNull()?.name ?: ""
                        // Every item gets the same selected store id, or an empty string when
                        // there is none.
                        val itemStoreName = storeManager.getSelectedStoreId() ?: ""
                        // Each item gets its own delivery label from whether that product has a
                        // pick-up point, unlike the order-level deliveryLabel.
                        val itemDeliveryLabel = getDeliveryLabel(
                            storeManager.getSelectedStoreType(),
                            getDeliveryType(storeManager.getSelectedStoreType(), product.ohPickUpPoint != null),
                            storeManager.isMarketPickup()
                        )
                        val alternativeRequested =
                            storeManager.getSelectedStoreType().storeYesNo(product.alternativeRequested)
                        purchasedItems.add(
                            ProductItem(
                                product,
                                FirebaseAnalyticsParams(
                                    index,
                                    quantity,
                                    "default",
                                    itemListName = categoryName,
                                    searchTerm = "No search_term",
                                    itemMarketType = itemStoreName,
                                    itemDeliveryType = itemDeliveryLabel,
                                    itemAlternativeSelect = alternativeRequested
                                )
                            )
                        )
                    }
                    // Tracked once per placed order, with the per-item list built above.
                    viewModel.eventChannel.track(Purchase(
                        storeName,
                        deliveryLabel,
                        paymentType,
                        paymentOrder.orderCode,
                        totalAmount,
                        paymentOrder.tax,
                        cargoPrice,
                        deliveryName,
                        timeSlotTime,
                        timeSlotDate,
                        coupon = voucherCodes,
                        totalDiscount = totalDiscount,
                        analyticsProductItemList = purchasedItems
                    ))

                    val marketingManager = viewModel.helper
                    // The revenue is the desc of the last order summary line, parsed, or zero when
                    // missing. The Facebook amount below is derived the same way.
                    val revenue = paymentOrder.orderSummary?.lastOrNull()?.desc?.parsePrice().orZero()
                    // The currency comes from the first product of the first consignment and is
                    // empty when any link in that chain is missing.
                    val revenueCurrency = paymentOrder.consignments?.firstOrNull()
                        ?.products?.firstOrNull()
                        ?.priceEntity?.firebaseCurrency ?: ""
                    val adjustEvent = AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN")
                    adjustEvent.setRevenue(revenue, revenueCurrency)
                    paymentOrder.consignments?.forEach { consignment ->
                        val productIds = consignment.products
                            ?.map { product -> product.productCode }
                            ?.joinToString("^")
                        val productPrices = consignment.products
                            ?.map { product -> product.priceEntity?.value }
                            ?.joinToString("^")
                        val quantities = consignment.products
                            ?.map { product -> product.quantity }
                            ?.joinToString("^")
                        // Category names of one product are joined with ^, and products are joined
                        // with ^ as well, so product boundaries are not marked. Example:
                        // categories [A, B] and [C] give "A^B^C".
                        val categories = consignment.products
                            ?.map { product ->
                                product.category?.map { category -> category.name }?.joinToString("^")
                            }
                            ?.joinToString("^")
                        // Uses the same product codes as productIds, but joined with ", ".
                        val offerIds = consignment.products
                            ?.map { product -> product.productCode }
                            ?.joinToString(", ")
                        // These six keys are added once per consignment, so an order with several
                        // consignments adds each key several times.
                        adjustEvent.addPartnerParameter("transactionId", paymentOrder.orderCode)
                        adjustEvent.addPartnerParameter("category", categories)
                        adjustEvent.addPartnerParameter("quantity", quantities)
                        adjustEvent.addPartnerParameter("productId", productIds)
                        adjustEvent.addPartnerParameter("productPrices", productPrices)
                        adjustEvent.addPartnerParameter("offer_id", offerIds)
                    }
                    // Sent once, after the parameters from all consignments have been added.
                    Adjust.trackEvent(adjustEvent)

                    val insiderProducts = ArrayList<Product>()
                    paymentOrder.consignments?.forEach { consignment ->
                        consignment.products?.let { consignmentProducts -> insiderProducts.addAll(consignmentProducts) }
                    }
                    // Each product is reported to Insider separately, under the same order code.
                    insiderProducts.forEach { product ->
                        val insiderProduct = Insider.Instance.createNewProduct(
                            safeString(product.productCode),
                            safeString(product.name),
                            product.category?.map { category -> category.name }?.toTypedArray() ?: emptyArray(),
                            safeString(product.img),
                            product.unitBasePrice ?: 0.0,
                            product.priceEntity?.firebaseCurrency ?: "TRY"
                        )
                        val weightOfMeasure = product.weightOfMeasure
                        val quantityType = QuantityType.KG
                        // Example: a product whose weightOfMeasure matches QuantityType.KG's type,
                        // ignoring case, is reported with quantity 1, and its computed amount goes
                        // into purchase_quantity below. Any other unit reports the computed
                        // quantity directly.
                        val quantity = if (weightOfMeasure.equals(quantityType.type, true)) {
                            1
                        } else {
                            calculateQuantity(product.quantity, weightOfMeasure)
                        }
                        insiderProduct
                            .setSalePrice(product.priceEntity?.value ?: 0.0)
                            .setQuantity(quantity)
                            .setColor(product.color ?: "")
                            .setSize(product.size ?: "")
                            .setPromotionDiscount(product.priceEntity?.promotionDiscount ?: 0.0)
                            .setCustomAttributeWithString("product_url", product.deeplink)
                            .setCustomAttributeWithString("purchase_store", product.storeId)
                            .setCustomAttributeWithString("payment_type", paymentOrder.payment?.firstOrNull()?.desc)
                            .setCustomAttributeWithString("brand_name", product.brandName)
                        // Only weighted products get the purchase_quantity attribute.
                        if (product.weightOfMeasure.equals(quantityType.type, true)) {
                            insiderProduct.setCustomAttributeWithInt(
                                "purchase_quantity",
                                calculateQuantity(product.quantity, product.weightOfMeasure)
                            )
                        }
                        Insider.Instance.itemPurchased(paymentOrder.orderCode, insiderProduct)
                    }

                    val facebookTracker = marketingManager
                    // Built from the string form of the same parsed last-summary value used as the
                    // Adjust revenue.
                    val purchaseAmount = BigDecimal(
                        paymentOrder.orderSummary?.lastOrNull()?.desc?.parsePrice().orZero().toString()
                    )
                    // Counts product lines, not unit quantities. Example: consignments with 2 and
                    // 3 products give 5.
                    val itemCount = paymentOrder.consignments?.sumOf { consignment ->
                        consignment.products?.size ?: 0
                    } ?: 0
                    val contentProducts = ArrayList<Product>()
                    paymentOrder.consignments?.forEach { consignment ->
                        consignment.products?.let { consignmentProducts -> contentProducts.addAll(consignmentProducts) }
                    }
                    // The product codes of all consignments are sent as one JSON array string
                    // under fb_content_id.
                    val contentIds = JSONArray()
                    contentProducts.forEach { product -> contentIds.put(product.productCode) }
                    val parameters = Bundle().apply {
                        putString("fb_content_type", "product")
                        putInt("fb_num_items", itemCount)
                        putString("fb_currency", "TRY")
                        putString("fb_content_id", contentIds.toString())
                    }
                    val facebookInstance = facebookTracker.facebookInstance
                    // The currency is fixed here and in the parameters, independent of the
                    // revenueCurrency sent to Adjust.
                    val purchaseCurrency = Currency.getInstance("TRY")
                    facebookInstance.logPurchase(purchaseAmount, purchaseCurrency, parameters)
                }
                (pagerAdapter?.fragments?.get(2) as SummaryFragment).bindOrder(order, details, orderId)
            }
        }
        // Runs on every call, including a null isSuccess, so the back icon is visible again after
        // any result.
        viewModel.isTracking = false
        binding.appBarBinding.imageView.visibility = View.VISIBLE
    }

    /**
     * With isVisible true, the step plays the active animation, text1 and image1 get the highlight
     * colour, and the next step's text2 and image2 get the reverse text colour. With false, it
     * plays the passive animation and only text1 and image1 get the secondary colour. image2 is
     * null for the last step.
     */
    private fun applyStepStyle(
        animation: LottieAnimationView,
        text1: TextView,
        image1: ImageView,
        text2: TextView,
        image2: ImageView?,
        isVisible: Boolean
    ) {
        when (isVisible) {
            true -> {
                with(animation) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.checkout_active)
                }

                text2.setTextColor(resolveThemeAttr(R.attr.reverseTextColor, requireContext()))
                image2?.setColorFilter(resolveThemeAttr(R.attr.reverseTextColor, requireContext()))
                text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellowSecondary))
                image1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.yellowSecondary))
            }

            false -> {
                with(animation) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.checkout_passive)
                }

                text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.textSecondary))
                image1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textSecondary))
            }
        }
        // Plays whichever animation the branch above set.
        animation.playAnimation()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        when (isVisible) {
            true -> binding.progressBar.visibility = View.VISIBLE
            else -> binding.progressBar.visibility = View.INVISIBLE
        }
    }

    // When restored after the process was killed, leave the checkout flow
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // onSaveInstanceState writes true unless the save is for a configuration change, so
            // only a restore after the process was killed leaves the flow.
            val isKilled = savedInstanceState.getBoolean("is_killed_key", false)

            // Pops the back stack up to and including the destination with this id.
            if (isKilled) findNavController().popBackStack(R.id.action_global_fragment_cart, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes true when the activity is null or is not changing configuration. Only a save that
        // is known to come from a configuration change writes false.
        outState.putBoolean("is_killed_key", activity?.isChangingConfigurations != true)
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the pager's view no longer references it once
        // the view is gone.
        binding.pager.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }
}
