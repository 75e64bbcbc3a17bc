/*
 * Builds composable content for three screens behind one Function3, chosen by caseId: dialog
 * buttons, a list of order interval options, and the new-card form of checkout. The three captured
 * arguments are untyped, and each branch casts them to what it needs. A caller must therefore pair
 * each caseId with matching argument types, or the cast throws ClassCastException when invoke
 * runs. The second invoke argument is the composer, the third is the changed flags, and the first
 * is unused. Case 1 hands each option row's inner content to ItemContentLambda case 2.
 */
package app.compose.lambdas2

import androidx.compose.runtime.d_2

import app.checkout.newcard.NewCardInformationViewState

import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.NewCardEventHandler

import com.velvevex.account.ui.myorders.main.interval.OrderIntervalOption
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutNewCardInformation
import com.velvevex.checkout.ui.payment.creditcardv2.ui.cardinformation.newcard.CheckoutNewCardInformationComponentKt
import com.velvevex.common.v2.compose.dialogs.DialogContent

import composeinternal.ComposableLambdas
import composeruntime.ComposeEmpty
import composeruntime.StateHolder

import orders.filter.OrderSearchFilterAction
import orders.interval.OrderIntervalFilterViewState

@Suppress("UNCHECKED_CAST")
class CardContentLambda(
    private val firstArg: Any?,
    private val caseId: Int,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseId) {
            0 -> {
                val composer = p2 as d_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !composer.C()) {
                    // firstArg, secondArg and thirdArg become the dialog state, a one-argument
                    // callback and a no-argument callback. The generic parameters of the two
                    // function casts are not checked at runtime.
                    DialogContent.DialogButtons(
                        firstArg as DialogViewState,
                        secondArg as Function1<Any?, Unit>,
                        thirdArg as Function0<Unit>,
                        composer,
                        6
                    )
                } else {
                    composer.O()
                }

                return Unit
            }
            1 -> {
                val composer = p2 as d_2
                val changed = (p3 as Number).toInt()

                if (((changed and 81) != 16) || !composer.C()) {
                    // One clickable row is emitted per OrderIntervalOption entry, in declaration
                    // order, so adding an entry adds a row.
                    for (option in OrderIntervalOption.entries) {
                        composer.T(-436467501)

                        val filterAction = firstArg as OrderSearchFilterAction

                        val actionChanged = composer.f(filterAction)
                        val optionChanged = composer.f(option)
                        val argumentsChanged = actionChanged or optionChanged

                        var remembered = composer.K()

                        // A new ClickActionLambda is built only when f() reports that the filter
                        // action or the option changed, or when K() yields ComposeEmpty.empty.
                        // Otherwise the instance from K() is reused as the click handler, so an
                        // unchanged row keeps its handler.
                        if (argumentsChanged || remembered === ComposeEmpty.empty) {
                            val selectionState = secondArg as StateHolder
                            remembered = ClickActionLambda(
                                filterAction,
                                5,
                                option,
                                selectionState
                            )

                            composer.f0(remembered)
                        }

                        val onClick = remembered as Function0<Unit>
                        composer.r(false)
                        val filterViewState = thirdArg as OrderIntervalFilterViewState
                        // The row content is ItemContentLambda case 2, which draws the option
                        // title and a check mark when the option key equals
                        // filterViewState.selectedKey.
                        androidx.compose.material.b_2.d(
                            onClick, null, false, null, null, ComposableLambdas.composableLambda(
                                composer, 212892011,
                                ItemContentLambda(
                                    2, option, filterViewState
                                )
                            ), composer, 196608

                        )
                    }
                } else {
                    composer.O()
                }

                return Unit
            }
            else -> {
                val composer = p2 as d_2
                val changed: Int = (p3 as Number).toInt()
                // This branch masks the flags with 17 rather than 81, and its test is written
                // inverted: only O() runs when the masked value is 16 and C() is true.
                if ((changed and 17) == 16 && composer.C()) {
                    composer.O()
                } else {
                    val cardInformation = (firstArg as CheckoutMainViewState).cardInformation
                    val newCardComplete = cardInformation.isNewCardComplete()
                    val saveCardChecked = cardInformation.saveCardChecked
                    val saveCardVisible = cardInformation.saveCardVisible
                    val newCardInformation: CheckoutNewCardInformation = cardInformation.newCardInformation
                    val cardInformationError = cardInformation.cardInformationError
                    val termsAccepted = cardInformation.termsAccepted
                    val termsVisible = cardInformation.termsVisible

                    // The seven values read above are passed in the order the
                    // NewCardInformationViewState constructor takes them, which differs from the
                    // order they were read. isNewCardComplete() is recomputed on every run of this
                    // branch.
                    CheckoutNewCardInformationComponentKt.NewCardInformation(
                        NewCardInformationViewState(
                            newCardComplete, newCardInformation, cardInformationError,
                            saveCardChecked, saveCardVisible, termsAccepted, termsVisible
                        ),
                        secondArg as NewCardEventHandler, null,
                        thirdArg as androidx.compose.foundation.relocation.b_2, composer, 0
                    )
                }

                return Unit
            }
        }
    }
}
