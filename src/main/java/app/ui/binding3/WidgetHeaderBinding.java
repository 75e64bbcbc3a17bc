/*
 * Holds a ConstraintLayout root and the header's navigation container, navigation title and title,
 * all passed in through the public constructor. There is no inflate or bind, so the caller finds
 * the views and this object only stores them. getRoot returns the root it was given.
 */
package app.ui.binding3;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/** The views of res/layout/widget_header.xml, which WidgetHeaderView looks up itself. */
public final class WidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final MaterialTextView navigationTitle;

  @NonNull
  public final MaterialTextView title;

  public WidgetHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout navigationContainer,
      @NonNull MaterialTextView navigationTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.navigationContainer = navigationContainer;
    this.navigationTitle = navigationTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
