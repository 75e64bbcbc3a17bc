/*
 * Abstract binding for a card made of an included summary, a container, an inner list, a footer
 * and an included action button, plus a list view model variable for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel;

import app.ui.binding2.LabelCardBinding;
import app.ui.binding2.RelativeLayoutBinding;

public abstract class FavoriteItemBinding extends androidx.databinding.ViewDataBinding {

  public final RelativeLayoutBinding actionButton;

  public final LinearLayout container;

  public final MaterialCardView card;

  /**
   * Public and non-final with no setter in this class, so assigning it marks nothing dirty here.
   */
  public AccountMyFavoriteListViewModel favoriteListModel;

  public final RelativeLayout footer;

  public final RecyclerView recyclerView;

  public final LabelCardBinding summary;

  public FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LabelCardBinding summary, LinearLayout container, RecyclerView recyclerView, RelativeLayout footer, MaterialCardView card, RelativeLayoutBinding actionButton) {
    // The 4 is the number of local observable fields ViewDataBinding reserves for this binding.
    super(bindingComponent, root, 4);
    this.summary = summary;
    this.container = container;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.card = card;
    this.actionButton = actionButton;
  }
}
