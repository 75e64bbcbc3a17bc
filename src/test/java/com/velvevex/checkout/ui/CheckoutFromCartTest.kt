package com.velvevex.checkout.ui

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.text.Spanned
import android.text.style.ClickableSpan
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
import app.ui.binding2.WebToolbarBinding
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import daldanex.FilterDetailAdapter
import android.view.inputmethod.EditorInfo
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.cart.ui.CartFragment
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.payment.PaymentTypeListFragment
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.checkout.ui.payment.creditcard.CreditCardFragment
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.common.dialog.info.InfoDialogFragment
import com.velvevex.repository.model.enums.SecurePaymentResult
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomFragment
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomFragment
import app.checkout2.SecurePaymentCallback
import app.checkout2.ThreeDJavascriptBridge
import java.net.HttpURLConnection
import java.net.URL
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.telvonia.v2.zalvotro.ZalvoTroViewDialog
import com.velvevex.repository.model.dto.GiftCardAmountDto
import kotlinx.coroutines.runBlocking
import com.velvevex.checkout.ui.salesagreement.AgreementDialogFragment
import com.velvevex.checkout.ui.summary.SummaryFragment
import com.velvevex.checkout.ui.summary.SurveyDialogFragment
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import app.checkout.binding.PlacedOrderBinding
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import testing.ShadowFirebaseAnalytics
import testing.SignedInStart
import testing.idle
import testing.texts
import shopstub.Views
import testing.waitFor

