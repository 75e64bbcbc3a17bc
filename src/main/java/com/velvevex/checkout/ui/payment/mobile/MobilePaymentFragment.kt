package com.velvevex.checkout.ui.payment.mobile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.checkout2.PaymentCallback
import checkout.analytics.CheckoutAnalyticsViewModel
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.common.base.TelvoniaBaseFragment
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.common.dialog.info.InfoDialogFragment
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.model.enums.BottomDialogType
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.hybrisentities.PaymentOption
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.binding.CheckoutSummaryBinding
import extensions.notifyPaymentResult
import extensions.observe
import extensions.onClick
import daldanex.DaldaNexAdapter
import kotlin.LazyThreadSafetyMode
import app.base.MobilePaymentViewModel
import checkout.payment.PaymentOptionAdapter
import app.checkout.state.ErrorData
import app.checkout.state.ServerMessageError

@AndroidEntryPoint
class MobilePaymentFragment : TelvoniaBaseFragment<CheckoutSummaryBinding>(), PaymentCallback {

  private val viewModel: MobilePaymentViewModel by viewModels()
  private val activityViewModel: CheckoutAnalyticsViewModel by activityViewModels()

  override val layoutId: Int
    get() = R.layout.checkout_summary
  override val title: String
    get() = "Mobil Ödeme"

  /**
   * NONE skips locking, so this adapter must only be touched from the main thread.
   */
  private val orderSummaryAdapterLazy: Lazy<DaldaNexAdapter> =
    lazy(LazyThreadSafetyMode.NONE) { DaldaNexAdapter() }

  private val paymentMethodAdapterLazy: Lazy<PaymentOptionAdapter> =
    lazy { PaymentOptionAdapter() }

  private val adapterLazy: Lazy<PaymentOptionAdapter> = lazy { PaymentOptionAdapter() }

  private var parentPaymentListener: PaymentFragment? = null
  private val paymentMethodAdapter: PaymentOptionAdapter
    get() = paymentMethodAdapterLazy.value

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching under any parent other than PaymentFragment throws, so every forwarded result
    // below reaches a real payment parent while attached.
    if (parentFragment !is PaymentFragment) {
      throw RuntimeException("$context must implement OnFragmentInteractionListener")
    } else {
      parentPaymentListener = parentFragment as PaymentFragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val deliveryInfo = activityViewModel.deliveryType
    viewModel.progressVisible.value =
      if (!deliveryInfo.isNullOrEmpty()) activityViewModel.deliveryType else getString(R.string.other)
    viewModel.isLoading.value = activityViewModel.isTrackedPayment
    viewModel.shoppingCardMode = activityViewModel.isTrackedDelivery
  }

  override fun onDestroyView() {
    // The adapters are held by the fragment and outlive its view. Detaching them lets the
    // destroyed views be released.
    binding.firstRecycler.adapter = null
    binding.itemsRecycler.adapter = null
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared on detach; every later use goes through ?. so callbacks arriving after detach do not
    // reach the parent.
    parentPaymentListener = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewState = viewModel
    binding.actionButton.setOnClickListener { viewModel.pay() }
    binding.headerLayout.setOnClickListener { viewModel.openOrderSummary() }
    binding.layoutFinishPaying.onClick { viewModel.openSelectedPaymentOption() }
    binding.cardView.setOnClickListener {
      // Gift card results update the summary list and the shopping card flag
      AddVelvevexGiftCardBottomDialog.newInstance(object : AddVelvevexGiftCardBottomDialog.Callback() {
        override fun onResult(result: GiftCardOrChequeSummaryList?) {
          result?.run {
            result.summaryList?.forEach {
              // Null entries and entries without an eventType are skipped. When both types appear,
              // the last matching entry decides refreshState.
              val refundEvent = it?.eventType ?: return@forEach
              if (refundEvent == RefundOrGiftCardType.GIFTCARD.type) {
                viewModel.refreshState.value = false
              }
              if (refundEvent == RefundOrGiftCardType.SHOPPINGCARD.type) {
                viewModel.refreshState.value = true
              }
            }
            // Runs after the loop even when summaryList is null, so the view model always receives
            // the dialog's total price.
            viewModel.updateSummaryAndPrice(result.summaryList, result.totalPrice)
            // Posted so the scroll runs after the updated summary has been laid out and the view
            // scrolls to the real bottom.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
          }
        }
      }).show(childFragmentManager, AddVelvevexGiftCardBottomDialog::class.java.toString())
    }
    val list = binding.secondRecycler
    list.itemAnimator = null
    orderSummaryAdapterLazy.value.apply {
      itemHandler = ::onDeleteItemClicked
      clickHandler = ::onShoppingBagInfoButtonClicked
    }.run {
      list.adapter = this
    }
  }

