package app.di;

import com.google.common.collect.ImmutableMap;

import app.embroidery.compose.CartItemHolder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import kotlin.Pair;

/**
 * Activity-level component. It keeps the app, retained and activity components passed in, and
 * builds the view model factory data.
 */
public final class ViewModelComponent extends ComponentBase {
    public final BaseActivity activityComponent;
    public final AppComponent appComponent;
    public final ViewModelComponent selfRef = this;
    public final ServiceComponent retainedComponent;

    public ViewModelComponent(AppComponent appComponent, ServiceComponent serviceComponent, BaseActivity baseActivity) {
        this.appComponent = appComponent;
        this.retainedComponent = serviceComponent;
        this.activityComponent = baseActivity;
    }

    /**
     * Builds a fresh map and holder on every call; BaseActivity calls it on each default factory
     * request.
     */
    public final Pair<Map<Class<?>, Boolean>, ViewModelComponentBuilder> createViewModelFactory() {
        // View model class keys available through the factory.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(100);
        Boolean bool = Boolean.TRUE;
        // Keys must stay distinct: ImmutableMap's build() throws on a repeated key. Every value is
        // TRUE. The expected size of 100 only presizes the builder and does not limit the count.
        ImmutableMap<String, Boolean> build = builderWithExpectedSize.put("com.velvevex.common.dialog.address.add.AccountAddAddressViewModel", bool).put("com.velvevex.account.ui.address.list.AccountAddressViewModel", bool).put("com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel", bool).put("R9.b", bool).put("com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel", bool).put("com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel", bool).put("com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel", bool).put("N9.h", bool).put("Z9.c", bool).put("Ua.h", bool).put("Ib.c", bool).put("Cd.h", bool).put("ua.d", bool).put("Fa.i", bool).put("com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel", bool).put("com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel", bool).put("Pa.g", bool).put("com.velvevex.cart.ui.CartViewModel", bool).put("com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel", bool).put("Ia.g", bool).put("Ia.h", bool).put("Ra.g", bool).put("Ma.c", bool).put("com.velvevex.account.ui.help.contactform.ContactUsViewModel", bool).put("P9.b", bool).put("P9.f", bool).put("Wa.e", bool).put("com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardViewModel", bool).put("com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel", bool).put("Pg.d", bool).put("com.telvonia.v2.deliverypreferenceselection.a", bool).put("com.telvonia.v2.deliverypreferenceselection.b", bool).put("ai.b", bool).put("com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionViewModel", bool).put("Qg.j", bool).put("com.velvevex.checkout.ui.delivery.DeliveryViewModel", bool).put("Jc.b", bool).put("dh.i", bool).put("com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel", bool).put("hh.d", bool).put("com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel", bool).put("Ub.e", bool).put("Di.f", bool).put("Ei.i", bool).put("Bi.a", bool).put("com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel", bool).put("xa.e", bool).put("T9.e", bool).put("com.telvonia.v2.home.ui.HomeViewModel", bool).put("Th.c", bool).put("com.telvonia.v2.plp.b", bool).put("com.velvevex.authentication.ui.login.LoginViewModel", bool).put("com.velvevex.telvonia.MainViewModel", bool).put("Rg.h", bool).put("xb.h", bool).put("jd.k", bool).put("Fb.p", bool).put("com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel", bool).put("com.telvonia.v2.notificationcenter.NotificationCenterViewModel", bool).put("ga.h", bool).put("com.velvevex.common.dialog.notifyme.a", bool).put("com.velvevex.common.dialog.address.OrderAddressByTypeViewModel", bool).put("Sa.d", bool).put("com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel", bool).put("ec.d", bool).put("com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreViewModel", bool).put("Yh.b", bool).put("Jh.d", bool).put("com.telvonia.v2.pdp.ui.ProductDetailViewModel", bool).put("com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListViewModel", bool).put("Ki.f", bool).put("Pi.b", bool).put("pa.g", bool).put("bc.d", bool).put("com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel", bool).put("ki.e", bool).put("Jb.h", bool).put("com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel", bool).put("com.telvonia.v2.search.ui.suggestion.SearchSuggestionViewModel", bool).put("lj.c", bool).put("mj.d", bool).put("kj.j", bool).put("wj.g", bool).put("Wa.l", bool).put("Ji.c", bool).put("ea.k", bool).put("com.velvevex.account.ui.myorders.shop.b", bool).put("com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionViewModel", bool).put("Jb.m", bool).put("Jb.r", bool).put("Ac.b", bool).put("Z9.f", bool).put("com.velvevex.account.ui.myorders.tracking.TrackingViewModel", bool).put("com.velvevex.checkout.ui.payment.transfer.TransferViewModel", bool).put("Z9.h", bool).put("X9.f", bool).put("X9.g", bool).put("fc.d", bool).put("gc.b", bool).put("hc.b", bool).build();
        ServiceComponent serviceComponent = this.retainedComponent;
        AppComponent appComponent = this.appComponent;
        // BaseActivity reads the first as the view model keys (looked up by Class through the
        // names above) and the second as the view model component's builder.
        // Waits for app.embroidery.compose.CartItemHolder as a ViewModelComponentBuilder.
        return new Pair<>(LazyClassKeyMap.of(build), new CartItemHolder(6, appComponent, serviceComponent));
    }
}
