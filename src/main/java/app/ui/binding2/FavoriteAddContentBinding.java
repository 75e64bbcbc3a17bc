/*
 * A base binding for the add-favorite-list form. It stores the form's views and the included
 * progress binding as final public fields, and exposes a public view model for the concrete
 * binding to read. It reserves five observable local field slots, which covers the ids 0 to 4 that
 * the concrete binding registers.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FavoriteAddContentBinding extends ViewDataBinding {

    public FavoriteAddContentBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, TextInputEditText textInputEditText, AppCompatImageView appCompatImageView, AppCompatImageView imageIcon, NestedScrollView nestedScrollView, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView, RelativeLayoutBindingImpl progressBinding) {
        super(dataBindingComponent, view, 5);
        this.saveButton = materialButton;
        this.nameInput = textInputEditText;
        // The third parameter is stored as closeIcon; the concrete binding passes the view with id
        // title_icon here.
        this.closeIcon = appCompatImageView;
        this.imageIcon = imageIcon;
        this.scrollContainer = nestedScrollView;
        this.nameLayout = textInputLayout;
        this.titleView = appCompatTextView;
        // The binding for the progress include, not a view; the concrete binding attaches it as a
        // child and runs it on every pass.
        this.includedBinding = progressBinding;
    }

    public final AppCompatImageView closeIcon;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final MaterialButton saveButton;
    
    public final AppCompatTextView titleView;

    public final AppCompatImageView imageIcon;
    public final NestedScrollView scrollContainer;
    public final RelativeLayoutBindingImpl includedBinding;
    /**
     * Read at each executeBindings and at each save click; while it is null, the bound values stay
     * empty and clicks do nothing.
     */
    public FavoriteAddListViewModel viewModel;
}
