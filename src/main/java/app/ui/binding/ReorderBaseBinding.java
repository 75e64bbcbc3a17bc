/*
 * Holds the title, description and price views, the callback button, the included
 * RelativeLayoutBindingImpl and the TekrarAl model of a reorder row. A subclass supplies
 * setReorder() and decides how the model reaches the views. One local field is observed, and a
 * subclass maps it to the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.velvevex.repository.model.entities.account.order.orderdetail.TekrarAl;

import app.ui.binding2.RelativeLayoutBindingImpl;

public abstract class ReorderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayoutBindingImpl callback;
    public final AppCompatButton callbackButtonRow;
    public final TextView descriptionView;
    public final TextView priceView;
    public final TextView titleView;

    public TekrarAl mReorder;

    public ReorderBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
        AppCompatButton callbackButtonRow, TextView descriptionView, TextView priceView, RelativeLayoutBindingImpl callback) {
        // The third argument 1 gives the base class room for one observed local field, id 0 in the
        // subclass's onFieldChange().
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.callbackButtonRow = callbackButtonRow;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.callback = callback;
    }

    public abstract void setReorder(TekrarAl reorder);
}
