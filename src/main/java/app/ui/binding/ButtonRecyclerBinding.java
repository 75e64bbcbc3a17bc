package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.binding2.AppBarBinding;

/**
 * Holds the button, the list and the included toolbar binding. Subclasses decide how setText
 * reaches the views.
 */
public abstract class ButtonRecyclerBinding extends w1.i {

  public final MaterialButton button;

  public String text;

  public final RecyclerView recyclerView;

  public final AppBarBinding viewModel;

  public ButtonRecyclerBinding(w1.c_2 bindingComponent, View root, MaterialButton button, RecyclerView recyclerView, AppBarBinding viewModel) {
    super(1, root, bindingComponent);
    this.button = button;
    this.recyclerView = recyclerView;
    this.viewModel = viewModel;
  }

  public abstract void setText(String text);
}
