/*
 * Serves as one invokable class for many one-argument callbacks, with kind picking which one. Most
 * kinds only check value's type and return Unit, acting as no-op handlers. Others return value
 * unchanged, read a field from it, or derive a result. AccountAdapter uses kind 0 as its default
 * click listener.
 */
package app.account.list

import android.webkit.WebSettings
import android.webkit.WebView
import model.InstallmentOption
import model.InstallmentPayment
import app.checkout.state.ErrorData
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import app.review.rating.model.RatingStarItem
import app.ui.binding.AddressEditBindingBase
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.account.address.AccountEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.model.entities.checkout.Cargo
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import com.telvonia.v2.productreview.data.source.remote.model.response.ReviewCriteriaResponse
import com.dorredor.statelayout.StateLayout

/**
 * Behavior is picked by kind. Each branch casts value to the type that branch expects, so a wrong
 * type throws ClassCastException. Kinds outside 0..28, including negatives, fall to the last
 * branch.
 */
internal class FunctionAdapter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(kind){
            0 -> {
                // Casting without using the result still rejects a value of the wrong type; kinds
                // 2, 4 to 7, 16, 17 and 22 to 26 follow the same pattern.
                value as AccountEntity
                return Unit
            }
            1 -> return value as String
            2 -> {
                value as Int
                return Unit
            }
            // A null response or null criteria yields orEmpty's empty value instead of null.
            3 -> return (value as ReviewCriteriaResponse?)?.reviewPublishCriteria.orEmpty()
            4 -> {
                value as AddressEditBindingBase
                return Unit
            }
            5 -> {
                value as Address
                return Unit
            }
            6 -> {
                value as TextLayoutResult
                return Unit
            }
            7 -> {
                value as Cargo
                return Unit
            }
            // Kinds 8 to 12 are identical: each returns the response's message.
            8 -> return (value as BaseApiResponse<*>).message
            9 -> return (value as BaseApiResponse<*>).message
            10 -> return (value as BaseApiResponse<*>).message
            11 -> return (value as BaseApiResponse<*>).message
            12 -> return (value as BaseApiResponse<*>).message
            13 -> {
                value as ErrorData
                // The ErrorData is only type-checked. Kinds 13, 18 and 20 all return StateLayout's
                // default error state info, whatever the error holds.
                return StateLayout.provideErrorStateInfo()
            }
            14 -> {
                // Changes the passed WebView's settings in place: JavaScript is turned on, and
                // both built-in and on-screen zoom controls are turned off.
                val view = value as WebView
                val settings: WebSettings = view.settings
                settings.builtInZoomControls = false
                settings.javaScriptEnabled = true
                settings.displayZoomControls = false
                return Unit
            }
            // Kinds 15, 21, 27 and 28 return the value unchanged once its type is checked.
            15 -> return value as WishlistProducts
            16 -> {
                value as Address
                return Unit
            }
            17 -> {
                value as Address
                return Unit
            }
            18 -> {
                value as ErrorData
                return StateLayout.provideErrorStateInfo()
            }
            19 -> {
                // Masks a word down to its first character
                val word = value as String
                // For "secret" this returns "s**", always two asterisks whatever the length; an
                // empty word gives an empty string.
                return if (word.isNotEmpty()) "${word.first()}**" else ""
            }
            20 -> {
                value as ErrorData
                return StateLayout.provideErrorStateInfo()
            }
            21 -> return value as RatingStarItem
            22 -> {
                value as Wishlists
                return Unit
            }
            23 -> {
                value as AccountEntity
                return Unit
            }
            24 -> {
                value as PaymentTypeItemEntity
                return Unit
            }
            25 -> {
                value as String
                return Unit
            }
            26 -> {
                value as SemanticsPropertyReceiver
                return Unit
            }
            27 -> return value as InstallmentOption
            28 -> return value as InstallmentPayment
            else -> {
                // Unlisted kinds require a Placeable.PlacementScope and do nothing with it.
                value as Placeable.PlacementScope
                return Unit
            }
        }
    }
}
