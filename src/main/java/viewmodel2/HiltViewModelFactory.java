/*
 * Turns a ViewModelProvider request into a ViewModel along one of two fixed paths, picked per
 * instance by kind. On kind 0, the CartItemHolder owner supplies two components. These are joined
 * with a SavedStateHandle from the request's extras into a ViewModelBindings graph, a Provider is
 * picked by the requested class's name, and the result is checked against an optional creation
 * callback found under SavedCreditCardsViewModel.creationKey. On every other kind, the activity
 * owner's application yields the component for a ComponentViewModel that carries the extras. No
 * state is kept between calls, so each create rebuilds what it needs.
 */
package viewmodel2;

import app.di.AppComponent;
import app.di.ServiceComponent;
import injection.ViewModelBindings;

import app.embroidery.compose.CartItemHolder;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandleSupport;

import com.google.common.collect.ImmutableMap;

import app.di2.ComponentViewModel;
import app.di2.ExtrasHolder;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;

import java.io.Closeable;

/**
 * What create builds depends on kind. Kind 0 looks view models up by class name. Any other kind
 * returns a ComponentViewModel built from the application's component.
 * (A second copy of what Hilt's own HiltViewModelFactory and ActivityRetainedComponentManager
 * factories do; BaseActivity uses Hilt's.)
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Fixed at construction, and create switches on it on every call. Only 0 takes the name-lookup
     * path; every other value, negatives included, takes the ComponentViewModel path.
     */
    public final int kind;
    /**
     * Typed Object so one field can hold either kind of owner. Kind 0 reads its appComponent and
     * serviceComponent fields on every create, while the other path reads only its application
     * context.
     */
    public final Object owner;

    /**
     * owner must match kind: a CartItemHolder for 0, a ComponentActivity otherwise. A mismatch
     * surfaces only as a ClassCastException inside create.
     */
    public HiltViewModelFactory(Object obj, int i2) {
        this.kind = i2;
        this.owner = obj;
    }

    /**
     * ViewModelProvider calls this with the requested class and that request's extras. On kind 0
     * the extras feed the SavedStateHandle and the callback lookup, and otherwise they ride along
     * unchanged in an ExtrasHolder.
     */
    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        switch (this.kind) {
            case 0:
                // Made before anything can fail, but tied to the view model only at the end
                // through the registered closeable; if a step in between throws, the set is simply
                // dropped.
                CloseableSet closeableSet = new CloseableSet();
                CartItemHolder cartItemHolder = (CartItemHolder) this.owner;
                // The holder's fields are cast to the concrete component types ViewModelBindings
                // takes, so a wrong type fails here, before any provider runs.
                AppComponent appComponent = (AppComponent) cartItemHolder.appComponent;
                ServiceComponent serviceComponent = (ServiceComponent) cartItemHolder.serviceComponent;
                // The AndroidX helper takes the saved-state registry owner, the view-model store
                // owner and the view-model key from the extras, and throws
                // IllegalArgumentException if any is absent. Kind 0 therefore cannot work with
                // empty extras. One new handle is made per call.
                SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
                // A new bindings object per call, so the handle just made reaches only the
                // providers read from this object below.
                ViewModelBindings bindings = new ViewModelBindings(appComponent, serviceComponent, savedStateHandle);
                // The entry-point lookup's result is cast back to the concrete ViewModelBindings
                // so that its provider fields can be read directly as plain fields.
                ViewModelBindings graph = (ViewModelBindings) EntryPoints.get(bindings, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint.class);
                // The whole name-to-Provider map, sized for 100 entries, is built on every kind-0
                // call, and only the value for cls.getName() is kept. Guava's builder throws
                // NullPointerException if a provider field is null and IllegalArgumentException on
                // a repeated key, so each name may appear once. Keys must equal the binary name:
                // for a class p.Outer$Inner, a key written "p.Outer.Inner" would not match, and
                // provider would be null. Providers are only read here; the matching one is
                // invoked further down.
                Provider provider = (Provider) ImmutableMap.builderWithExpectedSize(100)
                        .put("com.velvevex.common.dialog.address.add.AccountAddAddressViewModel", graph.addAddressDialogProvider)
                        .put("com.velvevex.account.ui.address.list.AccountAddressViewModel", graph.addressListProvider)
                        .put("com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel", graph.favoriteDetailProvider)
                        .put("com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel", graph.r9bProvider)
                        .put("com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel", graph.favoriteMyListProvider)
                        .put("com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel", graph.personalPasswordProvider)
                        .put("com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel", graph.personalInformationProvider)
                        .put("com.velvevex.account.ui.AccountViewModel", graph.n9hProvider)
                        .put("com.velvevex.account.ui.myorders.dialogs.AddOrderBottomViewModel", graph.z9cProvider)
                        .put("Ua.h", graph.uahProvider)
                        .put("com.velvevex.home.ui.home.allcampaign.AllCampaignViewModel", graph.ibcProvider)
                        .put("com.velvevex.cart.ui.availableorder.AvailableOrderDialogViewModel", graph.cdhProvider)
                        .put("ua.d", graph.uadProvider)
                        .put("Fa.i", graph.faiProvider)
                        .put("com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel", graph.campaignDetailProvider)
                        .put("com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel", graph.cancelationAndRefundProvider)
                        .put("com.velvevex.checkout.ui.delivery.cargo.CargoViewModel", graph.pagProvider)
                        .put("com.velvevex.cart.ui.CartViewModel", graph.cartProvider)
                        .put("com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel", graph.cashAtTheDoorProvider)
                        .put("com.velvevex.categories.ui.category.CategoryLayerTwoViewModel", graph.iagProvider)
                        .put("com.velvevex.categories.ui.category.CategoryViewModel", graph.iahProvider)
                        .put("com.velvevex.checkout.ui.delivery.pickup.ChangePickupUserViewModel", graph.ragProvider)
                        .put("Ma.c", graph.macProvider)
                        .put("com.velvevex.account.ui.help.contactform.ContactUsViewModel", graph.contactFormProvider)
                        .put("com.velvevex.account.ui.coupon.CouponDetailDialogViewModel", graph.p9bProvider)
                        .put("com.velvevex.account.ui.coupon.CouponViewModel", graph.p9fProvider)
                        .put("Wa.e", graph.waeProvider)
                        .put("com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardViewModel", graph.creditCardV2Provider)
                        .put("com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel", graph.creditCardAtTheDoorProvider)
                        .put("com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketViewModel", graph.pgdProvider)
                        .put("app.delivery.viewmodel.LorveRiaSharedViewModel", graph.lorveRiaSelectionAProvider)
                        .put("com.telvonia.v2.deliverypreferenceselection.LorveRiaViewModel", graph.lorveRiaSelectionBProvider)
                        .put("com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsViewModel", graph.aibProvider)
                        .put("com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionViewModel", graph.deliveryTimeSlotSelectionProvider)
                        .put("com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressViewModel", graph.qgjProvider)
                        .put("com.velvevex.checkout.ui.delivery.DeliveryViewModel", graph.checkoutDeliveryProvider)
                        .put("Jc.b", graph.jcbProvider)
                        .put("compose.EmbroideryConfirmViewModel", graph.dhiProvider)
                        .put("com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel", graph.embroideryCustomizeProvider)
                        .put("com.telvonia.v2.entrance.EntranceViewModel", graph.hhdProvider)
                        .put("com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel", graph.addFavoriteDialogProvider)
                        .put("com.velvevex.common.dialog.favorite.FavoriteListDialogViewModel", graph.ubeProvider)
                        .put("com.telvonia.v2.plp.filterDetail.FilterAttributeViewModel", graph.difProvider)
                        .put("com.telvonia.v2.plp.filterMain.FilterMainViewModel", graph.eiiProvider)
                        .put("com.telvonia.v2.plp.FilterSharedViewModel", graph.biaProvider)
                        .put("com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel", graph.forgetPasswordProvider)
                        .put("com.velvevex.cart.ui.gift.GiftMessageDialogViewModel", graph.xaeProvider)
                        .put("T9.e", graph.t9eProvider)
                        .put("com.telvonia.v2.home.ui.HomeViewModel", graph.homeProvider)
                        .put("com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsViewModel", graph.thcProvider)
                        .put("com.telvonia.v2.plp.ListingViewModel", graph.plpProvider)
                        .put("com.velvevex.authentication.ui.login.LoginViewModel", graph.loginProvider)
                        .put("com.velvevex.telvonia.MainViewModel", graph.appRootProvider)
                        .put("com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixViewModel", graph.rghProvider)
                        .put("com.velvevex.common.dialog.deliveryareaselection.marketpickupdetail.MarketPickupDetailViewModel", graph.xbhProvider)
                        .put("masterpass.otp.MasterPassOtpViewModel", graph.jdkProvider)
                        .put("com.velvevex.checkout.ui.payment.mobile.MobilePaymentViewModel", graph.fbpProvider)
                        .put("com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel", graph.myOrdersMainProvider)
                        .put("com.telvonia.v2.notificationcenter.NotificationCenterViewModel", graph.notificationCenterProvider)
                        .put("com.velvevex.account.ui.notificationpreferences.NotificationPreferencesViewModel", graph.gahProvider)
                        .put("com.velvevex.common.dialog.notifyme.NotifyMeViewModel", graph.notifyMeDialogProvider)
                        .put("com.velvevex.common.dialog.address.OrderAddressByTypeViewModel", graph.addressDialogProvider)
                        .put("com.velvevex.checkout.ui.payment.PaymentViewModel", graph.sadProvider)
                        .put("com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel", graph.phoneVerificationDialogProvider)
                        .put("com.velvevex.common.dialog.verification.PhoneVerificationWithInputViewModel", graph.ecdProvider)
                        .put("com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreViewModel", graph.pickUpFromStoreProvider)
                        .put("com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsViewModel", graph.yhbProvider)
                        .put("com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerViewModel", graph.jhdProvider)
                        .put("com.telvonia.v2.pdp.ui.ProductDetailViewModel", graph.productDetailProvider)
                        .put("com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListViewModel", graph.productInfoListProvider)
                        .put("com.telvonia.v2.productquantityinput.ProductQuantityInputViewModel", graph.kifProvider)
                        .put("com.telvonia.v2.productreview.ui.ProductReviewDialogViewModel", graph.pibProvider)
                        .put("com.velvevex.authentication.ui.register.RegisterViewModel", graph.lowerPagProvider)
                        .put("com.velvevex.common.dialog.removeditems.RemovedItemsDialogViewModel", graph.bcdProvider)
                        .put("com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel", graph.resetPasswordProvider)
                        .put("com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaViewModel", graph.kieProvider)
                        .put("com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel", graph.jbhProvider)
                        .put("com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel", graph.savedCardsListProvider)
                        .put("com.telvonia.v2.search.ui.suggestion.SearchSuggestionViewModel", graph.searchSuggestionProvider)
                        .put("com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberViewModel", graph.ljcProvider)
                        .put("com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerViewModel", graph.mjdProvider)
                        .put("com.telvonia.v2.search.ui.barcode.SearchWithBarcodeSharedViewModel", graph.kjjProvider)
                        .put("com.telvonia.v2.search.ui.voice.SearchWithVoiceViewModel", graph.wjgProvider)
                        .put("com.velvevex.checkout.ui.payment.creditcard.SecurePaymentViewModel", graph.walProvider)
                        .put("com.telvonia.v2.productpreview.SharedProductPreviewViewModel", graph.jicProvider)
                        .put("ea.k", graph.eakProvider)
                        .put("com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel", graph.myOrdersShopProvider)
                        .put("com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionViewModel", graph.sizeVariantSelectionDialogProvider)
                        .put("com.velvevex.checkout.ui.summary.SummaryViewModel", graph.jbmProvider)
                        .put("com.velvevex.checkout.ui.summary.SurveyDialogViewModel", graph.jbrProvider)
                        .put("com.velvevex.common.ui.TabCommonActionsViewModel", graph.acbProvider)
                        .put("com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomViewModel", graph.z9fProvider)
                        .put("com.velvevex.account.ui.myorders.tracking.TrackingViewModel", graph.myOrdersTrackingProvider)
                        .put("com.velvevex.checkout.ui.payment.transfer.TransferViewModel", graph.paymentTransferProvider)
                        .put("com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomViewModel", graph.z9hProvider)
                        .put("com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceSharedViewModel", graph.x9fProvider)
                        .put("com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceViewModel", graph.x9gProvider)
                        .put("versioncontrol.VersionControlViewModel", graph.fcdProvider)
                        .put("com.velvevex.common.dialog.webviewdialog.WebViewDialogViewModel", graph.gcbProvider)
                        .put("com.velvevex.common.dialog.webviewfragment.WebViewViewModel", graph.hcbProvider)
                        .build().get(cls.getName());
                // The callback is fetched under SavedCreditCardsViewModel's anonymous key, which
                // matches only by identity, so callers must put their Function1 into the extras
                // under that exact instance. A missing entry gives null.
                CreationExtras.Key creationKey = SavedCreditCardsViewModel.creationKey;
                Function1 callback = (Function1) creationExtras.get(creationKey);
                ((ViewModelBindings) EntryPoints.get(bindings, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint.class)).getClass();
                // Looked up by Class rather than by name, in the empty ImmutableMap.of(), so
                // assistedFactory comes back null.
                Object assistedFactory = ImmutableMap.of().get(cls);
                ViewModel viewModel;
                // Outcomes follow from three inputs. With no assisted factory, a callback is
                // rejected, otherwise the provider builds the instance, and no provider fails.
                // With an assisted factory, a provider as well is an AssertionError, otherwise the
                // callback builds the instance, and no callback fails.
                if (assistedFactory == null) {
                    if (callback != null) {
                        // Checked before the provider, so a callback in the extras fails creation
                        // even for a class that has a plain provider.
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    } else if (provider != null) {
                        // The object the graph's binding yields is cast to ViewModel without
                        // checks.
                        viewModel = (ViewModel) provider.get();
                    } else {
                        // Reached when the requested class's binary name matches no key in the map
                        // built above.
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                } else if (provider != null) {
                    // An Error rather than an exception, so callers' catch (Exception) blocks do
                    // not swallow it.
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                } else if (callback != null) {
                    // The callback receives the assisted factory and must return the ViewModel;
                    // its result is cast unchecked.
                    viewModel = (ViewModel) callback.invoke(assistedFactory);
                } else {
                    throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                }
                // register the cleanup with the view model, closing it at once if the view model is already cleared
                Closeable closeable = closeableSet::closeAll;
                // Runs after either creation path. When the view model is cleared, closeAll runs,
                // and it throws IllegalStateException unless that happens on the main thread.
                viewModel.addCloseable(closeable);
                return viewModel;
            default:
                ExtrasHolder objectHolder = new ExtrasHolder();
                // The extras are stored by reference in payload for the ComponentViewModel to
                // read, not copied.
                objectHolder.payload = creationExtras;
                // Goes from the owner's application context to the application, which must be a
                // GeneratedComponentManager; its generated component is cast to AppComponent and
                // its component field taken. An owner that is not a ComponentActivity fails here
                // with ClassCastException.
                AppComponent component = ((AppComponent) ((GeneratedComponentManager) Contexts.getApplication(((ComponentActivity) this.owner).getApplicationContext())).generatedComponent()).component;
                // A new ServiceComponent and ComponentViewModel per call. cls is never consulted
                // on this path, and unlike kind 0 no closeable is registered.
                return new ComponentViewModel(new ServiceComponent(component), objectHolder);
        }
    }
}
