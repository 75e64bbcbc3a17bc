/*
 * Abstract base for the favorites tab screen. It keeps the tab icon, the tab strip, two radio
 * buttons, a title and the ViewPager2 in final fields, along with the tab model that the subclass
 * reads. The constructor reserves two observed slots, which the subclass fills with the model's
 * loading and error LiveData and uses to keep the radios in sync.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    /**
     * Assigning this field marks nothing dirty. The subclass reads it only during executeBindings,
     * and only its LiveData are observed.
     */
    public AccountFavoriteMainViewModel tabModel;
    public final AppCompatImageView iconImage;
    public final LinearLayout tabLayout;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final AppCompatTextView titleText;
    public final ViewPager2 pager;

    public TabPagerBinding(final DataBindingComponent dataBindingComponent, final View view, final AppCompatImageView iconImage, final LinearLayout tabLayout, final RadioButton firstRadio, final RadioButton secondRadio, final AppCompatTextView titleText, final ViewPager2 pager) {
        // The 2 matches the two slots, 0 and 1, that the subclass's onFieldChange accepts.
        super(dataBindingComponent, view, 2);
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.titleText = titleText;
        this.pager = pager;
    }
}
