/*
 * Shows the order summary screen that ends checkout. When the view is created it reads the order,
 * the payment details and the bank name from the arguments. If an order is there, bindOrder fills
 * the binding, the view model's live values and three lists, then tells the parent fragment's
 * stepper that the step is complete. The parent fragment must implement that stepper listener: it
 * is taken in onAttach and dropped in onDetach. The home button leaves the screen and posts a
 * redirect through the shared values.
 */
package com.velvevex.checkout.ui.summary

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.checkout.binding.SummaryFragmentBinding
import app.checkout.ui.SpacingItemDecoration
import app.checkout.ui.SummaryClickListener
import app.checkout.ui.SummaryHost
import checkout.analytics.CheckoutNavigator as CheckoutStepperListener
import review.InAppReviewUseCase
import com.velvevex.checkout.R
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.shared.SharedValues
import Kb.PaymentAdapter
import Kb.PaymentListAdapter
import Kb.PickUpPointAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment<SummaryFragmentBinding>(),
	SummaryHost {

	@Inject
	lateinit var sharedValues: SharedValues

	@Inject
	lateinit var inAppReviewUseCase: InAppReviewUseCase

	/**
	 * Scoped to this fragment; SummaryDismissCallback reaches its isLoading through this public
	 * property.
	 */
	val viewModel: SummaryViewModel by viewModels()
	override val layoutId: Int
		get() = R.layout.fragment_summary
	override val title: String?
		get() = "Teşekkürler | Shop.example"

	private val orderSummaryAdapter: PaymentAdapter by lazy { PaymentAdapter() }
	private val paymentAdapter: PaymentListAdapter by lazy { PaymentListAdapter() }
	private val pickUpPointAdapter by lazy { PickUpPointAdapter() }
	/**
	 * Set in onAttach and cleared in onDetach, so bindOrder reaches it only through a safe call.
	 */
	var stepperListener: CheckoutStepperListener? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Attaching fails with a RuntimeException unless the parent fragment implements the
		// stepper listener; an activity host is not accepted.
		stepperListener = if (parentFragment is CheckoutStepperListener) {
			parentFragment as CheckoutStepperListener
		} else {
			throw RuntimeException("$context must implement OnFragmentInteractionListener")
		}
	}

	override fun onDestroyView() {
		// The adapters are lazy fields that outlive the view, so each RecyclerView is detached
		// from its adapter before the view goes.
		binding.rcPayment.adapter = null
		binding.rcListPayment.adapter = null
		binding.rclPickupPoint.adapter = null
		super.onDestroyView()
	}

	override fun onDetach() {
		super.onDetach()
		stepperListener = null
	}

	override fun onContentReady() {}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.viewModel = viewModel
		arguments?.apply {
			val paymentOrderEntity = getParcelable<PaymentOrderEntity>("paymentOrderEntity")
			val paymentDetails = getParcelable<PaymentDetails>("paymentDetails")
			val bankName = getString("bank_short_name_key")
			val isMobileClosed = getBoolean("is_mobil_express_closed_key")

			// Without an order nothing is bound and the layout keeps its defaults; payment details
			// and bank name may be null.
			if (paymentOrderEntity != null) {
				bindOrder(paymentOrderEntity, paymentDetails, bankName)
			}
		}

		binding.btnApplicationOpen.setOnClickListener {
			navigateToHome()

		}

		binding.btnOrderDetail.setOnClickListener {
			SummaryClickListener(this, 3).onClick(it)
		}

		binding.tvCodeInformation.setOnClickListener {
		}

		binding.btnInformation.setOnClickListener {
			SummaryClickListener(this, 2).onClick(it)
		}

	}

	fun navigateToHome(){
		// Leaves the summary through the activity's back handling, then posts HOME paired with the
		// home uri path to redirectNavHostAndFragment.
		activity?.onBackPressed()
		sharedValues.redirectNavHostAndFragment.setValue(
			Pair(
				first = NavHosts.HOME,
				second = getString(R.string.uri_path_home).toUri()
			)
		)
	}

	fun bindOrder(paymentOrderEntity: PaymentOrderEntity, paymentDetails: PaymentDetails? , s: String?) {

		// Binding the order clears the saved address and resets the store selection.
		// Kept out: of another version of the app: an address kept on the device by a checkout repository, which this version's
		// summary view model does not have and nothing in this version saves:
		// viewModel.checkoutRepository.clearUserPreferencesAddress()

		// The order note of the store type just ordered from is emptied.
		viewModel.paymentUseCase.saveOrderNote(
			"",
			viewModel.storeInfoWrapper.getIsStoreSelected()
		)

		// Only when a store is selected is the free delivery image swapped for the default product
		// image.
		if (viewModel.storeInfoWrapper.getIsStoreSelected()) {


			binding.ivMainFreeDelivery.setImageResource(com.velvevex.checkout.R.drawable.ic_mobilexp_default_product_image)
		}

		viewModel.paymentDetails.setValue(paymentDetails)
		binding.paymentOrderEntity = paymentOrderEntity

		val lidioContentList = paymentOrderEntity.lidioPassContentList


		// The save card title is set only when the server sent this content, but savedCards below
		// takes the value even when it is null.
		if (lidioContentList != null) {
			binding.tvLidioPassTitle.setText(lidioContentList?.lidioPassTxt1)
			// The server's offer to save the card just paid with opens the save card sheet.
			binding.tvLidioPassTitle.setOnClickListener(SummaryClickListener(this, SummaryClickListener.SAVE_CREDIT_CARD))
		}

		viewModel.savedCards = paymentOrderEntity.lidioPassContentList


		val isBeautyUser = viewModel.isMarketSelected

		// Market users see a time slot, with timeSlot taking priority over pickUpTimeSlot; others
		// see the carrier's name and payment. For example, with no timeSlot but a pick-up slot,
		// the pick-up date and time are shown, and any missing field becomes an empty string.
		val  (deliveryTime, deliverySubTitle) = if (isBeautyUser) {
			val timeSlot = paymentOrderEntity.timeSlot ?: paymentOrderEntity.pickUpTimeSlot
			Pair(timeSlot?.timeSlotDate ?: "", timeSlot?.timeSlotTime ?: "")
		} else {
			val carrierInfo = paymentOrderEntity.carrierInfo
			Pair(carrierInfo?.cargoName ?: "", carrierInfo?.cargoPayment ?: "")
		}

		setupDeliveryDetails(deliveryTime, deliverySubTitle)


		setupPickupPoints(paymentOrderEntity)


		val payments = paymentOrderEntity.payment

		// The first entry's desc goes to errorMessage and the second's to the account holder name,
		// which is set only if paymentDetails holds a value. With fewer than two entries the index
		// throws and errorMessage falls back to the bank name s. A one-entry list first sets its
		// desc, which s then replaces.
		payments?.let {
			binding.rcListPayment.adapter = paymentAdapter
			paymentAdapter.collection = it
			try {
				viewModel.errorMessage.setValue(it[0].desc)
				viewModel.paymentDetails.getValue()?.accountHolderName = it[1].desc
			} catch (e: Exception) {
				viewModel.errorMessage.setValue(s)

			}
		}

		val orderSummary = paymentOrderEntity.orderSummary
		orderSummary?.let {
			binding.rcPayment.adapter = orderSummaryAdapter
			orderSummaryAdapter.collection = it
		}

		// The stepper is told only after every view is bound; the review prompt and the checkout
		// status reset then follow in that order.
		stepperListener?.stepComplete()

		inAppReviewUseCase.showInAppReviewIfNeeded(requireActivity())

		viewModel.paymentUseCase.resetAppCheckoutStatus()

	}

	private fun setupDeliveryDetails(deliveryTime: String?, deliverySubTitle: String?) {
		binding.tvDeliveryVelvevexInfos.text = deliveryTime
		binding.tvDeliveryVelvevexSubInfo.text = deliverySubTitle
	}

	private fun setupPickupPoints(paymentOrderEntity: PaymentOrderEntity) {

		val listPickupDeliveryPoints = arrayListOf<PickUpPoint>()
		// The scan starts with express delivery on and the card hidden. Any pickup product shows
		// the card, any other non-null mode turns express off, and a product with no mode changes
		// neither.
		binding.isExpressDelivery = true
		binding.isCardVisible = false
		paymentOrderEntity.consignments?.forEach { consignment ->

			consignment.products?.forEach { product ->

				val pickUpPoint = product.ohPickUpPoint

				when(product.deliveryMode){
					null -> {}
					"pickup" -> { binding.isCardVisible = true }
					else -> binding.isExpressDelivery = false
				}

				if (pickUpPoint != null) {

					// Points are deduplicated with contains, so equal points from several products
					// are listed once, in first-seen order.
					if (listPickupDeliveryPoints.contains(pickUpPoint).not()) {
						listPickupDeliveryPoints.add(pickUpPoint)
					}

				}


			}
		}

		if (listPickupDeliveryPoints.isNotEmpty()) {

			binding.rclPickupPoint.adapter = pickUpPointAdapter
			pickUpPointAdapter.collection = listPickupDeliveryPoints

			// Spacing is added only when there are two or more points.
			if (listPickupDeliveryPoints.size > 1) {
				binding.rclPickupPoint.addItemDecoration(SpacingItemDecoration(0))
			}

			// The survey is shown if any point's name equals the mobile store delivery string;
			// nothing here sets it back to false.
			listPickupDeliveryPoints.forEach { pickupPoint ->

				if (pickupPoint.pickUpPoint == getString(R.string.message_mobile_store_delivery)) {
					viewModel.isSurveyVisible.setValue(true)
				}
			}
		}

	}

	/**
	 * Parcelable so it can be put in a Bundle; the base onDismiss does nothing, and subclasses
	 * such as SummaryDismissCallback override it.
	 */
	@Parcelize
	open class SummaryFragmentCallback : Parcelable {

		open fun onDismiss() {}
	}

}
