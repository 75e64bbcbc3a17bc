/*
 * Sets the spacing for a cart product list: each row gets a 10dp top offset, and only the row at
 * the last index of product.products also gets 8dp below.
 */
package app.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import dimens.dpToPx

class CartItemDecoration(val holder: CartViewHolder, val product: CartProductItemEntity) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        holder.context.let {
            outRect.top = 10.dpToPx(it)

            // Extra bottom spacing only below the last product.
            if (parent.getChildAdapterPosition(view) == product.products.size - 1)
                // With three products, only adapter position 2 gets this bottom offset.
                outRect.bottom = 8.dpToPx(it)
        }
    }
}
