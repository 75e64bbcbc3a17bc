package app.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import Y1.S_2
import Y1.d0_2
import dimens.dpToPx

/**
 * The last position comes from product.products, so the list this decorates must show exactly
 * those products.
 */
class CartItemDecoration(val holder: CartViewHolder, val product: CartProductItemEntity) :
    S_2() {

    override fun a(outRect: Rect, view: View, parent: RecyclerView, state: d0_2) {
        holder.context.let {
            // Every item gets 10dp of top spacing.
            outRect.top = 10.dpToPx(it)

            // Extra bottom spacing only below the last product.
            if (RecyclerView.I(view) == product.products.size - 1)
                outRect.bottom = 8.dpToPx(it)
        }
    }
}
