package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no dirty tracking. It only holds the root and its check box.
 */
public final class CheckBoxItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatCheckBox checkBox;

    /**
     * Returns the ConstraintLayout that was passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return (View)root;
    }

    public CheckBoxItemBinding(final ConstraintLayout root, final AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }
}
