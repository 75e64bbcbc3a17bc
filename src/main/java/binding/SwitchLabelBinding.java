package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class SwitchLabelBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final SwitchCompat switchView;

    public final AppCompatTextView label;

    /**
     * The switch and label differ in type, so a swap fails to compile. c() returns the root.
     */
    public SwitchLabelBinding(ConstraintLayout rootView, SwitchCompat switchView, AppCompatTextView label) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.label = label;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
