/*
 * Binds the add-favorite-list form to its view model. The form has a two-way name field, a title,
 * an error shown on the name layout, an icon whose visibility follows a save-enabled flag, a save
 * button and an included progress layout. Each LiveData the view model returns is registered under
 * a local field id. A change to one calls onFieldChange, which sets one dirty bit; the next
 * executeBindings reads and clears the bits and updates only the views tied to them. invalidateAll
 * sets the full-refresh bit and also invalidates the include, and the lifecycle owner is passed
 * down to it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel;

import app.common3.LayoutErrorBindings;
import app.common3.PriceBindings;
import app.ui.text.BaseSource;
import androidx.databinding.ViewDataBinding;
import listener.OnClickCallback;
import ui.message.OnClickHandler;

public final class FavoriteAddBinding extends FavoriteAddContentBinding implements OnClickHandler {

    /**
     * Declares one include, progress_view: it sits inside the view at slot 3, and its binding is
     * stored at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 14; slots 0 to 6 are the views tagged in the layout, and slot 7
     * is the include.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * This listener is handed to the name field's text watcher in executeBindings, so edits to the
     * name reach it.
     */
    public final FavoriteAddFieldListener nameInputListener = new FavoriteAddFieldListener(this, 0);
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 64.
     */
    public long mDirtyFlags = -1;
    /**
     * Assigned before invalidateAll, so it already exists when the first executeBindings attaches
     * it to the save button.
     */
    public final OnClickCallback clickCallback;

    static {
        ViewDataBinding.IncludedLayouts objectHolder = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = objectHolder;
        String[] strArr = {"progress_view"};
        sIncludes.setIncludes(3, strArr, new int[]{7}, new int[]{R.layout.progress_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serverErrorAppBar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title_icon, 10);
        sViewsWithIds.put(R.id.scroll_container, 11);
        sViewsWithIds.put(R.id.fragment_add_address_v39, 12);
        sViewsWithIds.put(R.id.fragment_add_address_v40, 13);
        sViewsWithIds.put(R.id.fragment_add_address_v41, 14);
    }

    public FavoriteAddBinding(View view) {
        // Fifteen slots cover indexes 0 to 14 of the include and id tables.
        this(view, mapBindings(null, view, 15, sIncludes, sViewsWithIds));
    }

    // Receives the views already mapped from the layout.
    private FavoriteAddBinding(View view, Object[] bindings) {
        // The views are passed by slot: 6 is the save button, 5 the name input, 10 (id title_icon)
        // becomes closeIcon, 2 imageIcon, 11 the scroll container, 4 the name layout, 1 the title
        // view and 7 the progress include.
        super(null, view, (MaterialButton) bindings[6], (TextInputEditText) bindings[5], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[2], (NestedScrollView) bindings[11], (TextInputLayout) bindings[4], (AppCompatTextView) bindings[1], (RelativeLayoutBindingImpl) bindings[7]);
        // Clears the binding tags that mapBindings used to find these views.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.imageIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        this.nameLayout.setTag(null);
        this.titleView.setTag(null);
        ViewDataBinding included = this.includedBinding;
        // setContainedBinding makes the included binding report its changes to this one; the call
        // is skipped only if the include slot is empty.
        if (included != null) {
            setContainedBinding(included);
        }
        // Tags the root with this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(view);
        this.clickCallback = new OnClickCallback(this);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateLiveDataRegistration ids in executeBindings. Each
        // handler turns one id into a dirty bit: 0 becomes 1, 1 becomes 2, 2 becomes 4, 3 becomes
        // 8 and 4 becomes 16.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((RelativeLayoutBindingImpl) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSaveEnabled((MutableLiveData) object, fieldId);
            case 3:
                return onChangeError((MutableLiveData) object, fieldId);
            case 4:
                return onChangeName((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Rejects every variable id. The view model is set on the public field instead, and
        // assigning that field does not schedule a rebind by itself.
        return false;
    }

    @Override
    public final void onClick(int i) {
        FavoriteAddListViewModel favoriteAddListViewModel = this.viewModel;
        if (favoriteAddListViewModel != null) {
            favoriteAddListViewModel.saveList();
        }
    }

    @Override
    public final void executeBindings() {
        boolean saveEnabled = false;
        String title;
        String name;
        MutableLiveData errorLiveData;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets bits for the next pass and is not lost.
            this.mDirtyFlags = 0;
        }
        FavoriteAddListViewModel favoriteAddListViewModel = this.viewModel;
        // Each mask joins the full-refresh bit 64, bit 32 and one field bit: 98 for title (2), 100
        // for save-enabled (4), 104 for error (8) and 112 for name (16); 126 is their union. For
        // example, if only the name LiveData changes, the flags are 16, so only the 112 branches
        // run and only nameInput's text is set.
        if ((126 & dirtyFlags) != 0) {
            if ((dirtyFlags & 98) != 0) {
                MutableLiveData titleLiveData;
                if (favoriteAddListViewModel != null) {
                    titleLiveData = favoriteAddListViewModel.getTitleLiveData();
                } else {
                    titleLiveData = null;
                }
                // Registering under id 1 observes the title LiveData; passing null when the view
                // model is absent drops the earlier observer.
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData saveEnabledLiveData;
                if (favoriteAddListViewModel != null) {
                    saveEnabledLiveData = favoriteAddListViewModel.getSaveEnabledLiveData();
                } else {
                    saveEnabledLiveData = null;
                }
                updateLiveDataRegistration(2, saveEnabledLiveData);
                // safeUnbox turns a null Boolean into false, so a missing value or a missing view
                // model passes false.
                saveEnabled = ViewDataBinding.safeUnbox(saveEnabledLiveData != null ? (Boolean) saveEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 104) != 0) {
                errorLiveData = favoriteAddListViewModel != null ? favoriteAddListViewModel.getEmptyFieldErrorLiveData() : null;
                updateLiveDataRegistration(3, errorLiveData);
                if (errorLiveData != null) {
                    // The value is read here, but the layout error binding receives the LiveData itself.
                    String error = (String) errorLiveData.getValue();
                }
            } else {
                errorLiveData = null;
            }
            if ((dirtyFlags & 112) != 0) {
                MutableLiveData nameData = favoriteAddListViewModel != null ? favoriteAddListViewModel.getNameLiveData() : null;
                updateLiveDataRegistration(4, nameData);
                if (nameData != null) {
                    name = (String) nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
        } else {
            name = null;
            title = null;
            errorLiveData = null;
        }
        // Bit 64 is set only by invalidateAll, so the click listener and the text watcher are
        // attached once per full refresh, not on each field change.
        if ((dirtyFlags & 64) != 0) {
            this.saveButton.setOnClickListener(this.clickCallback);
            BaseSource.setTextWatcher(this.nameInput, null, this.nameInputListener);
        }
        if ((112 & dirtyFlags) != 0) {
            BaseSource.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 100) != 0) {
            // saveEnabled drives imageIcon's visibility; this pass does not enable or disable
            // saveButton.
            PriceBindings.setVisible(this.imageIcon, saveEnabled);
        }
        if ((dirtyFlags & 104) != 0) {
            LayoutErrorBindings.showLayoutError(this.nameLayout, errorLiveData, this.scrollContainer);
        }
        if ((dirtyFlags & 98) != 0) {
            BaseSource.setText(this.titleView, title);
        }
        // Bit 1 is tested nowhere above. The include is refreshed only by this unconditional call
        // (executeBindingsOn: executePendingBindings on the contained binding hands it back to this
        // one, which is mid-execution and requests another frame, without end).
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone matches every mask in executeBindings, so one pass refreshes every view and
            // attaches the listeners.
            this.mDirtyFlags = 64;
        }
        // Invalidating the include too makes it rebind fully when executeBindingsOn runs it.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludedBinding(RelativeLayoutBindingImpl binding, int fieldId) {
        // Only field id 0, a change to the whole value, marks a bit; returning true asks
        // ViewDataBinding to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is selected by mask 98 and refreshes the title.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSaveEnabled(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is selected by mask 100 and refreshes the icon's visibility.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeError(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is selected by mask 104 and refreshes the name layout's error.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeName(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 is selected by mask 112 and rewrites nameInput's text.
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
