/*
 * Holds the two views of a simple item row, an image and a text, as final fields; the constructor
 * stores them after handing the root view and binding component to w1.i with 0 as the first
 * argument.
 */
package app.checkout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseItemBinding extends w1.i {

    public static final int NONE;
    // views
    public final AppCompatImageView mboundView0;
    public final AppCompatTextView mboundView1;

    static {
        NONE = 0;
    }

    public BaseItemBinding(w1.c_2 bindingComponent, View root, AppCompatImageView logo, AppCompatTextView text) {
        super(0, root, bindingComponent);
        this.mboundView0 = logo;
        this.mboundView1 = text;
    }
}
