/*
 * A concrete binding for a dialog with three buttons, a close view and a text, and it has no
 * variables or expressions to bind. Its dirty flag only records whether invalidateAll has asked
 * for a rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public final class ThreeButtonBinding extends ThreeButtonContentBinding {

    /**
     * Maps seven view ids to slots 1 to 7; the constructor takes its views directly and does not
     * read this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.fragment_bottom_verification_v2, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.fragment_bottom_verification_v4, 4);
        sViewsWithIds.put(R.id.negative_button, 5);
        sViewsWithIds.put(R.id.positive_button, 6);
        sViewsWithIds.put(R.id.verification_action_button, 7);
    }

    public ThreeButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, AppCompatImageView icon, TextView label) {
        // Order carries meaning: the first button becomes actionButton, the second negativeButton
        // and the third positiveButton.
        super(bindingComponent, root, firstButton, secondButton, thirdButton, icon, label);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        // Nothing is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no views to update.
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
