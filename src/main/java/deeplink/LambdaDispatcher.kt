/*
 * Implements a two-argument function whose behavior is chosen by kind. Every branch first casts
 * both arguments to the types that kind expects, so a mismatched pair throws ClassCastException.
 * Only kind 7 and unlisted kinds compute a result; the other kinds return Unit after the casts.
 */
package deeplink

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.saveable.SaverScope
import app.ui.helpers3.ComposeHelpers
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import zensario.ProductCardViewState

class LambdaDispatcher(private val kind: Int): (Any?, Any?) -> Any{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any{
        when(kind){
            0 -> {
                val p1 = o1 as String
                val p2 = o2 as String
            }
            1 -> {
                val p1 = o1 as Address
                val p2 = o2 as Int
            }
            2 -> {
                val p1 = o1 as Wishlists
                val p2 = o2 as Int
            }
            3 -> {
                val p1 = o1 as Wishlists
                val p2 = o2 as Int
            }
            4 -> {
                val p1 = o1 as VariantProductForChangeProduct
                val p2 = o2 as Int
            }
            5 -> {
                val p1 = o1 as SizeVariantForChangeProduct
                val p2 = o2 as Int
            }
            6 -> {
                val p1 = o1 as SizeVariantForChangeProduct
                val p2 = o2 as Int
            }
            7 -> {
                val p1 = o1 as SaverScope
                val p2 = o2 as StateLayoutHolder

                // Kind 7 returns the holder's state wrapped by ComposeHelpers.singletonList; the
                // SaverScope argument is only type-checked.
                return ComposeHelpers.singletonList(p2.state)
            }
            8 -> {
                val p1 = o1 as NotificationPreference
                val p2 = o2 as SwitchCompat
            }
            else -> {
                val p1 = o1 as Int
                val p2 = o2 as ProductCardViewState
                // Unlisted kinds return the product id from the card's widget content and fall
                // back to the Int first argument when the content or its id is null; for example,
                // o1 = 3 with no content yields 3.
                return p2.widgetProductContent?.productId ?: p1
            }
        }
        return Unit
    }

}
