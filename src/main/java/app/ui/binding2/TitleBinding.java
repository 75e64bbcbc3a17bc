/*
 * Shows an HTML-formatted title. setTitle stores the string, sets dirty bit 1, notifies property
 * 33 and requests a rebind, and executeBindings then passes the string to
 * HtmlBindings.setHtmlText. invalidateAll sets bit 2, and the title is rebound when either bit is
 * set (mask 3).
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common3.HtmlBindings;

import androidx.databinding.DataBindingComponent;

public final class TitleBinding extends TitleBaseBinding {

    /**
     * Maps four layout ids to slots 2 to 5.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.serverErrorAppBar, 2);
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.title_icon, 4);
        sparseIntArray.put(R.id.serverErrorImage, 5);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int changeKind) {
        // No fields are observed, so only setTitle and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.titleValue = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.titleValue;
        // For example, setTitle alone gives dirty = 1 and invalidateAll gives 2; both meet mask 3,
        // while a pass with dirty = 0 leaves the text unchanged.
        if ((dirty & 3) != 0) {
            HtmlBindings.setHtmlText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public TitleBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        // Unlike the other bindings here, this constructor takes its views directly and calls
        // neither setTag nor invalidateAll, so nothing is bound until setTitle or invalidateAll
        // runs.
        super(dataBindingComponent, view, appCompatImageView, appCompatTextView);

    }

    /** The layout's one variable, title (BR id 33, as setTitle notifies it). */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 33) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }
}
