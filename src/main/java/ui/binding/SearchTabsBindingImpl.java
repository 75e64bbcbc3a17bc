package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.uicomponents.searchbox.SearchBoxView;

public final class SearchTabsBindingImpl extends SearchTabsBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // The table is static, so every instance shares it. It puts the five ids at positions 1 to
        // 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.searchBox, 1);
        viewIds.put(R.id.view, 2);
        viewIds.put(R.id.bottomLimit, 3);
        viewIds.put(R.id.pager, 4);
        viewIds.put(R.id.topLimit, 5);
    }

    public SearchTabsBindingImpl(w1.c_2 bindingComponent, View root, SearchBoxView searchBox, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, searchBox, tabLayout, viewPager);
    }

    /**
     * Nothing is written to a view, so clearing the flags under the lock is all this pass does.
     */
    @Override
    public void t() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean x() {
        // Reads under the same lock that t() and z() write under, so it never sees a half-updated
        // value.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing it in, so any earlier bits are replaced before E()
            // runs.
            this.dirtyFlags = 0x1L;
        }
        this.E();
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
