/*
 * Runs a mobile payment step that lives inside a PaymentFragment. It requires that parent on
 * attach and seeds its own view model in onCreate from the activity-scoped analytics view model.
 * In onViewCreated it binds that view model to the layout and wires the pay button, the gift card
 * dialog and the summary list. observeDataChanges feeds view model LiveData and flows into
 * MobilePaymentCallback and PaymentStateCollector instances built with an integer code. The
 * PaymentCallback methods re-enable retry and report to the parent before showing dialogs or
 * fetching order details; the parent reference is set in onAttach and cleared in onDetach, so each
 * use of it is a safe call.
 */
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
import app.common3.notifyPaymentResult
import app.base.MobilePaymentCallback
import app.base.PaymentStateCollector
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filter
import com.velvevex.checkout.ui.payment.mobile.adapter.MobilePaymentMethodsListAdapter
import extensions.observe
import extensions.onClick
import daldanex.DaldaNexAdapter
import payment.PaymentDescriptionAdapter
import kotlin.LazyThreadSafetyMode
import app.base.MobilePaymentViewModel
import app.checkout.state.ErrorData
import app.checkout.state.ServerMessageError

@AndroidEntryPoint
class MobilePaymentFragment : Hilt_MobilePaymentFragment<CheckoutSummaryBinding>(), PaymentCallback {

  /**
   * Fragment-scoped view model holding this screen's state; onViewCreated binds it to the layout
   * as mViewState.
   */
  val viewModel: MobilePaymentViewModel by viewModels()
  /**
   * Activity-scoped, so the delivery and tracking values read in onCreate come from state shared
   * across the activity.
   */
  private val activityViewModel: CheckoutAnalyticsViewModel by activityViewModels()

  override val layoutId: Int
    get() = R.layout.checkout_summary
  override val screenName: String
    get() = "Mobil Ödeme"

  /**
   * LazyThreadSafetyMode.NONE skips locking, so the first read must stay on one thread; here that
   * is onViewCreated on the main thread.
   */
  val orderSummaryAdapterLazy: Lazy<DaldaNexAdapter> =
    lazy(LazyThreadSafetyMode.NONE) { DaldaNexAdapter() }

  val adapterLazy: Lazy<PaymentDescriptionAdapter> = lazy { PaymentDescriptionAdapter() }

  /**
   * Created on first read through paymentMethodAdapter; selectPaymentOption rewrites the selection
   * flags of its rows.
   */
  val paymentMethodAdapterLazy: Lazy<MobilePaymentMethodsListAdapter> =
    lazy { MobilePaymentMethodsListAdapter() }

  var parentPaymentListener: PaymentFragment? = null
  val paymentMethodAdapter: MobilePaymentMethodsListAdapter
    get() = paymentMethodAdapterLazy.value

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails at attach time unless the fragment is nested in a PaymentFragment, so the parent
    // callbacks have a target until onDetach clears it.
    if (parentFragment !is PaymentFragment) {
      throw RuntimeException("$context must implement OnFragmentInteractionListener")
    } else {
      parentPaymentListener = parentFragment as PaymentFragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val deliveryInfo = activityViewModel.deliveryType
    // progressVisible receives the delivery type, or the R.string.other text when that is null or
    // empty; isLoading and isShoppingCard copy the activity's tracked payment and tracked delivery
    // flags.
    viewModel.progressVisible.value =
      if (!deliveryInfo.isNullOrEmpty()) activityViewModel.deliveryType else getString(R.string.other)
    viewModel.isLoading.value = activityViewModel.isTrackedPayment
    viewModel.isShoppingCard = activityViewModel.isTrackedDelivery
  }

