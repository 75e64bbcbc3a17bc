package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.velvevex.account.R

class VariantProductImageBinding(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View?,
    screenshot: AppCompatImageView?,
    thumbnail: ImageView?,
    container: RelativeLayout?,
) : VariantProductBinding(bindingComponent, root, screenshot, thumbnail, container) {
    /**
     * Starts at 0, unlike the other bindings, so hasPendingBindings() reports nothing pending until invalidateAll() or a
     * variable change sets a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // Bit 2 marks a full rebind. executeBindings() tests mask 3, which covers this bit and bit 1.
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val localVariantProduct = this.variantProduct
        val changedFlags = mDirtyFlags and 3L
        val image =
            if (changedFlags != 0L && localVariantProduct != null) {
                localVariantProduct.image
            } else {
                null
            }
        if (changedFlags != 0L) {
            val imageView = this.thumbnail
            // A null or empty image clears the drawable, so an earlier picture is not left
            // showing.
            if (!TextUtils.isEmpty(image)) {
                val request = com.bumptech.glide.Glide.with(imageView.context).load(image)
                // Three option calls of the decompiled request (l(), e(), g()) name no Glide member that their use shows.
                val roundedCorners = com.bumptech.glide.load.resource.bitmap.RoundedCorners(14)
                request.apply(com.bumptech.glide.request.RequestOptions().transform(roundedCorners)).into(imageView)
            } else {
                imageView.setImageDrawable(null)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The single id lookup fills slot 2.
            sViewsWithIds.put(R.id.thumbnail, 2)
        }
    }
}
