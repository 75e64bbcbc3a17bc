package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct;

/**
 * Views for one variant product row. variantProduct is a plain field with no setter here, so
 * assigning it marks nothing dirty.
 */
public abstract class VariantProductBinding extends w1.i {
    public static final int BINDING_INDEX = 0;
    public VariantProductForChangeProduct variantProduct;
    public final ImageView icon;
    public final RelativeLayout container;
    public final AppCompatImageView thumbnail;

    public VariantProductBinding(w1.c_2 dataBindingComponent, View view, AppCompatImageView appCompatImageView, ImageView imageView, RelativeLayout relativeLayout) {
        super(0, view, dataBindingComponent);
        this.thumbnail = appCompatImageView;
        this.icon = imageView;
        this.container = relativeLayout;
    }
}
