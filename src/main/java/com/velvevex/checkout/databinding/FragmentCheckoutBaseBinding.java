/*
 * Holds the views of the inflated fragment_checkout_base layout, the checkout stepper's screen, as
 * public fields. inflate creates the LinearLayout root and passes it to the private constructor,
 * which looks each view up by id once. Two included layouts, the app bar and the next button, are
 * wrapped in their own bindings instead of being exposed as raw views.
 */
package com.velvevex.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.AppBarBindingImpl;
import com.airbnb.lottie.LottieAnimationView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_checkout_base.xml (the checkout stepper). The build runs no
 * binding generator, so this is its output written out.
 */
public final class FragmentCheckoutBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final LottieAnimationView animation1;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewCheckoutNextBinding pendingView;

  private FragmentCheckoutBaseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The app bar's view is wrapped in AppBarBindingImpl, so callers reach its children through
    // appBarBinding.
    this.appBarBinding = new AppBarBindingImpl(rootView.findViewById(R.id.appBarBinding));
    this.animation1 = rootView.findViewById(R.id.animation1);
    this.animation2 = rootView.findViewById(R.id.animation2);
    this.image1 = rootView.findViewById(R.id.image1);
    this.image2 = rootView.findViewById(R.id.image2);
    this.text1 = rootView.findViewById(R.id.text1);
    this.text2 = rootView.findViewById(R.id.text2);
    this.text3 = rootView.findViewById(R.id.text3);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.pager = rootView.findViewById(R.id.pager);
    this.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
    // The pendingView root has to be a FrameLayout for this cast. ViewCheckoutNextBinding then
    // finds its tvNext inside it.
    this.pendingView = new ViewCheckoutNextBinding((FrameLayout) rootView.findViewById(R.id.pendingView));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, because a true value calls addView on
    // it. Inflating without attaching still takes layout params from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_checkout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout, which the layout's root element has to be.
    return new FragmentCheckoutBaseBinding((LinearLayout) root);
  }
}
