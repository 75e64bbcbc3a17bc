package extensions

import android.text.SpannableString
import app.common3.formatPrice

/** An old price as the product page shows it: the amount formatted with its currency. */
fun formatOldPrice(price: String, currency: String): SpannableString = price.formatPrice(currency)
