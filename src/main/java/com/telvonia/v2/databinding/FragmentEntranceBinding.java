/*
 * Binds the entrance fragment's FrameLayout root to a loading indicator, two buttons and a nested
 * binding for an included info layout. bind resolves the children in order, wraps the included
 * view in LayoutEntranceInfoBinding along the way, and throws naming the first missing id; inflate
 * builds the tree and calls bind.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_entrance.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included layout found under extraData, not a plain view.
   */
  @NonNull
  public final LayoutEntranceInfoBinding extraData;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private FragmentEntranceBinding(@NonNull FrameLayout rootView, @NonNull LayoutEntranceInfoBinding extraData,
      @NonNull ProgressBar loadingIndicator, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.extraData = extraData;
    this.loadingIndicator = loadingIndicator;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout parameters; addView below attaches the view when requested,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extraData;
      // Found as a plain View because its type only matters to the nested bind that follows.
      View extraData = ViewBindings.findChildViewById(rootView, id);
      if (extraData == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws comes before the checks
      // for the indicator and buttons.
      LayoutEntranceInfoBinding binding_extraData = LayoutEntranceInfoBinding.bind(extraData);

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached once all four parts exist; the root must be a FrameLayout for this cast.
      return new FragmentEntranceBinding((FrameLayout) rootView, binding_extraData, loadingIndicator, primaryButton,
          secondaryButton);
    }
    // With primaryButton missing, id is R.id.primaryButton here even if secondaryButton is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
