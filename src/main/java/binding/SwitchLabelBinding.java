/*
 * Binds the switch_label layout. inflate builds it and passes it to bind, which requires a
 * SwitchCompat and a label text view and wraps them with the ConstraintLayout root.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

public final class SwitchLabelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SwitchCompat switchView;

    public final AppCompatTextView label;

    /**
     * The switch and label differ in type, so a swap fails to compile. getRoot() returns the root.
     */
    public SwitchLabelBinding(ConstraintLayout rootView, SwitchCompat switchView, AppCompatTextView label) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SwitchLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the new root as the result; it is added to a non-null parent
        // only when asked.
        View root = inflater.inflate(R.layout.switch_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchLabelBinding bind(View rootView) {
        // Both lookups happen before the check, so either missing view gives the same exception.
        SwitchCompat switchView = ViewBindings.findChildViewById(rootView, R.id.switchView);
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (switchView == null || label == null) {
            // The message carries the layout's resource name rather than the missing view's id.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.switch_label));
        }
        return new SwitchLabelBinding((ConstraintLayout) rootView, switchView, label);
    }
}
