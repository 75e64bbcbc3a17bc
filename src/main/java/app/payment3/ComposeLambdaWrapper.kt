/*
 * Holds the arguments of one of three composables and replays that call when invoked with a
 * Composer. The constructors fill the shared fields, and invoke casts them back according to kind.
 * Each kind must therefore be built with matching argument types, or the cast fails at invoke
 * time. The two Int fields swap roles between kinds.
 */
package app.payment3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.velvevex.cart.ui.zensario.TrackVisibleProductsEffect
import compose.ComposeUtils
import craftgate.SavedCardComposables
import checkout.payment.state.CreditCardRoute
import app.common3.ReportFactory
import modifier.ComposeModifier
import products.ProductList

// Restart lambda shared by several composables; kind selects which composable is invoked again.
class ComposeLambdaWrapper : (Composer, Int) -> Unit {
    /**
     * 0 selects CheckoutCraftgateSavedCard, 1 selects TrackVisibleProductsEffect, and any other
     * value selects MasterPassCardList.
     */
    val kind: Int
    val firstArgument: Any?
    val nextCrlf: Int
    val secondArgument: Any?
    val nameEntry: Any?
    val endPos: Int

    /**
     * Always builds kind 1, storing the visible-products callback in nameEntry.
     */
    constructor(
        listState: LazyListState,
        nextCrlf: Int,
        products: ProductList,
        onVisibleProductsChanged: Function1<*, *>,
        endPos: Int
    ) {
        kind = 1
        firstArgument = listState
        this.nextCrlf = nextCrlf
        secondArgument = products
        nameEntry = onVisibleProductsChanged
        this.endPos = endPos
    }

    /**
     * General form: the caller picks kind and must supply arguments that match that branch of
     * invoke.
     */
    constructor(firstArgument: Any?, secondArgument: Any?, nameEntry: Any?, nextCrlf: Int, endPos: Int, kind: Int) {
        this.kind = kind
        this.firstArgument = firstArgument
        this.secondArgument = secondArgument
        this.nameEntry = nameEntry
        this.nextCrlf = nextCrlf
        this.endPos = endPos
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Here nextCrlf carries the changed flags, with bit 1 set before updateChangedFlags (4
            // becomes 5), and endPos is passed through.
            0 -> SavedCardComposables.CheckoutCraftgateSavedCard(
                firstArgument as CheckoutCraftgateSavedCardInformationViewState,
                secondArgument as CreditCardRoute,
                nameEntry as ComposeModifier,
                composer,
                ComposeUtils.updateChangedFlags(nextCrlf or 1),
                endPos
            )

            // The roles reverse: nextCrlf goes through unchanged and endPos supplies the changed
            // flags.
            1 -> TrackVisibleProductsEffect(
                firstArgument as LazyListState,
                nextCrlf,
                secondArgument as ProductList,
                nameEntry as Function1<Any?, Unit>,
                composer,
                ComposeUtils.updateChangedFlags(endPos or 1)
            )

            else -> ReportFactory.MasterPassCardList(
                firstArgument as List<Any?>,
                secondArgument as Function1<Any?, Unit>,
                nameEntry as Function1<Any?, Unit>,
                composer,
                ComposeUtils.updateChangedFlags(nextCrlf or 1),
                endPos
            )
        }
    }
}
