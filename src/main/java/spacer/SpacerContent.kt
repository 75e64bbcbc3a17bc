package spacer

import B.w_2
import O.h_2
import androidx.compose.runtime.d_2

// Re-runs HorizontalSpacer with the stored arguments when its scope recomposes.
class SpacerContent(
    val scope: w_2,
    val width: Float,
    val changed: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as d_2
        p2 as Int
        // Sets the lowest bit of the changed flags before passing them on.
        com.bumptech.glide.d_2.b(scope, width, composer, h_2.J(changed or 0x1))
        return Unit
    }
}
