package inputlisteners;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callbacks.CallbackListener;

/**
 * The text-changed listener a binding sets on a field with an onTextChanged expression; it hands
 * the new text to the binding.
 */
public final class FocusChangeListener implements TextViewBindingAdapter.OnTextChanged {
    private final CallbackListener listener;

    public FocusChangeListener(CallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        listener.onTextChanged(0, text);
    }
}
