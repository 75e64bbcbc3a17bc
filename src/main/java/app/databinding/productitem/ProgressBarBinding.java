/*
 * Drives a progress bar from the maxValue and progressValue fields that TextProgressBinding's
 * setters fill. Each setter stores its value and calls invalidateAll, which requests a rebind.
 * executeBindings snapshots and clears the flags, unboxes each value its mask covers (null becomes
 * 0), and applies the maximum before the progress. The label text view is kept by the superclass
 * and is never written here.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import com.velvevex.cart.R;

/**
 * Dirty bit 1 covers maxValue, bit 2 covers progressValue and bit 4 is a full rebind. invalidateAll() sets 4,
 * so both values are applied.
 */
public final class ProgressBarBinding extends TextProgressBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;
    public final ContentLoadingProgressBar progressBar;
    static {
        VIEW_ID_MAP.put(R.id.progress_bar_binding_id, 2);
        VIEW_ID_MAP.put(R.id.progressLabel, 3);
    }

    public ProgressBarBinding(View view) {
        // The layout's views are looked up before the base constructor runs.
        this(view, com.velvevex.common.BoundViews.map(view, 4, null, VIEW_ID_MAP));
    }

    /**
     * bindings[3] is the label handed to the superclass, bindings[1] is the progress bar and
     * bindings[0] is the root layout.
     */
    private ProgressBarBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int max;
        int progress;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer maxBoxed = this.maxValue;
        Integer progressBoxed = this.progressValue;
        long maxFlags = flags & 5;
        // Example: flags 4 gives 4 & 5 = 4, so max is read. Flags 2 gives 2 & 5 = 0, so max stays
        // 0 and setMax is skipped.
        if (maxFlags == 0 || maxBoxed == null) {
            max = 0;
        } else {
            max = maxBoxed.intValue();
        }
        long progressFlags = flags & 6;
        if (progressFlags == 0 || progressBoxed == null) {
            progress = 0;
        } else {
            progress = progressBoxed.intValue();
        }
        // setMax runs before setProgress because ProgressBar clamps progress to the current
        // maximum. With an old maximum of 100 and new values 500 and 300, setting progress first
        // would store 100.
        if (maxFlags != 0) {
            this.progressBar.setMax(max);
        }
        if (progressFlags != 0) {
            this.progressBar.setProgress(progress);
        }
    }
}
