/*
 * Lays out the credit card screen's body inside the content padding it receives. A column built
 * from that padding holds a top-start box, and CreditCardContent is emitted once the box is set
 * up. CreditCardFormSection follows the first closeGroups call, and one more element from e_2.d is
 * added only while the state holder reports LoadingWithContent. All fields go unchanged to those
 * composables; the class keeps no state between calls.
 */
package checkout.payment.state

import com.bumptech.glide.e_2
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardContent
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFormSection
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import composegroups.HashCombiner
import composelayout.ColumnLayout
import composelayout.ContentPadding
import composelayout.LayoutModifiers
import composeruntime.ComposableContentSetter
import composeruntime.ComposeUtils
import composeui.AlignmentCompanion
import composeui.ComposeModifier

class CreditCardPaddedContent(
    val contentState: StateLayoutHolder,
    val inputHandler: CreditCardInputHandler,
    val viewState: CheckoutMainViewState,
    val footerHandler: CreditCardInputHandler,
    val modifier: ComposeModifier,
    val scrollState: androidx.compose.foundation.u_2,
    val bringIntoViewRequester: androidx.compose.foundation.relocation.b_2,
    val bringIntoViewRequester1: androidx.compose.foundation.relocation.b_2,
    val bringIntoViewRequester2: androidx.compose.foundation.relocation.b_2,
    val onRetry: () -> Unit,
    val cardSection: CreditCardRoute,
    val bottomHandler: CreditCardInputHandler,
    val paymentSection: CreditCardRoute,
    val summarySection: CreditCardRoute,
    val sheetHandler: CreditCardInputHandler,
    val keyboardController: CreditCardActions,
    val onSubmit: () -> Unit,
    val focusRequester: CreditCardActions,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * The three arguments must be a ContentPadding, the composer and a Number holding the changed
     * mask; any other type fails its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val paddingValues = p1 as ContentPadding
        val composer = p2 as androidx.compose.runtime.d_2
        val intChanged = (p3 as Number).toInt()
        var changed = intChanged
        // Worked trace: with p3 = 16, 16 and 6 is 0, so f decides. True gives 20, and 20 and 19 is
        // 16, so the layout is built. False gives 18, which matches the test below.
        if ((intChanged and 6) == 0) {
            changed = changed or (if (composer.f(paddingValues)) 4 else 2)
        }
        // Only when the 2 and 16 bits are set, the 1 bit is clear and C() returns true does O()
        // run in place of all the layout below. With p3 = 18 the bit test passes without f being
        // called.
        if ((changed and 19) == 18 && composer.C()) {
            composer.O()
        } else {
            // Padding is applied first with r_2.c chained after it, and d_2.f below turns the
            // result into the column's modifier.
            val columnModifier = androidx.compose.foundation.layout.c_2.i(ComposeModifier.Companion, paddingValues).then(androidx.compose.foundation.layout.r_2.c)
            composer.T(-483455358)
            val columnMeasurePolicy = ColumnLayout.measurePolicy(androidx.compose.foundation.layout.b_2.c, AlignmentCompanion.start, composer)
            composer.T(-1323940314)
            val compositeKey = composer.P_3
            val localMap = composer.n()
            val layoutModifier = androidx.compose.ui.node.d_2.b
            val modifierNode = androidx.compose.ui.layout.d_2.f(columnModifier)
            composer.W()
            // The column and the box below both use this O_3 test to choose between m with the
            // node factory and i0.
            if (composer.O_3) {
                composer.m(layoutModifier)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            ComposeUtils.setNodeValue(setMeasurePolicy, composer, columnMeasurePolicy)
            val setDensity = androidx.compose.ui.node.d_2.e
            ComposeUtils.setNodeValue(setDensity, composer, localMap)
            val setCompositeKey = androidx.compose.ui.node.d_2.i_2
            // The key goes to A_2.x only when O_3 is true or K() differs from compositeKey, so an
            // unchanged key is not set again.
            if (composer.O_3 || composer.K() != Integer.valueOf(compositeKey)) {
                com.huawei.hms.locationSdk.A_2.x(compositeKey, composer, compositeKey, setCompositeKey)
            }
            com.huawei.hms.locationSdk.A_2.y(0, modifierNode, ComposableContentSetter(composer), composer, 2058660585)
            // The box repeats the column's sequence with its own measure policy, key and local
            // map, reusing the same setter objects and node factory.
            val scaffoldModifier = LayoutModifiers.boxModifier(ComposeModifier.Companion)
            composer.T(733328855)
            val boxMeasurePolicy = androidx.compose.foundation.layout.f_2.c(AlignmentCompanion.topStart, false, composer)
            composer.T(-1323940314)
            val compositeKey1 = composer.P_3
            val localMap1 = composer.n()
            val size = androidx.compose.ui.layout.d_2.f(scaffoldModifier)
            composer.W()
            if (composer.O_3) {
                composer.m(layoutModifier)
            } else {
                composer.i0()
            }
            ComposeUtils.setNodeValue(setMeasurePolicy, composer, boxMeasurePolicy)
            ComposeUtils.setNodeValue(setDensity, composer, localMap1)
            if (composer.O_3 || composer.K() != Integer.valueOf(compositeKey1)) {
                com.huawei.hms.locationSdk.A_2.x(compositeKey1, composer, compositeKey1, setCompositeKey)
            }
            com.huawei.hms.locationSdk.A_2.y(0, size, ComposableContentSetter(composer), composer, 2058660585)
            // Both trailing int arguments are 0, so none of the incoming changed bits reach
            // CreditCardContent.
            CreditCardContent(modifier, scrollState, viewState, bringIntoViewRequester, bringIntoViewRequester1, bringIntoViewRequester2, onRetry, cardSection, bottomHandler, paymentSection, summarySection, sheetHandler, keyboardController, onSubmit, focusRequester, composer, 0, 0)
            HashCombiner.closeGroups(composer, false, true, false, false)
            CreditCardFormSection(inputHandler, viewState, footerHandler, composer, 0)
            HashCombiner.closeGroups(composer, false, true, false, false)
            if (contentState.state is State.LoadingWithContent) {
                e_2.d(null, composer, 0, 1)
            }
        }
    }
}
