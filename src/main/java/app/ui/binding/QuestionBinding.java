/*
 * Binds an EkYap order item's warning, question title and description into three text views of a
 * nine-slot layout. The public constructor maps the root view, passes some slots up to its
 * superclass, clears the tags of the bound views and calls invalidateAll(). setOrderItem() stores
 * the item in the inherited orderItem field, raises bit 0x1 and requests a rebind.
 * executeBindings() snapshots and clears the flags under the lock, and writes all three texts
 * whenever 0x1 or the full-rebind bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.order.orderdetail.EkYap;

/**
 * Binds an EkYap order item's three texts. Bit 0x2 is the full rebind, and 0x3 is the mask executeBindings()
 * tests.
 */
public final class QuestionBinding extends OrderDetailBinding4 {

    /**
     * Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 are the root and the three
     * bound text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final MaterialTextView mboundView3;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() call narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bottom_add_order_v4, 4);
        sViewsWithIds.put(R.id.bottom_add_order_v5, 5);
        sViewsWithIds.put(R.id.bottom_add_order_v6, 6);
        sViewsWithIds.put(R.id.order_title_text, 7);
        sViewsWithIds.put(R.id.add_order_button, 8);
    }

    public QuestionBinding(View root) {
        // Nine slots: 0 is the ConstraintLayout root, 1 to 3 are the bound text views, and 4 to 8
        // come from sViewsWithIds. No included layouts are passed.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private QuestionBinding(View root, Object[] bindings) {
        // Slot 7 is the order title text and slot 8 the add-order button. The binding component
        // passed up is null.
        super(root, (TextView) bindings[7], (TextView) bindings[1],
            (TextView) bindings[2], (AppCompatButton) bindings[8], null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        // priceText and quantityText are inherited views, and their tags are cleared here like
        // those of this class's own views.
        priceText.setTag(null);
        quantityText.setTag(null);
        setRootTag(root);
        // Called last, after every view is assigned, so the first rebind writes into views that
        // exist.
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
    public final void setOrderItem(EkYap orderItem) {
        this.orderItem = orderItem;
        synchronized(this) {
            // Setting the field before the flag means a rebind that sees 0x1 also reads the new
            // item.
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
        java.lang.String questionTitleText = null;
        java.lang.String descriptionText = null;
        java.lang.String warnBubbleText = null;
        EkYap orderItem = this.orderItem;

        // Example: after setOrderItem() the flags are 0x1 and after invalidateAll() they are 0x2.
        // Both pass 0x3, so all three getters run on a non-null item. With a null item, all three
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (orderItem != null) {
                    questionTitleText = orderItem.getQuestionTitleText();
                    descriptionText = orderItem.getDescriptionText();
                    warnBubbleText = orderItem.getWarnBubbleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, warnBubbleText);
            // The question title goes to priceText, the description to quantityText, and the
            // warning bubble text to mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, questionTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, descriptionText);
        }
    }
}
