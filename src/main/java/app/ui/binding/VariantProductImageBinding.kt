package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView

class VariantProductImageBinding(
    bindingComponent: w1.c_2?,
    root: View?,
    screenshot: AppCompatImageView?,
    thumbnail: ImageView?,
    container: RelativeLayout?,
) : VariantProductBinding(bindingComponent, root, screenshot, thumbnail, container) {
    /**
     * Starts at 0, unlike the other bindings, so x() reports nothing pending until z() or a
     * variable change sets a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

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
                val requestManager = com.bumptech.glide.b_2.c(imageView.context)
                val request = com.bumptech.glide.i(requestManager.a, requestManager, Drawable::class.java, requestManager.b)
                    .D(image)
                    .l()
                    .e()
                    .g()
                val roundedCorners = l3.x_2(14)
                request.a(u3.e_2().t(roundedCorners, true)).B(imageView)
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
            sViewsWithIds.put(2131362686, 2)
        }
    }
}