  override fun onDestroyView() {
    // The adapters sit in lazy fields that live as long as the fragment, so they are detached here
    // to let the destroyed views be released.
    getBinding().firstRecycler.adapter = null
    getBinding().itemsRecycler.adapter = null
    getBinding().secondRecycler.adapter = null
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    parentPaymentListener = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getBinding().mViewState = viewModel
    // invalidateAll marks every binding expression dirty so all of them are re-evaluated against
    // the new mViewState.
    getBinding().invalidateAll()
    // The pay button: its checks (a chosen method, the agreement) and then the view model's pay.
    getBinding().actionButton.setOnClickListener { MobilePaymentCallback(this, 5)(it) }
    // Stays out: a second copy of this page's own summary and options (the summary list, secondRecycler, and the operators' list, selectPaymentOption; the pay button is actionButton), written against another form of the page: no order summary or payment option screen stands in the tree, the view model has no openOrderSummary or openSelectedPaymentOption and the binding no layoutFinishPaying (see the README's Files left out):
    // binding.headerLayout.setOnClickListener { viewModel.openOrderSummary() }
    // binding.layoutFinishPaying.onClick { viewModel.openSelectedPaymentOption() }
    getBinding().cardView.setOnClickListener {
      // Gift card results update the summary list and the shopping card flag
      AddVelvevexGiftCardBottomDialog.newInstance(object : AddVelvevexGiftCardBottomDialog.Callback() {
        // A null result does nothing. Entries with a null eventType are skipped, and each other
        // entry can overwrite refreshState, so the last match wins: [GIFTCARD, SHOPPINGCARD]
        // leaves it true.
        override fun onResult(result: GiftCardOrChequeSummaryList?) {
          result?.run {
            result.summaryList?.forEach {
              val refundEvent = it?.eventType ?: return@forEach
              if (refundEvent == RefundOrGiftCardType.GIFTCARD.type) {
                viewModel.refreshState.value = false
              }
              if (refundEvent == RefundOrGiftCardType.SHOPPINGCARD.type) {
                viewModel.refreshState.value = true
              }
            }
            // Runs even when summaryList is null; post queues the scroll behind the pending layout
            // pass so fullScroll sees the new content height.
            viewModel.updateSummaryAndPrice(result.summaryList, result.totalPrice)
            getBinding().scrollView.post { getBinding().scrollView.fullScroll(View.FOCUS_DOWN) }
          }
        }
      }).show(childFragmentManager, AddVelvevexGiftCardBottomDialog::class.java.toString())
    }
    val list = getBinding().secondRecycler
    // With no item animator, list updates redraw at once instead of animating the changed rows.
    list.itemAnimator = null
    orderSummaryAdapterLazy.value.apply {
      // The adapter hands a row's delete to clickHandler and its info text to itemHandler.
      clickHandler = ::onDeleteItemClicked
      itemHandler = ::onShoppingBagInfoButtonClicked
    }.run {
      list.adapter = this
    }
  }

  override fun setupViews() {}

  private fun onDeleteItemClicked(summary: GiftCardOrChequeSummary?) {
    var eventType = summary?.eventType
    // A gift card row is cancelled as a shopping card when isShoppingCard is set; for a null
    // summary, eventType stays null, matches nothing and is passed on as null.
    if (eventType.equals(
        RefundOrGiftCardType.GIFTCARD.type
      ) && viewModel.isShoppingCard
    ) {
      eventType = RefundOrGiftCardType.SHOPPINGCARD.type
    }
    viewModel.cancelRefundGiftCard(eventType)
  }

  private fun onShoppingBagInfoButtonClicked(id: String) {
    // When userSession is null the tap does nothing.
    userSession?.openZalvoTroView(this, id)
  }

  override fun observeDataChanges() {
    // paymentFailedMessage and selectOptionMessage both use code 1 below, so both messages get the
    // same handling.
    observe(viewModel._orderSummary, MobilePaymentCallback(this, 6))
    observe(viewModel.refreshState, MobilePaymentCallback(this, 7))
    // The order the operator is paying: its id is finalized.
    launchAndRepeatWithViewLifecycle {
      // The filter drops empty ids, so the collector sees only an order id that has been set.
      viewModel.orderId.asFlow().filter { it.isNotEmpty() }.collect(PaymentStateCollector(this@MobilePaymentFragment, 0))
    }
    launchAndRepeatWithViewLifecycle {
      viewModel.paymentEvents.collect(PaymentStateCollector(this@MobilePaymentFragment, 1))
    }

    observe(viewModel.errorLiveData, MobilePaymentCallback(this, 0))
    observe(viewModel.paymentFailedMessage, MobilePaymentCallback(this, 1))
    observe(viewModel.selectOptionMessage, MobilePaymentCallback(this, 1))
    observe(viewModel.methodEntity, MobilePaymentCallback(this, 2))
  }

