package ui.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.categories.layertwo.CategorySearchViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final RecyclerView itemList;
    public final MaterialTextView titleView;
    /**
     * Included binding. The Impl tracks it as localFieldId 1 and forwards setLifecycleOwner, executePendingBindings, hasPendingBindings and invalidateAll to it.
     */
    public final RelativeLayoutBindingImpl observable;

    /**
     * The Impl's executeBindings() reads this field. When it is null, both searchText and headerText stay null.
     */
    public CategorySearchViewModel viewModel;

    public ProgressHeaderBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            RecyclerView itemList, MaterialTextView titleView,
            RelativeLayoutBindingImpl observable) {
        // 3 matches localFieldId cases 0, 1 and 2 in the Impl's onFieldChange.
        super(bindingComponent, root, 3);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemList = itemList;
        this.titleView = titleView;
        this.observable = observable;
    }

}
