package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.cart.R;
import com.velvevex.repository.model.entities.cart.CartMessageEntity;

import app.ui.text.BaseSource;

public final class CartMessageBinding extends AbstractCartMessageBinding {

    // View id to binding index
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set (-1), so the first executeBindings pass treats the title as dirty even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = viewIndexMap;
        // Slots 2, 3 and 4 come from these ids. Slot 0 is used as the root layout and slot 1 as
        // the title, and neither has an entry here.
        sparseIntArray.put(R.id.cart_message_layout, 2);
        sparseIntArray.put(R.id.cart_message_icon, 3);
        sparseIntArray.put(R.id.message_view, 4);
    }

    public final AppCompatTextView titleView;

    public CartMessageBinding(View root) {
        // The 5 passed here must cover the highest slot read in the private constructor,
        // objects[4].
        this(null, root, com.velvevex.common.BoundViews.map(root, 5, null, viewIndexMap));
    }

    private CartMessageBinding(
            Object component,
            View root,
            Object[] objects
    ) {
        // The casts rely on a fixed order: 0 layout, 3 image, 2 linear layout, 4 message view.
        // Reordering the map breaks these casts.
        super(
                component,
                root,
                (ConstraintLayout) objects[0],
                (ImageView) objects[3],
                (LinearLayout) objects[2],
                (AppCompatTextView) objects[4]
        );
        this.constraintLayout.setTag(null);
        this.titleView = (AppCompatTextView) objects[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after titleView is assigned.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CartMessageEntity cartMessageEntity = this.cartMessage;
        // Mask 3 covers bits 0 and 1. invalidateAll sets 2, and 2 & 3 = 2, so that counts as dirty. A null
        // cartMessage gives a null title.
        String title = (dirty & 3L) != 0L && cartMessageEntity != null ? cartMessageEntity.getTitle() : null;

        if ((dirty & 3L) != 0L) {
            BaseSource.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 1 is enough for executeBindings to rebind the title.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
