/*
 * Shows one shop order's detail screen. observeDataChanges routes the view model's LiveData and
 * flows to OrderDetailCallback and OrderDetailFlowCollector, each of which receives this fragment
 * and an index. bindOrderDetail pushes an OrderDetailEntity into the binding: it toggles cards,
 * the banner and the footer, and attaches the summary adapters. onViewCreated must install the
 * ConsignmentAdapter before any bind, since binding casts the shipment list's adapter to that
 * type. It then wires each consignment action to navigation with a CANCEL, RETURN or CHANGE step
 * and binds data that is already loaded. An address choice or a dismissed address dialog ends in a
 * view model refresh, and so does a time slot result.
 */
package com.velvevex.account.ui.myorders.shop

import app.helpers.showAddressDialog
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.OrderDetailBinding2
import com.velvevex.account.R
import com.velvevex.common.dialog.address.AddressSelectedListener
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.core2.CoreHelper
import kotlinx.coroutines.launch
import extensions.observe
import ordersummary.OrderSummaryAdapter
import app.ui.helpers3.UiHelpers
import app.livedata.adapters.ConsignmentAdapter
import app.livedata.adapters.EventViewModel
import app.livedata.adapters.OrderDetailCallback
import app.livedata.adapters.OrderDetailClickListener
import app.livedata.adapters.OrderDetailFlowCollector
import views.resolveThemeColor
import app.viewholder2.ItemClickListener

@AndroidEntryPoint
class ShopOrdersDetailFragment : Hilt_ShopOrdersDetailFragment<OrderDetailBinding2>() {
    /**
     * Public, fragment-scoped view model that supplies all LiveData observed below and receives
     * the chosen pick-up point from bindOrderDetail.
     */
    val orderDetailViewModel: ShopOrdersDetailViewModel by viewModels()
    /**
     * Separate fragment-scoped view model whose event flow is collected per view in
     * observeDataChanges with collector index 0.
     */
    private val orderUpdateViewModel: EventViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_shop_orders_detail

    override val screenName: String
        get() = "Sipariş Detay"

    /**
     * Left empty because adapters and click listeners are installed in onViewCreated instead.
     */
    override fun setupViews() {}

    override fun observeDataChanges() {
        // Each source is paired with OrderDetailCallback and a distinct index. errorLiveData is
        // registered twice, with indexes 1 and 4, so each error value reaches both observers.
        viewLifecycleOwner.observe(orderDetailViewModel.orderDetailLiveData, OrderDetailCallback(this, 8))
        viewLifecycleOwner.observe(orderDetailViewModel.bannerLiveData, OrderDetailCallback(this, 0))
        viewLifecycleOwner.observe(orderDetailViewModel.errorLiveData, OrderDetailCallback(this, 1))
        viewLifecycleOwner.observe(orderDetailViewModel.dataLiveData, OrderDetailCallback(this, 2))
        viewLifecycleOwner.observe(orderDetailViewModel.messageLiveData, OrderDetailCallback(this, 3))
        viewLifecycleOwner.observe(orderDetailViewModel.errorLiveData, OrderDetailCallback(this, 4))
        viewLifecycleOwner.observe(orderDetailViewModel.stateLiveData, OrderDetailCallback(this, 5))
        viewLifecycleOwner.observe(orderDetailViewModel.errorLiveData2, OrderDetailCallback(this, 6))

        // This runs in the view's lifecycleScope, as observeDataChanges runs on each view, so leaving
        // the detail and coming back leaves one collector.
        viewLifecycleOwner.lifecycleScope.launch {
            orderUpdateViewModel.flow.collect(OrderDetailFlowCollector(this@ShopOrdersDetailFragment, 0))
        }
        // Observed with index 7, after the update-event collector has been launched.
        viewLifecycleOwner.observe(orderDetailViewModel.sharedValues.isUpdateOrderDetail, OrderDetailCallback(this, 7))
    }

