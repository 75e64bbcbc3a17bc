package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The root is typed only as ViewGroup, so any layout type is accepted. The PlayerView is held as
 * its own field.
 */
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
}
