/*
 * Binds the cargo-tracking layout. The static tables tell mapBindings how to split the inflated
 * tree into a 14-slot array, and the constructor casts those slots into the base fields.
 * executeBindings writes the views from trackingEntity and the view model's tracking-result
 * LiveData. Changes reach onFieldChange, which sets bits in dirtyFlags under a lock.
 * executeBindings takes and clears those bits under the same lock and writes only the views whose
 * mask overlaps them. invalidateAll and setLifecycleOwner forward to the included toolbar binding,
 * so both rebind and observe together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AppBarBinding;
import app.ui.text.BaseSource;

import com.velvevex.account.R;

import com.velvevex.account.ui.myorders.tracking.TrackingViewModel;
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity;

public final class CargoTrackingBinding extends CargoTrackingBaseBinding {

    public final TextView senderView2;

    /**
     * The view at slot 0 includes app_toolbar at slot 3. mapBindings makes that slot a child
     * binding rather than a plain view.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id rather than by binding tag go into slots 4 to 13.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        String[] toolbarLayouts = {"app_toolbar"};
        includedLayouts.setIncludes(0, toolbarLayouts, new int[]{3}, new int[]{R.layout.app_toolbar});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.senderStaticView, 4);
        viewIdMap.put(R.id.editableInput2, 5);
        viewIdMap.put(R.id.statusList, 6);
        viewIdMap.put(R.id.scroll_container, 7);
        viewIdMap.put(R.id.editableInput, 8);
        viewIdMap.put(R.id.progress2, 9);
        viewIdMap.put(R.id.lineDetailsList, 10);
        viewIdMap.put(R.id.simBalanceView, 11);
        viewIdMap.put(R.id.progressBar, 12);
        viewIdMap.put(R.id.loadingText, 13);
    }

    public CargoTrackingBinding(View view) {
        // The size 14 matches IncludedLayouts, so every index used below, 0 to 13, lies inside the
        // array.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, includedLayouts, viewIdMap));
    }

    /**
     * Slot 1 is the sender text written in executeBindings(). It is separate from senderView, which comes from
     * slot 5.
     */
    private CargoTrackingBinding(View view, Object[] bound) {
        // Slots go to base fields by position: 2 to title, 8 to header, 5 to sender, 4 to
        // receiver, 6, 13 and 12 to the three lists, 11 to status, 10 to date, and 3 to the
        // toolbar.
        super(null, view,
                (TextView) bound[2],
                (LinearLayout) bound[8],
                (TextView) bound[5],
                (TextView) bound[4],
                (RecyclerView) bound[6],
                (RecyclerView) bound[13],
                (RecyclerView) bound[12],
                (TextView) bound[11],
                (TextView) bound[10],
                (AppBarBinding) bound[3]);

        // Slots 9 and 7 are only cast into locals and are not kept in fields.
        CardView cardView = (CardView) bound[9];
        NestedScrollView scrollView = (NestedScrollView) bound[7];

        // Views that were matched by binding tag have the tag reset to null once they are cast
        // into fields.
        this.titleView.setTag(null);
        ((LinearLayout) bound[0]).setTag(null);
        this.senderView2 = (TextView) bound[1];
        this.senderView2.setTag(null);

        androidx.databinding.ViewDataBinding toolbar = this.toolbarModel;
        // The toolbar is registered as a contained binding only when its slot was filled.
        if (toolbar != null) setContainedBinding(toolbar);

        setRootTag(view);
        // Runs last, so every field is assigned before the first rebind. It sets dirtyFlags to
        // 0x10, which both the sender mask and the title mask include.
        invalidateAll();
    }

    /**
     * Bit 1 is set by the toolbar handler and bit 2 by the trackingResult handler. Bit 0x10 is set
     * by invalidateAll(). Masks in executeBindings(): 0x14 for the sender and 0x1a for the title.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 is the tracking-result LiveData. Any other id is
        // reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarModel((AppBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelTrackingResult((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarModel(AppBarBinding b, int i) {
        // Only fieldId 0, a change of the whole object, marks a bit. Changes of single properties
        // return false.
        if (i == 0) { synchronized (this) { dirtyFlags |= 1L; } return true; }
        return false;
    }

    private boolean onChangeViewModelTrackingResult(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i == 0) { synchronized (this) { dirtyFlags |= 2L; } return true; }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarModel.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and zeroing the flags in one synchronized block means a change that arrives
        // during this pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CargoTrackingEntity entity = this.trackingEntity;
        TrackingViewModel vm = this.viewModel;

        // Example: after invalidateAll dirty is 0x10, and 0x10 & 0x14 is non-zero, so
        // entity.getSender() is used. A null entity, or a pass with neither 0x4 nor 0x10 set,
        // gives null.
        String senderName = (dirty & 0x14L) != 0 && entity != null ? entity.getSender() : null;
        // 0x1a covers bit 0x2 (a new tracking result), 0x8 and the full-rebind bit 0x10.
        long statusDirty = dirty & 0x1aL;
        // 0 is View.VISIBLE. The title keeps it unless the status turns out to be missing.
        int titleVisibility = 0;

        if (statusDirty != 0) {
            androidx.lifecycle.MutableLiveData liveDataStatus = null;
            if (vm != null) {
                liveDataStatus = vm.getTrackingResult();
            }
            // Stays true when the view model, its LiveData or the value is null. In that case the
            // title is hidden with GONE.
            boolean hasNoStatus = true;
            // Local field id 1 matches case 1 in onFieldChange, so a new tracking result sets dirty bit 2.
            updateStatusRegistration(liveDataStatus);
            if ((liveDataStatus != null ? (String) liveDataStatus.getValue() : null) != null) {
                hasNoStatus = false;
            }

            if (statusDirty != 0) {
                // Records the branch taken: bit 64 for no status, bit 32 for a status.
                dirty |= hasNoStatus ? 64L : 32L;
            }
            if (hasNoStatus) {
                titleVisibility = View.GONE;
            }
        }

        if ((dirty & 0x1aL) != 0) {
            // Example: a tracking result holding null leaves hasNoStatus true, so the title
            // becomes GONE. Any non-null string shows the title.
            this.titleView.setVisibility(titleVisibility);
        }

        if ((dirty & 0x14L) != 0) {
            BaseSource.setText(this.senderView2, senderName);
        }

        if ((dirty & 0x10L) != 0) {
            // Only a full rebind (0x10) sets the toolbar text, so the string resource is read once
            // per invalidateAll and not on every LiveData change.
            toolbarModel.setText(getRoot().getResources().getString(R.string.cargo_tracking_title));
        }

        // The toolbar child is executed on every pass, whatever bits were dirty here.
        executeBindingsOn(this.toolbarModel);
    }

    private void updateStatusRegistration(androidx.lifecycle.MutableLiveData liveDataStatus) {
        // Uses slot 1, so a new LiveData replaces the one registered there before.
        updateLiveDataRegistration(1, liveDataStatus);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Values come in through the public fields, not through
        // setVariable.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any dirty bit or the toolbar child reports
            // pending bindings.
            if (dirtyFlags != 0) return true;
        }
        if (this.toolbarModel.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Full rebind request. Every bit except 0x10 is dropped, and the toolbar gets the same request
     * before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x10L; }
        toolbarModel.invalidateAll();
        requestRebind();
    }
}
