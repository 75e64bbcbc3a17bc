/*
 * Keeps an image and a badge container beneath a RelativeLayout root, exposed through o2.a_2 whose
 * c method returns the root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class RelativeImageBinding implements o2.a_2 {
    public final RelativeLayout badge;
    public final AppCompatImageView image;
    public final RelativeLayout rootView;

    /**
     * First and third parameters are both RelativeLayout; swapping them compiles but makes c
     * return the badge.
     */
    public RelativeImageBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.image = appCompatImageView;
        this.badge = relativeLayout2;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
