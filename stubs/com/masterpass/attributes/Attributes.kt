// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted; the other card operations answer a
// service error.
package com.masterpass.attributes

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatEditText

enum class FieldType { CARD_NUMBER, EXPIRY_MONTH, EXPIRY_YEAR, CVV, OTP }

fun interface MasterPassEditTextListener {
    fun onEditTextChanged()
}

/** The SDK's secure input field; here a plain EditText that checks its text by field type. */
class MasterPassEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var type: FieldType = FieldType.CARD_NUMBER
        private set

    fun setType(type: FieldType) {
        this.type = type
    }

    fun setListener(listener: MasterPassEditTextListener) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener.onEditTextChanged()
        })
    }

    /** Card numbers pass the Luhn check; the other fields need their usual digit counts. */
    fun validate(): Boolean {
        val digits = text.toString().filter { it.isDigit() }
        return when (type) {
            FieldType.CARD_NUMBER -> digits.length in 15..19 && digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum() % 10 == 0
            FieldType.EXPIRY_MONTH -> digits.toIntOrNull() in 1..12
            FieldType.EXPIRY_YEAR -> digits.length == 2 || digits.length == 4
            FieldType.CVV -> digits.length in 3..4
            FieldType.OTP -> digits.length == 6
        }
    }
}

/** The SDK's 3-D Secure web view; a plain WebView here. */
class MasterPassWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
