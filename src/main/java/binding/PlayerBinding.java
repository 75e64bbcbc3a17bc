/*
 * Builds a binding around an inflated ViewGroup root and the PlayerView found inside it by id;
 * inflate is the only factory and does the lookup itself instead of delegating to a bind method.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvevex.telvonia.R;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final PlayerView playerView;

  public PlayerBinding(@NonNull ViewGroup rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The video player view's layout (res/layout/view_video_player.xml). */
  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without attaching; the addView call
    // below attaches only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PlayerBinding((ViewGroup) root, root.findViewById(R.id.playerView));
  }
}
