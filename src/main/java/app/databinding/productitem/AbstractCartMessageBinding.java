/*
 * Holds the views of a cart message row and the message it shows, while a subclass supplies the
 * flag handling and the binding pass. setCartMessage stores the entity and calls the subclass's
 * invalidateAll, which marks the row dirty and requests a rebind.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.repository.model.entities.cart.CartMessageEntity;

public abstract class AbstractCartMessageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed as the local field count, so no observable fields are tracked.
     */
    public static final int DEFAULT_INDEX = 0;

    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final AppCompatTextView messageView;

    /**
     * Assigning this field directly skips invalidateAll, so the views keep the old title until
     * something invalidates. A null value is allowed.
     */
    public CartMessageEntity cartMessage;

    public AbstractCartMessageBinding(
            Object component,
            View root,
            ConstraintLayout constraintLayout,
            ImageView imageView,
            LinearLayout linearLayout,
            AppCompatTextView messageView
    ) {
        super(component, root, DEFAULT_INDEX);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.messageView = messageView;
    }

    /** The message the row shows; its title follows at the next binding pass. */
    public void setCartMessage(CartMessageEntity cartMessage) {
        this.cartMessage = cartMessage;
        // This invalidates the whole binding rather than a single field bit.
        invalidateAll();
    }
}
