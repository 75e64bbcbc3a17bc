/*
 * Activity-level component that keeps the app component, the service component and its activity.
 * On request it produces what Hilt's view model factory needs: a map of the view model classes it
 * can build and a builder for a view model's own component. createViewModelFactory builds both
 * anew from a fixed list of class names. BaseActivity uses the pair for its default factory and
 * MainComponent for its fragments' factory, so both share one list. The constructor only stores
 * references.
 */
package app.di;

import androidx.activity.ComponentActivity;

import com.google.common.collect.ImmutableMap;

import app.embroidery.compose.CartItemHolder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import kotlin.Pair;

/**
 * BaseActivity reaches this through EntryPoints.get with ActivityViewModelEntryPoint, and
 * ActivityInjector through generatedComponent. Both cast the result to this class, so the
 * activity's generated component must be one.
 */
public final class ViewModelComponent extends ComponentBase {
    // The BaseActivity whose component this is, held as the ComponentActivity it is (nothing here
    // needs more), so the component builds apart from BaseActivity.
    public final ComponentActivity activityComponent;
    /**
     * App-wide component. ActivityInjector reads it for the main activity's dependencies, and
     * every builder from createViewModelFactory receives it.
     */
    public final AppComponent appComponent;
    /**
     * Refers to this instance. Field initializers run before the constructor body, so it is set
     * before any assignment below.
     */
    public final ViewModelComponent selfRef = this;
    /**
     * Held for the view model component builder; the constructor stores its serviceComponent
     * argument here.
     */
    public final ServiceComponent retainedComponent;

    /**
     * Stores references and computes nothing; no argument is checked for null here.
     */
    public ViewModelComponent(AppComponent appComponent, ServiceComponent serviceComponent, ComponentActivity baseActivity) {
        // All three fields are final, so each keeps the value given here for the component's life.
        this.appComponent = appComponent;
        this.retainedComponent = serviceComponent;
        // Kept as the ComponentActivity it was passed as; nothing in this class reads it.
        this.activityComponent = baseActivity;
    }

