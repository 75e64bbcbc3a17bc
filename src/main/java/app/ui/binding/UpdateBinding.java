/*
 * Writes a Guncelle's warning, question title and description into three text views. The public
 * constructor maps the root into nine slots, passes slots 7, 2, 1 and 8 to its base class, clears
 * the tags of the bound views and calls invalidateAll(). setData() stores the model, raises bit
 * 0x1 and requests a rebind. executeBindings() takes and clears the flags under the lock and, when
 * either bit of 0x3 is set, reads all three strings once and writes them together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.order.orderdetail.Guncelle;

/**
 * Binds a Guncelle's three texts into a nine-slot layout. Bit 0x2 is the full rebind, and 0x3 is
 * the mask executeBindings() tests.
 */
public final class UpdateBinding extends UpdateBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final MaterialTextView mboundView3;
    /**
     * Starts at -1 until the constructor's invalidateAll() call narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 4 to 8 are views known only by id. Slot 7 is the title and slot 8 the callback
        // button passed to the base class.
        sViewsWithIds.put(R.id.bottom_update_order_v4, 4);
        sViewsWithIds.put(R.id.bottom_add_order_v5, 5);
        sViewsWithIds.put(R.id.bottom_take_it_again_v7, 6);
        sViewsWithIds.put(R.id.order_title_text, 7);
        sViewsWithIds.put(R.id.callback_button_row, 8);
    }

    public UpdateBinding(View root) {
        // Nine slots: 0 is the ConstraintLayout root, 1 to 3 are the bound text views, and 4 to 8
        // come from the id map. No included layouts are passed.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private UpdateBinding(View root, Object[] bindings) {
        // Slot 7 becomes titleView, slot 2 descriptionView, slot 1 summaryView and slot 8
        // callbackButtonRow. The binding component is null.
        super(root, (TextView) bindings[7], (TextView) bindings[2],
            (TextView) bindings[1], (AppCompatButton) bindings[8], null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        descriptionView.setTag(null);
        summaryView.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs with every view assigned.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setData(Guncelle update) {
        this.mUpdate = update;
        synchronized(this) {
            // The field is written before the flag, so the rebind that takes 0x1 reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String warnBubbleText = null;
        java.lang.String questionTitleText = null;
        java.lang.String descriptionText = null;
        Guncelle update = this.mUpdate;

        // Example: 0x1 after setData() or 0x2 after invalidateAll() passes 0x3, and the getters
        // run only on a non-null model. A null model leaves all three strings null and clears the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (update != null) {
                    questionTitleText = update.getQuestionTitleText();
                    descriptionText = update.getDescriptionText();
                    warnBubbleText = update.getWarnBubbleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, warnBubbleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            // The question title goes to summaryView, the description to descriptionView, and the
            // warning bubble text to mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, questionTitleText);
        }
    }
}
