/*
 * Binds textValue into the text view of a linear layout whose image view the superclass keeps. The
 * constructor maps three slots, clears the root and text tags, tags the root with this binding and
 * calls invalidateAll, so the first executeBindings writes the text.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.text.BaseSource;

public final class ImageTextItemBinding extends ImageTextBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;
    public final TextView textView;
    static {
        // This id is mapped to slot 2, which the constructor casts to the ImageView it passes to
        // the superclass. Slots 0 and 1 are the root and the text view.
        VIEW_ID_MAP.put(2131362763, 2);
    }

    public ImageTextItemBinding(View view) {
        // The layout's views are looked up before the base constructor runs.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, VIEW_ID_MAP));
    }

    private ImageTextItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[2]);
        // invalidateAll at the end of the constructor replaces -1 with 2.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // textValue is read after the lock is released, so the text bound is whatever the field
        // holds at that moment.
        String text = this.textValue;
        // Mask 3 covers invalidateAll()'s value 2 as well as bit 1. A null textValue is bound as null text,
        // and the image view is never updated here.
        if ((flags & 3) != 0) {
            BaseSource.setTextValue(this.textView, text);
        }
    }
}
