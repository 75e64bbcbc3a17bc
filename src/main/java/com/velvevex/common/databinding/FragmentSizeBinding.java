package com.velvevex.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevex.common.R;
import com.velvevex.common.dialog.sizedialog.SizeDialogViewModel;

/**
 * Data binding of res/layout/fragment_size.xml, the size table dialog (its web page, close button
 * and progress bar), written out as the build runs no data-binding compiler. The layout binds no
 * expression to its view model.
 */
public class FragmentSizeBinding extends ViewDataBinding {
  public final WebView webView;
  public final MaterialButton btnClose;
  public final ProgressBar progressBar;
  @Nullable protected SizeDialogViewModel mViewModel;

  public FragmentSizeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    webView = root.findViewById(R.id.webView);
    btnClose = root.findViewById(R.id.btnClose);
    progressBar = root.findViewById(R.id.progressBar);
  }

  public void setViewModel(@Nullable SizeDialogViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public SizeDialogViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
