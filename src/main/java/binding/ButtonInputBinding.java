package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class ButtonInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final TextInputEditText inputField;

    /**
     * The arguments differ in type, so a swap of button and inputField fails to compile. getRoot()
     * returns the root.
     */
    public ButtonInputBinding(ConstraintLayout rootView, MaterialButton button, TextInputEditText inputField) {
        this.rootView = rootView;
        this.button = button;
        this.inputField = inputField;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
