/*
 * View binding for the item_category_layer_one row: inflate() builds the layout, finds its image
 * and title views by id and wraps them, and getRoot() returns the ConstraintLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.telvonia.R;

/**
 * Holds the root layout and two child views of res/layout/item_category_layer_one.xml; getRoot()
 * returns the root.
 */
public final class ProductCardBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;

    public ProductCardBinding(ConstraintLayout rootLayout,
            AppCompatImageView imageView, MaterialTextView titleView) {

        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added to it yet.
        View root = inflater.inflate(R.layout.item_category_layer_one, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws.
            parent.addView(root);
        }
        // The root must be a ConstraintLayout or the cast throws; a missing id gives a null field.
        return new ProductCardBinding((ConstraintLayout) root, root.findViewById(R.id.imageView),
                root.findViewById(R.id.titleView));
    }
}
