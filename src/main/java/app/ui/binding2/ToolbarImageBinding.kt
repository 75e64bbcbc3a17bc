/*
 * Binds a title text and an icon that depends on the collapsed state into an app-bar layout,
 * tracking pending work as dirtyFlags bits. setText sets bit 1 and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under a lock. It then redraws the icon when bit 2 or 4
 * is set, and the title when bit 1 or 4 is set.
 */
package app.ui.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.text.BaseSource
import com.google.android.material.appbar.AppBarLayout
import androidx.databinding.DataBindingComponent

class ToolbarImageBinding : AppBarBinding {
    var dirtyFlags: Long = 0L

    constructor(
        bindingComponent: DataBindingComponent?, root: View,
        appBar: AppBarLayout,
        imageView: AppCompatImageView,
        titleView: AppCompatTextView
    ) : super(
        bindingComponent, root, appBar,
        imageView, titleView
    )


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other pending bits are dropped. Bit 4 alone still
            // makes executeBindings refresh both the icon and the title.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /** No binding variable ids were kept with this binding; callers use setText. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the flags in one locked step. A setText that arrives while bindings
        // run stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var textString = this.text
        var collapsedBoolean = collapsed
        var drawableCollapsedImageViewJavaLangObjectNullDrawableCollapsedImageViewContextDrawableImageViewContextDrawable: Drawable? = null

        // Masks bits 2 and 4. After only setText the flags are 1, so 1 and 6 is 0 and the icon is
        // left alone, while 1 and 5 is 1 and the title is refreshed.
        val flag = dirtyFlags and 6L
        if (flag != 0L) {
            if (collapsedBoolean) {
                dirtyFlags = dirtyFlags or (16L)
            } else {
                dirtyFlags = dirtyFlags or (8L)
            }

            drawableCollapsedImageViewJavaLangObjectNullDrawableCollapsedImageViewContextDrawableImageViewContextDrawable =
                if (collapsedBoolean)
                    BaseSource.getDrawable(imageView.context, R.drawable.ic_filter_selected)
                else
                    BaseSource.getDrawable(imageView.context, R.drawable.ic_arrow_down_small)


        }
        if (flag != 0L) {
            imageView.setImageDrawable(
                drawableCollapsedImageViewJavaLangObjectNullDrawableCollapsedImageViewContextDrawableImageViewContextDrawable
            )
        }
        if (dirtyFlags and 5L != 0L) {
            BaseSource.setText(titleView, textString)
        }
    }

    companion object {
        val viewIdIndexMap = SparseIntArray().apply {
            put(R.id.title, 3)
        }
    }
}