/**
 * A signed-in user with a shirt in the server's cart and a saved address starts checkout from the
 * cart tab: the checkout stepper opens on its delivery step, which shows the server's address;
 * its next button moves on to the payment step with the payment types the server offers, and
 * choosing one names it as the order's payment type. Cash at the door, once its agreement is
 * accepted, places the order of the server's cart, which the checkout then holds and its summary
 * step shows with the server's order code; without it, the page's message and no order. The
 * page's agreement link opens the sales agreement dialog with the server's text for the cart.
 * "Credit or debit card" opens the card page: a number failing its Luhn check is refused with the
 * page's message; a valid card pays through the bank's 3-D Secure page, and the order stands paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowFirebaseAnalytics::class])
@LooperMode(LooperMode.Mode.PAUSED)
class CheckoutFromCartTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn { network ->
        network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Market Street 1, flat 2", storeId = "magaza-magaza-store"))
        val api = start.component.createApiClient()
        val store = "magaza-magaza-store"
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1")), null))
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun checkoutFromTheCartOpensTheDeliveryStepWithTheServersAddress() {
        val (checkout, cash) = openCashAtTheDoor()
        // The page lists the option's descriptions and the cart's summary lines as the server gives them.
        val lines = waitFor({ "the page's lists" }) {
            with(cash.getBinding()) { listOf(itemList, paymentList).map { texts(it) }.takeIf { l -> l.all { it.isNotEmpty() } } }
        }
        assertEquals(listOf("Cash at the door", "Pay the courier in cash."), lines[0])
        // The page names the delivery the step chose: the shirt goes to the address.
        assertEquals("Home delivery", (cash.getBinding() as app.checkout.binding.CashAtDoorDetailBindingImpl).textTitle.text.toString())
        val cart = start.server.shop.carts.values.single { it.entries.isNotEmpty() }
        assertTrue(lines[1].toString(), lines[1].containsAll(listOf("Products", "Delivery", "Total", String.format(java.util.Locale.ROOT, "%.2f TL", start.server.shop.total(cart)).replace('.', ','))))
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()

        val order = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
        val placed = start.server.shop.orders.single { it.code == order.orderCode }
        assertEquals("cashondelivery", placed.paymentCode)
        assertEquals(listOf("P1001"), placed.lines.map { it["code"] })
        // The purchase goes to Firebase Analytics with the order's code and its product.
        val purchase = waitFor({ "the purchase event" }) { ShadowFirebaseAnalytics.last("purchase", "transaction_id", order.orderCode) }
        assertEquals(listOf("P1001"), purchase.getParcelableArrayList<Bundle>("items")!!.map { it.getString("item_id") })

        // The stepper's summary step shows the server's success text with the order's code.
        val summary = checkout.childFragmentManager.fragments.first { it is SummaryFragment } as SummaryFragment
        val success = waitFor({ "the summary's success" }) {
            (summary.binding as PlacedOrderBinding).successView.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Your order ${placed.code} has been received.", success)
        // Its payment and total lines are the server's order's.
        val payment = waitFor({ "the summary's payment lines" }) { texts(summary.binding.rcListPayment).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Payment", "Cash at the door"), payment)
        assertEquals(listOf("Total", Views(start.server.shop).money(placed.total)), texts(summary.binding.rcPayment))
    }

    /**
     * The summary's survey button opens the survey dialog on the survey's page for the order's code
     * and the user's e-mail; its order detail button opens the order's detail from the server. An
     * order picked up at a store lists the server's pick-up point.
     */
    @Test
    fun theSummaryOpensTheSurveyAndTheOrderDetail() {
        // The shirt is to be picked up at the Kadikoy store, as the product page's pickup sheet adds it.
        start.server.shop.carts.values.single { it.entries.isNotEmpty() }.pickUpStore = "POS-IST-2"
        val (checkout, cash) = openCashAtTheDoor()
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()
        val code = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }.orderCode!!
        val summary = checkout.childFragmentManager.fragments.first { it is SummaryFragment } as SummaryFragment
        waitFor({ "the summary's order" }) { summary.binding.paymentOrder }
        val point = waitFor({ "the pick-up point" }) { texts(summary.binding.rclPickupPoint).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Kadikoy Store", "Bahariye Cd. 12, Kadikoy", "Phone: 2160000002"), point)

        summary.binding.btnInformation.performClick()
        val survey = waitFor({ "the survey dialog" }) {
            (summary.childFragmentManager.fragments.firstOrNull { it is SurveyDialogFragment } as? SurveyDialogFragment)?.takeIf { it.view != null }
        }
        assertEquals(" https://www.survey-portal.example/app/anket-magaza/?sipNo=$code&eposta=demo@shop.example",
            shadowOf(survey.binding.webView).lastLoadedUrl)
        survey.binding.toolbarViewModel.imageView.performClick()
        waitFor({ "the survey closed" }) { summary.childFragmentManager.fragments.none { it is SurveyDialogFragment }.takeIf { it } }

        summary.binding.btnOrderDetail.performClick()
        val detail = waitFor({ "the order's detail" }) {
            (checkout.requireActivity() as MainActivity).getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ShopOrdersDetailFragment
        }
        waitFor({ "the order's code in the detail" }) { texts(detail.requireView()).takeIf { shown -> shown.any { code in it } } }

        // Back at the checkout, the payment step reloads its payment types and lists them once, not once per view it had.
        val payment = checkout.childFragmentManager.fragments.first { it is PaymentFragment } as PaymentFragment
        val types = payment.paymentViewModel.dataLiveData.value
        checkout.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitFor({ "the payment types reloaded" }) { payment.paymentViewModel.dataLiveData.value?.takeIf { it !== types } }
        idle()
        assertEquals(1, payment.childFragmentManager.fragments.count { it is PaymentTypeListFragment })
    }

    /** The stepper's title names the step shown; on the payment step the next button (the delivery step's check) is gone. */
    @Test
    fun theCheckoutsTitleNamesTheStepShown() {
        val (checkout, cash) = openCashAtTheDoor()
        val title = checkout.binding.appBarBinding.titleView
        assertEquals("Payment", title.text.toString())
        assertEquals(View.GONE, checkout.binding.pendingView.tvNext.visibility)
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()
        waitFor({ "the summary step's title" }) { title.text.toString().takeIf { it == "Summary" } }
    }

    /** Place the order without the agreement ticked: the page's message, and no order on the server. */
    @Test
    fun withoutTheAgreementNoOrderIsPlaced() {
        val (_, cash) = openCashAtTheDoor()
        cash.getBinding().llPayButton.performClick()
        idle()
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString()
        assertEquals(cash.getString(R.string.accept_terms_error), toast)
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "cashondelivery" })
    }

    /** Stock gone on the server since the cart was checked: its message in the cart updated sheet, and no order. */
    @Test
    fun aCartUpdatedOnTheServerShowsItsMessageAndNoOrder() {
        val (_, cash) = openCashAtTheDoor()
        val shop = start.server.shop
        (shop.variants(shop.product("P1001")).first() as MutableMap<String, Any?>)["stock"] = 0.0
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()
        val sheet = waitFor({ "the cart updated sheet" }) {
            cash.listener!!.childFragmentManager.fragments.filterIsInstance<SelriViaDialogFragment>().firstOrNull { it.view != null }
        }
        assertEquals("Only 0 of Cotton Shirt in stock.", sheet.binding.contentText.text.toString())
        assertEquals(0, shop.orders.size)
        sheet.binding.actionButton.performClick()
        waitFor({ "the first tab" }) { (cash.requireActivity() as MainActivity).getTabController().tabSelection.selectedTabIndex.takeIf { it == 0 } }
    }

    /** The agreement link shows the server's agreement for the cart; closed, the page places the order. */
    @Test
    fun theAgreementLinkShowsTheServersAgreementText() {
        val (checkout, cash) = openCashAtTheDoor()
        cash.getBinding().rlUserInfo.performClick()
        val dialog = waitFor({ "the agreement dialog" }) {
            checkout.parentFragmentManager.fragments.firstOrNull { it is AgreementDialogFragment && it.view != null } as? AgreementDialogFragment
        }
        val text = waitFor({ "the agreement's text" }) { dialog.binding.textView.text?.toString()?.takeIf { it.isNotEmpty() } }
        val user = start.server.shop.users.values.single { it.email == "demo@shop.example" }
        assertTrue(text, text.contains("Buyer: ${user.firstName} ${user.lastName}") && text.contains("1 x Cotton Shirt"))

        dialog.binding.toolbarBinding.imageView.performClick()
        waitFor({ "the dialog closed" }) { checkout.parentFragmentManager.fragments.none { it is AgreementDialogFragment }.takeIf { it } }
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()
        waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
    }

    /**
     * A card number that fails the card page's Luhn check, the user's saved cards listed and none chosen: the page's
     * message on the field, which the pay button gives the focus, and no card order.
     */
    @Test
    fun aCardNumberFailingTheCheckIsRefused() {
        val (_, card) = openCard()
        waitFor({ "the saved cards" }) { card.getBinding().rvSavedCards.adapter?.itemCount?.takeIf { it == 2 } }
        fillCard(card, "4111111111111112")
        card.getBinding().cbTerms.performClick()
        card.getBinding().btnPayment.performClick()
        idle()
        assertEquals(card.getString(R.string.credit_card_luhn_algorithm_exception), card.getBinding().etCardNumber.error?.toString())
        assertTrue(card.getBinding().etCardNumber.isFocused)
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "creditcard" })
    }

    /** A two-digit security code: its handler's message on the CVV field, and no card order. */
    @Test
    fun aShortSecurityCodeIsRefusedOnItsField() {
        val (_, card) = openCard()
        fillCard(card, "4111111111111111")
        card.getBinding().etCvv.setText("12")
        card.getBinding().cbTerms.performClick()
        card.getBinding().btnPayment.performClick()
        idle()
        assertEquals(card.getString(R.string.checkout_credit_card_cvc_length_error), card.getBinding().etCvv.error?.toString())
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "creditcard" })
    }

    /** The expiry never touched (saved cards listed, none chosen): the month's message on its field, and no card sent. */
    @Test
    fun anUntouchedExpiryIsRefused() {
        val (_, card) = openCard()
        waitFor({ "the saved cards" }) { card.getBinding().rvSavedCards.adapter?.itemCount?.takeIf { it == 2 } }
        with(card.getBinding()) { etCardHolderName.setText("Deniz Demo"); etCardNumber.setText("4111111111111111"); etCvv.setText("123") }
        pay(card)
        idle()
        assertEquals(card.getString(R.string.credit_card_expire_month_error), card.getBinding().etExpiryMonth.error?.toString())
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "creditcard" })
    }

    /** A one-digit code typed while the number showed its error: its message once the number is put right and the card paid. */
    @Test
    fun aCodeTypedWhileTheNumberWasWrongIsCheckedOnPaying() {
        val (_, card) = openCard()
        fillCard(card, "4111")
        with(card.getBinding()) { etCvv.setText("7"); etCardNumber.setText("4111111111111111") }
        pay(card)
        idle()
        assertEquals(card.getString(R.string.checkout_credit_card_cvc_length_error), card.getBinding().etCvv.error?.toString())
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "creditcard" })
    }

    /** A short number typed while the holder's name showed its error, the name then put right: the number's message, and no card order. */
    @Test
    fun aShortNumberTypedWhileTheNameWasWrongIsRefused() {
        val (_, card) = openCard()
        with(card.getBinding()) {
            etCardHolderName.setText("D"); etCardHolderName.setText(""); etCardNumber.setText("4242"); etCardHolderName.setText("Deniz Demo")
            etExpiryMonth.setText("12"); etExpiryYear.setText("30"); etCvv.setText("123")
        }
        pay(card)
        idle()
        assertEquals(card.getString(R.string.checkout_credit_card_number_length_error), card.getBinding().etCardNumber.error?.toString())
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "creditcard" })
    }

    /**
     * A valid card with the agreement ticked: the order waits for the bank's 3-D Secure page, which
     * the page's dialog shows; confirmed there, the checkout holds the order, paid on the server.
     */
    @Test
    fun aCardOrderGoesThroughThreeDSecure() {
        payByCardThroughThreeDSecure()
    }

    /** The card order of [aCardOrderGoesThroughThreeDSecure], paid; the summary step that shows it. */
    private fun payByCardThroughThreeDSecure(fill: (CreditCardFragment) -> Unit = { fillCard(it, "4111111111111111") }): SummaryFragment {
        val (checkout, card) = openCard()
        fill(card)
        card.getBinding().cbTerms.performClick()
        card.getBinding().btnPayment.performClick()

        val dialog = waitFor({ "the 3-D Secure page" }) {
            (card.childFragmentManager.findFragmentByTag("SecurePaymentDialog") as? SecurePaymentDialog)?.takeIf { it.view != null }
        }
        val pending = start.server.shop.orders.single { it.paymentCode == "creditcard" }
        assertEquals("PAYMENT_PENDING", pending.status)

        // Robolectric's WebView loads no page and runs no script: the test does what the bank's form
        // and the dialog's script would, confirming on the stand-in's bank page and handing the
        // result page to the dialog's bridge and callback.
        val orderId = Regex("name=\"orderId\" value=\"([^\"]+)\"").find(dialog.viewModel.transactionId!!)!!.groupValues[1]
        val confirm = URL(start.server.baseUrl + "rest/v2/threeDResult?orderId=$orderId&success=true").openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        val resultPage = confirm.inputStream.bufferedReader().readText()
        SecurePaymentCallback(dialog).onReceiveValue("\"" + ThreeDJavascriptBridge(dialog.viewModel).processHTML(resultPage) + "\"")

        val order = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
        assertEquals(pending.code, order.orderCode)
        assertTrue(start.server.shop.orders.single { it.code == pending.code }.status != "PAYMENT_PENDING")
        return checkout.childFragmentManager.fragments.first { it is SummaryFragment } as SummaryFragment
    }

    /** A Lale Bank card lists the bank's plans; the plan of 3 tapped goes with the payment, at the server's total for it. */
    @Test
    fun theChosenInstallmentPlanGoesWithTheCardPayment() {
        val (_, card) = openCard()
        fillCard(card, "4543600000000003")
        val plans = card.getBinding().rvInstallments
        waitFor({ "the card's plans" }) { plans.adapter?.itemCount?.takeIf { it == 4 } }
        idle()
        val plan = card.viewModel.cardInfoLiveData.value!!.installmentList!!.single { it.count == "3" }
        waitFor({ "the plan of 3's row" }) { plans.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        idle()
        assertEquals(card.getString(R.string.credit_card_installment_total, plan.total), card.getBinding().tvInstallmentTotal.text.toString())
        pay(card)
        val order = waitFor({ "the card order" }) { start.server.shop.orders.singleOrNull { it.paymentCode == "creditcard" } }
        assertEquals(plan.total, String.format(java.util.Locale.ROOT, "%.2f TL", order.total).replace('.', ','))
    }

    /** The points button shows the card's points from the server; used, the plans' total and the order drop by them. */
    @Test
    fun theCardsPointsUsedLowerTheOrder() {
        val (_, card) = openCard()
        fillCard(card, "4543600000000003")
        waitFor({ "the points button" }) { card.getBinding().btnPointQuery.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val sheet = waitFor({ "the points sheet" }) {
            (card.childFragmentManager.findFragmentByTag("CreditCardPointQueryBottomFragment") as? CreditCardPointQueryBottomFragment)
                ?.takeIf { it.view != null && it.binding.submitButton.isEnabled }
        }
        val before = card.viewModel.cardInfoLiveData.value!!.totalPrice!!.value!!
        assertEquals("40.0", sheet.binding.etPoint.text.toString())
        sheet.binding.submitButton.performClick()
        waitFor({ "the total less the points" }) { card.viewModel.cardInfoLiveData.value!!.totalPrice!!.value!!.takeIf { it == before - 40 } }
        pay(card)
        val order = waitFor({ "the card order" }) { start.server.shop.orders.singleOrNull { it.paymentCode == "creditcard" } }
        assertEquals(before - 40, order.total, 0.001)
    }

    /** Where the server asks for an SMS code, the pay button opens the verification sheet; the code sent to the user's phone pays. */
    @Test
    fun aCardPaymentAskingForAnSmsCodeIsPaidWithIt() {
        start.server.shop.cardOtpAbove = 0.0
        val (_, card) = openCard()
        fillCard(card, "4111111111111111")
        waitFor({ "the payment's options" }) { card.viewModel.paymentMethodLiveData.value }
        pay(card)
        val sheet = waitFor({ "the verification sheet" }) {
            (card.childFragmentManager.findFragmentByTag("CreditCardVerificationBottomFragment") as? CreditCardVerificationBottomFragment)
                ?.takeIf { it.view != null && it.viewModel.dataLiveData.value != null }
        }
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "creditcard" })
        sheet.binding.etCode.setText(start.server.shop.otps.getValue("5550000001"))
        sheet.binding.btnConfirm.performClick()
        val order = waitFor({ "the card order" }) { start.server.shop.orders.singleOrNull { it.paymentCode == "creditcard" } }
        assertEquals("PAYMENT_PENDING", order.status)
    }

    /** After a card payment the summary offers to save the card: the code sent to the phone saves it on the server. */
    @Test
    fun theSummaryOffersToSaveTheCardPaidWith() {
        val summary = payByCardThroughThreeDSecure()
        val offer = summary.binding.tvLidioPassTitle
        waitFor({ "the save card offer" }) { offer.text?.toString()?.takeIf { it.isNotEmpty() } }
        offer.performClick()
        val sheet = waitFor({ "the save card sheet" }) {
            summary.childFragmentManager.fragments.firstOrNull { it is SaveCreditCardBottomFragment && it.view != null } as SaveCreditCardBottomFragment?
        }
        sheet.binding.secondMaskedInput.setText("550000001")
        sheet.binding.secondLabel.performClick()
        sheet.binding.firstMaskedInput.setText(waitFor({ "the code" }) { start.server.shop.otps["5550000001"] })
        sheet.binding.primaryButton.performClick()
        waitFor({ "the saved card" }) { start.server.shop.savedCards.values.flatten().firstOrNull { it["cardNumber"] == "411111******1111" } }
    }

    private fun pay(card: CreditCardFragment) {
        card.getBinding().cbTerms.performClick()
        card.getBinding().btnPayment.performClick()
    }

    /**
     * The card page's gift card sheet: the server gives the card's balance, a phone code verifies
     * the user, and the amount goes on the server's cart, whose lowered total the page then shows.
     */
    @Test
    fun aGiftCardAmountLowersTheTotal() {
        val (_, card) = openCard()
        val verify = giftCardPhoneCodeDialog(card)
        val code = waitFor({ "the code sent" }) { start.server.shop.otps.values.firstOrNull() }
        verify.binding.phoneInput.setText(code)
        verify.binding.submitButton.performClick()

        val cart = start.server.shop.carts.values.single { it.entries.isNotEmpty() }
        waitFor({ "the lowered total" }) { card.getBinding().tvTotalPrice.text?.toString()?.takeIf {
            cart.giftCardAmount > 0 && it.contains(String.format(java.util.Locale.ROOT, "%.2f", start.server.shop.total(cart)).replace('.', ',')) } }
        assertEquals(40.0, cart.giftCardAmount, 0.001)
    }

    /** The card page's gift card sheet: the card's balance asked, 40 of it saved; the phone code dialog that then opens. */
    private fun giftCardPhoneCodeDialog(card: CreditCardFragment): PhoneVerificationBottomDialogFragment {
        card.getBinding().btnAddGiftCard.performClick()
        val sheet = waitFor({ "the gift card sheet" }) {
            (card.childFragmentManager.findFragmentByTag(AddVelvevexGiftCardBottomDialog::class.java.toString()) as? AddVelvevexGiftCardBottomDialog)?.takeIf { it.view != null }
        }
        sheet.binding.phoneInput.setText("6000111122223333")
        sheet.binding.sendButton.performClick()
        waitFor({ "the card's balance" }) { sheet.binding.balanceText.text?.toString()?.takeIf { it.isNotEmpty() } }
        sheet.binding.amountInput.setText("40")
        sheet.binding.saveButton.performClick()
        return waitFor({ "the phone code dialog" }) {
            card.childFragmentManager.fragments.filterIsInstance<PhoneVerificationBottomDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    private fun fillCard(card: CreditCardFragment, number: String) = with(card.getBinding()) {
        for ((field, text) in listOf(etCardHolderName to "Deniz Demo", etCardNumber to number, etExpiryMonth to "12", etExpiryYear to "30", etCvv to "123")) {
            field.requestFocus()
            field.setText(text)
        }
    }

    private fun openCard(): Pair<CheckoutFragment, CreditCardFragment> {
        val (checkout, payment) = openPaymentType("Credit or debit card")
        val card = waitFor({ "the card page" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is CreditCardFragment } as? CreditCardFragment)?.takeIf { it.view != null }
        }
        return checkout to card
    }

    /** Bank transfer: the bank picked, the owner and IBAN typed and the terms ticked place the order on the server. */
    @Test
    fun bankTransferPlacesTheOrderOnTheServer() {
        val (checkout, payment) = openPaymentType("Bank transfer")
        val transfer = waitFor({ "the bank transfer page" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is TransferFragment } as? TransferFragment)
                ?.takeIf { it.view != null && it.transferViewModel.paymentMethod.value != null }
        }
        val page = transfer.getBinding()
        assertEquals("Payment by bank transfer", page.labelText.text.toString())
        // A touch on the bank field opens the bank picker.
        page.bankNameText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor({ "the chosen bank" }) { page.bankNameText.text?.toString()?.takeIf { it == "Lale Bank" } }
        page.accountOwnerInput.setText("Deniz Demo")
        // An IBAN whose check digits fail is refused with the page's message.
        page.ibanInput.setText("TR1234")
        page.layoutFinishPaying.performClick()
        assertEquals("Please enter a valid IBAN.", transfer.transferViewModel.ibanText.value)
        page.ibanInput.setText("TR330006100519786457841326")
        page.checkBox.performClick()
        page.layoutFinishPaying.performClick()

        val order = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
        val placed = start.server.shop.orders.single { it.code == order.orderCode }
        assertEquals("banktransfer", placed.paymentCode)
        assertEquals(listOf("P1001"), placed.lines.map { it["code"] })
    }

    /** Card at the door: the bank tapped in the page's list and the terms ticked place the order on the server. */
    @Test
    fun cardAtTheDoorPlacesTheOrderOnTheServer() {
        val (checkout, payment) = openPaymentType("Card at the door")
        val door = waitFor({ "the card at the door page's banks" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is CreditCartAtTheDoorFragment } as? CreditCartAtTheDoorFragment)
                ?.takeIf { it.view != null && it.getBinding().cardsList.childCount > 0 }
        }
        val bank = door.getBinding().cardsList.getChildAt(0)
        assertTrue(texts(bank).contains("Lale Bank"))
        bank.performClick()
        waitFor({ "the bank set on the cart" }) { door.viewModel.setPaymentOptionResult.value }
        door.getBinding().checkBox.performClick()
        door.getBinding().actionsContainer.performClick()

        val order = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
        assertEquals("cardondelivery", start.server.shop.orders.single { it.code == order.orderCode }.paymentCode)
    }

    /** From the start to the cash at the door page of the checkout's payment step. */
    /**
     * Mobile payment lists the server's operators; one chosen, the agreement ticked and the pay
     * button pressed, the server keeps the order for the operator, whose app opens on it, and the
     * page's finalize has the order stand paid by mobile payment, which the summary step shows.
     */
    @Test
    fun mobilePaymentPlacesTheOrderPaidByTheOperator() {
        val (checkout, payment) = openPaymentType("Mobile payment")
        val mobile = waitFor({ "the mobile payment page's operators" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is MobilePaymentFragment } as? MobilePaymentFragment)
                ?.takeIf { it.view != null && it.getBinding().firstRecycler.childCount > 1 }
        }
        val operators = mobile.getBinding().firstRecycler
        assertEquals(listOf("Telvocell", "Linkmobil"), (0 until operators.childCount).map { texts(operators.getChildAt(it)).first { t -> t.isNotEmpty() } })
        // The option's descriptions and the cart's summary lines, as the server gives them.
        val lines = waitFor({ "the page's lists" }) {
            with(mobile.getBinding()) { listOf(itemsRecycler, secondRecycler).map { texts(it) }.takeIf { l -> l.all { it.isNotEmpty() } } }
        }
        assertEquals(listOf("Mobile payment", "Charged to your phone bill."), lines[0])
        val cart = start.server.shop.carts.values.single { it.entries.isNotEmpty() }
        assertTrue(lines[1].toString(), lines[1].containsAll(listOf("Total", String.format(java.util.Locale.ROOT, "%.2f TL", start.server.shop.total(cart)).replace('.', ','))))
        operators.getChildAt(0).performClick()
        mobile.getBinding().selectCheckBox.performClick()
        mobile.getBinding().actionButton.performClick()

        val order = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
        val placed = start.server.shop.orders.single { it.code == order.orderCode }
        assertEquals("mobilepayment", placed.paymentCode)
        assertEquals("CREATED", placed.status)
        assertEquals("com.telvocell.wallet", shadowOf(controller.get()).nextStartedActivity.component!!.packageName)
    }

    /** An order that a gift card pays in full goes without the operator, paid by the gift card. */
    @Test
    fun mobilePaymentOfAnOrderPaidInFullGoesWithoutTheOperator() {
        start.server.shop.giftCards["6000444455556666"] = 1000.0
        val cartId = (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).selectedCartId
        runBlocking { start.component.createApiClient().setGiftCardAmountToCart(GiftCardAmountDto("magaza-magaza-store", cartId, "6000444455556666", null, null, null)) }
        val (checkout, payment) = openPaymentType("Mobile payment")
        val mobile = waitFor({ "the mobile payment page's operators" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is MobilePaymentFragment } as? MobilePaymentFragment)
                ?.takeIf { it.view != null && it.getBinding().firstRecycler.childCount > 1 }
        }
        mobile.getBinding().firstRecycler.getChildAt(0).performClick()
        mobile.getBinding().selectCheckBox.performClick()
        mobile.getBinding().actionButton.performClick()

        val order = waitFor({ "the placed order" }) { checkout.viewModel.paymentOrder }
        assertEquals("giftcard", start.server.shop.orders.single { it.code == order.orderCode }.paymentCode)
        assertEquals(0, start.server.shop.orders.count { it.paymentCode == "mobilepayment" })
    }

    /**
     * A cart picked up at a store whose product the catalogue marks as large cargo: the delivery
     * step lists the server's pick-up point and the large cargo with its products.
     */
    @Test
    fun theDeliveryStepListsThePickUpPointAndTheLargeCargo() {
        start.server.shop.carts.values.single { it.entries.isNotEmpty() }.pickUpStore = "POS-IST-2"
        start.server.shop.products["P1001"] = start.server.shop.products["P1001"]!! + ("largeCargo" to true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        waitFor({ "the cart with its line" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment)
                ?.takeIf { it.view != null && it.viewModel.dataLiveData.value != null }
        }.getBinding().discountText.performClick()
        val delivery = waitFor({ "the delivery step's pick-up point" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CheckoutFragment)
                ?.childFragmentManager?.fragments?.firstOrNull { it is DeliveryFragment }?.takeIf { (it as DeliveryFragment).getBinding().timeSlotRecycler.childCount > 0 } as DeliveryFragment?
        }
        with(delivery.getBinding()) {
            assertEquals(listOf("Kadikoy Store", "Bahariye Cd. 12, Kadikoy"), texts(timeSlotRecycler).take(2))
            assertEquals("Large item delivery", cargoNameText.text.toString())
            assertEquals(listOf("Cotton Shirt"), texts(addressRecycler))
        }
        assertEquals("Pick up at Kadikoy Store", delivery.deliveryViewModel.pickUpText.value)
    }

    /** A placed order empties the order note kept for the store and ends the device's checkout mark. */
    @Test
    fun aPlacedOrderEmptiesTheStoresOrderNote() {
        val (checkout, cash) = openCashAtTheDoor()
        val prefs = start.component.sharedPreferencesProvider.get() as SharedPreferences
        prefs.edit().putString("store_order_note", "Ring twice").putBoolean("is_app_in_checkout_process", true).commit()
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()
        val summary = waitFor({ "the summary step" }) { checkout.childFragmentManager.fragments.firstOrNull { it is SummaryFragment } as SummaryFragment? }
        waitFor({ "the summary's order" }) { summary.binding.paymentOrder }
        assertEquals("", prefs.getString("store_order_note", null))
        assertEquals(false, prefs.getBoolean("is_app_in_checkout_process", true))
    }

    /** The save card sheet's save tapped before any code was typed: the code field keeps its message. */
    @Test
    fun theSaveCardSheetShowsTheMissingCodesMessage() {
        val summary = payByCardThroughThreeDSecure()
        waitFor({ "the save card offer" }) { summary.binding.tvLidioPassTitle.text?.toString()?.takeIf { it.isNotEmpty() } }
        summary.binding.tvLidioPassTitle.performClick()
        val sheet = waitFor({ "the save card sheet" }) {
            summary.childFragmentManager.fragments.firstOrNull { it is SaveCreditCardBottomFragment && it.view != null } as SaveCreditCardBottomFragment?
        }
        sheet.binding.primaryButton.performClick()
        idle()
        assertEquals(sheet.getString(R.string.this_place_is_required_error), sheet.binding.firstMaskedInput.error?.toString())
    }

    /** The SMS Retriever's broadcast that a message came, with the intent of the system's consent screen. */
    private fun sendSmsRetrieved(activity: Activity) = activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("sms.consent")))

    /** The save card sheet takes the code from the SMS that the user lets it read on the system's consent screen. */
    @Test
    fun theSaveCardSheetTakesTheCodeFromTheSms() {
        val summary = payByCardThroughThreeDSecure()
        waitFor({ "the save card offer" }) { summary.binding.tvLidioPassTitle.text?.toString()?.takeIf { it.isNotEmpty() } }
        summary.binding.tvLidioPassTitle.performClick()
        val sheet = waitFor({ "the save card sheet" }) {
            summary.childFragmentManager.fragments.firstOrNull { it is SaveCreditCardBottomFragment && it.view != null } as SaveCreditCardBottomFragment?
        }
        val activity = summary.requireActivity()
        assertEquals((activity.resources.displayMetrics.heightPixels * 0.6).toInt(), sheet.bottomSheetBehavior!!.peekHeight)
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        sendSmsRetrieved(activity)
        idle()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("sms.consent", consent.intent.action)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 482913."))
        idle()
        assertEquals("482913", sheet.binding.firstMaskedInput.rawText)
    }

    private fun openCashAtTheDoor(): Pair<CheckoutFragment, CashAtTheDoorFragment> {
        val (checkout, payment) = openPaymentType("Cash at the door")
        val cash = waitFor({ "the cash at the door page" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is CashAtTheDoorFragment } as? CashAtTheDoorFragment)
                ?.takeIf { it.view != null && it.viewModel.paymentMethodLiveData.value != null }
        }
        return checkout to cash
    }

    /** From the start to the checkout's payment step, where the payment type [type], if any, is tapped. */
    private fun openPaymentType(type: String?): Pair<CheckoutFragment, PaymentFragment> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val cart = waitFor({ "the cart with its line" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment)
                ?.takeIf { it.view != null && it.viewModel.dataLiveData.value != null }
        }

        cart.getBinding().discountText.performClick()

        val checkout = waitFor({ "the checkout stepper" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CheckoutFragment
        }
        val address = waitFor({ "the delivery step's address" }) {
            (checkout.childFragmentManager.fragments.firstOrNull { it is DeliveryFragment } as? DeliveryFragment)
                ?.view?.findViewById<TextView>(R.id.addressLine)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Home", address)

        checkout.binding.pendingView.tvNext.performClick()

        val payment = checkout.childFragmentManager.fragments.first { it is PaymentFragment } as PaymentFragment
        val list = waitFor({ "the payment step's payment types" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is PaymentTypeListFragment }?.view as? RecyclerView)
                ?.takeIf { it.childCount > 0 }
        }
        val types = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.paymentTypeTitle)!!.text.toString() }
        assertEquals(listOf("Credit or debit card", "Cash at the door", "Card at the door", "Bank transfer", "Mobile payment"), types)

        if (type == null) return checkout to payment
        list.getChildAt(types.indexOf(type)).performClick()
        assertEquals(type, payment.checkoutViewModel.selectedPaymentTypeNameStr)
        return checkout to payment
    }

    /** Leaving the cart tab on the payment step and coming back: the step reloads its payment types and lists them once. */
    @Test
    fun theTabsReturnListsThePaymentTypesOnce() {
        val (_, payment) = openPaymentType(null)
        val types = payment.paymentViewModel.dataLiveData.value
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.findViewById<View>(R.id.menu_home)!!.performClick()
        idle()
        tabs.findViewById<View>(R.id.menu_cart)!!.performClick()
        waitFor({ "the payment types reloaded" }) { payment.paymentViewModel.dataLiveData.value?.takeIf { it !== types } }
        idle()
        assertEquals(1, payment.childFragmentManager.fragments.count { it is PaymentTypeListFragment })
    }

    /** A gift card line in the mobile payment page's summary: its delete takes the amount off the server's cart, and the line goes. */
    @Test
    fun mobilePaymentsSummaryDeletesTheGiftCardLine() {
        putGiftCardOnCart()
        val (_, payment) = openPaymentType("Mobile payment")
        val lines = waitFor({ "the summary's gift card line" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is MobilePaymentFragment } as? MobilePaymentFragment)
                ?.getBinding()?.secondRecycler?.takeIf { texts(it).contains("Gift card") }
        }
        deleteGiftCardLine(lines)
        assertEquals(0.0, start.server.shop.carts.values.single { it.entries.isNotEmpty() }.giftCardAmount, 0.001)
    }

    /** The mobile payment page's gift card card opens the gift card sheet; the amount used, the page lists its line. */
    @Test
    fun mobilePaymentsGiftCardSheetPutsTheAmountOnTheCart() {
        val (_, payment) = openPaymentType("Mobile payment")
        val mobile = waitFor({ "the mobile payment page" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is MobilePaymentFragment } as? MobilePaymentFragment)?.takeIf { it.view != null }
        }
        mobile.getBinding().cardView.performClick()
        val sheet = waitFor({ "the gift card sheet" }) {
            (mobile.childFragmentManager.findFragmentByTag(AddVelvevexGiftCardBottomDialog::class.java.toString()) as? AddVelvevexGiftCardBottomDialog)?.takeIf { it.view != null }
        }
        sheet.binding.phoneInput.setText("6000111122223333")
        sheet.binding.sendButton.performClick()
        waitFor({ "the card's balance" }) { sheet.binding.balanceText.text?.toString()?.takeIf { it.isNotEmpty() } }
        sheet.binding.amountInput.setText("40")
        sheet.binding.saveButton.performClick()
        val verify = waitFor({ "the phone code dialog" }) {
            mobile.childFragmentManager.fragments.filterIsInstance<PhoneVerificationBottomDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        verify.binding.phoneInput.setText(waitFor({ "the code sent" }) { start.server.shop.otps.values.firstOrNull() })
        verify.binding.submitButton.performClick()
        waitFor({ "the summary's gift card line" }) { texts(mobile.getBinding().secondRecycler).takeIf { it.contains("Gift card") } }
        assertEquals(40.0, start.server.shop.carts.values.single { it.entries.isNotEmpty() }.giftCardAmount, 0.001)
    }

    /** The bank's page failed while the user was away: back in the app, the card page warns that the payment failed. */
    @Test
    fun aThreeDSecurePageThatFailedWarnsThatThePaymentFailed() {
        val (_, card) = openCard()
        fillCard(card, "4111111111111111")
        pay(card)
        val dialog = waitFor({ "the 3-D Secure page" }) {
            (card.childFragmentManager.findFragmentByTag("SecurePaymentDialog") as? SecurePaymentDialog)?.takeIf { it.view != null }
        }
        // The page's web view failure, as the page records it, then the user's return to the app.
        dialog.viewModel.result = SecurePaymentResult.WEBVIEW_FAILURE
        controller.pause().resume()
        val info = waitFor({ "the payment warning" }) {
            (card.childFragmentManager.findFragmentByTag(InfoDialogFragment::class.java.toString()) as? InfoDialogFragment)?.takeIf { it.view != null }
        }
        assertEquals(card.getString(R.string.msg_payment_error), info.binding.titleView.text.toString())
        assertEquals(null, card.securePaymentDialog)
    }

    private fun putGiftCardOnCart() {
        start.server.shop.giftCards["6000444455556666"] = 1000.0
        val cartId = (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).selectedCartId
        runBlocking { start.component.createApiClient().setGiftCardAmountToCart(GiftCardAmountDto("magaza-magaza-store", cartId, "6000444455556666", 10.0, null, null)) }
    }

    /** Taps the delete of the summary's gift card line and waits until the list has it no more. */
    private fun deleteGiftCardLine(lines: RecyclerView) {
        val row = (0 until lines.childCount).map { lines.getChildAt(it) }.single { texts(it).contains("Gift card") }
        val delete = ArrayList<View>().also { row.findViewsWithText(it, row.context.getString(R.string.delete), View.FIND_VIEWS_WITH_TEXT) }
        delete.single().performClick()
        waitFor({ "the summary without the gift card" }) { texts(lines).takeIf { it.isNotEmpty() && !it.contains("Gift card") } }
    }

    /** The card page lists the user's saved cards from the server; the one tapped, with its bank's plans, pays the order through 3-D Secure. */
    @Test
    fun aSavedCardPaysTheOrderThroughThreeDSecure() {
        payByCardThroughThreeDSecure { card ->
            val cards = card.getBinding().rvSavedCards
            assertEquals(listOf("Lale Bank 454360******0006", "Lale Bank 540061******0004"), waitFor({ "the saved cards" }) { texts(cards).takeIf { it.isNotEmpty() } })
            cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitFor<Int>({ "the saved card's plans" }) { card.getBinding().rvInstallments.adapter?.itemCount?.takeIf { it == 4 } }
        }
    }

    /** The card form's keyboard action moves on from the holder's name to the number, and from the number to the expiry month. */
    @Test
    fun theCardFormsKeyboardActionMovesToTheNextField() {
        val (_, card) = openCard()
        with(card.getBinding()) {
            etCardHolderName.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            assertTrue(etCardNumber.isFocused)
            etCardNumber.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            assertTrue(etExpiryMonth.isFocused)
        }
    }

    /** The transfer page's copy puts the chosen bank's IBAN on the clipboard, vibrates, and shows the copied icon for three seconds. */
    @Test
    fun theTransferPagesCopyPutsTheIbanOnTheClipboardAndVibrates() {
        val (_, payment) = openPaymentType("Bank transfer")
        val transfer = waitFor({ "the bank transfer page" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is TransferFragment } as? TransferFragment)
                ?.takeIf { it.view != null && it.transferViewModel.paymentMethod.value != null }
        }
        val page = transfer.getBinding()
        page.copyIbanButton.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor({ "the chosen bank's IBAN" }) { page.info?.takeIf { it.isNotEmpty() } }
        page.infoButton.performClick()
        val clipboard = transfer.requireContext().getSystemService(ClipboardManager::class.java)!!
        assertEquals(page.info, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(500L, shadowOf(transfer.lazyHelper.value).milliseconds)
        val copied = page.copyIcon.drawable
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(page.copyIcon.drawable !== copied)
    }

    /** A summary line's info icon on the card at the door page shows the server's text for the line in the info sheet. */
    @Test
    fun aSummaryLinesInfoShowsItsTextInTheInfoSheet() {
        val (_, payment) = openPaymentType("Card at the door")
        val door = waitFor({ "the card at the door page's summary" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is CreditCartAtTheDoorFragment } as? CreditCartAtTheDoorFragment)
                ?.takeIf { it.view != null && texts(it.getBinding().optionsList).contains("Delivery") }
        }
        val lines = door.getBinding().optionsList
        val row = (0 until lines.childCount).map { lines.getChildAt(it) }.single { texts(it).contains("Delivery") }
        (lines.getChildViewHolder(row) as FilterDetailAdapter).binding.iconView.performClick()
        val sheet = waitFor({ "the info sheet" }) {
            door.childFragmentManager.fragments.filterIsInstance<SelriViaDialogFragment>().firstOrNull { it.view != null }
        }
        assertEquals("Delivery is free from 300,00 TL.", sheet.binding.contentText.text.toString())
    }

    /** A summary line's info icon on the cash at the door page opens the in-app web page sheet with the server's text for the line. */
    @Test
    fun theCashPagesSummaryLineInfoOpensItsPage() {
        val (_, cash) = openCashAtTheDoor()
        val lines = waitFor({ "the cash page's summary" }) { cash.getBinding().paymentList.takeIf { texts(it).contains("Delivery") } }
        val row = (0 until lines.childCount).map { lines.getChildAt(it) }.single { texts(it).contains("Delivery") }
        (lines.getChildViewHolder(row) as FilterDetailAdapter).binding.iconView.performClick()
        val activity = controller.get()
        val page = waitFor({ "the web page sheet" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<ZalvoTroViewDialog>()?.firstOrNull { it.view != null }
        }
        val web = shadowOf(page.requireBinding().webView).lastLoadDataWithBaseURL
        assertEquals("Delivery is free from 300,00 TL.", web.data)
    }

    /** The card page lists the cart's summary lines; a gift card line's delete takes it off the server's cart. */
    @Test
    fun theCardPagesSummaryDeletesTheGiftCardLine() {
        putGiftCardOnCart()
        val (_, card) = openCard()
        val lines = waitFor({ "the summary's gift card line" }) { card.getBinding().rvDaldaNex.takeIf { texts(it).contains("Gift card") } }
        deleteGiftCardLine(lines)
        val cart = start.server.shop.carts.values.single { it.entries.isNotEmpty() }
        assertEquals(0.0, cart.giftCardAmount, 0.001)
        assertEquals(Views(start.server.shop).money(start.server.shop.total(cart)), card.getBinding().tvTotalPrice.text.toString())
    }

    /** The card form's expiry month field lists the months; the one tapped fills the field and goes with the card. */
    @Test
    fun theExpiryMonthIsPickedFromTheList() {
        val (_, card) = openCard()
        val month = card.getBinding().etExpiryMonth
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11)
        assertEquals("12", month.text.toString())
        assertEquals("12", card.viewModel.creditCardDto.paymentDetails.expiryMonth)
    }

    /** The card page's agreement link opens the sales agreement dialog with the server's text for the cart. */
    @Test
    fun theCardPagesAgreementLinkShowsTheAgreement() {
        val (checkout, card) = openCard()
        card.getBinding().tvAgreement.performClick()
        val dialog = waitFor({ "the agreement dialog" }) {
            checkout.parentFragmentManager.fragments.firstOrNull { it is AgreementDialogFragment && it.view != null } as? AgreementDialogFragment
        }
        waitFor({ "the agreement's text" }) { dialog.binding.textView.text?.toString()?.takeIf { it.contains("1 x Cotton Shirt") } }
    }

    /** The phone code dialog of the gift card sheet takes the code from the SMS that the user lets it read. */
    @Test
    fun thePhoneCodeDialogTakesTheCodeFromTheSms() {
        val (_, card) = openCard()
        val verify = giftCardPhoneCodeDialog(card)
        val activity = card.requireActivity()
        sendSmsRetrieved(activity)
        idle()
        // Only a sender holding Play services' send permission reaches the receiver.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        sendSmsRetrieved(activity)
        idle()
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 482913."))
        idle()
        assertEquals("482913", verify.binding.phoneInput.text.toString())
    }

    /** The save card sheet's storage terms link opens the server's terms page in the app's web page. */
    @Test
    fun theSaveCardSheetsTermsLinkOpensTheTermsPage() {
        val summary = payByCardThroughThreeDSecure()
        waitFor({ "the save card offer" }) { summary.binding.tvLidioPassTitle.text?.toString()?.takeIf { it.isNotEmpty() } }
        summary.binding.tvLidioPassTitle.performClick()
        val sheet = waitFor({ "the save card sheet" }) {
            summary.childFragmentManager.fragments.firstOrNull { it is SaveCreditCardBottomFragment && it.view != null } as SaveCreditCardBottomFragment?
        }
        val text = sheet.binding.firstLabel.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(sheet.binding.firstLabel)
        val page = waitFor({ "the terms page" }) {
            (summary.requireActivity() as MainActivity).getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? WebViewFragment
        }
        assertEquals("https://www.shop.example/card-storage-terms", shadowOf((page.getBinding() as WebToolbarBinding).webView).lastLoadedUrl)
    }
}
