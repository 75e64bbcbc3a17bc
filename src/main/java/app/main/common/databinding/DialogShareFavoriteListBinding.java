/*
 * Binds the wish list sharing dialog's views by id from the root view, without generated binding
 * code. Once setViewModel has run, each edit in the e-mail or message field pushes that field's
 * whole current text into the matching view model value. The data binding callbacks bind nothing,
 * so those two text listeners are the only link between the views and the view model.
 */
package app.main.common.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.velvevex.common.dialog.favorite.send_list.FavoriteListSendDialogViewModel;

/**
 * Binding of the wish list sharing dialog (dialog_share_favorite_list): the recipient's e-mail and
 * the message, written into the view model as they are typed, the send and cancel buttons and the
 * progress overlay.
 */
public class DialogShareFavoriteListBinding extends ViewDataBinding {

    public final EditText etEmail;
    public final EditText etMessage;
    public final Button btnSendFavoriteList;
    public final Button btnCancel;
    public final View relLayProgress;
    private FavoriteListSendDialogViewModel viewModel;

    /**
     * Passing no component and zero observed fields matches onFieldChange, which never reports a
     * change; a view id missing from the layout leaves its field null.
     */
    public DialogShareFavoriteListBinding(View root) {
        super(null, root, 0);
        this.etEmail = root.findViewById(app.main.common.R.id.etEmail);
        this.etMessage = root.findViewById(app.main.common.R.id.etMessage);
        this.btnSendFavoriteList = root.findViewById(app.main.common.R.id.btnSendFavoriteList);
        this.btnCancel = root.findViewById(app.main.common.R.id.btnCancel);
        this.relLayProgress = root.findViewById(app.main.common.R.id.relLayProgress);
    }

    public FavoriteListSendDialogViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FavoriteListSendDialogViewModel viewModel) {
        this.viewModel = viewModel;
        // Each call adds new watchers and keeps the earlier ones, so a second call feeds both view
        // models; text already in a field reaches the view model only on its next edit.
        etEmail.addTextChangedListener(new InputWatcher(viewModel.getEmail()));
        etMessage.addTextChangedListener(new InputWatcher(viewModel.getMessage()));
    }

    /** Writes a field's text into its view model value. */
    private static final class InputWatcher implements TextWatcher {
        private final MutableLiveData<String> target;

        InputWatcher(MutableLiveData<String> target) {
            this.target = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text watchers run on the main thread, which setValue needs. The full text is sent
            // each time: typing "a" then "b" posts "a", then "ab".
            target.setValue(s.toString());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so the view model can only be set through setViewModel.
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
