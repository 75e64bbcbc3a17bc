/*
 * Calls one of two composables, chosen by kind, with arguments kept as untyped fields. Kind 0
 * casts them for CraftgateCardsContent: a modifier, content state, cards view state, two
 * one-argument callbacks and a back callback. Any other kind casts them for CreditCardForm: form
 * state, route, three slot lambdas and actions. Both pass the stored changed value with its lowest
 * bit set through h_2.J.
 */
package app.checkout.viewstate

import O.h_2
import Z.i
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFormActions
import com.velvevex.common.v2.composestatelayout.ContentState
import craftgatecards.CraftgateCardsContent
import creditcardform.CreditCardForm
import checkout.payment.state.CreditCardRoute
import creditcardstate.CreditCardFormState

/**
 * Fields change meaning by kind: subject is the modifier for kind 0 but the CreditCardFormState
 * otherwise, and model is the cards view state or the first slot. A field of the wrong type for
 * its kind throws ClassCastException on invoke.
 */
internal class ScreenContentLambda(
    val subject: Any,
    val content: Any,
    val model: Any,
    val primaryAction: Function<*>,
    val secondaryAction: Function<*>,
    val extra: Any,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p as androidx.compose.runtime.d_2
                p1 as Int
                val contentState = content as ContentState
                val viewState = model as CraftgateCardsViewState
                val onFirstAction = primaryAction as (Any?) -> Unit
                val onSecondAction = secondaryAction as (Any?) -> Unit
                val onBack = extra as () -> Unit
                // For example, changed 6 becomes 7 before h_2.J, while an odd value is unchanged.
                val updatedChanged = h_2.J(changed or 1)
                CraftgateCardsContent(
                    subject as i,
                    contentState,
                    viewState,
                    onFirstAction,
                    onSecondAction,
                    onBack,
                    composer,
                    updatedChanged,
                )
            }
            else -> {
                val composer = p as androidx.compose.runtime.d_2
                p1 as Int
                val state = subject as CreditCardFormState
                val firstSlot = model as androidx.compose.runtime.internal.a_2
                val secondSlot = primaryAction as androidx.compose.runtime.internal.a_2
                val thirdSlot = secondaryAction as androidx.compose.runtime.internal.a_2
                val updatedChanged = h_2.J(changed or 1)
                CreditCardForm(
                    state,
                    content as CreditCardRoute,
                    firstSlot,
                    secondSlot,
                    thirdSlot,
                    extra as CreditCardFormActions,
                    composer,
                    updatedChanged,
                )
            }
        }
        return Unit
    }
}
