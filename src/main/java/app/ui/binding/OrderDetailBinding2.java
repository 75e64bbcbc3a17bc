/*
 * Abstract binding for an order-detail screen that exposes the layout's views as final fields,
 * along with three nested bindings and three mutable variables: shopPicker, orderDetail and
 * expanded. The constructor only stores the references it receives and asks ViewDataBinding for
 * six observed local fields. All binding logic lives in a concrete subclass, which must implement
 * setOrderDetail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.ui.myorders.OrderInfoView;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

public abstract class OrderDetailBinding2 extends androidx.databinding.ViewDataBinding {
    public final AppBarBinding adapterHolder;
    public final RelativeLayoutBindingImpl addressHolder;
    public final CardView headerCard;
    public final MaterialCardView statusCard;
    public final SummaryBinding summary;
    public final CouponListBinding items;
    public final ImageView logo;
    public final MaterialTextView title;
    public final RelativeLayout footer;
    public final CardView priceCard;
    public final CardView actionCard;
    public final OrderInfoView orderInfo;
    public final CardView cancelCard;
    public final CardView returnCard;
    public final OrderDetailBinding details;
    public final RecyclerView productList;
    public final RecyclerView shipmentList;
    public final RelativeLayout emptyState;
    public final AppCompatTextView note;
    public final CardView couponCard;
    public final TextView subtitle;
    public final MaskedEditText phoneInput;
    /**
     * shopPicker and expanded have no setter in this class, so they are assigned directly; only
     * orderDetail has a declared setter.
     */
    public com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel shopPicker;
    public OrderDetailEntity orderDetail;
    public Boolean expanded;

    /**
     * This method is abstract, so how orderDetail is stored and whether a rebind is scheduled
     * depend on the concrete subclass.
     */
    public abstract void setOrderDetail(OrderDetailEntity orderDetail);

    /**
     * Arguments are positional and follow a different order from the field declarations:
     * addressHolder and adapterHolder come last although they are declared first. Five CardView
     * parameters and two RecyclerView parameters share types, so swapping two of them still
     * compiles but wires the wrong view to the field.
     */
    public OrderDetailBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view,
            CardView cardView, MaterialCardView materialCardView, SummaryBinding summaryBinding, CouponListBinding couponListBinding, ImageView imageView, MaterialTextView materialTextView, RelativeLayout relativeLayout,
            CardView cardView2, CardView cardView3, OrderInfoView orderInfoView,
            CardView cardView4, CardView returnCard, OrderDetailBinding orderDetailBinding, RecyclerView recyclerView,
            RecyclerView recyclerView2, RelativeLayout relativeLayout3, AppCompatTextView appCompatTextView,
            CardView cardView5, TextView textView, MaskedEditText maskedEditText, RelativeLayoutBindingImpl relativeLayoutBinding, AppBarBinding adapterHolder) {
        // Six is the number of local observable slots ViewDataBinding allocates, so any local
        // field id a subclass uses must stay in the range 0 to 5.
        super(dataBindingComponent, view, 6);
        this.headerCard = cardView;
        this.statusCard = materialCardView;
        this.summary = summaryBinding;
        this.items = couponListBinding;
        this.logo = imageView;
        this.title = materialTextView;
        this.footer = relativeLayout;
        this.priceCard = cardView2;
        this.actionCard = cardView3;
        this.orderInfo = orderInfoView;
        this.cancelCard = cardView4;
        this.returnCard = returnCard;
        // details is a separate OrderDetailBinding nested inside this one, not this class itself.
        this.details = orderDetailBinding;
        this.productList = recyclerView;
        this.shipmentList = recyclerView2;
        this.emptyState = relativeLayout3;
        this.note = appCompatTextView;
        this.couponCard = cardView5;
        this.subtitle = textView;
        this.phoneInput = maskedEditText;
        this.addressHolder = relativeLayoutBinding;
        this.adapterHolder = adapterHolder;
    }
}
