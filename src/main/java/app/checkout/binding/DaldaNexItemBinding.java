/*
 * Binds one gift card or cheque summary row. The constructor maps the inflated layout's views into
 * seven slots, clears their tags and calls invalidateAll. executeBindings later copies amount,
 * currency, title and visibility values from daldaNex into the views. Pending work lives in
 * mDirtyFlags, which invalidateAll sets and executeBindings takes and clears under the object's
 * lock. No variable id or observable field is handled, so the summary is assigned to the field
 * directly, and any refresh after the first pass needs invalidateAll.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary;

import app.ui.text.BaseSource;
import androidx.databinding.ViewDataBinding;
import com.velvevex.telvonia.R;

public final class DaldaNexItemBinding extends DaldaNexBinding {

    /**
     * Maps one view id to binding slot 6, so that view is found by id during mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit reads as pending until the constructor's invalidateAll replaces
     * it with 2.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView amountView;

    public DaldaNexItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private DaldaNexItemBinding(View view, Object[] bindings) {
        // Slot order follows the layout: 3 is the icon, 2 the quantity, 4 the description and 1
        // the title, in the base constructor's parameter order.
        super(null, view, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        RelativeLayout layout = (RelativeLayout) bindings[6];
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountView = ((AppCompatTextView) bindings[5]);
        this.amountView.setTag(null);
        this.quantityView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.dalda_nex_item_binding_id, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        // Copying and zeroing happen in one locked step, so a change made during the pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        GiftCardOrChequeSummary daldaNex = this.daldaNex;
        int visible1 = 0;
        String amount = null;
        String description = null;
        String title = null;
        Boolean deleteBtnVisible = null;
        String currency = null;
        int visible0 = 0;
        int visible2 = 0;
        Integer quantity = null;

        // Mask 0x3 matches either low bit. invalidateAll sets 0x2, so each pass it triggers
        // recomputes every value.
        if ((dirtyFlags0 & 0x3L) != 0) {

            // With a null summary all reads are skipped, and the strings, quantity and delete flag
            // stay null.
            if (daldaNex != null) {
                // read daldaNex.amount
                amount = daldaNex.getAmount();
                // read daldaNex.quantity
                quantity = daldaNex.getQuantity();
                // read daldaNex.description
                description = daldaNex.getDescription();
                // read daldaNex.title
                title = daldaNex.getTitle();
                // read daldaNex.currency
                currency = daldaNex.getCurrency();
                // read daldaNex.isDeleteBtnVisible()
                deleteBtnVisible = daldaNex.isDeleteBtnVisible();
            }

            String amount1 = amount + " ";

            boolean quantityNonNull0 = quantity != null;
            boolean descriptionNonNull0 = description != null;
            // safeUnbox turns a null Boolean into false, so a missing flag gives View.INVISIBLE
            // below.
            boolean deleteBtnVisibleDeleteBtnVisibleSafeUnboxDirty = ViewDataBinding.safeUnbox(deleteBtnVisible);


            if ((dirtyFlags0 & 0x3L) != 0) {
                if (quantityNonNull0) {
                    dirtyFlags0 |= 0x8L;
                } else {
                    dirtyFlags0 |= 0x4L;
                }
            }


            if ((dirtyFlags0 & 0x3L) != 0) {
                if (descriptionNonNull0) {
                    dirtyFlags0 |= 0x20L;
                } else {
                    dirtyFlags0 |= 0x10L;
                }
            }


            if ((dirtyFlags0 & 0x3L) != 0) {
                if (deleteBtnVisibleDeleteBtnVisibleSafeUnboxDirty) {
                    dirtyFlags0 |= 0x80L;
                } else {
                    dirtyFlags0 |= 0x40L;
                }
            }


            // Concatenation writes a null amount or currency as the text "null". For amount "10"
            // and currency "EUR" the result is "10 EUR".
            amount = amount1 + currency;
            // quantity != null ? View.VISIBLE : View.GONE
            visible0 = quantityNonNull0 ? View.VISIBLE : View.GONE;
            // description != null ? View.VISIBLE : View.GONE
            visible1 = descriptionNonNull0 ? View.VISIBLE : View.GONE;
            // deleteBtnVisible ? View.VISIBLE : View.INVISIBLE
            visible2 = deleteBtnVisibleDeleteBtnVisibleSafeUnboxDirty ? View.VISIBLE : View.INVISIBLE;
        }

        // Same mask as the computation block, so views are written only in a pass that also
        // computed their values.
        if ((dirtyFlags0 & 0x3L) != 0) {

            this.iconView.setVisibility(visible1);
            BaseSource.setText(this.amountView, amount);
            this.quantityView.setVisibility(visible0);
            this.descriptionView.setVisibility(visible2);
            BaseSource.setText(this.titleView, title);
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
            // Assigns rather than ORs: bit 0x2 alone makes the next pass recompute everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the summary are not observed, so changing them never schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Rejects every variable id. Callers set daldaNex directly and then call invalidateAll to
        // refresh the row.
        return false;
    }

    /** A row of the layout item_refund_or_giftcard_summary. */
    public static DaldaNexItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DaldaNexItemBinding(inflater.inflate(R.layout.item_refund_or_giftcard_summary, parent, attachToParent));
    }
}
