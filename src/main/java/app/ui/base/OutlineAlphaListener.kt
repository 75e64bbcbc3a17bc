package app.ui.base

import android.animation.ValueAnimator
import android.view.View
// Kept out: ObjectHolder is a decompiled merge of unrelated classes that can't be made to compile (see the README):
// import anim.AnimatedViewHolder
import app.product.quantityinput.ProductQuantityInputOutlineProvider
// Kept out (see above): import app.core.ObjectHolder
import com.google.android.material.card.MaterialCardView

internal class OutlineAlphaListener(private val mode: Int, private val cardView: View, private val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Mode 0 expects a MaterialCardView and a ProductQuantityInputOutlineProvider; other
            // modes expect an ObjectHolder holding an AnimatedViewHolder.
            0 -> (cardView as MaterialCardView).let {
                (target as ProductQuantityInputOutlineProvider).radius = animation.animatedValue as Float
                // Reassigning the provider makes the card pick up the new radius.
                it.outlineProvider = target
            }
            // Kept out: ObjectHolder is a decompiled merge of unrelated classes that can't be made to compile (see the README):
            // else -> (target as ObjectHolder).also { ((it.payload as AnimatedViewHolder).view.parent as View).invalidate() }
        }
    }
}
