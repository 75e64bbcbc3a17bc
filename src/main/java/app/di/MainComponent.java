package app.di;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.compat.TaggedValue;
import app.analytics3.AnalyticsTracker;
import app.flow.mapping.ProductAnalytics;
import app.core2.CoreHelper;
import app.payment2.FragmentBinding;
import com.velvevex.repository.domain.store.StoreUseCase;
import providers.NetworkInfoProvider;
import providers.ProviderCache;
import advertising.AdvertisingIdProvider;
import app.layout2.ProductDetailEntryPoint;
import checkout.payment.state.ScreenEvent;

/**
 * Fragment-level component implementing the fragment injector and entry point interfaces. It keeps
 * the app and view model components, the host fragment and the dispatcher and binding helpers.
 */
public final class MainComponent implements app.account.list.FragmentInjector, app.checkout.holder.FragmentInjector,
        app.coupon.ListInjector, app.coupon.DetailInjector, favoritedetail.FragmentInjector,
        viewmodel.FragmentInjector, app.favorite.list.FragmentInjector, account.address.FragmentInjector,
        contactform.FragmentInjector, app.brivarel.CancelationAndRefundFragmentComponentBuilder,
        app.brivarel.CancelationAndRefundItemCountSelectComponentBuilder,
        app.brivarel.CancelationAndRefundReasonComponentBuilder,
        app.uploadinvoice.ui.UploadInvoiceComponentBuilder, reorder.AddOrderComponentBuilder,
        reorder.TakeItAgainComponentBuilder, reorder.UpdateOrderComponentBuilder, orders.FragmentInjector,
        app.showcase.FragmentInjector, app.tracking.FragmentInjector, ui.notificationpreferences.FragmentInjector,
        app.ui.listeners.FragmentInjector, account.FragmentInjector, forgetpassword.FragmentInjector,
        app.login.FragmentInjector, register.FragmentInjector, app.auth2.FragmentInjector,
        app.cart4.FragmentInjector, cart.availableorder.FragmentInjector, app.cart.gift.FragmentInjector,
        tabs.FragmentInjector, app.ui.content.FragmentInjector, app.categories.layertwo.FragmentInjector,
        app.categories.navigation.FragmentInjector, checkout.analytics.FragmentInjector,
        app.checkout.delivery2.FragmentInjector, app.viewstate.FragmentInjector, ui.pickupuser.FragmentInjector,
        app.payment.PaymentFragmentInjector, app.payment.PaymentDialogInjector, app.summary.FragmentInjector,
        app.checkout.cashatthedoor.FragmentInjector, app.checkout2.CheckoutFragmentInjector,
        app.checkout2.CheckoutDialogInjector, ScreenEvent, app.checkout.masterpass.MasterPass3DEntryPoint,
        checkout.payment.creditcardatdoor.FragmentInjector, app.checkout.steps.FragmentInjector,
        app.checkout.success.FragmentInjector, app.agreement.FragmentInjector,
        app.checkout.ui.CheckoutScreenInjector, app.checkout.ui.CheckoutSummaryInjector, app.checkout.ui.StoreEvent,
        app.orderaddress.OrderAddressByTypeEntryPoint, app.address.listeners.AccountAddAddressEntryPoint,
        app.bottominfo.BottomInfoDialogEntryPoint, selrivia.SelriViaDialogEntryPoint,
        app.favorite2.FavoriteListDialogEntryPoint, app.favorite.add.FragmentInjector, dialog.info.FragmentInjector,
        notifyme.dialog.FragmentInjector, phoneverification.FragmentInjector, dialog.rating.FragmentInjector,
        dialog.selection.FragmentInjector, dialog.confirm.FragmentInjector, dialog.share.FragmentInjector,
        app.ui.text2.FragmentInjector, dialog.versioncontrol.FragmentInjector, dialog.update.FragmentInjector,
        dialog.permission.FragmentInjector, app.cart.summary.FragmentInjector, app.cart.empty.FragmentInjector,
        app.home.banner.FragmentInjector, app.parcel2.EmbroiderySummaryEntryPoint,
        app.dispatch.AllCampaignEntryPoint, campaigndetail.CampaignDetailEntryPoint,
        app.delivery.address.FragmentInjector, app.delivery.options.FragmentInjector,
        app.delivery.slots.FragmentInjector, app.delivery.stores.FragmentInjector,
        app.delivery.summary.FragmentInjector, app.embroidery.customize.FragmentInjector,
        app.embroidery.preview.FragmentInjector, app.embroidery.list.FragmentInjector, app.home.FragmentInjector,
        app.zalvotro.ZalvoTroViewEntryPoint, locationpermission.LocationPermissionEntryPoint,
        app.notifications.NotificationCenterEntryPoint, notificationpermission.NotificationPermissionEntryPoint,
        ProductDetailEntryPoint, product.gallery.FragmentInjector, product.reviews.FragmentInjector,
        product.similar.FragmentInjector, product.variants.FragmentInjector, product.info.FragmentInjector,
        product.stock.FragmentInjector, app.listing.FragmentInjector, app.listing.sort.FragmentInjector,
        app.flow.mapping.FragmentInjector, app.listing.grid.FragmentInjector, app.filter.FragmentInjector,
        app.filter.price.FragmentInjector, app.filter.brand.FragmentInjector, app.widget.FragmentInjector,
        app.widget.banner.FragmentInjector, app.widget.carousel.FragmentInjector, savedcards.view.FragmentInjector,
        savedcards.list.FragmentInjector, app.search.results.FragmentInjector, barcodescanner.FragmentInjector,
        app.search.suggestion.FragmentInjector, app.search.voice.FragmentInjector,
        app.search.history.FragmentInjector, viewmodel2.FragmentViewModelEntryPoint, components.ComponentHolder {
    public final AppComponent appComponent;
    public final Fragment host;
    public final CoreHelper dispatcher;
    public final FragmentBinding bindings;
    public final NetworkInfoProvider firstProvider;
    public final NetworkInfoProvider secondProvider;
    public final NetworkInfoProvider thirdProvider;
    public final ViewModelComponent viewModelComponent;

    public MainComponent(AppComponent appComponent, ServiceComponent serviceComponent, ViewModelComponent viewModelComponent, CoreHelper coreHelper, FragmentBinding fragmentBinding, Fragment host) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.host = host;
        this.dispatcher = coreHelper;
        this.bindings = fragmentBinding;
        // The providers are created after the fields above are set, so a SwitchingProvider given
        // this sees them assigned. The three providers differ only in their second argument, 0, 1
        // or 2, and each is wrapped by ProviderCache.of.
        this.firstProvider = ProviderCache.of(new SwitchingProvider(this, 0, 0));
        this.secondProvider = ProviderCache.of(new SwitchingProvider(this, 1, 0));
        this.thirdProvider = ProviderCache.of(new SwitchingProvider(this, 2, 0));
    }

    // Returns a new instance on every call. createStoreUseCase is called once for it and once more
    // for the ProductAnalytics.
    public final com.google.crypto.tink.internal.p createRepositoryManager() {
        AppComponent appComponent = this.appComponent;
        StoreUseCase createStoreUseCase = appComponent.createStoreUseCase();
        // The analytics set holds one tracker. storeCache must yield a FirebaseAnalytics, or the
        // cast throws ClassCastException.
        com.google.crypto.tink.internal.p manager = new com.google.crypto.tink.internal.p(createStoreUseCase, new TaggedValue(ImmutableSet.of(new AnalyticsTracker((FirebaseAnalytics) appComponent.storeCache.get(), new ProductAnalytics(appComponent.createStoreUseCase())))));
        // Assigned after construction. storeDatabaseDao must yield an AdvertisingIdProvider, or
        // the cast throws.
        manager.b = (AdvertisingIdProvider) appComponent.storeDatabaseDao.get();
        return manager;
    }
}
