/*
 * Binds one payment-type item to its card, showing the item's icon and title. Assigning
 * paymentType marks nothing dirty, so a new item appears only once bits are set in mDirtyFlags,
 * for example through invalidateAll(), which sets bit 2 and requests a rebind. executeBindings()
 * then takes and clears the flags and writes the image and the text. No variable ids or observed
 * fields are handled: setVariable and onFieldChange both return false.
 */
package app.checkout.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.telvonia.R
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity

class PaymentTypeBinding(
    bindingComponent: DataBindingComponent?,
    view: View,
    @JvmField val cardView: CardView,
    @JvmField val cardImage: AppCompatImageView,
    @JvmField val mData: TextView
) : ViewDataBinding(bindingComponent, view, 0) {

    @JvmField
    var paymentType: PaymentTypeItemEntity? = null

    @JvmField
    var mDirtyFlags: Long = 0L

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and clearing under the lock keeps any bit set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val paymentType = this.paymentType
        // Mask 3 covers bit 1 and bit 2, the bit invalidateAll() sets, so the first full bind also lands here.
        val changed = dirtyFlags and 3L
        var icon = 0
        var iconRes: Int? = null
        var title: String? = null
        if (changed != 0L) {
            if (paymentType != null) {
                iconRes = paymentType.icon
                title = paymentType.title
            }
            // A null item or a null icon leaves icon at 0, which clears the image instead of
            // loading a drawable.
            if (iconRes != null) {
                icon = iconRes
            }
        }
        if (changed != 0L) {
            val imageView = cardImage
            // A failed drawable lookup is only printed, so the title below is still set.
            try {
                imageView.setImageDrawable(if (icon != 0) AppCompatResources.getDrawable(imageView.context, icon) else null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            TextViewBindingAdapter.setText(mData, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    companion object {
        const val NO_BINDINGS = 0

        /**
         * Inflates item_payment_type through DataBindingUtil, which returns the binding created
         * for that layout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentTypeBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_payment_type, parent, attachToParent)
    }
}
