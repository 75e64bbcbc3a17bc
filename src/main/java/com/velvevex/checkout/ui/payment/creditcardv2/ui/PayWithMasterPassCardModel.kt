/*
 * Serializable value holding optional references to the MasterPass card number and CVV fields and
 * a checkbox.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import android.widget.CheckBox
import com.masterpass.attributes.MasterPassEditText
import java.io.Serializable

data class PayWithMasterPassCardModel(
    val cardNumber: MasterPassEditText?,
    val cvv: MasterPassEditText?,
    val checkBox: CheckBox?
) : Serializable
