/*
 * Binds a card layout whose two text views show the base class's firstValue and secondValue
 * strings. The constructor finds the views through mapBindings, then invalidateAll sets the
 * full-rebind bit 4 and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the lock and copies each string into its text view. Assigning either string field marks
 * nothing dirty by itself; invalidateAll is what makes the next pass copy both.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.text.BaseSource;

import androidx.databinding.ViewDataBinding;

public final class CardSimpleBinding extends CardBaseBinding {

    public static final SparseIntArray idToIndex;

    public long dirtyFlags;

    public final TextView firstText;

    public final TextView secondText;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.dialog_icon_view, 3);
    }

    public CardSimpleBinding(View view) {
        // mapBindings returns four slots: 0 is the card, 1 and 2 are the two text views, and 3 is
        // the image, found through idToIndex.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, idToIndex));
    }

    private CardSimpleBinding(View view, Object[] views) {
        super(null, view, (ImageView) views[3], (CardView) views[0]);
        // invalidateAll below overwrites this with 4.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.card.setTag(null);
        TextView textView = (TextView) views[1];
        this.firstText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) views[2];
        this.secondText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int changeKind) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String first;
        String second;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String secondValue = this.secondValue;
        String firstValue = this.firstValue;
        // The second text binds on mask 5 = 1 + 4 and the first on 6 = 2 + 4. After invalidateAll
        // (dirty = 4), both 4 & 5 and 4 & 6 are non-zero, so both texts are set.
        long secondDirty = 5 & dirty;
        if ((dirty & 6) != 0) {
            first = firstValue;
            second = secondValue;
            BaseSource.setText(this.firstText, first);

        } else {
            first = firstValue;
            second = secondValue;
        }
        if (secondDirty != 0) {
            BaseSource.setText(this.secondText, second);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** firstValue and secondValue are set as fields by the dialog, so no variable is set by id. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
