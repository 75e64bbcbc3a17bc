/*
 * Declares the abstract view holder for the cargo-tracking screen. The constructor takes the
 * inflated views and the included toolbar binding and keeps them in final public fields.
 * trackingEntity and viewModel stay writable for a subclass to read when it binds. The count of 2
 * passed to ViewDataBinding is the number of observable local field slots, which matches the two
 * ids CargoTrackingBinding handles in onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AppBarBinding;

import com.velvevex.account.ui.myorders.tracking.TrackingViewModel;
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity;

public abstract class CargoTrackingBaseBinding extends androidx.databinding.ViewDataBinding {

    public CargoTrackingBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, TextView title,
                                    LinearLayout header, TextView senderName,
                                    TextView receiverName, RecyclerView events, RecyclerView details,
                                    RecyclerView history, TextView statusView, TextView dateView,
                                    AppBarBinding toolbarModel) {
        super(dataBindingComponent, root, 2);

        this.titleView = title;
        this.headerLayout = header;
        this.senderView = senderName;
        this.receiverView = receiverName;
        this.eventsList = events;
        this.detailsList = details;
        this.historyList = history;
        this.statusView = statusView;
        this.etaView = dateView;
        this.toolbarModel = toolbarModel;
    }

    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     * CargoTrackingBinding reads it for the sender text and passes null through when it is
     * missing.
     */
    public CargoTrackingEntity trackingEntity;
    public final TextView titleView;
    public final LinearLayout headerLayout;
    public final TextView senderView;
    public final TextView receiverView;
    public final RecyclerView eventsList;
    public final RecyclerView detailsList;
    public final RecyclerView historyList;
    public final TextView statusView;
    public final TextView etaView;
    public final AppBarBinding toolbarModel;
    /**
     * Also null until assigned. The subclass takes the tracking-result LiveData from it and treats
     * a null model as having no status.
     */
    public TrackingViewModel viewModel;
}
