package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TitleBindingImpl extends androidx.databinding.ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public long dirtyFlags;
    public final AppCompatTextView textView;

    public String text;

    public TitleBindingImpl(View view) {
        super(null, view, 0);
        // -1 sets every bit, but invalidateAll() at the end replaces it with 0x2.
        dirtyFlags = -1L;
        // mapBindings is asked for 2 entries: index 0 is cast to LinearLayout and index 1 to
        // AppCompatTextView.
        Object[] bindings = mapBindings(null, view, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        // setRootTag and invalidateAll run only after textView is assigned.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String textValue;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        textValue = this.text;
        // Mask 0x3 covers invalidateAll()'s 0x2, so the first pass after construction writes text, even if
        // null.
        if ((flags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_brand_description (BrandAdapter's description row), which the categories mapper binds to this class. */
    public static TitleBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_brand_description, root, attachToRoot);
    }
}
