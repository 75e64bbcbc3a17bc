/*
 * Adapts the data binding text-changed callback to one of three listener types, chosen by which
 * constructor built the adapter; kind records that choice, and onTextChanged casts target back and
 * calls the matching method with the stored index and the new text.
 */
package app.databinding.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;

import listeners.CheckedChangeListener;

import ui.message.MessageDisplay;

import androidx.databinding.ViewDataBinding;

public final class TextChangedAdapter implements OnTextChanged {

  public final int kind;

  public final ViewDataBinding target;
  public final int index;

  /**
   * The listener is cast to ViewDataBinding, so it must also be a binding or construction throws
   * ClassCastException.
   */
  public TextChangedAdapter(IndexedTextListener listener, int index) {
    this.kind = 0;
    this.target = (ViewDataBinding) listener;
    this.index = index;
  }

  public TextChangedAdapter(CheckedChangeListener listener, int index) {
    this.kind = 1;
    this.target = (ViewDataBinding) listener;
    this.index = index;
  }

  public TextChangedAdapter(MessageDisplay listener, int index) {
    this.kind = 2;
    this.target = (ViewDataBinding) listener;
    this.index = index;
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // start, before and count are dropped; only the index and the text reach the listener.
    switch (kind) {
      case 0: {
        IndexedTextListener listener = (IndexedTextListener) target;
        listener.onIndexedTextChanged(index, charSequence);
        break;
      }
      case 1: {
        CheckedChangeListener listener = (CheckedChangeListener) target;
        listener.onValueChanged(index, charSequence);
        break;
      }
      default: {
        MessageDisplay listener = (MessageDisplay) target;
        listener.showMessage(index, charSequence);
      }
    }
  }

}
