package ui.binding;

import android.view.View;

import java.util.Objects;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.common3.PriceBindings;

public final class CardImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final CardView cardView;

    public long dirtyFlags;
    public final AppCompatImageView imageView;

    public String imageUrl;

    private String boundImageUrl;

    /**
     * Index 0 of B's result is cast to CardView and index 1 to AppCompatImageView. The layout must
     * match, or the casts fail.
     */
    public CardImageBinding(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(null, root, 2, null, null);
        this.cardView = (CardView) bindings[0];
        // -1 sets every bit, but invalidateAll() at the end replaces it with 0x2.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        // setRootTag and invalidateAll run only after both final fields are assigned.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String imageUrlValue;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        imageUrlValue = this.imageUrl;
        if (!Objects.equals(imageUrlValue, boundImageUrl)) {
            flags |= 0x1L;
        }
        // Mask 0x3 covers invalidateAll()'s 0x2, so the first pass after construction passes imageUrl, even if
        // null.
        if ((flags & 0x3L) != 0L) {
            PriceBindings.loadImageSafely(this.imageView, imageUrlValue, null);
            boundImageUrl = imageUrlValue;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0 || !Objects.equals(imageUrl, boundImageUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_brand_banner (ContentItemAdapter's banner row), which the categories mapper binds to this class. */
    public static CardImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_brand_banner, root, attachToRoot);
    }
}
