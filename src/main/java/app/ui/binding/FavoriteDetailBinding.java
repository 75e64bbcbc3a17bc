/*
 * Abstract base for the favorite detail screen's binding. It stores the screen's views and the
 * included layout's binding in public final fields and leaves the binding logic to a subclass. The
 * constructor hands the view and a count of one observed slot to ViewDataBinding, then assigns
 * each field once. The favoriteDetail field is left unset here and is read by the subclass's
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel;
import com.velvevex.account.ui.favorite.detail.RefreshFavoriteDetailPageView;

import app.ui.binding2.RelativeLayoutBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteDetailBinding extends ViewDataBinding {
    /**
     * The subclass reads this field on each executeBindings pass. Assigning it does not by itself
     * mark anything dirty or request a rebind.
     */
    public AccountFavoriteDetailViewModel favoriteDetail;
    public final AppBarLayout appBar;
    public final RefreshFavoriteDetailPageView detailPage;
    public final Group groupView;
    public final AppCompatImageView headerImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView descriptionText;
    /**
     * Holds the included layout's binding. The subclass forwards the lifecycle owner,
     * invalidateAll, executePendingBindings and hasPendingBindings to it.
     */
    public final RelativeLayoutBinding viewModel;

    public FavoriteDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final AppBarLayout appBar, final RefreshFavoriteDetailPageView detailPage, final Group groupView, final AppCompatImageView headerImage, final ProgressBar progressBar, final RecyclerView recyclerView, final AppCompatTextView titleText, final MaterialTextView subtitleText, final MaterialTextView descriptionText, final RelativeLayoutBinding viewModel) {
        // The 1 matches the single slot (n == 0) that the subclass's onFieldChange accepts.
        super(dataBindingComponent, view, 1);
        this.appBar = appBar;
        this.detailPage = detailPage;
        this.groupView = groupView;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.viewModel = viewModel;
    }
}