    /**
     * Builds a fresh pair on every call with no cache, so each factory request from BaseActivity
     * or MainComponent costs one full map build and gets a new builder. The first part answers
     * whether a class is listed; the second makes the component for a listed view model.
     */
    public final Pair<Map<Class<?>, Boolean>, ViewModelComponentBuilder> createViewModelFactory() {
        // View model class keys available through the factory.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(100);
        // A single shared TRUE fills every entry, so entries differ only by key.
        Boolean bool = Boolean.TRUE;
        // Keys must stay distinct: ImmutableMap's build() throws on a repeated key. Every value is
        // TRUE. The expected size of 100 only presizes the builder and does not limit the count.
        // The card page's points and verification sheets, which the keys below don't name.
        builderWithExpectedSize.put("com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomViewModel", bool)
                .put("com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomViewModel", bool);
        // A separate put on the same builder. Its key lands in the same map as the chained ones,
        // and insertion order does not affect lookups.
        builderWithExpectedSize.put("com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialogViewModel", bool);
        // Keys are fully qualified class names held as strings. LazyClassKeyMap later looks up a
        // Class by its getName(), so each key must spell the class's run-time name exactly. For
        // example, a request for the class com.velvevex.cart.ui.CartViewModel matches that string
        // here and counts as listed, while a class whose name matches no key is left to the
        // default factory. build() ends the chain and yields an immutable map.
        ImmutableMap<String, Boolean> build = builderWithExpectedSize.put("com.velvevex.common.dialog.address.add.AccountAddAddressViewModel", bool).put("com.velvevex.account.ui.address.list.AccountAddressViewModel", bool).put("com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel", bool).put("com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel", bool).put("com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel", bool).put("com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel", bool).put("com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel", bool).put("app.account.list.AccountViewModel", bool).put("com.velvevex.account.ui.myorders.dialogs.AddOrderBottomViewModel", bool).put("com.velvevex.checkout.ui.salesagreement.AgreementDialogViewModel", bool).put("com.velvevex.home.ui.home.allcampaign.AllCampaignViewModel", bool).put("com.velvevex.cart.ui.availableorder.AvailableOrderDialogViewModel", bool).put("ua.d", bool).put("com.velvevex.categories.ui.brand.BrandViewModel", bool).put("com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel", bool).put("com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel", bool).put("com.velvevex.checkout.ui.delivery.cargo.CargoViewModel", bool).put("com.velvevex.cart.ui.CartViewModel", bool).put("com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel", bool).put("app.categories.layertwo.CategorySearchViewModel", bool).put("app.categories.layertwo.CategoryLayerOneViewModel", bool).put("ui.pickupuser.ChangePickupUserViewModel", bool).put("checkout.analytics.CheckoutAnalyticsViewModel", bool).put("com.velvevex.account.ui.help.contactform.ContactUsViewModel", bool).put("app.coupon.CouponDetailViewModel", bool).put("app.coupon.CouponListViewModel", bool).put("Wa.e", bool).put("com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardViewModel", bool).put("com.velvevex.checkout.ui.payment.creditcard.CreditCardViewModel", bool).put("com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel", bool).put("app.delivery.viewmodel.LorveRiaViewModel", bool).put("app.delivery.viewmodel.LorveRiaSharedViewModel", bool).put("com.telvonia.v2.deliverypreferenceselection.LorveRiaViewModel", bool).put("com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsViewModel", bool).put("com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionViewModel", bool).put("app.delivery.DeliveryAddressViewModel", bool).put("com.velvevex.checkout.ui.delivery.DeliveryViewModel", bool).put("Jc.b", bool).put("compose.EmbroideryConfirmViewModel", bool).put("com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel", bool).put("com.telvonia.v2.entrance.EntranceViewModel", bool).put("com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel", bool).put("app.favorite2.FavoriteViewModel", bool).put("com.telvonia.v2.plp.filterDetail.FilterAttributeViewModel", bool).put("com.telvonia.v2.plp.filterMain.FilterMainViewModel", bool).put("com.telvonia.v2.plp.FilterSharedViewModel", bool).put("com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel", bool).put("com.velvevex.cart.ui.gift.GiftMessageDialogViewModel", bool).put("account.address.StoreViewModel", bool).put("com.telvonia.v2.home.ui.HomeViewModel", bool).put("com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsViewModel", bool).put("com.telvonia.v2.plp.ListingViewModel", bool).put("com.velvevex.authentication.ui.login.LoginViewModel", bool).put("com.velvevex.telvonia.MainViewModel", bool).put("lansatix.LansaTixViewModel", bool).put("com.velvevex.common.dialog.deliveryareaselection.marketpickupdetail.MarketPickupDetailViewModel", bool).put("masterpass.otp.MasterPassOtpViewModel", bool).put("app.base.MobilePaymentViewModel", bool).put("com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel", bool).put("com.telvonia.v2.notificationcenter.NotificationCenterViewModel", bool).put("ui.notificationpreferences.NotificationPreferencesViewModel", bool).put("com.velvevex.common.dialog.notifyme.NotifyMeViewModel", bool).put("com.velvevex.common.dialog.address.OrderAddressByTypeViewModel", bool).put("com.velvevex.checkout.ui.payment.PaymentViewModel", bool).put("com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel", bool).put("com.velvevex.common.dialog.verification.PhoneVerificationWithInputViewModel", bool).put("com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreViewModel", bool).put("com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsViewModel", bool).put("com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerViewModel", bool).put("com.telvonia.v2.pdp.ui.ProductDetailViewModel", bool).put("com.velvevex.product_detail.ui.ProductDetailV2ViewModel", bool).put("com.velvevex.product_detail.ui.pickup.StorePickUpSelectionDialogViewModel", bool).put("com.velvevex.common.dialog.installmentoptions.InstallmentOptionsViewModel", bool).put("com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListViewModel", bool).put("app.product.quantityinput.ProductQuantityInputViewModel", bool).put("com.telvonia.v2.productreview.ui.ProductReviewDialogViewModel", bool).put("register.RegisterViewModel", bool).put("com.velvevex.common.dialog.removeditems.RemovedItemsDialogViewModel", bool).put("com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel", bool).put("belreza.BelreZaViewModel", bool).put("com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel", bool).put("com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel", bool).put("com.telvonia.v2.search.ui.suggestion.SearchSuggestionViewModel", bool).put("com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberViewModel", bool).put("com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerViewModel", bool).put("com.telvonia.v2.search.ui.barcode.SearchWithBarcodeSharedViewModel", bool).put("com.telvonia.v2.search.ui.voice.SearchWithVoiceViewModel", bool).put("app.checkout2.SecurePaymentViewModel", bool).put("com.telvonia.v2.productpreview.SharedProductPreviewViewModel", bool).put("com.velvevex.account.ui.myorders.shop.SharedShopOrdersDetailViewModel", bool).put("com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel", bool).put("com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionViewModel", bool).put("com.velvevex.checkout.ui.summary.SummaryViewModel", bool).put("com.velvevex.checkout.ui.summary.SurveyDialogViewModel", bool).put("com.velvevex.common.ui.TabCommonActionsViewModel", bool).put("com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomViewModel", bool).put("com.velvevex.account.ui.myorders.tracking.TrackingViewModel", bool).put("com.velvevex.checkout.ui.payment.transfer.TransferViewModel", bool).put("com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomViewModel", bool).put("com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceSharedViewModel", bool).put("com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceViewModel", bool).put("versioncontrol.VersionControlViewModel", bool).put("com.velvevex.common.dialog.webviewdialog.WebViewDialogViewModel", bool).put("com.velvevex.common.dialog.webviewfragment.WebViewViewModel", bool).build();
        // Copied into locals only to pass on. Both fields are final, so every call hands the
        // builder the same two components.
        ServiceComponent serviceComponent = this.retainedComponent;
        AppComponent appComponent = this.appComponent;
        // BaseActivity reads the first as the view model keys (looked up by Class through the
        // names above) and the second as the view model component's builder.
        return new Pair<>(LazyClassKeyMap.of(build), new CartItemHolder(6, appComponent, serviceComponent));
    }
}
