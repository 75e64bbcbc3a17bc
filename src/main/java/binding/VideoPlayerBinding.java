/*
 * Holds a ConstraintLayout root together with a MaterialCardView and a VideoPlayerView, with
 * getRoot returning the ConstraintLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.common.videoplayer.VideoPlayerView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * Only stores the references; nothing checks that the card and the player sit inside rootView.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
