/*
 * Groups a MaterialCardView with an image view and a RecyclerView. All three references are fixed
 * at construction, and the class does no view lookup of its own.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageListBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * The image and list fields are separate from the card root that getRoot() returns.
     */
    public CardImageListBinding(MaterialCardView rootView, AppCompatImageView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
