package com.velvevex.common.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevex.common.R;
import com.velvevex.common.dialog.installmentoptions.InstallmentOptionsViewModel;

/**
 * Data binding of res/layout/fragment_installment_options.xml, the product page's installment
 * options dialog (its close button, progress bar and list of banks), written out as the build runs
 * no data-binding compiler. The layout binds no expression to its view model.
 */
public class FragmentInstallmentOptionsBinding extends ViewDataBinding {
  public final View closeButton;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  @Nullable protected InstallmentOptionsViewModel mViewModel;

  public FragmentInstallmentOptionsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    closeButton = root.findViewById(R.id.closeButton);
    progressBar = root.findViewById(R.id.progressBar);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  public void setViewModel(@Nullable InstallmentOptionsViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public InstallmentOptionsViewModel getViewModel() {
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
