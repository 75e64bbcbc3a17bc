/*
 * A data binding for a card item layout with no variables and no observed fields, so its only
 * state is a dirty flag. invalidateAll sets that flag to 1, and executeBindings clears it without
 * touching any view. As a result, hasPendingBindings reports true only between those two calls.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

public final class CardItemBinding extends CardItemBinding2 {

    /**
     * Maps four layout view ids to their slots, 1 to 4, in the array of views found in the layout.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.dialog_icon_view, 1);
        sparseIntArray.put(R.id.info_dialog_icon, 2);
        sparseIntArray.put(R.id.dialogTitleText, 3);
        sparseIntArray.put(R.id.dialogMessageText, 4);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public CardItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, CardView cardView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, imageView, cardView, appCompatImageView, textView, textView2);
    }

}