    /**
     * Must run after onViewCreated has set the ConsignmentAdapter, because the cast below fails on
     * any other adapter. Many parts only change when their field is non-null, so a null coupon
     * list or planned-delivery value leaves the previous view state in place.
     */
    fun bindOrderDetail(orderDetail: OrderDetailEntity) {
        // Orders whose storeId contains "magaza" hide the footer and the summary info text; all
        // other orders show them.
        if (!orderDetail.storeId.contains("magaza")) {
            getBinding().run {
                footer.visibility = View.VISIBLE
                summary.infoText.visibility = View.VISIBLE
            }
        } else {
            getBinding().run {
                footer.visibility = View.GONE
                summary.infoText.visibility = View.GONE
            }
        }

        // Runs once per matching product, so loadingLiveData.setValue(true) can be called several times
        // for one order. Consignments with null products are skipped.
        orderDetail.consignments.forEach {
            it.products?.forEach {
                if (it.ohPickUpPoint?.pickUpPoint == getString(R.string.global_ebebek_market)) {
                    orderDetailViewModel.loadingLiveData.value = true
                }
            }
        }

        // Sets the data binding variable; executePendingBindings at the end of this method applies
        // it at once instead of on the next frame.
        getBinding().setOrderDetail(orderDetail)
        (getBinding().shipmentList.adapter as ConsignmentAdapter).apply {
            orderDetail.consignments?.let { consignments ->
                this.consignments = consignments
                // Rebinds the whole consignment list, because the new list replaces the old one
                // outright.
                notifyDataSetChanged()
            }
        }

        // An allowed action shows its card at full opacity and clickable, otherwise dimmed to 0.3
        // and disabled. The return card (reOrderable) and the price card (orderExtendable) follow
        // the same pattern.
        if (orderDetail.orderEditable) {
            getBinding().run {
                actionCard.alpha = 1f
                actionCard.isEnabled = true
            }
        } else {
            getBinding().run {
                actionCard.alpha = 0.3f
                actionCard.isEnabled = false
            }
        }

        if (orderDetail.reOrderable) {
            getBinding().run {
                returnCard.alpha = 1f
                returnCard.isEnabled = true
            }
        } else {
            getBinding().run {
                returnCard.alpha = 0.3f
                returnCard.isEnabled = false
            }
        }

        if (orderDetail.orderExtendable) {
            getBinding().run {
                priceCard.alpha = 1f
                priceCard.isEnabled = true
            }
        } else {
            getBinding().run {
                priceCard.alpha = 0.3f
                priceCard.isEnabled = false
            }
        }

        // Each summary list gets a new adapter on every bind; orderSummary and payment use type 3,
        // coupons use type 2.
        orderDetail.orderSummary?.let { summary ->
            val adapter = OrderSummaryAdapter(summary, type = 3)
            getBinding().items.itemsList.adapter = adapter
        }

        orderDetail.coupons?.let { coupon ->
            getBinding().items.footerLayout.visibility = View.VISIBLE
            val adapter = OrderSummaryAdapter(coupon, type = 2)
            getBinding().items.secondList.adapter = adapter
        }

        orderDetail.payment?.let { payment ->
            val adapter = OrderSummaryAdapter(payment, type = 3)
            getBinding().items.thirdList.adapter = adapter
        }

        orderDetail.shippingAddress?.let { address ->
            getBinding().summary.setShippingAddress(address)
        }

        orderDetail.billingAddress?.let { address ->
            getBinding().summary.setBillingAddress(address)
        }

        // An empty value hides the status card; a null value leaves its visibility as it was.
        orderDetail.plannedDeliveryInfo?.let {
            getBinding().statusCard.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // With no consignments, the shipping card flag and the product list adapter keep their
        // previous state.
        if (orderDetail.consignments.isNotEmpty()) {
            val list = mutableListOf<PickUpPoint>()
            val deliveryModeArray = arrayListOf<String>()
            orderDetail.consignments.forEach { consignment ->
                consignment.products?.forEach { product ->
                    val pickUpPoint = product.ohPickUpPoint
                    if (pickUpPoint != null) {
                        // Collects each pick-up point once, in first-seen order, using
                        // PickUpPoint's own equality.
                        if (!list.contains(pickUpPoint)) {
                            list.add(pickUpPoint)
                        }
                    }
                    // Only non-null delivery modes are recorded, so products without one do not
                    // affect the pickup check below.
                    product.deliveryMode?.let { deliveryModeArray.add(it) }
                }
            }

            // Hides the shipping card when every recorded mode is pickup, and also when none was
            // recorded. Modes [pickup, pickup] give 2 == 2 and hide it, [pickup, other] give 2
            // against 1 and show it, and an empty list gives 0 == 0 and hides it.
            if (deliveryModeArray.size == deliveryModeArray.count { deliveryMode ->
                    deliveryMode == "pickup"
                }) {
                getBinding().summary.shippingCardHidden = true
            } else {
                getBinding().summary.shippingCardHidden = false
            }
            // Only when a market is selected, the first distinct point becomes the view model's
            // pick-up point and all points are listed; otherwise the list's adapter is removed.
            if (list.isNotEmpty() && orderDetailViewModel.storeInfoWrapper.isMarketSelected) {
                orderDetailViewModel.pickUpPoint = list.first()
                getBinding().productList.adapter = OrderSummaryAdapter(4).apply {
                    // toList copies the collected points, so the adapter holds its own snapshot of
                    // them.
                    items = list.toList()
                }
            } else {
                getBinding().productList.adapter = null
            }
        }

        // A cancel text shows the banner with that text. Type info uses the info icon untinted on
        // light blue. Type warning uses the error icon tinted old_Ci on light red, with matching
        // text color. Any other type keeps the icon and colors set by an earlier bind. With no
        // cancel text, the banner is hidden.
        orderDetail.consignmentCancelText?.let { text ->
            getBinding().title.text = text.text

            getBinding().emptyState.visibility = View.VISIBLE

            when (text.type) {
                "info" -> {
                    getBinding().logo.setImageResource(R.drawable.ic_order_status_info)
                    // Clears any tint that an earlier warning bind left on the shared logo view.
                    getBinding().logo.clearColorFilter()
                    getBinding().emptyState.background =
                        ContextCompat.getDrawable(getBinding().logo.context, R.drawable.bg_light_blue)
                    getBinding().title.setTextColor(
                        resolveThemeColor(
                            R.attr.textInverseColor,
                            getBinding().logo.context
                        )
                    )
                }

                "warning" -> {
                    getBinding().logo.setImageResource(R.drawable.ic_order_status_error)
                    getBinding().logo.setColorFilter(ContextCompat.getColor(getBinding().logo.context, R.color.old_Ci),
                        PorterDuff.Mode.SRC_IN)
                    getBinding().emptyState.background =
                        ContextCompat.getDrawable(getBinding().logo.context, R.drawable.bg_light_red)
                    getBinding().title.setTextColor(
                        getBinding().logo.context.resources.getColor(R.color.old_Ci)
                    )
                }
            }
        } ?: kotlin.run {
            getBinding().emptyState.visibility = View.GONE
        }

        // Applies the pending binding changes now, so the views match this order before the method
        // returns.
        getBinding().executePendingBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects refreshFlow through OrderDetailFlowCollector with index 1, while
        // observeDataChanges uses index 0 for the event flow.
        launchAndRepeatWithViewLifecycle {
            orderDetailViewModel.refreshFlow.collect(OrderDetailFlowCollector(this@ShopOrdersDetailFragment, 1))
        }

        getBinding().shopPicker = orderDetailViewModel
        // Read once when the view is created; a later change in market selection does not update
        // it here.
        getBinding().expanded = orderDetailViewModel.storeInfoWrapper.isMarketSelected

        // Must be set before bindOrderDetail runs. The navigation callbacks read the current order
        // from dataLiveData, which must hold an OrderDetailEntity or null for the cast, and do
        // nothing while it is null. Cancel, return and change open the same destination and differ
        // only in step. orderId falls back from the consignment's code to the order's code, then
        // to an empty string. The invoice URL is percent-encoded so it stays one query parameter
        // of the embedded viewer link. embroideryEnabled is read once, when the adapter is built.
        getBinding().shipmentList.adapter = ConsignmentAdapter(onCancelOrderClicked = {
            (orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.let { orderDetail ->
                findNavController().navigate(
                    R.id.action_orderDetailFragment_to_cancelSelectionFragment,
                    bundleOf(
                        "consignmentId" to it.consignmentCode,
                        "storeId" to orderDetail.storeId,
                        "orderId" to (it.orderCode ?: orderDetail.orderCode ?: ""),
                        "step" to "CANCEL",
                        "isOrderPickup" to orderDetailViewModel.giftWrapFlag
                    )
                )
            }
        }, onRefundOrderClicked = {
            (orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.let { orderDetail ->
                findNavController().navigate(
                    R.id.action_orderDetailFragment_to_cancelSelectionFragment,
                    bundleOf(
                        "consignmentId" to it.consignmentCode,
                        "storeId" to orderDetail.storeId,
                        "orderId" to (it.orderCode ?: orderDetail.orderCode ?: ""),
                        "step" to "RETURN",
                        "isOrderPickup" to orderDetailViewModel.giftWrapFlag
                    )
                )
            }
        }, onChangeOrderClicked = {
            (orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.let { orderDetail ->
                findNavController().navigate(
                    R.id.action_orderDetailFragment_to_cancelSelectionFragment,
                    bundleOf(
                        "consignmentId" to it.consignmentCode,
                        "storeId" to orderDetail.storeId,
                        "orderId" to (it.orderCode ?: orderDetail.orderCode ?: ""),
                        "step" to "CHANGE",
                        "isOrderPickup" to orderDetailViewModel.giftWrapFlag
                    )
                )
            }
        }, onTrackingOrderClicked = {
            // The shipment's tracking (TrackingFragment, under the first commit's action name).
            (orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.let { orderDetail ->
                findNavController().navigate(
                    R.id.action_orderDetailFragment_to_reportProblemFragment,
                    bundleOf(
                        "consignmentId" to it.consignmentCode,
                        "orderId" to orderDetail.orderCode
                    )
                )
            }
        }, onViewInvoiceClicked = {
            val url = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(it.invoiceUrl)}"
            UiHelpers.openTitledLink(
                this, "Sipariş Detay - Fatura - WebView", getString(R.string.order_invoice), url
            )
        }, onItemClicked = {
            UiHelpers.openItemLink(this, it.productCode, "")
        }, onProductInfoButtonClicked = {
            CoreHelper.newSelriViaDialog(
                it.infoText.orEmpty(),
                negativeButtonText = getString(R.string.global_close),
                listener = object : SelriViaDialogListener() {}
            ).show(
                childFragmentManager, SelriViaDialogFragment::class.java.toString()
            )
        }, onEmbroideryCustomizeClicked = {
            orderDetailViewModel.onEmbroiderySummaryClicked(it)
        }, embroideryEnabled = orderDetailViewModel.storeInfoWrapper.getIsStoreSelected()
        )

        // The image view and the price card use OrderDetailClickListener, and the action and
        // return cards use ShopOrdersDetailClickListener, each with its own index; the coupon card
        // uses ItemClickListener with index 1.
        getBinding().adapterHolder.imageView.setOnClickListener(OrderDetailClickListener(this, 0))

        getBinding().actionCard.setOnClickListener(ShopOrdersDetailClickListener(this, 0))
        getBinding().returnCard.setOnClickListener(ShopOrdersDetailClickListener(this, 1))
        getBinding().priceCard.setOnClickListener(OrderDetailClickListener(this, 1))
        getBinding().couponCard.setOnClickListener(ItemClickListener(1))
        // Kept out: the order summary's binding (SummaryBinding) has no time slot or address buttons, and the
        // time slot selection stays out (see ShopOrdersDetailClickListener):
        // binding.summary.deliveryTimeButton.setOnClickListener(ShopOrdersDetailClickListener(this, 2))
        // binding.summary.shippingAddressButton.setOnClickListener(OrderDetailClickListener(this, 2))

        // Kept out: the order summary's binding (SummaryBinding) has no billing address button:
        // binding.summary.billingAddressButton.setOnClickListener(OrderDetailClickListener(this, 3))

        // Kept out: the items card's binding (CouponListBinding) has no info button:
        // binding.items.infoButton.setOnClickListener(OrderDetailClickListener(this, 4))

        (orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.let(::bindOrderDetail)
    }

    /**
     * Opens the address dialog for the given type with the view model's current delivery address,
     * billing address and order id, and returns without showing anything when userSession is null.
     */
    fun showSelectAddressFragment(addressType: String) {
        val activity = userSession ?: return
        showAddressDialog(
            activity,
            this,
            addressType,
            true,
            orderDetailViewModel.deliveryAddress,
            orderDetailViewModel.billingAddress,
            orderDetailViewModel.orderId,
            screenName = "Sipariş Detay - Kayıtlı Adreslerim",
            listener = object : AddressSelectedListener() {
                // Refreshes after a selection so the detail shows the newly chosen address.
                override fun onAddressSelected() {
                    orderDetailViewModel.refresh()
                }

                // Refreshes on dismissal too, so the detail reloads whether or not an address was
                // chosen.
                override fun onDismissed() {
                    orderDetailViewModel.refresh()
                }
            }
        )
    }
}
