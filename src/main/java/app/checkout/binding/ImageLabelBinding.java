/*
 * Binding for an image and label item whose views arrive through the constructor. It never writes
 * to them, and its dirty flags only record whether invalidateAll has run since the last pass.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import databinding.DataBindingComponent;

public final class ImageLabelBinding extends BaseItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362645, 1);
        sViewsWithIds.put(2131363625, 2);
    }

    public ImageLabelBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(component, view, appCompatImageView, appCompatTextView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only clears the flags and leaves both views unchanged.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
