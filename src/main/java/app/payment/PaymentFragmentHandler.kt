/*
 * Dispatches on kind to act as one of four callbacks for PaymentFragment: error handling, payment
 * type loading, progress visibility, or showing the payment type list. Kind 1 filters the entity's
 * methods to the supported codes, builds display items with icons and publishes them through the
 * payment view model. Any kind above 2 stores a ready list in the checkout view model and swaps in
 * a PaymentTypeListFragment. Each call casts its value to the type its kind expects.
 */
package app.payment

import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.payment.PaymentTypeListFragment
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import java.util.Locale

class PaymentFragmentHandler(
    private val fragment: PaymentFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> fragment.handleError(value as ErrorData)
            1 -> {
                val data = value as PaymentTypeEntity
                // The entity is stored before any filtering, even when its method list turns out
                // to be null.
                fragment.checkoutViewModel.paymentTypeEntity.value = data
                val types = data.paymentMethod
                if (types != null) {
                    val filteredPaymentMethodList = mutableListOf<PaymentTypeItemEntity>()
                    for (t in types) {
                        // Only these five codes become display items; any other code is dropped
                        // from the list.
                        if (t.code == PaymentTypes.CREDIT_CART.type ||
                            t.code == PaymentTypes.CREDIT_CART_AT_THE_DOOR.type ||
                            t.code == PaymentTypes.CASH_AT_THE_DOOR.type ||
                            t.code == PaymentTypes.MOBILE.type ||
                            t.code == PaymentTypes.TRANSFER.type
                        ) {
                            filteredPaymentMethodList.add(t)
                        }
                        // Checked for every method, not just the filtered ones; the flag is only
                        // ever set to true here, so a later load without a gift card leaves it
                        // set.
                        if (t.code == RefundOrGiftCardType.GIFTCARD.type.lowercase(Locale.getDefault())) {
                            fragment.checkoutViewModel.giftCardAvailable = true
                        }
                    }

                    val viewModel = fragment.paymentViewModel
                    val paymentTypeItemList = viewModel.paymentItems
                    // The same list instance is cleared and refilled on every load, so entries
                    // from an earlier load don't pile up.
                    paymentTypeItemList.clear()

                    for (type in filteredPaymentMethodList) {
                        // Methods with a null code or a null title are skipped and get no item.
                        val code = type.code ?: continue
                        type.title?.let {
                            // Drawable resource ids of the payment type icons
                            val icon = when (code) {
                                // MOBILE has no case of its own, so a mobile method falls to else
                                // and shows ic_credit_card.
                                PaymentTypes.CASH_AT_THE_DOOR.type -> R.drawable.ic_cash_at_the_door
                                PaymentTypes.CREDIT_CART.type -> R.drawable.ic_credit_card
                                PaymentTypes.CREDIT_CART_AT_THE_DOOR.type -> R.drawable.ic_credit_card_at_the_door
                                PaymentTypes.TRANSFER.type -> R.drawable.ic_transfer
                                else -> R.drawable.ic_credit_card
                            }
                            paymentTypeItemList.add(
                                PaymentTypeItemEntity(
                                    icon,
                                    it,
                                    code,
                                    type.activeInMasterpass
                                )
                            )
                        }
                    }

                    // The holder receives the view model's own list, not a copy.
                    viewModel.paymentTypesLiveData.value = paymentTypeItemList
                }
            }
            2 -> {
                val state = value as ViewState
                // Any other state leaves the progress indicator as it was.
                if (state is LoadingState) {
                    fragment.stepperListener?.let { (it as CheckoutFragment).setProgressVisible(true) }
                } else if (state is IdleState) {
                    fragment.stepperListener?.let { (it as CheckoutFragment).setProgressVisible(false) }
                }
            }
            else -> {
                val paymentTypeList = value as List<PaymentTypeItemEntity>
                fragment.checkoutViewModel.items = paymentTypeList
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.replace(R.id.paymentTypeFragmentContainer, PaymentTypeListFragment())
                // Allows the replacement even after the fragment's state is saved, where commit()
                // would throw; the change may then be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
        return Unit
    }
}
