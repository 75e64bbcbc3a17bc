package ui.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.common3.PriceBindings;
import app.categories.layertwo.CategorySearchViewModel;
import app.ui.text.BaseSource;

public final class ProgressHeaderBindingImpl extends ProgressHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Sized 9. The include lists 4 and the view ids take 5 to 8, all below that size.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(3, new String[]{"progress_view"}, new int[]{4},
                new int[]{R.layout.progress_view});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.searchBox, 5);
        viewIds.put(R.id.title, 6);
        viewIds.put(R.id.left, 7);
        viewIds.put(R.id.right, 8);
    }

    public long dirtyFlags;
    /**
     * Passed with titleView to setTextWatcher, only when bit 0x10 is set.
     */
    public InverseBindingListener adapter;

    public ProgressHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            RecyclerView itemList, MaterialTextView titleView,
            RelativeLayoutBindingImpl observable) {
        super(bindingComponent, root, leftIcon, rightIcon, itemList, titleView, observable);
    }

    /** The fragment sets viewModel directly, so no variable id is taken here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit: slot 0 gives 0x1, slot 1 gives 0x2 and slot 2 gives 0x4.
        // Only field 0 counts; any other field returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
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
                MutableLiveData liveData = (MutableLiveData) object;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.observable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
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
            // 0x19 contains 0x1 from slot 0 and 0x10 from invalidateAll(), so only those bits reread
            // searchText.
            if ((flags & 0x19L) != 0L) {
                MutableLiveData<String> searchTextData = viewModel != null ? viewModel.getSearchText() : null;
                // Registers the live data in observer slot 0
                updateLiveDataRegistration(0, searchTextData);
                searchText = searchTextData != null ? searchTextData.getValue() : null;
            } else {
                searchText = null;
            }
            // 0x1C contains 0x4 from slot 2 and 0x10 from invalidateAll(), so only those bits reread
            // headerText.
            if ((flags & 0x1CL) != 0L) {
                MutableLiveData<String> headerTextData = viewModel != null ? viewModel.getHeaderText() : null;
                // Registers the live data in observer slot 2
                updateLiveDataRegistration(2, headerTextData);
                headerText = headerTextData != null ? headerTextData.getValue() : null;
            } else {
                headerText = null;
            }
        } else {
            headerText = null;
            searchText = null;
        }

        // Example: a change in slot 1 sets only 0x2, which no mask here contains, so of all these
        // steps only observable.executePendingBindings() runs.
        if ((flags & 0x19L) != 0L) {
            PriceBindings.loadImageSafely(this.leftIcon, searchText, null);
        }
        if ((flags & 0x1CL) != 0L) {
            BaseSource.setText(this.titleView, headerText);
        }
        // Runs only on 0x10, which comes from invalidateAll() and never from a live-data change.
        if ((flags & 0x10L) != 0L) {
            BaseSource.setTextWatcher(this.titleView, null, this.adapter);
        }
        // Runs on every pass, whatever the flags.
        this.observable.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending if either this binding or the included observable does.
        if (this.observable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone falls inside 0x19, 0x1C and 0x10, so the next executeBindings() rewrites every view.
            this.dirtyFlags = 0x10L;
        }
        this.observable.invalidateAll();
        this.requestRebind();
    }
}
