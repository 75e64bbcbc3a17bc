package app.checkout.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity

class PaymentTypeBinding(
    bindingComponent: w1.c_2?,
    view: View,
    @JvmField val cardView: CardView,
    @JvmField val cardImage: AppCompatImageView,
    @JvmField val mData: TextView
) : w1.i(0, view, bindingComponent) {

    @JvmField
    var paymentType: PaymentTypeItemEntity? = null

    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * This binding observes no fields, so no outside change ever marks it dirty.
     */
    override fun C(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = false

    override fun t() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val paymentType = this.paymentType
        // Mask 3 covers bit 1 and bit 2, the bit z() sets, so the first full bind also lands here.
        val changed = dirtyFlags and 3L
        var icon = 0
        var iconRes: Int? = null
        var title: String? = null
        if (changed != 0L) {
            if (paymentType != null) {
                iconRes = paymentType.icon
                title = paymentType.title
            }
            if (iconRes != null) {
                // With no payment type or no icon, the resource id stays 0.
                icon = iconRes
            }
        }
        if (changed != 0L) {
            val imageView = cardImage
            // Any exception while loading the drawable is printed and swallowed, so the title is
            // still set.
            try {
                imageView.setImageDrawable(C3.e_2.h(imageView.context, icon))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            C3.e_2.r(mData, title)
        }
    }

    override fun x(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun z() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        E()
    }

    companion object {
        const val NO_BINDINGS = 0
    }
}
