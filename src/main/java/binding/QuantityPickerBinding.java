/*
 * Holds a FrameLayout root, an AppCompatButton and a QuantityPickerView, all final and set by the
 * constructor; the button and picker are reached by field.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView;

import androidx.viewbinding.ViewBinding;

public final class QuantityPickerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatButton actionButton;

    public final QuantityPickerView quantityPicker;

    public QuantityPickerBinding(FrameLayout rootView, AppCompatButton actionButton, QuantityPickerView quantityPicker) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.quantityPicker = quantityPicker;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
