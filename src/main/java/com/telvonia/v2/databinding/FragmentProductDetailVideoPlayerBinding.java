/*
 * Binds the product detail video player fragment's LinearLayout root to a VideoPlayerView and a
 * MaterialCardView. inflate creates the tree, and bind finds both children, the player first,
 * throwing with the resource name of the first one missing; a returned binding always has both.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.common.videoplayer.VideoPlayerView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_product_detail_video_player.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentProductDetailVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final MaterialCardView cardView;

  private FragmentProductDetailVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull VideoPlayerView videoPlayer, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Created unattached; the following branch adds it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailVideoPlayerBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress into the error path below.
    int id;
    missingId: {
      id = R.id.videoPlayer;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Both views found; the root must be a LinearLayout for this cast.
      return new FragmentProductDetailVideoPlayerBinding((LinearLayout) rootView, videoPlayer, cardView);
    }
    // Example: if videoPlayer is present but cardView is missing, the message ends with the
    // resource name of R.id.cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
