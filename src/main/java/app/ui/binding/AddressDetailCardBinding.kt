package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.common3.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.velvevex.repository.model.entities.account.address.AccountEntity

/**
 * Slots 0 to 3 are the card, image, name and sub-name, so B is given a count of 4.
 */
class AddressDetailCardBinding private constructor(view: View, bindings: Array<Any?>) :
    w1.i(0, view, null) {

    @JvmField
    var account: AccountEntity? = null

    @JvmField
    val cardView: MaterialCardView = bindings[0] as MaterialCardView

    @JvmField
    val subNameText: MaterialTextView = bindings[3] as MaterialTextView

    @JvmField
    val nameText: MaterialTextView = bindings[2] as MaterialTextView

    /**
     * Starts at -1 so everything is pending until z() in init sets it to 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val imageView: AppCompatImageView

    constructor(view: View) : this(view, w1.i.B(view, 4, null, null))

    init {
        cardView.tag = null

        imageView = bindings[1] as AppCompatImageView
        imageView.tag = null

        subNameText.tag = null
        nameText.tag = null

        H(view)

        z()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // Bit 2 marks a full rebind. t() tests mask 3, which covers this bit and bit 1.
        synchronized(this) { mDirtyFlags = 2L }
        E()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean = false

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
            ViewBindings.setVisible(subNameText, hasSubName)
            C3.e_2.r(subNameText, subName)
            C3.e_2.r(nameText, name)
        }
    }

    companion object {
        const val sIndexOffset = 0
    }
}
