/*
 * Fills the order summary views from a payment order, a summary view model and two flags: contact
 * details, delivery and payment cards, status texts and a formatted card number. Each setter
 * stores its value, ORs its own bit into dirtyFlags under the lock and requests a rebind, while
 * the view model's four live data values are observed through updateLiveDataRegistration and raise
 * bits 0x1 to 0x8 via onFieldChange. executeBindings() takes and clears the flags, recomputes only
 * the groups whose mask meets a set bit and writes only their views. Bit 0x400 from
 * invalidateAll() is in every mask, so the first pass, queued by the init block, draws everything.
 */
package app.checkout.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.checkout.ui.summary.SummaryViewModel
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import viewadapters.ViewAdapter
import com.google.android.material.card.MaterialCardView
import com.velvevex.checkout.R
import com.velvevex.common.masked_edittext.MaskedEditText
import com.velvevex.repository.model.entities.account.order.orderdetail.BillingAddress
import com.velvevex.repository.model.entities.account.order.orderdetail.ExpressDeliveryEntity
import com.velvevex.repository.model.entities.account.order.orderdetail.ShippingAddress
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisdto.StoredCardInfoDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.PlacedOrderTexts

/**
 * Receives the 58 mapped views and casts fixed slots to the view types the superclass takes; a
 * layout whose view in one of these slots has another type fails here with a ClassCastException.
 */
