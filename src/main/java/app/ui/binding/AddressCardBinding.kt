package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.velvevex.account.R
import com.velvevex.common.BoundViews
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.velvevex.repository.model.entities.account.address.AccountEntity

/**
 * There are no includes and no id lookups. Slot 0 is the card, slot 1 the image and slot 2 the
 * name, so BoundViews.map is given a count of 3.
 */
class AddressCardBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null as DataBindingComponent?, view, 0) {
    var account: AccountEntity? = null
        set(value) {
            field = value
            // Bit 1 marks the account, so the next executeBindings() (mask 3) shows the new one.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            requestRebind()
        }

    @JvmField
    val cardView: MaterialCardView = bindings[0] as MaterialCardView

    @JvmField
    val nameText: MaterialTextView = bindings[2] as MaterialTextView

    /**
     * Starts at -1 so everything is pending until invalidateAll() in init sets it to 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val imageView: AppCompatImageView

    constructor(view: View) : this(view, BoundViews.map(view, 3, null, null))

    init {
        cardView.tag = null

        imageView = bindings[1] as AppCompatImageView
        imageView.tag = null

        nameText.tag = null

        setRootTag(view)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // Bit 2 marks a full rebind. executeBindings() tests it together with bit 1 using mask 3.
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean =
        false

    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val localAddress = account
        val changedFlags = mDirtyFlags and 3L
        var imageId = 0
        var imageIdValue: Int? = null
        var name: String? = null
        if (changedFlags != 0L) {
            if (localAddress != null) {
                imageIdValue = localAddress.imageId
                name = localAddress.name
            }
            // A missing account or a null imageId leaves imageId at 0, and setImageResource(0)
            // shows no image.
            if (imageIdValue != null) {
                imageId = imageIdValue
            }
        }
        if (changedFlags != 0L) {
            imageView.setImageResource(imageId)
            TextViewBindingAdapter.setText(nameText, name)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        const val includedLayouts = 0

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddressCardBinding =
            AddressCardBinding(inflater.inflate(R.layout.help_item, parent, attachToParent))
    }
}
