/*
 * Abstract binding for the color_item_for_change_order layout that holds a thumbnail, an icon, a
 * container and a variantProduct variable, with no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct;

public abstract class VariantProductBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public VariantProductForChangeProduct variantProduct;
    public final ImageView icon;
    public final RelativeLayout container;
    public final AppCompatImageView thumbnail;

    public VariantProductBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, ImageView imageView, RelativeLayout relativeLayout) {
        // Zero local fields means nothing is observed, so any rebind depends on the concrete
        // subclass.
        super(dataBindingComponent, view, 0);
        this.thumbnail = appCompatImageView;
        this.icon = imageView;
        this.container = relativeLayout;
    }

    public static VariantProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding for this layout, which is cast here to
        // VariantProductBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.color_item_for_change_order, root, attachToRoot);
    }
}
