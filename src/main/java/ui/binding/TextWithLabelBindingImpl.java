package ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextWithLabelBindingImpl extends TextOnlyBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the inherited textView is mapped, at position 2.
        viewIds.put(R.id.textView, 2);
    }

    public long dirtyFlags;
    public final AppCompatTextView textView2;
    private String boundText;

    public TextWithLabelBindingImpl(View view) {
        // mapBindings is asked for 3 entries, covering indices 0 to 2 used by the private constructor.
        this(view, mapBindings(null, view, 3, null, viewIds));
    }

    // Views are mapped once; the view at index 2 goes to the base class
    private TextWithLabelBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[2]);
        // -1 sets every bit, but invalidateAll() at the end replaces it with 0x2.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Index 1 becomes textView2 and index 0 is cast to LinearLayout.
        this.textView2 = (AppCompatTextView) bindings[1];
        this.textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String textValue;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // text goes to textView2, not to the inherited textView.
        textValue = this.text;
        // Mask 0x3 covers invalidateAll()'s 0x2, so the first pass after construction writes the text.
        if ((flags & 0x3L) != 0L || !TextUtils.equals(textValue, boundText)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, textValue);
            boundText = textValue;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0 || !TextUtils.equals(this.text, boundText)) {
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
}
