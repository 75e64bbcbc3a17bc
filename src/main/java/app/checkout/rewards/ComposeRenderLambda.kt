/*
 * Holds the arguments for one composable call so that it can be invoked later with only a composer
 * and an integer. Kind 0 draws CreditCardSummary, kind 1 draws TitleRow, and any other kind draws
 * CardInformation. first and second are cast to the parameter types of the chosen call, and one
 * flag value has 1 or-ed in before it passes through ComposeUtils.updateChangedFlags.
 */
package app.checkout.rewards

import cards.CreditCardSummaryKt

import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardUiModel

import functions.NoArgAction
import functions.TwoArgCallback

import composeutil.ComposeUtils

import checkout.payment.state.CreditCardRoute

import collections.Unit

import app.compose3.MasterPassCardInformationViewState

import titles.TitleRowKt

import uikit.CardInformationKt

class ComposeRenderLambda(val flags: Int, val first: Any?, val second: Any?, val changed: Int, val kind: Int) : TwoArgCallback {

    /**
     * The four-argument constructor fixes kind to 1, so it always builds a TitleRow wrapper.
     */
    constructor(flags: Int, title: String, onClick: NoArgAction, changed: Int) : this(flags, title, onClick, changed, 1)

    override fun invoke(composer: Any?, i: Any?): Any {
        val c = composer as androidx.compose.runtime.d_2
        i as Int
        when (kind) {
            0 -> {
                CreditCardSummaryKt.CreditCardSummary(
                    first as CardSummaryState,
                    second as CreditCardUiModel,
                    c,
                    ComposeUtils.updateChangedFlags(flags or 1),
                    changed
                )
            }
            1 -> {
                // Here flags is the first TitleRow argument and changed is the value or-ed with 1,
                // the reverse of the other two kinds; for example changed = 6 is passed as
                // updateChangedFlags(7).
                TitleRowKt.TitleRow(
                    flags,
                    first as String,
                    second as NoArgAction,
                    c,
                    ComposeUtils.updateChangedFlags(changed or 1)
                )
            }
            else -> {
                CardInformationKt.CardInformation(
                    first as MasterPassCardInformationViewState,
                    second as CreditCardRoute,
                    c,
                    ComposeUtils.updateChangedFlags(flags or 1),
                    changed
                )
            }
        }
        return Unit.INSTANCE
    }
}
