/*
 * Shows a VersionControlEntity in a dialog item: its title and content go into two text views, and
 * the positive button is hidden when the entity requires a forced update. The public constructor
 * maps the root's six views once, wires the buttons and text views from that array, and ends fully
 * invalidated so the first rebind fills every view. No observable fields or variables are
 * registered, so a new versionControl value only shows after invalidateAll sets the flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity;

import app.ui.text.BaseSource;

public final class VersionControlItemBinding extends DialogButtonsBinding {
    /**
     * Bit 2 is set by invalidateAll; executeBindings only writes views when bit 1 or 2 is set.
     */
    public long                  dirtyFlags;
    public static final SparseIntArray viewsWithIds;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    static {
        // topLine and img_daro_icon are found by id and stored at indices 4 and 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topLine, 4);
        sparseIntArray.put(R.id.img_daro_icon, 5);
    }

    public VersionControlItemBinding(View root) {
        // mapBindings walks the root and fills a six-slot array by the indices above.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VersionControlItemBinding.viewsWithIds));
    }

    // Bindings are mapped once and shared between the super call and the field setup.
    private VersionControlItemBinding(View root, Object[] bindings) {
        // Index 3 becomes positiveButton and index 5 becomes negativeButton, both cast to
        // MaterialButton.
        super(null, root, (MaterialButton) bindings[3], (MaterialButton) bindings[5]);
        // Set before the views are wired; invalidateAll at the end replaces it with 2.
        this.dirtyFlags = -1L;
        // Tags are cleared once the views have been mapped.
        this.positiveButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        AppCompatTextView titleText = (AppCompatTextView) bindings[1];
        this.titleView = titleText;
        titleText.setTag(null);
        AppCompatTextView subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleView = subtitleText;
        subtitleText.setTag(null);
        // Ties this binding to the root view so that it can be found from that view.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        String content;
        boolean forceUpdate;
        String title;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VersionControlEntity versionControlEntity = this.versionControl;
        String s = null;
        int visibility = 0;
        // Mask 3 covers bits 1 and 2, and only invalidateAll sets either in the code here, so the
        // entity is re-read only after a full invalidate.
        long dirtyMask = dirty & 3;
        if(dirtyMask != 0) {
            // A null entity gives null texts and forceUpdate false, so the positive button stays
            // visible.
            if(versionControlEntity == null) {
                content = null;
                title = null;
                forceUpdate = false;
            }
            else {
                content = versionControlEntity.getContent();
                title = versionControlEntity.getTitle();
                forceUpdate = versionControlEntity.getForceUpdate();
            }
            if(dirtyMask != 0) {
                // Bits 4 and 8 only record the branch and fall outside mask 3.
                dirty |= (forceUpdate ? 8L : 4L);
            }
            if(forceUpdate) {
                // Example: getForceUpdate() true gives View.GONE; false leaves 0, which is
                // View.VISIBLE.
                visibility = View.GONE;
            }
            s = title;
        }
        else {
            content = null;
        }
        // All three views are written together, so a null entity passes null to BaseSource.setText
        // for both texts.
        if((dirty & 3) != 0) {
            this.positiveButton.setVisibility(visibility);
            BaseSource.setText(this.titleView, s);
            BaseSource.setText(this.subtitleView, content);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so pending work is only this binding's own flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no local id is handled.
        return false;
    }

    /** versionControl is set as a field by the dialog, so no variable is set by id. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
