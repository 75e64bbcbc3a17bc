/*
 * Holds a title and a RatingBar under a root typed only as ViewGroup, so any layout container can
 * serve as root.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;

public final class RatingBinding implements androidx.viewbinding.ViewBinding {
    public final RatingBar ratingBar;
    public final ViewGroup rootView;
    public final AppCompatTextView title;

    /**
     * Arguments run root, title, ratingBar, which differs from field declaration order.
     */
    public RatingBinding(ViewGroup viewGroup, AppCompatTextView appCompatTextView, RatingBar ratingBar2) {
        this.rootView = viewGroup;
        this.title = appCompatTextView;
        this.ratingBar = ratingBar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
