/*
 * Abstract data-binding base that stores a search box, a tab layout and a ViewPager2 for one
 * screen; SearchTabsBindingImpl supplies the binding cycle and binds no data to them.
 */
package ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.uicomponents.searchbox.SearchBoxView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTabsBinding extends ViewDataBinding {
    
    /**
     * These fields are final and set once in the constructor, so the views held here never change
     * for the binding's life.
     */
    public final SearchBoxView searchBox;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public SearchTabsBinding(DataBindingComponent bindingComponent, View root, SearchBoxView searchBox, TabLayout tabLayout, ViewPager2 viewPager) {
        // The first argument is 0. ShimmerListBinding passes 1 and ProgressHeaderBinding 3,
        // matching how many localFieldId cases each Impl's onFieldChange handles.
        super(bindingComponent, root, 0);
        this.searchBox = searchBox;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
