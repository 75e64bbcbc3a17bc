/*
 * Abstract holder for an image view plus a textValue string that ImageTextItemBinding reads when
 * it binds its text view.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public ImageTextBinding(w1.c_2 bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }


    public String textValue;
    public final ImageView imageView;
}
