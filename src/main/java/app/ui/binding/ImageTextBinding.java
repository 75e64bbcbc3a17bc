/*
 * Binds an icon drawable and a title string into a three-slot layout: a LinearLayout root, an
 * image view and a text view. The public constructor maps the root into slots, clears their tags
 * and calls invalidateAll(), so the first rebind writes both values. setIcon() and setTitle() each
 * store their value, raise their own bit (0x1 or 0x2), notify a property change and request a
 * rebind. executeBindings() snapshots and clears the flags under the lock, then updates only the
 * views whose bit, or the full-rebind bit 0x4, is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    public Drawable icon;
    public String title;

    public final AppCompatImageView mboundView1;
    public final AppCompatTextView mboundView2;
    /**
     * Starts at -1 until the constructor's invalidateAll() call replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ImageTextBinding(View root) {
        // mapBindings fills a three-slot array: index 0 is the LinearLayout root, 1 the image view
        // and 2 the text view. No included layouts and no id map are passed.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }
    private ImageTextBinding(View root, Object[] bindings) {
        super((Object) null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, after every slot is assigned, so the first rebind finds all views in place.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks executeBindings() tests, 0x5 and 0x6, so one full rebind sets the icon and
            // the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            // The flag is set after the field, so the next executeBindings() reads the new icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 53 are told of the change before the rebind is requested.
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.icon;
        java.lang.String title = this.title;

        // Example: after only setTitle() the flags are 0x2. 0x2 & 0x5 is 0, so the image is not
        // rewritten, while 0x2 & 0x6 is 0x2, so the title is set. After invalidateAll() the flags
        // are 0x4, which passes both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
}
