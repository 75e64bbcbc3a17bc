/*
 * Holds one checkbox row's views, the ConstraintLayout root and its checkbox, so callers can reach
 * them without repeated lookups. The static inflate builds the layout and finds the checkbox by id
 * once. The constructor only stores the two references, and getRoot returns the ConstraintLayout
 * as the row's view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatCheckBox checkBox;

    @Override
    public final View getRoot() {
        return (View)root;
    }

    public CheckBoxItemBinding(final ConstraintLayout root, final AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    /** The row of a term that the invoice upload asks to tick (item_file_upload_terms_and_condition). */
    public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.velvevex.account.R.layout.item_file_upload_terms_and_condition, parent, attachToParent);
        // findViewById returns null when the id is absent, so checkBox can hold null.
        return new CheckBoxItemBinding((ConstraintLayout) view, view.findViewById(com.velvevex.account.R.id.checkBox));
    }
}
