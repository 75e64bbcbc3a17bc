package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import o2.a_2;

public final class CardImageListBinding implements a_2 {
    public final MaterialCardView rootView;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * The image and list fields are separate from the card root that c() returns.
     */
    public CardImageListBinding(MaterialCardView rootView, AppCompatImageView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
