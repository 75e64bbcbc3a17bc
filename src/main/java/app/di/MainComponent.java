package app.di;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.velvevex.common.marketing.MarketingManager;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Map;
import kotlin.Pair;
import app.layout2.ProductDetailEntryPoint;
import checkout.payment.state.ScreenEvent;

/**
 * Fragment-level component implementing the fragment injector and entry point interfaces. It keeps
 * the app and view model components, the host fragment and the dispatcher and binding helpers.
 */
// Kept out: a second copy of the implements clause below, which does this: each screen's Hilt_ base
// casts the component to its own injector, listed there. This list names the injector interfaces of
// another version of the app, which this version's screens do not have and nothing in it produces:
// public final class MainComponent implements app.account.list.FragmentInjector, app.checkout.holder.FragmentInjector,
//         app.coupon.ListInjector, app.coupon.DetailInjector, favoritedetail.FragmentInjector,
//         viewmodel.FragmentInjector, app.favorite.list.FragmentInjector, account.address.FragmentInjector,
//         contactform.FragmentInjector, app.brivarel.CancelationAndRefundFragmentComponentBuilder,
//         app.brivarel.CancelationAndRefundItemCountSelectComponentBuilder,
//         app.brivarel.CancelationAndRefundReasonComponentBuilder,
//         app.uploadinvoice.ui.UploadInvoiceComponentBuilder, reorder.AddOrderComponentBuilder,
//         reorder.TakeItAgainComponentBuilder, reorder.UpdateOrderComponentBuilder, orders.FragmentInjector,
//         app.showcase.FragmentInjector, app.tracking.FragmentInjector, ui.notificationpreferences.FragmentInjector,
//         app.ui.listeners.FragmentInjector, account.FragmentInjector, forgetpassword.FragmentInjector,
//         app.login.FragmentInjector, register.FragmentInjector, app.auth2.FragmentInjector,
//         app.cart4.FragmentInjector, cart.availableorder.FragmentInjector, app.cart.gift.FragmentInjector,
//         tabs.FragmentInjector, app.ui.content.FragmentInjector, app.categories.layertwo.FragmentInjector,
//         app.categories.navigation.FragmentInjector, checkout.analytics.FragmentInjector,
//         app.checkout.delivery2.FragmentInjector, app.viewstate.FragmentInjector, ui.pickupuser.FragmentInjector,
//         app.payment.PaymentFragmentInjector, app.payment.PaymentDialogInjector, app.summary.FragmentInjector,
//         app.checkout.cashatthedoor.FragmentInjector, app.checkout2.CheckoutFragmentInjector,
//         app.checkout2.CheckoutDialogInjector, ScreenEvent, app.checkout.masterpass.MasterPass3DEntryPoint,
//         checkout.payment.creditcardatdoor.FragmentInjector, app.checkout.steps.FragmentInjector,
//         app.checkout.success.FragmentInjector, app.agreement.FragmentInjector,
//         app.checkout.ui.CheckoutScreenInjector, app.checkout.ui.CheckoutSummaryInjector, app.checkout.ui.StoreEvent,
//         app.orderaddress.OrderAddressByTypeEntryPoint, app.address.listeners.AccountAddAddressEntryPoint,
//         selrivia.SelriViaDialogEntryPoint,
//         app.favorite2.FavoriteListDialogEntryPoint, app.favorite.add.FragmentInjector, dialog.info.FragmentInjector,
//         notifyme.dialog.FragmentInjector, phoneverification.FragmentInjector, dialog.rating.FragmentInjector,
//         dialog.selection.FragmentInjector, dialog.confirm.FragmentInjector, dialog.share.FragmentInjector,
//         app.ui.text2.FragmentInjector, dialog.versioncontrol.FragmentInjector, dialog.update.FragmentInjector,
//         dialog.permission.FragmentInjector, app.cart.summary.FragmentInjector, app.cart.empty.FragmentInjector,
//         app.home.banner.FragmentInjector,
//         app.dispatch.AllCampaignEntryPoint, campaigndetail.CampaignDetailEntryPoint,
//         app.delivery.address.FragmentInjector, app.delivery.options.FragmentInjector,
//         app.delivery.slots.FragmentInjector, app.delivery.stores.FragmentInjector,
//         app.delivery.summary.FragmentInjector, app.embroidery.customize.FragmentInjector,
//         app.embroidery.preview.FragmentInjector, app.embroidery.list.FragmentInjector, app.home.FragmentInjector,
//         app.zalvotro.ZalvoTroViewEntryPoint, locationpermission.LocationPermissionEntryPoint,
//         app.notifications.NotificationCenterEntryPoint, notificationpermission.NotificationPermissionEntryPoint,
//         ProductDetailEntryPoint, product.gallery.FragmentInjector, product.reviews.FragmentInjector,
//         product.similar.FragmentInjector, product.variants.FragmentInjector, product.info.FragmentInjector,
//         product.stock.FragmentInjector, app.listing.FragmentInjector, app.listing.sort.FragmentInjector,
//         app.flow.mapping.FragmentInjector, app.listing.grid.FragmentInjector, app.filter.FragmentInjector,
//         app.filter.price.FragmentInjector, app.filter.brand.FragmentInjector, app.widget.FragmentInjector,
//         app.widget.banner.FragmentInjector, app.widget.carousel.FragmentInjector, savedcards.view.FragmentInjector,
//         savedcards.list.FragmentInjector, app.search.results.FragmentInjector, barcodescanner.FragmentInjector,
//         app.search.suggestion.FragmentInjector, app.search.voice.FragmentInjector,
//         app.search.history.FragmentInjector
public final class MainComponent implements ScreenEvent, app.checkout.ui.StoreEvent, ProductDetailEntryPoint,
        app.bottominfo.BottomInfoDialogEntryPoint, entrance.EntranceComponent, lorveria.LorveRiaComponent, home.HomeComponent,
        addressdelivery.DeliveryToAddressEntryPoint, jalnofen.DeliveryViewModelEntryPoint,
        login.LoginFragmentComponent, cart.FailureConsumer, navigation.CategoryLayerOneFragment_GeneratedInjector,
        layertwo.CategoryLayerTwoFragment_GeneratedInjector, tabs.BadRequestFailure, content.BrandFragment_GeneratedInjector, servererror.ServerErrorComponent,
        versioncontrol.VersionControllComponent, selrivia.SelriViaDialogEntryPoint, success.SuccessComponent,
        app.notifications.NotificationCenterEntryPoint, app.zalvotro.ZalvoTroViewEntryPoint, campaigndetailinjection.CampaignDetailEntryPoint,
        mapping.ListingFragmentEntryPoint, suggestion.SearchSuggestionFragment_GeneratedInjector,
        savedcards.SavedCreditCardsFragment_GeneratedInjector,
        barcodesearch.SearchWithBarcodeFragment_GeneratedInjector, barcodenumber.SearchWithBarcodeNumberFragment_GeneratedInjector,
        barcodescanner.SearchWithBarcodeScannerFragment_GeneratedInjector,
        voice.SearchWithVoiceFragment_GeneratedInjector,
        app.sorting.SortingBottomDialogComponent, app.filter.FilterMainFragmentComponent, filter.FilterDetailEntryPoint, app.quickfilter.QuickFilterBottomDialogComponent,
        deliveryslot.DeliveryTimeSlotSelectionEntryPoint,
        orders.MyOrdersMainEntryPoint,
        refundinjectors.CancelationAndRefundFragment_GeneratedInjector,
        refundinjectors.CancelationAndRefundReasonBottomFragment_GeneratedInjector,
        refundinjectors.CancelationAndRefundItemCountSelectBottomFragment_GeneratedInjector, orderinjectors.TakeItAgainBottomFragment_GeneratedInjector, orderinjectors.AddOrderBottomFragment_GeneratedInjector, orderinjectors.UpdateOrderBottomFragment_GeneratedInjector,
        removeditems.RemovedItemsComponent, locationpermission.LocationPermissionEntryPoint,
        agreementinjection.AgreementDialogFragment_GeneratedInjector,
        sizevariant.SizeVariantSelectionDialog_GeneratedInjector, masterpass.otp.MasterPassOtpComponent, app.parcel2.EmbroiderySummaryEntryPoint,
        app.product.quantityinput.ProductQuantityInputComponent,
        delivery.DeliveryReturnConditionsEntryPoint, installmententry.InstallmentOptionsEntryPoint, lambdas.ProductDetailVideoPlayerEntryPoint, productallinfoentry.ProductAllInfoEntryPoint, imageviewerentry.ImageViewerEntryPoint, pickupentry.PickupFromStoreEntryPoint, productinfoentry.ProductInfoListEntryPoint,
        app.viewstate.CargoBottomFragmentEntryPoint, app.favorite2.FavoriteListDialogEntryPoint, notifymedialog.NotifyMeDialogFragment_GeneratedInjector,
        checkout.CreditCardPointQueryEntryPoint, checkout.CreditCardVerificationEntryPoint, summaryinjection.SaveCreditCardBottomFragment_GeneratedInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;
    public final Fragment host;
    // Kept out: nothing reads them, and nothing hands them in: FragmentComponentManager makes them only
    // in lines kept out with app/core2/CoreHelper.kt, which can't be made to compile (it merges library
    // internals, see the README):
    // public final CoreHelper dispatcher;
    // public final FragmentBinding bindings;
    public final Provider<Object> firstProvider;
    public final Provider<Object> secondProvider;
    public final Provider<Object> thirdProvider;
    public final ViewModelComponent viewModelComponent;

    public MainComponent(AppComponent appComponent, ServiceComponent serviceComponent, ViewModelComponent viewModelComponent, Fragment host) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.host = host;
        // Kept out with the fields above (app/core2/CoreHelper.kt can't be made to compile):
        // this.dispatcher = coreHelper;
        // this.bindings = fragmentBinding;
        // The providers are created after the fields above are set, so a SwitchingProvider given
        // this sees them assigned. The three providers differ only in their second argument, 0, 1
        // or 2, and each is wrapped by DoubleCheck.provider.
        this.firstProvider = DoubleCheck.provider(new SwitchingProvider<Object>(this, 0, 0));
        this.secondProvider = DoubleCheck.provider(new SwitchingProvider<Object>(this, 1, 0));
        this.thirdProvider = DoubleCheck.provider(new SwitchingProvider<Object>(this, 2, 0));
    }

    // Returns a new instance on every call, over the app's one FirebaseAnalytics (id 28).
    public final MarketingManager createRepositoryManager() {
        AppComponent appComponent = this.appComponent;
        return new MarketingManager((FirebaseAnalytics) appComponent.provider28.get());
        // Kept out: a second copy: the tracker set built here is AppComponent.createTrackerSet's (TaggedValue, in
        // app/compat/TaggedValueTrackerSet.kt), and the built MarketingManager logs to the one FirebaseAnalytics itself:
        // StoreUseCase createStoreUseCase = appComponent.createStoreUseCase();
        // // The analytics set holds one tracker. storeCache must yield a FirebaseAnalytics, or the
        // // cast throws ClassCastException.
        // MarketingManager manager = new MarketingManager(createStoreUseCase, new TaggedValue(ImmutableSet.of(new AnalyticsTracker((FirebaseAnalytics) appComponent.storeCache.get(), new ProductAnalytics(appComponent.createStoreUseCase())))));
        // // Assigned after construction. storeDatabaseDao must yield an AdvertisingIdProvider, or
        // // the cast throws.
        // manager.b = (AdvertisingIdProvider) appComponent.storeDatabaseDao.get();
        // return manager;
    }

    /**
     * The fragment's view model factory data, from its activity's component: Hilt's
     * DefaultViewModelFactories.getFragmentFactory reads it for a Hilt_ fragment's default factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Pair<Map<Class<?>, Boolean>, ViewModelComponentBuilder> viewModelFactory = this.viewModelComponent.createViewModelFactory();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelFactory.getFirst(), viewModelFactory.getSecond());
    }
}
