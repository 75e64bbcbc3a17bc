/*
 * Binds the signed-out account screen by looking up its two buttons once, in the constructor, from
 * the given root view. The view model is only stored for getViewModel. setVariable accepts no
 * variable, executeBindings writes nothing, and hasPendingBindings always answers false, so
 * setting a view model updates no view.
 */
package app.common.account.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.velvevex.account.ui.nologin.AccountNoLoginViewModel;

/**
 * Binding of the signed-out account screen (fragment_no_login): its login and sign-up buttons and
 * the screen's view model, which the layout binds to no view.
 */
public class FragmentNoLoginBinding extends ViewDataBinding {

    public final Button loginButton;
    public final Button registerButton;
    private AccountNoLoginViewModel viewModel;

    public FragmentNoLoginBinding(View root) {
        // No data binding component and zero observed local fields are passed to the base binding.
        super(null, root, 0);
        this.loginButton = root.findViewById(app.common.account.R.id.loginButton);
        this.registerButton = root.findViewById(app.common.account.R.id.registerButton);
    }

    public void setViewModel(AccountNoLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public AccountNoLoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
