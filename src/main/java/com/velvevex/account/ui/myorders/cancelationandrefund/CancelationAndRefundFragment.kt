package com.velvevex.account.ui.myorders.cancelationandrefund

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.brivarel.CancelRefundObserver
import app.brivarel.CancelationAndRefundClickListener
import app.brivarel.CancelationAndRefundFragmentArgs
import app.brivarel.OnItemCountSelectedInteractionListener
import app.brivarel.OnReasonSelectedInteractionListener
import app.brivarel.ReasonGroupItem
import app.ui.binding.ButtonRecyclerBinding
import app.uploadinvoice.ui.UploadInvoiceArgsViewModel
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.Reason
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import java.util.ArrayList

/**
 * Cancel, return or exchange the products of one order (args.step is "CANCEL", "RETURN" or
 * "CHANGE"). Each product gets a reason and, when more than one unit was ordered, a count; the
 * button first asks the server to confirm the request ("CONFIRM") and then sends it ("SUBMIT").
 * The list itself is built by CancelationAndRefundDataObserver from each answer.
 */
@AndroidEntryPoint
class CancelationAndRefundFragment :
    Hilt_CancelationAndRefundFragment<ButtonRecyclerBinding>(),
    OnReasonSelectedInteractionListener,
    OnItemCountSelectedInteractionListener {

    override val layoutId: Int
        get() = R.layout.fragment_cancelation_and_refund

    val args: CancelationAndRefundFragmentArgs by navArgs()
    val viewModel: CancelationAndRefundViewModel by viewModels()
    val uploadInvoiceArgsViewModel: UploadInvoiceArgsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    override val screenName: String
        get() = when (args.step) {
            "RETURN" -> "İade Ürün Seçimi"
            "CHANGE" -> "Değişim Ürün Seçimi"
            else -> "İptal Ürün Seçimi"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.storeId = args.storeId
        viewModel.page = args.step
        viewModel.orderId = args.orderId
        viewModel.consignmentId = args.consignmentId
    }

    override fun setupViews() {
        getBinding().button.setOnClickListener(CancelationAndRefundClickListener(this, 1))
        getBinding().viewModel.imageView.setOnClickListener(CancelationAndRefundClickListener(this, 0))
        getBinding().setText(getString(when (args.step) {
            "RETURN" -> R.string.consignment_third_row
            "CHANGE" -> R.string.consignment_second_row
            else -> R.string.consignment_first_row
        }))
        parentFragmentManager.setFragmentResultListener(DELIVERY_TIME_SLOT_RESULT_KEY, this) { _, bundle ->
            bundle.getParcelable<android.os.Parcelable>(DELIVERY_TIME_SLOT_RESULT_KEY)?.let {
                CancelRefundObserver(this, 1).invoke(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.dataLiveData) { CancelationAndRefundDataObserver(this).invoke(it as? com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity) }
        observe(viewModel.errorLiveData) { CancelRefundObserver(this, 0).invoke(it) }
        observe(viewModel.reasonMissingEvent) { CancelRefundObserver(this, 2).invoke(it) }
        observe(viewModel.emptySelectionEvent) { CancelRefundObserver(this, 3).invoke(it) }
        observe(viewModel.allOutOfStockEvent) { CancelRefundObserver(this, 4).invoke(it) }
        observe(viewModel.missingDeliveryInfoEvent) { CancelRefundObserver(this, 6).invoke(it) }
        observe(viewModel.messageLiveData) { CancelRefundObserver(this, 7).invoke(it) }
        observe(viewModel.stateLiveData) { CancelRefundObserver(this, 8).invoke(it) }
        observe(viewModel.noVariantSelectedEvent) { showShortToast(getString(R.string.no_colour_error)) }
        observe(viewModel.noSizeSelectedEvent) { showShortToast(getString(R.string.no_size_error)) }
    }

    /** A product row was ticked or unticked. */
    fun onItemSelected() {
        refreshProducts()
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    /** Opens the reasons for one product. */
    fun onReasonViewSelected(product: BrivaRelOrderProduct) {
        viewModel.selectedProduct = product
        showReasons(product.cancelAndRefundReasonCode, false)
    }

    /** Opens the counts that can be chosen for one product. */
    fun onCountViewSelected(product: BrivaRelOrderProduct) {
        viewModel.selectedProduct = product
        CancelationAndRefundItemCountSelectBottomFragment().apply {
            arguments = Bundle().apply {
                putDouble("counts", product.quantity.toDoubleOrNull() ?: 0.0)
                putString("weightOfMeasure", product.weightOfMeasure)
                putString("selectedCount", product.cancelAndRefundCount)
                putString("step", args.step)
            }
        }.show(childFragmentManager, CancelationAndRefundItemCountSelectBottomFragment::class.java.name)
    }

    /** An exchange picks another colour (variant) of the product. */
    fun onSelectVariantProduct(
        item: BrivaRelOrderProduct,
        variants: List<VariantProductForChangeProduct>,
        newSelected: VariantProductForChangeProduct,
        oldSelected: VariantProductForChangeProduct?
    ) {
        updateVariantSelection(item, variants, newSelected, oldSelected, true)
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    fun refreshAdapter(position: Int) {
        getBinding().recyclerView.adapter?.notifyItemChanged(position)
    }

    /** The "select all" row ticks or unticks every product that is in stock. */
    fun onAllSelected(item: ReasonGroupItem) {
        item.selected = !item.selected
        viewModel.brivaRelOrder?.products?.forEach {
            if (it.isOutOfStock != true) it.isSelected = item.selected
        }
        refreshProducts()
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    /** The "select all" row whose card asked for one reason for every product. */
    private var allReasonItem: ReasonGroupItem? = null

    /** Opens the reasons to give one reason for every product. */
    fun onAllReasonViewSelected(item: ReasonGroupItem) {
        allReasonItem = item
        showReasons(item.reasonCode, true)
    }

    /** A market return or exchange needs a pick-up time. */
    fun onShowBottomDeliveryTimeFragment() {
        findNavController().navigate(R.id.toDeliveryTimeSlotSelection, Bundle().apply {
            putString("orderId", args.orderId)
            putString("consignmentId", args.consignmentId)
        })
    }

    fun onTimeSlotSelected(timeSlotCode: String, dateSlot: String, timeSlot: String) {
        viewModel.timeSlotId = timeSlotCode
        viewModel.selectedDeliveryDate = dateSlot
        viewModel.selectedTimeSlot = com.velvevex.repository.model.entities.checkout.TimeSlotUi(dateSlot, timeSlot)
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    /** Keeps the view model's products in step with the ticked rows. */
    fun refreshProducts() {
        viewModel.products = viewModel.brivaRelOrder?.products?.filter { it.isSelected }.orEmpty()
    }

    /** The request of a return or exchange was taken: its texts are shown, then the screen closes. */
    fun showCompletedDialog(texts: List<*>) {
        val message = texts.joinToString("\n") {
            when (it) {
                is BrivaRelOrderTexts -> it.text.orEmpty()
                is BrivaRelOrderProduct -> it.productName
                else -> it?.toString().orEmpty()
            }
        }
        showLongToast(message)
        onCompleted()
    }

    /** The request was sent: the order's detail, under this step, loads the order again. */
    fun onCompleted() {
        viewModel.sharedValues.isUpdateOrderDetail.value = true
        findNavController().popBackStack()
    }

    override fun reasonSelected(position: Int) {
        val reason = viewModel.brivaRelOrder?.reasons?.getOrNull(position) ?: return
        viewModel.selectedProduct?.run {
            cancelAndRefundReason = reason.name
            cancelAndRefundReasonCode = reason.code
            // A single unit, or a product sold by weight, needs no count.
            if ((weightOfMeasure == "AD" && quantity == "1") || !cancelAndRefundCount.isNullOrEmpty() || weightOfMeasure == "KG") {
                isSelected = true
                refreshProducts()
            }
        }
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun allReasonSelected(reason: Reason?) {
        reason ?: return
        allReasonItem?.let { it.reason = reason.name; it.reasonCode = reason.code }
        viewModel.brivaRelOrder?.products?.forEach {
            it.cancelAndRefundReason = reason.name
            it.cancelAndRefundReasonCode = reason.code
            it.cancelAndRefundCount = it.quantity
        }
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onCountSelected(bundle: Bundle) {
        val count = bundle.getString("selectedCount") ?: return
        viewModel.selectedProduct?.run {
            cancelAndRefundCount = count
            if (!cancelAndRefundReason.isNullOrEmpty() && !cancelAndRefundReasonCode.isNullOrEmpty()) {
                isSelected = true
                refreshProducts()
            }
        }
        getBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun showReasons(selectedReason: String?, allSelected: Boolean) {
        CancelationAndRefundReasonBottomFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("reasons", ArrayList(viewModel.brivaRelOrder?.reasons.orEmpty()))
                putString("selectedReason", selectedReason)
                putBoolean("isAllSelected", allSelected)
                putString("step", args.step)
            }
        }.show(childFragmentManager, CancelationAndRefundReasonBottomFragment::class.java.name)
    }

    companion object {
        private const val DELIVERY_TIME_SLOT_RESULT_KEY = "delivery_time_slot_result_key"

        /**
         * Marks newSelected as the chosen variant of item and clears the previous choice; with
         * resetSize the sizes of the newly chosen variant are cleared too.
         */
        @JvmStatic
        fun updateVariantSelection(
            item: BrivaRelOrderProduct,
            variants: List<VariantProductForChangeProduct>,
            newSelected: VariantProductForChangeProduct,
            oldSelected: VariantProductForChangeProduct?,
            resetSize: Boolean
        ) {
            variants.forEach { it.selected = it == newSelected }
            oldSelected?.selected = oldSelected == newSelected
            if (resetSize) newSelected.sizeVariants?.forEach { it.isSelected = false }
            item.variantProductList = variants
        }
    }
}
