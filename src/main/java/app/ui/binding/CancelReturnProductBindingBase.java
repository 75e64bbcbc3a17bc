/*
 * Declares the twelve views and the product slot that CancelReturnProductBinding fills from its
 * bindings array and binds on each pass. inflate returns whatever binding DataBindingUtil maps to
 * the item_cancelation_and_refund layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct;

public abstract class CancelReturnProductBindingBase extends androidx.databinding.ViewDataBinding {

  /**
   * Always 0.
   */
  public static final int DEFAULT_FLAGS;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CardView cardView;

  public final AppCompatCheckBox selectCheckBox;

  public final MaterialCardView imageCard;

  public final MaterialCardView stockCard;

  public final LinearLayout sizeLayout;

  public final LinearLayout colorLayout;

  public final RecyclerView sizeList;

  public final RecyclerView variantList;

  public final MaterialTextView priceView;

  public final MaterialTextView stockView;

  /**
   * The product currently shown, written by the subclass's setProduct and read on each pass; it
   * may be null.
   */
  public BrivaRelOrderProduct product;

  static {
    DEFAULT_FLAGS = 0;
  }

  public CancelReturnProductBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final TextView titleView, final TextView subtitleView, final CardView cardView,
      final AppCompatCheckBox selectCheckBox, final MaterialCardView imageCard,
      final MaterialCardView stockCard, final LinearLayout sizeLayout,
      final LinearLayout colorLayout, final RecyclerView sizeList, final RecyclerView variantList,
      final MaterialTextView priceView, final MaterialTextView stockView) {
    // Zero observable fields, matching a subclass onFieldChange that watches nothing.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.cardView = cardView;
    this.selectCheckBox = selectCheckBox;
    this.imageCard = imageCard;
    this.stockCard = stockCard;
    this.sizeLayout = sizeLayout;
    this.colorLayout = colorLayout;
    this.sizeList = sizeList;
    this.variantList = variantList;
    this.priceView = priceView;
    this.stockView = stockView;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  public static CancelReturnProductBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_cancelation_and_refund, root, attachToRoot);
  }
}
