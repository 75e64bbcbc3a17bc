/*
 * Turns the fragment_search_with_voice layout into an object holding typed references to its
 * LinearLayout root and six child views. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each required id in a fixed order and stops at the first one it cannot
 * find. A missing view makes bind throw with that id's resource name. Otherwise the public fields
 * are set once and getRoot hands back the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.dorredor.statelayout.StateLayout;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_search_with_voice.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentSearchWithVoiceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spokenTextView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LottieAnimationView lottieVoice;

  private FragmentSearchWithVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView spokenTextView, @NonNull TextView errorView, @NonNull StateLayout stateLayout, @NonNull ImageView imageViewInfo, @NonNull ImageView imageViewClose, @NonNull LottieAnimationView lottieVoice) {
    this.rootView = rootView;
    this.spokenTextView = spokenTextView;
    this.errorView = errorView;
    this.stateLayout = stateLayout;
    this.imageViewInfo = imageViewInfo;
    this.imageViewClose = imageViewClose;
    this.lottieVoice = lottieVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root, while false keeps inflate
    // returning the inflated view rather than the parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_search_with_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithVoiceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup either succeeds or leaves this labelled block, so the constructor runs only when
    // all six views were found and no field is ever null.
    missingId: {
      id = R.id.spokenTextView;
      TextView spokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (spokenTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.lottieVoice;
      LottieAnimationView lottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoice == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentSearchWithVoiceBinding((LinearLayout) rootView, spokenTextView, errorView, stateLayout, imageViewInfo, imageViewClose, lottieVoice);
    }
    // Example: spokenTextView is found but errorView is not, so the block is left with id still
    // R.id.errorView and the message ends in that id's full "package:id/errorView" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