  /**
   * Option rows are changed in place, and every row whose code matches is marked selected.
   * Assigning collection to itself runs its setter again after those changes.
   */
  fun selectPaymentOption(selectedMobilePaymentMethod: PaymentOption) {
    viewModel.selectedOption = selectedMobilePaymentMethod
    viewModel.setPaymentOptions()
    paymentMethodAdapter.collection.forEach { option ->
      option.isSelected = option.code == selectedMobilePaymentMethod.code
    }
    paymentMethodAdapter.collection = paymentMethodAdapter.collection
  }

  fun handlePaymentResult(data: ErrorData?) {
    // A ServerMessageError only goes to the parent's cart-updated dialog. Any other non-null error
    // is handled locally, re-enables retry and reports false to the parent. Null does nothing.
    if (data is ServerMessageError) {
      parentPaymentListener?.showCartUpdatedErrorDialog(data)
    } else if (data != null) {
      handleError(data)
      viewModel.retryEnabled.value = true
      parentPaymentListener?.let { notifyPaymentResult(it, false, null) }
    }

  }

  /**
   * Retry is re-enabled and the parent notified before anything else, and a non-null message goes
   * to paymentFailedMessage. isSuccess must not be null, since the !! throws.
   */
  override fun onResult(isSuccess: Boolean?, message: String?) {
    viewModel.retryEnabled.value = true
    parentPaymentListener?.let { notifyPaymentResult(it, null, null) }
    viewModel.apply {
      message?.let {
        paymentFailedMessage.value = (it)
      }
    }
    if (isSuccess!!) {
      showPaymentFailureDialog()
    }
  }

  /**
   * Builds a bottom warning dialog from two string resources; its onConfirm is empty, so
   * dismissing it triggers nothing further.
   */
  private fun showPaymentFailureDialog() {
    val title = getString(R.string.ServerCheckoutSuccessTitle_DashBoard)
    val desc = getString(R.string.creditCardTransactionCompleted)
    val info =
      BottomInfoDialogFactory.newInstance(title, object : BottomInfoDialogFragment.ResultCallback() {
        override fun onConfirm() {}
      },
      BottomDialogType.WARNING.type,
      desc)
    info.show(childFragmentManager,
      BottomInfoDialogFragment::class.java.toString())
  }

  /**
   * Same retry and parent notification as onResult, then an info dialog whose content travels in
   * the "content_info" argument, so it is restored if the dialog fragment is recreated.
   */
  override fun onCancel() {
    viewModel.retryEnabled.value = true
    parentPaymentListener?.let { notifyPaymentResult(it, null, null) }
    viewModel.apply {
      val title = getString(R.string.CancelledTransaction)
      val desc = getString(R.string.creditCardTransactionError)
      val welcomeContent = InfoDialogFragment.ContentInfo(
        title = title,
        content = desc,
        imgSrc = R.drawable.ic_fate_cancel
      )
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

  /**
   * Shows the loading overlay first. With a non-null message it hides the parent's next button and
   * asks the view model for the order detail keyed by that message; with a null message the
   * overlay stays visible, since nothing in this method hides it.
   */
  override fun onError(message: String?) {
    viewModel.retryEnabled.value = true
    getBinding().loadingBinding.root.visibility = View.VISIBLE
    message?.let {
      parentPaymentListener?.hideNextButton()
      viewModel.fetchOrderDetailForThreeD(it)
    }
  }
}
