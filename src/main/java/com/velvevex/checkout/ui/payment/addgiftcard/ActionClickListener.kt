/*
 * Turns a click in the gift card bottom dialog into one of four flows, chosen by the actionType
 * given at construction. The gift card amount branch and both query branches first hand the typed
 * text to a view model handler, and go on only if the matching error's d() is then null. A request
 * is built from the selected store and cart ids and the voucher number with dashes removed, and
 * passed to one of four interactors inside viewModelScope. Its flow is collected by a
 * ResultCollector. The two amount branches hide the keyboard and open phone verification instead
 * when a refund is pending or phoneVerified is false.
 */
package com.velvevex.checkout.ui.payment.addgiftcard

import android.view.View
import androidx.lifecycle.viewModelScope
import app.checkout.giftcard.ResultCollector
import forms.hideKeyboard
import checkout.request.GetGiftCardBalanceRequest
import checkout.request.GetRefundBalanceRequest
import checkout.request.GiftCardAmountRequest
import checkout.request.RefundAmountRequest
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto
import com.velvevex.repository.model.dto.GetRefundBalanceDto
import com.velvevex.repository.model.dto.GiftCardAmountDto
import com.velvevex.repository.model.dto.RefundAmountDto
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import kotlinx.coroutines.launch

/**
 * dialog supplies the view model and the dialog helpers that the branches call.
 */
class ActionClickListener(private val dialog: AddVelvevexGiftCardBottomDialog, private val actionType: Int) :
    View.OnClickListener {

    /**
     * The interactionType given to ResultCollector is not the actionType: action 0 sends 2, action
     * 1 sends 1, action 2 sends 3, and any other value sends 0.
     */
    override fun onClick(view: View) {
        // 0: apply gift card amount, 1: query refund balance, 2: apply refund amount, other: query gift card balance
        when (actionType) {
            0 -> {
                dialog.run {
                    view.clearFocus()
                    hideKeyboard()
                    viewModel.run {
                        amountError.k(null)
                        // The request goes out only if amountError.d() is still null after
                        // showAmountOptions has been given the current amount text.
                        showAmountOptions(amountInput.d().toString())
                        if (amountError.d() == null) {
                            // phoneVerified is compared with false, so a null value does not force
                            // verification: with no pending refund and phoneVerified null, the
                            // request is sent.
                            if (hasPendingRefund || tokenInfo.phoneVerified == false) {
                                openPhoneVerificationDialog(RefundOrGiftCardType.GIFTCARD.type)
                            } else {
                                viewModelScope.launch {
                                    // Dashes are stripped from the voucher, so 1234-5678 is sent
                                    // as 12345678, and an absent amount is sent as 0.0. Expiry and
                                    // points come from the last gift card balance, or are null if
                                    // there is none.
                                    refundInteractor.invoke(
                                        request = GiftCardAmountRequest(
                                            dto = GiftCardAmountDto(
                                                storeId = storeInfo.selectedStoreId,
                                                cartId = storeInfo.selectedCartId,
                                                voucherNumber = giftCardInput.d()?.replace("-", ""),
                                                amount = (amountInput.d() ?: "0").toDouble(),
                                                expireDate = giftCardBalance?.expireDate,
                                                point = giftCardBalance?.point
                                            )
                                        )
                                    ).collect(
                                        collector = ResultCollector(
                                            viewModel = this@run,
                                            interactionType = 2
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                dialog.run {
                    viewModel.run {
                        pinError.k(null)
                        // The pinInput text goes to onChequeNumberChanged, and the refund balance
                        // query is sent only if pinError.d() is null afterwards.
                        onChequeNumberChanged(pinInput.d().toString())
                        if (pinError.d() == null) {
                            viewModelScope.launch {
                                chequeInteractor.invoke(
                                    request = GetRefundBalanceRequest(
                                        dto = GetRefundBalanceDto(
                                            storeId = storeInfo.selectedStoreId,
                                            cartId = storeInfo.selectedCartId,
                                            voucherNumber = pinInput.d()?.replace("-", "")
                                        )
                                    )
                                ).collect(
                                    collector = ResultCollector(
                                        viewModel = this@run,
                                        interactionType = 1
                                    )
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                dialog.run {
                    view.clearFocus()
                    hideKeyboard()
                    // This is the same phone check as the gift card branch, but no field is
                    // validated first, and the REFUND type is passed to
                    // openPhoneVerificationDialog.
                    if (viewModel.hasPendingRefund || viewModel.tokenInfo.phoneVerified == false) {
                        openPhoneVerificationDialog(RefundOrGiftCardType.REFUND.type)
                    } else {
                        // Inside viewModel.run, this is the view model, the same object that
                        // this@run names in the other branches.
                        viewModel.viewModelScope.launch {
                            viewModel.run {
                                // The voucher comes from pinInput with dashes removed, the amount
                                // comes from chequeField with null read as 0.0, and refundBalance
                                // comes from the view model.
                                balanceInteractor.invoke(
                                    request = RefundAmountRequest(
                                        dto = RefundAmountDto(
                                            storeId = storeInfo.selectedStoreId,
                                            cartId = storeInfo.selectedCartId,
                                            voucherNumber = pinInput.d()?.replace("-", ""),
                                            amount = (chequeField.d() ?: "0").toDouble(),
                                            refundBalance = refundBalance
                                        )
                                    )
                                ).collect(
                                    collector = ResultCollector(
                                        viewModel = this,
                                        interactionType = 3
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                dialog.run {
                    viewModel.run {
                        // All three errors are passed null and both numbers go to their change
                        // handlers. The balance is requested only if neither the gift card error
                        // nor the refund error is set, and amountError plays no part in the check.
                        giftCardError.k(null)
                        refundError.k(null)
                        amountError.k(null)
                        onGiftCardNumberChanged(giftCardInput.d().toString())
                        onRefundNumberChanged(refundInput.d().toString())
                        if (giftCardError.d() == null && refundError.d() == null) {
                            viewModelScope.launch {
                                // Unlike voucherNumber, refundVoucherNumber is sent as typed, with
                                // its dashes kept.
                                giftCardInteractor.invoke(
                                    request = GetGiftCardBalanceRequest(
                                        dto = GetGiftCardBalanceDto(
                                            storeId = storeInfo.selectedStoreId,
                                            cartId = storeInfo.selectedCartId,
                                            voucherNumber = giftCardInput.d()?.replace("-", ""),
                                            refundVoucherNumber = refundInput.d()
                                        )
                                    )
                                ).collect(
                                    collector = ResultCollector(
                                        viewModel = this@run,
                                        interactionType = 0
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
