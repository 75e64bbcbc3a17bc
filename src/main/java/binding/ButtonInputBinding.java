package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import o2.a_2;

public final class ButtonInputBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final TextInputEditText inputField;

    /**
     * The arguments differ in type, so a swap of button and inputField fails to compile. c()
     * returns the root.
     */
    public ButtonInputBinding(ConstraintLayout rootView, MaterialButton button, TextInputEditText inputField) {
        this.rootView = rootView;
        this.button = button;
        this.inputField = inputField;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
