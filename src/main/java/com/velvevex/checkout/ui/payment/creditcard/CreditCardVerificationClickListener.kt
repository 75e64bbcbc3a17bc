package com.velvevex.checkout.ui.payment.creditcard

import android.view.View

/** The verification sheet's resend button: a click goes to [onClickListener]. */
abstract class CreditCardVerificationClickListener : View.OnClickListener {
    abstract fun onClickListener(v: View)

    override fun onClick(v: View) = onClickListener(v)
}
