/*
 * Inflates the check_box_row layout and wraps its ConstraintLayout root together with the check
 * box and label looked up in it by id.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

public final class CheckBoxRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView label;

    /**
     * The check box and label differ in type, so a swap fails to compile. getRoot() returns the root.
     */
    public CheckBoxRowBinding(ConstraintLayout rootView, AppCompatCheckBox checkBox, AppCompatTextView label) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CheckBoxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the new root comes back, then added to
        // parent only when asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.check_box_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a ConstraintLayout for the cast; both children are searched for by id
        // within the inflated root only.
        return new CheckBoxRowBinding((ConstraintLayout) root, ViewBindings.findChildViewById(root, R.id.checkBox), ViewBindings.findChildViewById(root, R.id.label));
    }
}
