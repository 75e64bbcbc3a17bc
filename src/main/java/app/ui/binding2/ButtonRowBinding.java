/*
 * A concrete binding for a row with a button, two icons and a text, and it binds no variables or
 * expressions. Its dirty flag only records that a rebind was asked for, and executeBindings just
 * clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public final class ButtonRowBinding extends ButtonRowContentBinding {

    /**
     * Maps four view ids to binding slots 1 to 4; the constructor here receives its views directly
     * and does not read this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero after construction, because the constructor does not call invalidateAll; invalidateAll
     * sets it to 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.bottomInfoIconImage, 2);
        sViewsWithIds.put(R.id.bottomInfoMessageText, 3);
        sViewsWithIds.put(R.id.bottomInfoButton, 4);
    }

    public ButtonRowBinding(DataBindingComponent bindingComponent, View root, MaterialButton button, AppCompatImageView startIcon, AppCompatImageView endIcon, TextView label) {
        // By position in the parent class, startIcon becomes closeButton and endIcon becomes
        // iconImage.
        super(bindingComponent, root, button, startIcon, endIcon, label);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /** No variables, so every id counts as set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