  private fun onDeleteItemClicked(summary: GiftCardOrChequeSummary?) {
    var eventType = summary?.eventType
    // A null eventType compares unequal and is passed on as null. In shopping card mode a gift
    // card delete is sent as a shopping card cancel instead.
    if (eventType.equals(
        RefundOrGiftCardType.GIFTCARD.type
      ) && viewModel.shoppingCardMode
    ) {
      eventType = RefundOrGiftCardType.SHOPPINGCARD.type
    }
    viewModel.cancelRefundGiftCard(eventType)
  }

  private fun onShoppingBagInfoButtonClicked(id: String) {
    userSession?.openZalvoTroView(this, id)
  }

  override fun observeDataChanges() {
    observe(viewModel.summaries) { summaries ->

    }
    observe(viewModel.refreshState) { refreshState ->

    }
    observe(viewModel.orderId) { orderId ->

    }
    launchAndRepeatWithViewLifecycle {
      viewModel.paymentFlow.collect { }
    }
    launchAndRepeatWithViewLifecycle {
      viewModel.eventFlow.collect { }
    }

    observe(viewModel.errorLiveData) { handlePaymentResult(it) }
    observe(viewModel.pendingState) {
      binding.loadingBinding.selectCheckBox.visibility = if (it == true) View.VISIBLE else View.GONE
    }
    observe(viewModel.paymentMethod) { option -> option?.let { selectPaymentOption(it) } }
    observe(viewModel.buttonEnabled) { }
  }

  fun selectPaymentOption(selectedMobilePaymentMethod: PaymentOption) {
    viewModel.selectedOption = selectedMobilePaymentMethod
    viewModel.setPaymentOptions()
    paymentMethodAdapter.options.forEach { option ->
      option.selected = option.code == selectedMobilePaymentMethod.code
    }
    // The selection flags were changed in place, so the same list is assigned back to the adapter.
    paymentMethodAdapter.options = paymentMethodAdapter.options
  }

  private fun handlePaymentResult(data: ErrorData?) {
    // Server message errors are only handed to the parent; retry is not re-enabled and no payment
    // result is sent.
    if (data is ServerMessageError) {
      parentPaymentListener?.showCartUpdatedError(data)
    } else {
      handleError(data)
      viewModel.retryEnabled.value = true
      parentPaymentListener?.notifyPaymentResult(false, null)
    }

  }

  override fun onResult(isSuccess: Boolean?, message: String?) {
    // Retry is re-enabled on every outcome: result, cancel and error.
    viewModel.retryEnabled.value = true
    parentPaymentListener?.notifyPaymentResult(
      null,
      null
    )
    viewModel.apply {
      message?.let {
        buttonEnabled.value = (it)
      }
    }
    if (isSuccess!!) {
      showPaymentFailureDialog()
    }
  }

  private fun showPaymentFailureDialog() {
    val title = getString(R.string.ServerCheckoutSuccessTitle_DashBoard)
    val desc = getString(R.string.creditCardTransactionCompleted)
    val info =
      BottomInfoDialogFactory.newInstance(title, object : BottomInfoDialogFragment.ResultCallback() {
        override fun onPositiveClick() {}
      },
      BottomDialogType.WARNING.type,
      desc)
    info.show(childFragmentManager,
      BottomInfoDialogFragment::class.java.toString())
  }

  override fun onCancel() {
    viewModel.retryEnabled.value = true
    parentPaymentListener?.notifyPaymentResult(null, null)
    viewModel.apply {
      val title = getString(R.string.CancelledTransaction)
      val desc = getString(R.string.creditCardTransactionError)
      val welcomeContent = InfoDialogFragment.ContentInfo(
        title = title,
        description = desc,
        icon = R.drawable.ic_fate_cancel
      )
      // Passing the content through arguments keeps it when the dialog is recreated.
      val fragment = InfoDialogFragment().apply {
        arguments = Bundle().apply {
          putParcelable("content_info", welcomeContent)
        }
      }
      fragment.show(
        childFragmentManager,
        InfoDialogFragment::class.java.toString()
      )
    }
  }

  override fun onError(message: String?) {
    viewModel.retryEnabled.value = true
    binding.loadingBinding.selectCheckBox.visibility = View.VISIBLE
    message?.let {
      parentPaymentListener?.hideNextButton()
      // Only a non-null message starts the 3D order detail fetch. A null message still re-enables
      // retry and shows the checkbox.
      viewModel.fetchOrderDetailForThreeD(it)
    }
  }
}
