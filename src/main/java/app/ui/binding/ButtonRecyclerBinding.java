/*
 * Abstract base for a layout binding that exposes a button, a list and an included toolbar
 * binding; each subclass decides how a string passed to setText reaches the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.binding2.AppBarBinding;

public abstract class ButtonRecyclerBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton button;

  public String text;

  public final RecyclerView recyclerView;

  public final AppBarBinding viewModel;

  public ButtonRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button, RecyclerView recyclerView, AppBarBinding viewModel) {
    // The 1 is the number of local observable fields ViewDataBinding reserves for this binding.
    super(bindingComponent, root, 1);
    this.button = button;
    this.recyclerView = recyclerView;
    this.viewModel = viewModel;
  }

  public abstract void setText(String text);
}
