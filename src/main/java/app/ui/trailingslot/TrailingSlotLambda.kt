/*
 * Fills a text field's trailing slot, with behaviour set by kind. Kind 1 emits a box and, inside
 * it, RestrictedSlotContent limited to the TrailingIcon and TrailingText slots. That slot's
 * content is a new kind 0 instance wrapping the same content, and kind 0 calls content with
 * TextFieldScope. Both kinds call composer.O() in place of their body when the masked flags equal
 * 2 and composer.C() is true.
 */
package app.ui.trailingslot

import O.M
import O.U_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.d_2
import com.huawei.hms.locationSdk.A_2
import kotlinx.collections.immutable.persistentSetOf
import s0.y_2
import slots.RestrictedSlotContent
import textfield.TextFieldScope
import textfield.TextFieldSlot

/**
 * content is the only payload. Kind 1 never calls it directly; it hands it to the inner kind 0
 * instance.
 */
class TrailingSlotLambda(
    val content: (TextFieldScope, d_2, Int) -> Unit,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as d_2
                val composeCount = (p2 as Number).toInt()
                // 0xb keeps bits 0, 1 and 3. composeCount 6 gives 6 and 11 = 2, so C() decides; 3
                // gives 3, so content runs.
                if ((composeCount and 0xb) == 2 && composer.C()) {
                    composer.O()
                } else {
                    content.invoke(TextFieldScope, composer, 6)
                }
            }
            else -> {
                val composer = p1 as d_2
                val composeCount = (p2 as Number).toInt()
                if ((composeCount and 0xb) == 2 && composer.C()) {
                    composer.O()
                } else {
                    // Box that hosts the trailing slot
                    val modifier = r_2.f(
                        androidx.compose.foundation.layout.c_2.l(r_2.n(Z.g_2.a, null, 3), 12f, 0f, 2),
                        0f,
                        44f,
                        1,
                    )
                    // The box places its content with a_2.e, through the policy that f_2.c builds
                    // with false.
                    val contentAlignment = Z.a_2.e
                    composer.T(733328855)
                    val measurePolicy: y_2 =
                        androidx.compose.foundation.layout.f_2.c(contentAlignment, false, composer)
                    composer.T(-1323940314)
                    val compositeKeyHash = composer.P_3
                    val localMap: M = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val skippableContent = androidx.compose.ui.layout.d_2.f(modifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    O.h_2.I(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    O.h_2.I(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    // As in the other containers, the hash read from P_3 is written only when O_3
                    // is set or K() differs from it.
                    if (composer.O_3 || composer.K() != compositeKeyHash) {
                        A_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, skippableContent, U_2(composer), composer, 2058660585)
                    // The set is rebuilt on every emitting call and holds exactly the two trailing
                    // entries that the message names.
                    val allowedSlots = persistentSetOf(TextFieldSlot.TrailingIcon, TextFieldSlot.TrailingText)
                    // The inner content is a fresh kind 0 TrailingSlotLambda over the same
                    // content, wrapped by W.e_2.b with a fixed key, so the caller's content runs
                    // inside the restricted slot.
                    RestrictedSlotContent(
                        allowedSlots,
                        true,
                        "Trailing content should be created using TextFieldScope.TrailingIcon or TextFieldScope.TrailingText",
                        W.e_2.b(composer, -126742479, TrailingSlotLambda(content, 0)),
                        composer,
                        3512,
                    )
                    // These four calls close the box opened by the two T calls above, in the same
                    // shape used by the other containers.
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                }
            }
        }
        return Unit
    }
}
