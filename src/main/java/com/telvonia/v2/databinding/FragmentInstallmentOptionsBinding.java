/*
 * Binds the installment options fragment's LinearLayout root to its single RecyclerView. inflate
 * builds the tree from fragment_installment_options_list, and bind checks that the list is
 * present, throwing with its resource name otherwise.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_installment_options_list.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentInstallmentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInstallmentOptionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attached only through the branch below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_installment_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always means recyclerView was missing, and the message names it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new FragmentInstallmentOptionsBinding((LinearLayout) rootView, recyclerView);
    }
    // Resolves the id to its full resource name, such as package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
