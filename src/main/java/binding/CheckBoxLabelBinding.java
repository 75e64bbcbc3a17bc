package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class CheckBoxLabelBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView label;

    /**
     * The check box and label differ in type, so a swap fails to compile. c() returns the root.
     */
    public CheckBoxLabelBinding(ConstraintLayout rootView, AppCompatCheckBox checkBox, AppCompatTextView label) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
