/*
 * Base binding for a summary row whose views are handed in by a subclass constructor, which later
 * reads daldaNex in its own binding pass.
 */
package app.checkout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the daldaNex variable and four of the row's views. The amount view is declared in
 * the subclass.
 */
public abstract class DaldaNexBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Public and without a setter here, so assigning it marks nothing dirty by itself.
     */
    public GiftCardOrChequeSummary daldaNex;
    public final AppCompatImageView iconView;
    public final AppCompatTextView quantityView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView titleView;

    public DaldaNexBinding(DataBindingComponent component, View root, AppCompatImageView iconView, AppCompatTextView quantityView, AppCompatTextView descriptionView, AppCompatTextView titleView) {
        // The third argument 0 is the count of observed local fields, so only dirty flags set by
        // the subclass cause a rebind.
        super(component, root, 0);
        this.iconView = iconView;
        this.quantityView = quantityView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

}
