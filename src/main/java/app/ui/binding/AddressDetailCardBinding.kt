package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.common3.PriceBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.velvevex.repository.model.entities.account.address.AccountEntity

/**
 * Slots 0 to 3 are the card, image, name and sub-name, so mapBindings is given a count of 4.
 */
class AddressDetailCardBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null as androidx.databinding.DataBindingComponent?, view, 0) {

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
    val subNameText: MaterialTextView = bindings[3] as MaterialTextView

    @JvmField
    val nameText: MaterialTextView = bindings[2] as MaterialTextView

    /**
     * Starts at -1 so everything is pending until invalidateAll() in init sets it to 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val imageView: AppCompatImageView

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    init {
        cardView.tag = null

        imageView = bindings[1] as AppCompatImageView
        imageView.tag = null

        subNameText.tag = null
        nameText.tag = null

        setRootTag(view)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // Bit 2 marks a full rebind. executeBindings() tests mask 3, which covers this bit and bit 1.
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean = false

    /** No binding variable ids were kept with this binding; the adapter sets account directly. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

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
        var subName: String? = null
        var hasSubName = false
        if (changedFlags != 0L) {
            if (localAddress != null) {
                imageIdValue = localAddress.imageId
                name = localAddress.name
                subName = localAddress.subName
            }
            // Falls back to resource 0, meaning no image, when the account or its imageId is null.
            imageId = imageIdValue ?: 0
            // Only null hides the sub-name. An empty string keeps the view visible with blank
            // text.
            hasSubName = subName != null
        }
        if (changedFlags != 0L) {
            imageView.setImageResource(imageId)
            // Visibility and text both come from the same subName read, so they always agree.
            PriceBindings.setVisible(subNameText, hasSubName)
            TextViewBindingAdapter.setText(subNameText, subName)
            TextViewBindingAdapter.setText(nameText, name)
        }
    }

    companion object {
        const val sIndexOffset = 0
    }
}
