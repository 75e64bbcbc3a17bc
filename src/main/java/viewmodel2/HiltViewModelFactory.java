package viewmodel2;

import app.di.AppComponent;
import app.di.ServiceComponent;
import injection.ViewModelBindings;

import app.embroidery.compose.CartItemHolder;

import Ik.k_2;

import L1.c_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.V_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y_2;

import com.google.common.collect.ImmutableMap;

import viewmodel2.e_2;

import java.io.Closeable;
import java.util.LinkedHashSet;

/**
 * What b builds depends on kind. Kind 0 looks view models up by class name. Any other kind returns
 * an ek.d_2 built from the application's component.
 */
public final class HiltViewModelFactory implements f0_2 {
    public final int kind;
    public final Object owner;

    /**
     * owner must match kind: a CartItemHolder for 0, a ComponentActivity otherwise. A mismatch
     * surfaces only as a ClassCastException inside b.
     */
    public HiltViewModelFactory(Object obj, int i2) {
        this.kind = i2;
        this.owner = obj;
    }

    @Override
    public final c0_2 b(Class cls, c_2 creationExtras) {
        switch (this.kind) {
            case 0:
                // A new set is made on every call, so each view model created here gets its own
                // cleanup hook.
                CloseableSet closeableSet = new CloseableSet();
                CartItemHolder cartItemHolder = (CartItemHolder) this.owner;
                AppComponent appComponent = (AppComponent) cartItemHolder.appComponent;
                ServiceComponent serviceComponent = (ServiceComponent) cartItemHolder.serviceComponent;
                // Derived from creationExtras, and the bindings below depend on it, so this path
                // cannot work without extras.
                V_2 savedStateHandle = y_2.d(creationExtras);
                ViewModelBindings bindings = new ViewModelBindings(appComponent, serviceComponent, savedStateHandle);
                // The result is cast back to ViewModelBindings so its provider fields can be read
                // as map values.
                ViewModelBindings graph = (ViewModelBindings) (e_2) n9.c_2.e(e_2.class, bindings);
                // The lookup key is cls.getName(), so each key must equal the binary class name
                // exactly. A class that is not listed yields null, and that case is handled below.
                // ImmutableMap's builder throws on a duplicate key, so each name may appear only
                // once. The size of 100 is only a capacity hint.
                uk.a_2 provider = (uk.a_2) ImmutableMap.builderWithExpectedSize(100)
                        .put("com.velvevex.common.dialog.address.add.AccountAddAddressViewModel", graph.addAddressDialogProvider)
                        .put("com.velvevex.account.ui.address.list.AccountAddressViewModel", graph.addressListProvider)
                        .put("com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel", graph.favoriteDetailProvider)
                        .put("R9.b", graph.r9bProvider)
                        .put("com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel", graph.favoriteMyListProvider)
                        .put("com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel", graph.personalPasswordProvider)
                        .put("com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel", graph.personalInformationProvider)
                        .put("N9.h", graph.n9hProvider)
                        .put("Z9.c", graph.z9cProvider)
                        .put("Ua.h", graph.uahProvider)
                        .put("Ib.c", graph.ibcProvider)
                        .put("Cd.h", graph.cdhProvider)
                        .put("ua.d", graph.uadProvider)
                        .put("Fa.i", graph.faiProvider)
                        .put("com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel", graph.campaignDetailProvider)
                        .put("com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel", graph.cancelationAndRefundProvider)
                        .put("Pa.g", graph.pagProvider)
                        .put("com.velvevex.cart.ui.CartViewModel", graph.cartProvider)
                        .put("com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel", graph.cashAtTheDoorProvider)
                        .put("Ia.g", graph.iagProvider)
                        .put("Ia.h", graph.iahProvider)
                        .put("Ra.g", graph.ragProvider)
                        .put("Ma.c", graph.macProvider)
                        .put("com.velvevex.account.ui.help.contactform.ContactUsViewModel", graph.contactFormProvider)
                        .put("P9.b", graph.p9bProvider)
                        .put("P9.f", graph.p9fProvider)
                        .put("Wa.e", graph.waeProvider)
                        .put("com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardViewModel", graph.creditCardV2Provider)
                        .put("com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel", graph.creditCardAtTheDoorProvider)
                        .put("Pg.d", graph.pgdProvider)
                        .put("com.telvonia.v2.deliverypreferenceselection.a", graph.lorveRiaSelectionAProvider)
                        .put("com.telvonia.v2.deliverypreferenceselection.b", graph.lorveRiaSelectionBProvider)
                        .put("ai.b", graph.aibProvider)
                        .put("com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionViewModel", graph.deliveryTimeSlotSelectionProvider)
                        .put("Qg.j", graph.qgjProvider)
                        .put("com.velvevex.checkout.ui.delivery.DeliveryViewModel", graph.checkoutDeliveryProvider)
                        .put("Jc.b", graph.jcbProvider)
                        .put("dh.i", graph.dhiProvider)
                        .put("com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel", graph.embroideryCustomizeProvider)
                        .put("hh.d", graph.hhdProvider)
                        .put("com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel", graph.addFavoriteDialogProvider)
                        .put("Ub.e", graph.ubeProvider)
                        .put("Di.f", graph.difProvider)
                        .put("Ei.i", graph.eiiProvider)
                        .put("Bi.a", graph.biaProvider)
                        .put("com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel", graph.forgetPasswordProvider)
                        .put("xa.e", graph.xaeProvider)
                        .put("T9.e", graph.t9eProvider)
                        .put("com.telvonia.v2.home.ui.HomeViewModel", graph.homeProvider)
                        .put("Th.c", graph.thcProvider)
                        .put("com.telvonia.v2.plp.b", graph.plpProvider)
                        .put("com.velvevex.authentication.ui.login.LoginViewModel", graph.loginProvider)
                        .put("com.velvevex.telvonia.MainViewModel", graph.appRootProvider)
                        .put("Rg.h", graph.rghProvider)
                        .put("xb.h", graph.xbhProvider)
                        .put("jd.k", graph.jdkProvider)
                        .put("Fb.p", graph.fbpProvider)
                        .put("com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel", graph.myOrdersMainProvider)
                        .put("com.telvonia.v2.notificationcenter.NotificationCenterViewModel", graph.notificationCenterProvider)
                        .put("ga.h", graph.gahProvider)
                        .put("com.velvevex.common.dialog.notifyme.a", graph.notifyMeDialogProvider)
                        .put("com.velvevex.common.dialog.address.OrderAddressByTypeViewModel", graph.addressDialogProvider)
                        .put("Sa.d", graph.sadProvider)
                        .put("com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel", graph.phoneVerificationDialogProvider)
                        .put("ec.d", graph.ecdProvider)
                        .put("com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreViewModel", graph.pickUpFromStoreProvider)
                        .put("Yh.b", graph.yhbProvider)
                        .put("Jh.d", graph.jhdProvider)
                        .put("com.telvonia.v2.pdp.ui.ProductDetailViewModel", graph.productDetailProvider)
                        .put("com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListViewModel", graph.productInfoListProvider)
                        .put("Ki.f", graph.kifProvider)
                        .put("Pi.b", graph.pibProvider)
                        .put("pa.g", graph.lowerPagProvider)
                        .put("bc.d", graph.bcdProvider)
                        .put("com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel", graph.resetPasswordProvider)
                        .put("ki.e", graph.kieProvider)
                        .put("Jb.h", graph.jbhProvider)
                        .put("com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel", graph.savedCardsListProvider)
                        .put("com.telvonia.v2.search.ui.suggestion.SearchSuggestionViewModel", graph.searchSuggestionProvider)
                        .put("lj.c", graph.ljcProvider)
                        .put("mj.d", graph.mjdProvider)
                        .put("kj.j", graph.kjjProvider)
                        .put("wj.g", graph.wjgProvider)
                        .put("Wa.l", graph.walProvider)
                        .put("Ji.c", graph.jicProvider)
                        .put("ea.k", graph.eakProvider)
                        .put("com.velvevex.account.ui.myorders.shop.b", graph.myOrdersShopProvider)
                        .put("com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionViewModel", graph.sizeVariantSelectionDialogProvider)
                        .put("Jb.m", graph.jbmProvider)
                        .put("Jb.r", graph.jbrProvider)
                        .put("Ac.b", graph.acbProvider)
                        .put("Z9.f", graph.z9fProvider)
                        .put("com.velvevex.account.ui.myorders.tracking.TrackingViewModel", graph.myOrdersTrackingProvider)
                        .put("com.velvevex.checkout.ui.payment.transfer.TransferViewModel", graph.paymentTransferProvider)
                        .put("Z9.h", graph.z9hProvider)
                        .put("X9.f", graph.x9fProvider)
                        .put("X9.g", graph.x9gProvider)
                        .put("fc.d", graph.fcdProvider)
                        .put("gc.b", graph.gcbProvider)
                        .put("hc.b", graph.hcbProvider)
                        .build().get(cls.getName());
                // The assisted creation callback is read from the extras under the key shared with
                // SavedCreditCardsViewModel. It is null when absent.
                bn.b_2 creationKey = SavedCreditCardsViewModel.creationKey;
                k_2 callback = (k_2) creationExtras.a.get(creationKey);
                ((ViewModelBindings) (e_2) n9.c_2.e(e_2.class, bindings)).getClass();
                // ImmutableMap.of() is empty, so assistedFactory is always null here. Only the
                // provider branch can ever produce a view model.
                Object assistedFactory = ImmutableMap.of().get(cls);
                c0_2 viewModel;
                // Exactly one source must apply: either a provider without a callback, or an
                // assisted factory with a callback. Every other combination throws, naming the
                // class.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    } else if (provider != null) {
                        viewModel = (c0_2) provider.get();
                    } else {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                } else if (provider != null) {
                    // Being listed in both maps is a broken binding setup, so it fails hard
                    // instead of picking one source.
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                } else if (callback != null) {
                    viewModel = (c0_2) callback.invoke(assistedFactory);
                } else {
                    throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                }
                // register the cleanup with the view model, closing it at once if the view model is already cleared
                Closeable closeable = closeableSet::closeAll;
                if (viewModel.c) {
                    c0_2.a(closeable);
                } else {
                    LinkedHashSet closeables = viewModel.b;
                    // When this set is null the cleanup is silently not attached, and closeAll
                    // will not run for this view model.
                    if (closeables != null) {
                        // Additions lock on the set itself, so any other code touching it must
                        // lock the same object.
                        synchronized (closeables) {
                            viewModel.b.add(closeable);
                        }
                    }
                }
                return viewModel;
            default:
                cl.b_2 objectHolder = new cl.b_2(16, false);
                // The extras are stored on the holder before it is passed on, so the returned
                // object receives the same creation extras.
                objectHolder.b = creationExtras;
                // The component comes from the application context, not the activity itself, so
                // owner must be a ComponentActivity.
                AppComponent component = ((AppComponent) (ek.c_2) n9.c_2.e(ek.c_2.class, vd.e_2.h(((ComponentActivity) this.owner).getApplicationContext()))).component;
                return new ek.d_2(new ServiceComponent(component), objectHolder);
        }
    }
}