class PlacedOrderBinding private constructor(view: View, bindings: Array<Any?>) : SummaryFragmentBinding(
    null, view,
    bindings[13] as MaskedEditText,
    bindings[57] as FrameLayout,
    bindings[30] as AppCompatImageView,
    bindings[55] as RecyclerView,
    bindings[53] as RecyclerView,
    bindings[42] as RecyclerView,
    bindings[36] as RelativeLayout,
    bindings[39] as RelativeLayout,
    bindings[15] as TextView,
    bindings[26] as AppCompatTextView,
    bindings[19] as TextView,
    bindings[17] as TextView,
    bindings[20] as TextView,
    bindings[24] as TextView,
    bindings[22] as TextView,
    bindings[21] as TextView,
    bindings[23] as MaskedEditText,
    bindings[27] as AppCompatTextView,
    bindings[28] as AppCompatTextView,
    bindings[16] as TextView,
    bindings[18] as MaskedEditText,
    bindings[50] as AppCompatTextView,
    bindings[51] as AppCompatTextView,
    bindings[38] as TextView,
    bindings[35] as TextView,
    bindings[12] as TextView,
    bindings[9] as TextView,
    bindings[6] as TextView,
    bindings[8] as TextView,
    bindings[7] as TextView
) {

    /**
     * Builds the slot array from the view tree, with sparseIds giving slots 29 to 57 to views
     * found by id, then hands it to the private constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 58, null, sparseIds))

    /**
     * The init block calls invalidateAll(), which overwrites this starting value with 0x400 before any rebind.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * These nine views come from slots 1 to 5, 10, 11, 14 and 25 of the same array, assigned in
     * the init block before their tags are cleared.
     */
    @JvmField
    val titleView: TextView
    @JvmField
    val cardSummary: MaterialCardView
    @JvmField
    val deliveryCard: MaterialCardView
    @JvmField
    val paymentCard: MaterialCardView
    @JvmField
    val customerView: TextView
    @JvmField
    val standardDeliveryCard: MaterialCardView
    @JvmField
    val successView: TextView
    @JvmField
    val thankYouView: TextView
    @JvmField
    val emailView: TextView

    /**
     * Clearing the tags leaves every bound view with a null tag before the first pass. The init
     * block ends with invalidateAll(), which marks everything dirty.
     */
    init {
        // Views held by the superclass have their tags cleared here too, in the same pass as this
        // class's own nine.
        pickupPhoneView.tag = null
        (bindings[0] as RelativeLayout).tag = null
        titleView = bindings[1] as TextView
        titleView.tag = null
        cardSummary = bindings[10] as MaterialCardView
        cardSummary.tag = null
        deliveryCard = bindings[11] as MaterialCardView
        deliveryCard.tag = null
        paymentCard = bindings[14] as MaterialCardView
        paymentCard.tag = null
        customerView = bindings[2] as TextView
        customerView.tag = null
        standardDeliveryCard = bindings[25] as MaterialCardView
        standardDeliveryCard.tag = null
        successView = bindings[3] as TextView
        successView.tag = null
        thankYouView = bindings[4] as TextView
        thankYouView.tag = null
        emailView = bindings[5] as TextView
        emailView.tag = null
        shippingAddressView.tag = null
        statusTitleView.tag = null
        shippingEmailView.tag = null
        shippingNameView.tag = null
        billingAddressView.tag = null
        billingEmailView.tag = null
        billingNameView.tag = null
        billingLocationView.tag = null
        billingPhoneView.tag = null
        statusMessageView.tag = null
        statusNoteView.tag = null
        shippingLocationView.tag = null
        shippingPhoneView.tag = null
        pickupNameView.tag = null
        noticeView.tag = null
        paymentInfoView.tag = null
        cardNumberView.tag = null
        accountHolderView.tag = null
        // The root view in slot 0 had its tag cleared above, so setRootTag must come after that
        // step or the binding stored on the root would be wiped.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Local field n is the slot passed to updateLiveDataRegistration(n, ...) in executeBindings(): 0 for payment details, 1 for the
     * notice flag, 2 for the hide-delivery flag and 3 for the info text. A change to field n sets
     * bit 1 shl n. Only field id 0 counts; other field ids and unknown slots return false and
     * leave the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Bit 0x100 appears only in mask 0x500, so a new value reruns just the payment card's
     * visibility; property id 25 is also sent to property-change callbacks.
     */
    override fun setIsExpressDelivery(value: Boolean?) {
        this.expressDeliveryValue = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    /**
     * Bit 0x20 is in masks 0x420 and 0x624, so this reruns both the summary card and the delivery
     * card visibility.
     */
    override fun setIsCardVisible(value: Boolean?) {
        this.cardVisible = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /**
     * Bit 0x40 is in mask 0x440 only: it refreshes every order-driven text, the two email
     * visibilities and the standard delivery card, and touches nothing driven by the view model.
     */
    override fun setPaymentOrderEntity(value: PaymentOrderEntity?) {
        this.paymentOrder = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        requestRebind()
    }

    /**
     * Bit 0x200 is in every 0x6xx mask, so a new view model re-registers all four live data slots
     * and recomputes the card number, notice, delivery card, info and status texts; the order
     * texts are left as they are.
     */
    override fun setViewModel(value: SummaryViewModel?) {
        this.vm = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        requestRebind()
    }

    /** No binding variable ids were kept with this binding; the screen sets its variables directly. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Works in two halves: first it computes values for each group whose mask meets a set bit,
     * ORing marker bits of 0x800 and above into the local copy to record which branch applies,
     * then it writes views group by group under the same masks. Those marker bits never reach
     * dirtyFlags, which was already zeroed.
     */
    override fun executeBindings() {
        var flags = 0L
        // Reading and zeroing under the lock keeps a bit set by a setter or a live data change
        // during this pass for the following pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val cardVisible = this.cardVisible
        val paymentOrder: PaymentOrderEntity? = this.paymentOrder
        val expressDeliveryValue = this.expressDeliveryValue
        val vm: SummaryViewModel? = this.vm
        var showCardSummary: Boolean
        // Bit 0x20 or 0x400 recomputes the summary card; a null isCardVisible unboxes to false and
        // hides it.
        if ((flags and 0x420L) != 0L) {
            showCardSummary = ViewDataBinding.safeUnbox(cardVisible)
            if ((flags and 0x8000000L) != 0L) {
                if (showCardSummary) {
                    flags = flags or 0x4000000L
                } else {
                    flags = flags or 0x2000000L
                }
            }
        } else {
            showCardSummary = false
        }
        // Non-zero only after setPaymentOrderEntity or invalidateAll; any other change skips the
        // whole order section.
        val orderFlags = flags and 0x440L
        var hasBillingEmail = false
        var notExpress = false
        var shippingEmail: String? = null
        var successText: String? = null
        var pickupPhone: String? = null
        var shippingPhone: String? = null
        var billingLocation: String? = null
        var billingPhone: String? = null
        var pickupName: String? = null
        var billingName: String? = null
        var hasShippingEmail = false
        var shippingLocation: String? = null
        var shippingAddressText: String? = null
        var titleText: String? = null
        var customerText: String? = null
        var billingEmail: String? = null
        var billingAddressText: String? = null
        var shippingName: String? = null
        var emailText: String? = null
        var thankyouText: String? = null
        // A missing order or sub-object leaves its addresses, phones, emails and screen texts
        // null, which clears those views when they are written below.
        if (orderFlags != 0L) {
            var shippingAddress: ShippingAddress? = null
            var placedOrderTexts: PlacedOrderTexts? = null
            var pickUpDeliveryPerson: PickUpDeliveryPerson? = null
            var expressDelivery: ExpressDeliveryEntity? = null
            var billingAddress: BillingAddress? = null
            if (paymentOrder != null) {
                shippingAddress = paymentOrder.shippingAddress
                placedOrderTexts = paymentOrder.placedOrderTexts
                pickUpDeliveryPerson = paymentOrder.ohPickUpDeliveryPerson
                expressDelivery = paymentOrder.expressDelivery
                billingAddress = paymentOrder.billingAddress
            }
            var shippingLastName: String? = null
            var shippingFirstName: String? = null
            if (shippingAddress != null) {
                shippingLastName = shippingAddress.lastName
                shippingPhone = shippingAddress.phone
                shippingAddressText = shippingAddress.address
                shippingFirstName = shippingAddress.firstName
                shippingLocation = shippingAddress.location
                shippingEmail = shippingAddress.email
            }
            if (placedOrderTexts != null) {
                titleText = placedOrderTexts.titleText
                emailText = placedOrderTexts.emailText
                thankyouText = placedOrderTexts.thankyouText
                customerText = placedOrderTexts.customerText
                successText = placedOrderTexts.successText
            }
            var pickupFirstName: String? = null
            var pickupLastName: String? = null
            if (pickUpDeliveryPerson != null) {
                pickupLastName = pickUpDeliveryPerson.lastName
                pickupPhone = pickUpDeliveryPerson.phone
                pickupFirstName = pickUpDeliveryPerson.firstName
            }
            // Null when the order has no express delivery entry.
            val isExpress: Boolean? = expressDelivery?.isExpressDelivery
            var billingFirstName: String? = null
            var billingLastName: String? = null
            if (billingAddress != null) {
                billingEmail = billingAddress.email
                billingLocation = billingAddress.location
                billingPhone = billingAddress.phone
                billingFirstName = billingAddress.firstName
                billingLastName = billingAddress.lastName
                billingAddressText = billingAddress.address
            }
            val shippingNamePrefix = "$shippingFirstName "
            hasShippingEmail = shippingEmail != null
            val express = ViewDataBinding.safeUnbox(isExpress)
            hasBillingEmail = billingEmail != null
            val billingNamePrefix = "$billingFirstName "
            if (orderFlags != 0L) {
                // Marker 0x1000 means a shipping email exists and is what lets showShippingEmail
                // be computed further down; 0x10000 plays the same part for the billing email.
                if (hasShippingEmail) {
                    flags = flags or 0x1000L
                } else {
                    flags = flags or 0x800L
                }
            }
            if ((flags and 0x440L) != 0L) {
                if (hasBillingEmail) {
                    flags = flags or 0x10000L
                } else {
                    flags = flags or 0x8000L
                }
            }
            var pickupNamePrefix: String? = null
            if (pickupFirstName != null) {
                // The pickup name is built only when a first name exists; otherwise pickupName
                // stays null and its view is cleared.
                pickupNamePrefix = pickupFirstName + pickupNameView.resources.getString(R.string.order_detail_name_suffix)
            }
            shippingName = shippingNamePrefix + shippingLastName
            // safeUnbox turns a null isExpressDelivery into false, so without express data the
            // standard delivery card is shown.
            notExpress = !express
            billingName = billingNamePrefix + billingLastName
            if (pickupNamePrefix != null) {
                // Once a first name is present, a missing last name is shown as empty.
                pickupName = pickupNamePrefix + (pickupLastName ?: "")
            }
        }
        var showPaymentCard = false
        if ((flags and 0x500L) != 0L) {
            // A null express flag also unboxes to false, so the payment card shows unless
            // setIsExpressDelivery(true) was called.
            showPaymentCard = !ViewDataBinding.safeUnbox(expressDeliveryValue)
        }
        var storedCardMissing = false
        var paymentDetails: PaymentDetails? = null
        var hideDeliveryCard = false
        var paymentInfo: String? = null
        var accountHolderName: String? = null
        var statusTitle: String? = null
        var storedCardInfo: StoredCardInfoDto? = null
        var noticeVisible = false
        var statusNote: String? = null
        var statusMessage: String? = null
        // Mask 0x62f joins the four live data bits, the view model, invalidateAll and, through the
        // delivery group, the card-visible flag.
        if ((flags and 0x62fL) != 0L) {
            val detailsFlags = flags and 0x601L
            if (detailsFlags != 0L) {
                // With no view model the registration is replaced by null, so slot 0 stops
                // observing the old data and every payment value stays null.
                val detailsData = vm?.paymentDetails
                // Slot 0 here matches local field 0 in onFieldChange(), so changes to the payment details set
                // bit 1.
                updateLiveDataRegistration(0, detailsData)
                paymentDetails = detailsData?.value
                if (paymentDetails != null) {
                    accountHolderName = paymentDetails.accountHolderName
                    storedCardInfo = paymentDetails.storedCardInfo
                }
                // Also true when the payment details themselves are null; marker 0x40000 or
                // 0x20000 then decides which card number is read below.
                storedCardMissing = storedCardInfo == null
                if (detailsFlags != 0L) {
                    if (storedCardMissing) {
                        flags = flags or 0x40000L
                    } else {
                        flags = flags or 0x20000L
                    }
                }
            }
            if ((flags and 0x602L) != 0L) {
                val noticeData = vm?.isSurveyVisible
                updateLiveDataRegistration(1, noticeData)
                // A null value or a missing view model hides the notice.
                noticeVisible = ViewDataBinding.safeUnbox(noticeData?.value)
            }
            val deliveryFlags = flags and 0x624L
            if (deliveryFlags != 0L) {
                val hideData = vm?.isLoading
                updateLiveDataRegistration(2, hideData)
                // The hide flag is read from isLoading; marker 0x8000000, set only when it is
                // false, is what lets the card-visible flag be evaluated further down.
                hideDeliveryCard = ViewDataBinding.safeUnbox(hideData?.value)
                if (deliveryFlags != 0L) {
                    if (hideDeliveryCard) {
                        flags = flags or 0x10000000L
                    } else {
                        flags = flags or 0x8000000L
                    }
                }
            }
            if ((flags and 0x608L) != 0L) {
                val infoData = vm?.errorMessage
                updateLiveDataRegistration(3, infoData)
                // The info text is shown as given, and null clears the view.
                paymentInfo = infoData?.value
            }
            val textFlags = flags and 0x600L
            if (textFlags != 0L) {
                // Without a view model the default wording is used; the flag chooses between two
                // strings for each of the three status views.
                val alternate = vm?.isMarketSelected ?: false
                if (textFlags != 0L) {
                    flags = flags or if (alternate) 1078984704L else 539492352L
                }
                if (alternate) {
                    statusNote = statusNoteView.resources.getString(R.string.order_status_note_alternate)
                } else {
                    statusNote = statusNoteView.resources.getString(R.string.order_status_note)
                }
                statusTitle = statusTitleView.resources.getString(if (alternate) R.string.order_status_title_alternate else R.string.order_status_title)
                val messageRes: Int
                if (alternate) {
                    messageRes = R.string.order_status_message_alternate
                } else {
                    messageRes = R.string.order_status_message
                }
                statusMessage = statusMessageView.resources.getString(messageRes)
            }
        }
        var showBillingEmail = false
        if ((flags and 0x10000L) != 0L) {
            // Runs only when a billing email exists; an empty string hides the view, any other
            // text shows it.
            showBillingEmail = !(billingEmail?.isEmpty() ?: false)
        }
        val cardFlags = flags and 0x8000000L
        var cardVisibility = 0
        // Reached only when the delivery card is not hidden: cardVisibility becomes VISIBLE for
        // isCardVisible true and GONE for false or null.
        if (cardFlags != 0L) {
            showCardSummary = ViewDataBinding.safeUnbox(cardVisible)
            if (cardFlags != 0L) {
                if (showCardSummary) {
                    flags = flags or 0x4000000L
                } else {
                    flags = flags or 0x2000000L
                }
            }
            cardVisibility = if (!showCardSummary) View.GONE else View.VISIBLE
        }
        // Each candidate is read only when its marker bit is set, and the two markers are set
        // exclusively, so at most one of the two numbers is non-null.
        val detailsCardNumber =
            if ((flags and 0x40000L) != 0L && paymentDetails != null) paymentDetails.cardNumber else null
        val storedCardNumber =
            if ((flags and 0x20000L) != 0L && storedCardInfo != null) storedCardInfo.cardNumber else null
        var showShippingEmail = false
        if ((flags and 0x1000L) != 0L) {
            // Same rule as the billing email: for example an empty shipping email gives GONE and a
            // non-empty one gives VISIBLE.
            showShippingEmail = !(shippingEmail?.isEmpty() ?: false)
        }
        val contactFlags = flags and 0x440L
        var shippingEmailVisibility = 0
        var billingEmailVisibility = 0
        if (contactFlags != 0L) {
            // A null email hides its view; only a non-empty email reaches VISIBLE on the next
            // lines.
            if (!hasShippingEmail) {
                showShippingEmail = false
            }
            if (!hasBillingEmail) {
                showBillingEmail = false
            }
            if (contactFlags != 0L) {
                flags = flags or if (showShippingEmail) 16384L else 8192L
            }
            if ((flags and 0x440L) != 0L) {
                flags = flags or if (showBillingEmail) 16777216L else 8388608L
            }
            shippingEmailVisibility = if (showShippingEmail) View.VISIBLE else View.GONE
            billingEmailVisibility = if (showBillingEmail) View.VISIBLE else View.GONE
        }
        // Same mask as the payment-details group, so the card number and account holder are
        // refreshed only when that group ran.
        val cardNumberFlags = flags and 0x601L
        // A stored card's number takes precedence over the one in the payment details
        val cardNumber = if (cardNumberFlags != 0L) {
            if (!storedCardMissing) storedCardNumber else detailsCardNumber
        } else {
            null
        }
        val deliveryCardFlags = flags and 0x624L
        // Example: isLoading false and isCardVisible true give VISIBLE; isLoading true gives GONE
        // whatever the card flag says.
        val deliveryCardVisibility = if (deliveryCardFlags != 0L) {
            if (hideDeliveryCard) View.GONE else cardVisibility
        } else {
            0
        }
        // All order-driven views are written together, including both email visibilities computed
        // above.
        if ((flags and 0x440L) != 0L) {
            TextViewBindingAdapter.setText(pickupPhoneView, pickupPhone)
            TextViewBindingAdapter.setText(titleView, titleText)
            TextViewBindingAdapter.setText(customerView, customerText)
            ViewAdapter.setVisible(standardDeliveryCard, notExpress)
            TextViewBindingAdapter.setText(successView, successText)
            TextViewBindingAdapter.setText(thankYouView, thankyouText)
            TextViewBindingAdapter.setText(emailView, emailText)
            TextViewBindingAdapter.setText(shippingAddressView, shippingAddressText)
            TextViewBindingAdapter.setText(shippingEmailView, shippingEmail)
            shippingEmailView.visibility = shippingEmailVisibility
            TextViewBindingAdapter.setText(shippingNameView, shippingName)
            TextViewBindingAdapter.setText(billingAddressView, billingAddressText)
            TextViewBindingAdapter.setText(billingEmailView, billingEmail)
            billingEmailView.visibility = billingEmailVisibility
            TextViewBindingAdapter.setText(billingNameView, billingName)
            TextViewBindingAdapter.setText(billingLocationView, billingLocation)
            TextViewBindingAdapter.setText(billingPhoneView, billingPhone)
            TextViewBindingAdapter.setText(shippingLocationView, shippingLocation)
            TextViewBindingAdapter.setText(shippingPhoneView, shippingPhone)
            TextViewBindingAdapter.setText(pickupNameView, pickupName)
        }
        // Each remaining block writes only the views of its own group, using the same mask that
        // gated its values above.
        if ((0x420L and flags) != 0L) {
            ViewAdapter.setVisible(cardSummary, showCardSummary)
        }
        if (deliveryCardFlags != 0L) {
            deliveryCard.visibility = deliveryCardVisibility
        }
        if ((flags and 0x500L) != 0L) {
            ViewAdapter.setVisible(paymentCard, showPaymentCard)
        }
        if ((flags and 0x600L) != 0L) {
            TextViewBindingAdapter.setText(statusTitleView, statusTitle)
            TextViewBindingAdapter.setText(statusMessageView, statusMessage)
            TextViewBindingAdapter.setText(statusNoteView, statusNote)
        }
        if ((flags and 0x602L) != 0L) {
            ViewAdapter.setVisible(noticeView, noticeVisible)
        }
        if ((flags and 0x608L) != 0L) {
            TextViewBindingAdapter.setText(paymentInfoView, paymentInfo)
        }
        if (cardNumberFlags != 0L) {
            val view = cardNumberView
            // A null number leaves the view's previous text unchanged, while the account holder
            // below is still written, possibly as null.
            if (cardNumber != null) {
                // Masked numbers only get spaces; full numbers are masked in the middle first
                if (cardNumber.contains("*")) {
                    // Example: 1234********5678 gains spaces at 4, 9 and 14 to become 1234 ****
                    // **** 5678; both branches need at least 12 characters, as replaceRange throws
                    // on shorter input.
                    view.text = cardNumber.replaceRange(4, 4, " ").toString()
                        .replaceRange(9, 9, " ").toString()
                        .replaceRange(14, 14, " ").toString()
                } else {
                    // Example: 1234567890123456 has characters 6 to 11 replaced, giving 123456**
                    // **** 3456, then a space at 4 gives 1234 56** **** 3456.
                    view.text = cardNumber.replaceRange(6, 12, "** **** ").toString()
                        .replaceRange(4, 4, " ").toString()
                }
            }
            TextViewBindingAdapter.setText(accountHolderView, accountHolderName)
        }
    }

    /**
     * True right after construction, since the init block's invalidateAll() leaves bit 0x400 set
     * until the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every group mask tested in executeBindings(), so this forces every group to
            // recompute.
            dirtyFlags = 1024L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sparseIds = SparseIntArray().apply {
            put(R.id.loyaltyLayout, 29)
            put(R.id.divider1, 30)
            put(R.id.imgPaymentCC, 31)
            put(R.id.loyaltyDivider, 32)
            put(R.id.divider101, 33)
            put(R.id.view12, 34)
            put(R.id.textView92, 35)
            put(R.id.swPromo, 36)
            put(R.id.titleDivider, 37)
            put(R.id.contentsContainer, 38)
            put(R.id.swNewsLetter, 39)
            put(R.id.deliveryDivider, 40)
            put(R.id.pickupView, 41)
            put(R.id.aaaaahahahaView, 42)
            put(R.id.billingView, 43)
            put(R.id.rvGiftProductsContainer, 44)
            put(R.id.viewSenderReceiver, 45)
            put(R.id.successDivider, 46)
            put(R.id.personView, 47)
            put(R.id.personLayout, 48)
            put(R.id.view11, 49)
            put(R.id.editTextDate, 50)
            put(R.id.editTextTime, 51)
            put(R.id.payPersonView, 52)
            put(R.id.ahahaView, 53)
            put(R.id.payDeliveryDivider, 54)
            put(R.id.amountView, 55)
            put(R.id.addressView, 56)
            put(R.id.titleInfo, 57)
        }
    }
}
