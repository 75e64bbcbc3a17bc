package ui.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.I_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.common3.ViewBindings;
import app.categories.layertwo.CategorySearchViewModel;
import app.compat.K1_2;

public final class ProgressHeaderBindingImpl extends ProgressHeaderBinding {

    public static final K1_2 includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Sized 9. The include lists 4 and the view ids take 5 to 8, all below that size.
        includedLayouts = new K1_2(9);
        includedLayouts.V(3, new int[]{4},
                new String[]{"progress_view"}, new int[]{R.layout.progress_view});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.searchBox, 5);
        viewIds.put(R.id.title, 6);
        viewIds.put(R.id.left, 7);
        viewIds.put(R.id.right, 8);
    }

    public long dirtyFlags;
    /**
     * Passed with titleView to s, only when bit 0x10 is set.
     */
    public U2.c_2 adapter;

    public ProgressHeaderBindingImpl(w1.c_2 bindingComponent, View root,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            RecyclerView itemList, MaterialTextView titleView,
            RelativeLayoutBindingImpl observable) {
        super(bindingComponent, root, leftIcon, rightIcon, itemList, titleView, observable);
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        // Each slot sets its own bit: slot 0 gives 0x1, slot 1 gives 0x2 and slot 2 gives 0x4.
        // Only field 0 counts; any other field returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0: {
                I_2 liveData = (I_2) object;
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                            this.dirtyFlags |= 0x1;
                        }
                        return true;
                    }

                    default: return false;
                }
            }

            case 1: {
                RelativeLayoutBindingImpl relativeLayout = (RelativeLayoutBindingImpl) object;
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                            this.dirtyFlags |= 0x2;
                        }
                        return true;
                    }

                    default: return false;
                }
            }

            case 2: {
                I_2 liveData = (I_2) object;
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                            this.dirtyFlags |= 0x4;
                        }
                        return true;
                    }

                    default: return false;
                }
            }

            default: return false;
        }
    }

    @Override
    public void G(androidx.lifecycle.x_2 lifecycleOwner) {
        super.G(lifecycleOwner);
        this.observable.G(lifecycleOwner);
    }

    @Override
    public void t() {
        long flags;
        String searchText;
        String headerText;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CategorySearchViewModel viewModel = this.viewModel;
        // 0x1D is 0x19 | 0x1C. When neither mask matches, no live data is read and both texts stay
        // null.
        if ((flags & 0x1DL) != 0L) {
            // 0x19 contains 0x1 from slot 0 and 0x10 from z(), so only those bits reread
            // searchText.
            if ((flags & 0x19L) != 0L) {
                I_2 searchTextData = viewModel != null ? viewModel.searchText : null;
                // Registers the live data in observer slot 0
                I(0, searchTextData);
                searchText = searchTextData != null ? (String) searchTextData.d() : null;
            } else {
                searchText = null;
            }
            // 0x1C contains 0x4 from slot 2 and 0x10 from z(), so only those bits reread
            // headerText.
            if ((flags & 0x1CL) != 0L) {
                I_2 headerTextData = viewModel != null ? viewModel.headerText : null;
                // Registers the live data in observer slot 2
                I(2, headerTextData);
                headerText = headerTextData != null ? (String) headerTextData.d() : null;
            } else {
                headerText = null;
            }
        } else {
            headerText = null;
            searchText = null;
        }

        // Example: a change in slot 1 sets only 0x2, which no mask here contains, so of all these
        // steps only observable.u() runs.
        if ((flags & 0x19L) != 0L) {
            ViewBindings.loadImageSafely(this.leftIcon, searchText, null);
        }
        if ((flags & 0x1CL) != 0L) {
            C3.e_2.r(this.titleView, headerText);
        }
        // Runs only on 0x10, which comes from z() and never from a live-data change.
        if ((flags & 0x10L) != 0L) {
            C3.e_2.s(this.titleView, null, this.adapter);
        }
        // Runs on every pass, whatever the flags.
        this.observable.u();
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending if either this binding or the included observable does.
        if (this.observable.x()) {
            return true;
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            // 0x10 alone falls inside 0x19, 0x1C and 0x10, so the next t() rewrites every view.
            this.dirtyFlags = 0x10L;
        }
        this.observable.z();
        this.E();
    }
}
