/*
 * Concrete binding for the search-and-tabs screen with no bound expressions. invalidateAll() sets
 * 0x1 and requests a rebind, hasPendingBindings() reports that bit, and executeBindings() only
 * clears it, so the views keep whatever state the caller gives them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.uicomponents.searchbox.SearchBoxView;

import androidx.databinding.DataBindingComponent;

public final class SearchTabsBindingImpl extends SearchTabsBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Pairs five view ids with binding indices 1 to 5.
        viewIds.put(R.id.view, 1);
        viewIds.put(R.id.searchBox, 2);
        viewIds.put(R.id.bottomLimit, 3);
        viewIds.put(R.id.tab_layout, 4);
        viewIds.put(R.id.pager, 5);
    }

    public SearchTabsBindingImpl(DataBindingComponent bindingComponent, View root, SearchBoxView searchBox, TabLayout tabLayout, ViewPager2 viewPager) {
        // No invalidateAll() here, so dirtyFlags starts at 0 and nothing counts as pending until
        // invalidateAll() is called.
        super(bindingComponent, root, searchBox, tabLayout, viewPager);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() and invalidateAll() write under, so it never sees a half-updated
        // value.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing it in, so any earlier bits are replaced before requestRebind()
            // runs.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any localFieldId, matching the 0 observed fields the base constructor
        // declares.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so nothing can be set through the generic setter.
        return false;
    }
}
