/*
 * Holds the title, description and summary views, the callback button and the Guncelle model of an
 * update row. A subclass implements setData() to push the model into those views. No local fields
 * are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.velvevex.repository.model.entities.account.order.orderdetail.Guncelle;

public abstract class UpdateBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton callbackButtonRow;
    public final TextView descriptionView;
    public final TextView summaryView;
    public final TextView titleView;

    public Guncelle mUpdate;

    public UpdateBaseBinding(View root, TextView titleView, TextView descriptionView, TextView summaryView,
        AppCompatButton callbackButtonRow, androidx.databinding.DataBindingComponent bindingComponent) {
        // The third argument 0 means no observed local fields. The title view is stored but the
        // base class binds nothing.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.callbackButtonRow = callbackButtonRow;
        this.descriptionView = descriptionView;
        this.summaryView = summaryView;
    }

    public abstract void setData(Guncelle update);
}
