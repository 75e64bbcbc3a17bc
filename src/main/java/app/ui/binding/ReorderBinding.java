/*
 * Binds a TekrarAl reorder item's three texts and drives an included progress_view layout bound
 * through RelativeLayoutBindingImpl. The constructor maps eleven slots, hands the included binding
 * to the base class, links it as a contained binding and calls invalidateAll(). setReorder()
 * raises bit 0x2, a change reported by the included binding raises 0x1, and invalidateAll() sets
 * 0x4 and invalidates the included binding as well. executeBindings() writes the texts when 0x2 or
 * 0x4 is set, then always runs the included binding's pending work. Pending state, invalidation
 * and lifecycle owner all pass through to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.order.orderdetail.TekrarAl;

import app.ui.binding2.RelativeLayoutBindingImpl;

public final class ReorderBinding extends ReorderBaseBinding {

    /**
     * Eleven slots for the root and its children, with include data for the root.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    public final MaterialTextView mboundView3;

    // bit 0: included progress view, bit 1: reorder, bit 2: full rebind
    public long mDirtyFlags = -1L;

    static {
        String[] includedLayouts = {"progress_view"};
        // The root, slot 0, includes the progress_view layout, and its binding is placed in slot
        // 4.
        sIncludes.setIncludes(0, includedLayouts, new int[] {4}, new int[] {R.layout.progress_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_take_it_again_v5, 5);
        sViewsWithIds.put(R.id.bottom_add_order_v5, 6);
        sViewsWithIds.put(R.id.bottom_take_it_again_v7, 7);
        sViewsWithIds.put(R.id.bottom_take_it_again_v8, 8);
        sViewsWithIds.put(R.id.order_title_text, 9);
        sViewsWithIds.put(R.id.callback_button_row, 10);
    }

    public ReorderBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds));
    }
    private ReorderBinding(View root, Object[] bindings) {
        // Slot 9 is the title, slot 10 the callback button, slot 2 the description, slot 1 the
        // price view, and slot 4 the included binding. The binding component is null.
        super(null, root, (TextView) bindings[9], (AppCompatButton) bindings[10], (TextView) bindings[2], (TextView) bindings[1]
            , (RelativeLayoutBindingImpl) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        descriptionView.setTag(null);
        priceView.setTag(null);
        androidx.databinding.ViewDataBinding callbackBinding = this.callback;
        if (callbackBinding != null) {
            // Links the included binding to this one as its container.
            setContainedBinding(callbackBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (callback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind refreshes both layouts.
        callback.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setReorder(TekrarAl reorder) {
        this.mReorder = reorder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the single observed field declared
                // through the base constructor's count of 1.
                return onChangeCallback((RelativeLayoutBindingImpl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallback(RelativeLayoutBindingImpl callback, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask that executeBindings() tests. It marks
                    // this binding pending without rewriting any of the three texts.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both follow one lifecycle.
        callback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TekrarAl reorder = this.mReorder;
        java.lang.String questionTitleText = null;
        java.lang.String descriptionText = null;
        java.lang.String warnBubbleText = null;

        // 0x6 covers bit 0x2 and the full rebind 0x4 set by invalidateAll().
        if ((dirtyFlags & 0x6L) != 0) {
                if (reorder != null) {
                    questionTitleText = reorder.getQuestionTitleText();
                    descriptionText = reorder.getDescriptionText();
                    warnBubbleText = reorder.getWarnBubbleText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, warnBubbleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            // The question title goes to priceView, the description to descriptionView, and the
            // warning bubble text to mboundView3. A null reorder writes null to all three.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, questionTitleText);
        }
        // Runs after the texts regardless of the flags, so the included binding's own pending work
        // is done on every pass.
        executeBindingsOn(callback);
    }
}
