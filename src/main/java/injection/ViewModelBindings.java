/*
 * Turns a view model class that Hilt is asked for into a hand-written constructor call. The
 * constructor gives each view model a SwitchingProvider that carries a numeric id, and
 * getHiltViewModelMap files each provider under its class's full name. HiltViewModelFactory looks
 * a provider up by class and calls get, which switches on the id and wires the view model from
 * AppComponent's provider fields and create* factories. Screens that take navigation arguments
 * also get this component's SavedStateHandle, either whole or as values read from it by key. This
 * component keeps only the handle and the providers, so any state that view models share has to
 * come from what AppComponent hands out.
 */
package injection;

import app.analytics.ItemAnalyticsMapper;
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel;
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository;
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository;
import com.velvevex.repository.data.cardoperations.masterpass.source.local.MasterPassCardsLocalDataSource;
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService;
import com.velvevex.repository.domain.cardoperations.masterpass.FetchMasterPassCardsUseCase;
import com.velvevex.repository.domain.cardoperations.masterpass.GetMasterPassConfigAndCheckUseCase;
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassOtpUseCase;
import masterpass.MasterPassState;
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.local.SavedCardsLocalDataSource;
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.SavedCardsApiService;
import com.velvevex.repository.domain.cardoperations.craftgatesavedcards.FetchCraftgateSavedCardsUseCase;
import app.store.session.MarketChecker;
import remotesources.RemoteDataSource;
import app.store.session.SelectedMarketBuilder;
import mapper.LocationMapper;
import checkout.analytics.CheckoutAnalyticsViewModel;
import com.velvevex.checkout.ui.delivery.DeliveryViewModel;
import app.flow.mapping.ProductAnalytics;
import app.common.runnable.StorePreferences;
import app.store2.StoreUtils;
import androidx.lifecycle.SavedStateHandle;
import app.checkout.deliveryslot.DeliveryTimeSlotDataSource;
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionNavigator;
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionResourceProvider;
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionUseCase;
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionViewModel;
import com.velvevex.repository.data.checkout.source.remote.CheckoutApiService;
import com.velvevex.product_detail.ui.ProductDetailV2ViewModel;
import com.velvevex.repository.model.entities.product_detail.ProductDetailParamEntity;
import androidx.lifecycle.ViewModel;

import app.di.AppComponent;
import app.di.ServiceComponent;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Map;
import kotlinx.coroutines.Dispatchers;

import app.account.list.AccountViewModel;
import app.coupon.CouponDetailViewModel;
import app.coupon.CouponListViewModel;
import com.velvevex.account.ui.address.list.AccountAddressViewModel;
import com.velvevex.common.dialog.address.add.AccountAddAddressViewModel;
import app.address.listeners.TextPatterns;
import com.velvevex.home.ui.home.allcampaign.AllCampaignViewModel;
import app.categories.layertwo.CategoryLayerOneViewModel;
import app.categories.layertwo.CategorySearchViewModel;
import categories.CategoriesMapper;
import com.velvevex.repository.data.categories.repository.CategoriesAndBrandsRepository;
import com.velvevex.repository.data.categories.source.remote.CategoriesAndBrandsApiService;
import com.velvevex.repository.domain.categories.CategoriesUseCase;
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsViewModel;
import com.velvevex.cart.ui.CartViewModel;
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository;
import kotlin.Triple;
import com.velvevex.common.dialog.webviewdialog.WebViewDialogViewModel;
import com.velvevex.common.dialog.webviewfragment.WebViewViewModel;
import com.velvevex.telvonia.MainViewModel;
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel;
import register.RegisterViewModel;
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel;
import com.velvevex.authentication.ui.login.LoginViewModel;
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel;
import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel;
import validation.PasswordStrengthChecker;
import com.velvevex.common.marketing.MarketingManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvonia.v2.entrance.EntranceViewModel;
import com.velvevex.repository.v2.addressoperations.data.repository.AddressRepository;
import com.velvevex.repository.v2.addressoperations.domain.AddressLocationUseCase;
import com.velvevex.repository.v2.addressoperations.domain.LocationAddressResolver;
import com.velvevex.repository.domain.store.StoreUseCase;
import com.telvonia.v2.deliverypreferenceselection.LorveRiaViewModel;
import app.delivery.viewmodel.LorveRiaSharedViewModel;
import cartsync.CartSyncEvents;
import cartsync.CartSyncStatus;
import com.velvevex.repository.domain.cartoperations.SetDeliveryModeUseCase;
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase;
import com.velvevex.repository.domain.checkout.address.shippingaddress.SendShippingAddressRequestUseCase;
import com.velvevex.repository.domain.store.SaveMarketUseCase;
import com.velvevex.repository.domain.store.ChangeStoreUseCase;
import cart.mapping.CartPreviewMapper;
import cart.CartManager;
import versioncontrol.VersionControlViewModel;
import com.telvonia.v2.home.ui.HomeViewModel;
import app.widget2.WidgetMapper;
import delivery.DeliveryApi;
import favorite.FavoriteRepository;
import tracking.ItemTracker;
import com.telvonia.v2.notificationcenter.NotificationCenterViewModel;
import widgets.FetchHomeWidgetsUseCase;
import com.telvonia.v2.plp.ListingViewModel;
import app.widget2.WidgetItemMapper;
import com.velvevex.repository.data.plp.repository.ListingRepositoryImpl;
import com.velvevex.repository.data.plp.source.remote.ListingApiService;
import listingdomain.FetchListingProductsUseCase;
import listingrequest.ListingRequestBuilder;
import source.ListingRemoteSource;
import apiservice.ApiServiceHolder;
import combined.CombinedUseCase;
import com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel;
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionViewModel;
import com.telvonia.v2.search.data.repository.SearchRepository;
import com.telvonia.v2.search.data.source.remote.SearchApiService;
import com.telvonia.v2.search.domain.suggestion.elledex.PopularSearchSuggestionsUseCase;
import mappers.PopularSearchSuggestionsMapper;
import searchusecase.SearchUseCase;
import com.velvevex.repository.data.orders.repository.OrdersRepository;
import com.velvevex.repository.hybrisinteractors.order.GetOrderBannerInteractor;
import ui.navargs.NavArgumentsKtKt;

/**
 * View-model-level component, built for each view model by CartItemHolder (kind 6) from the app and
 * retained components and the view model's SavedStateHandle. Each provider builds a new view model
 * through SwitchingProvider by its id; getHiltViewModelMap lists them under their class names, in
 * the order of ViewModelComponent's key set.
 */
public final class ViewModelBindings implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * This is where every case in SwitchingProvider.get gets its dependencies: provider fields
     * such as retrofitProvider, provider28 and sharedPreferencesProvider, and factories such as
     * createStoreUseCase or createCheckoutInteractor with a kind.
     */
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    /**
     * This is the handle of the view model being built, filled by Hilt from the screen's
     * arguments. Cases reach it through viewModelBindings.savedStateHandle. Some read a key from
     * it ("orderId", "productId", "wishlist"), and others pass the whole handle on.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelBindings selfRef = this;
    /**
     * Adding a view model needs four parts kept in step: a field here, its SwitchingProvider line
     * in the constructor with a fresh id, a case for that id in get, and a put in
     * getHiltViewModelMap under the class's exact name. If the id has no case, get throws
     * AssertionError. If the put is left out, Hilt never finds the provider.
     */
    public final Provider<ViewModel> addAddressDialogProvider;
    public final Provider<ViewModel> addressListProvider;
    /**
     * Keyed under AccountFavoriteDetailViewModel and built by id 2, from two favourite interactor
     * kinds and the product service behind FavoriteProductsHolder.
     */
    public final Provider<ViewModel> favoriteDetailProvider;
    public final Provider<ViewModel> r9bProvider;
    public final Provider<ViewModel> favoriteMyListProvider;
    /**
     * Keyed under the account's change password view model, id 5. It and the reset password screen
     * (id 900) get the same PasswordStrengthChecker object.
     */
    public final Provider<ViewModel> personalPasswordProvider;
    public final Provider<ViewModel> personalInformationProvider;
    public final Provider<ViewModel> n9hProvider;
    public final Provider<ViewModel> z9cProvider;
    public final Provider<ViewModel> uahProvider;
    public final Provider<ViewModel> ibcProvider;
    public final Provider<ViewModel> cdhProvider;
    // Kept out: key ua.d's sorted place (between AvailableOrderDialogViewModel and BrandViewModel) fits only com/velvevex/categories/ui/base/BaseCategoryBrandViewModel.kt (catalogue list), which stays out (see the README) and no screen asks for: public final Provider<ViewModel> uadProvider;
    public final Provider<ViewModel> faiProvider;
    public final Provider<ViewModel> campaignDetailProvider;
    /**
     * Keyed under CancelationAndRefundViewModel, id 920. It is built from three OrderInteractor
     * instances, one for each step, each given its own network source.
     */
    public final Provider<ViewModel> cancelationAndRefundProvider;
    public final Provider<ViewModel> pagProvider;
    /**
     * Keyed under the cart's CartViewModel, id 17. Its arguments include two Triples whose places
     * the view model reads by position.
     */
    public final Provider<ViewModel> cartProvider;
    public final Provider<ViewModel> cashAtTheDoorProvider;
    public final Provider<ViewModel> iagProvider;
    public final Provider<ViewModel> iahProvider;
    public final Provider<ViewModel> ragProvider;
    // Key Ma.c: the checkout's activity-wide CheckoutAnalyticsViewModel.
    public final Provider<ViewModel> macProvider;
    public final Provider<ViewModel> contactFormProvider;
    public final Provider<ViewModel> p9bProvider;
    public final Provider<ViewModel> p9fProvider;
    // Kept out: key Wa.e sorts between CouponViewModel and CreditCardViewModel, where only the card page's points and verification sheets' view models fit, and the build keys those under their class names (ViewModelComponent): public final Provider<ViewModel> waeProvider;
    // Kept out: creditcardv2's CreditCardViewModel stays out of the build (a second copy; see the README): public final Provider<ViewModel> creditCardV2Provider;
    public final Provider<ViewModel> creditCardProvider;
    public final Provider<ViewModel> creditCardAtTheDoorProvider;
    /**
     * Keyed under app.base.MobilePaymentViewModel, id 1300. It shares the checkout interactor kind
     * 5 with the other payment option cases.
     */
    public final Provider<ViewModel> mobilePaymentProvider;
    public final Provider<ViewModel> creditCardPointQueryProvider;
    public final Provider<ViewModel> creditCardVerificationProvider;
    public final Provider<ViewModel> addGiftCardProvider;
    public final Provider<ViewModel> pgdProvider;
    /**
     * Two view model classes share the simple name LorveRiaViewModel. pgdProvider (id 29) builds
     * the one in app.delivery.viewmodel, and lorveRiaSelectionBProvider (id 31) the one in the
     * deliverypreferenceselection package. This provider (id 30) builds LorveRiaSharedViewModel
     * around SaveMarketUseCase. Only the full class name in the map keeps the three apart.
     */
    public final Provider<ViewModel> lorveRiaSelectionAProvider;
    public final Provider<ViewModel> lorveRiaSelectionBProvider;
    public final Provider<ViewModel> aibProvider;
    /**
     * Keyed under DeliveryTimeSlotSelectionViewModel, id 33. It is built on the checkout service
     * and gets the whole handle for the sheet's arguments.
     */
    public final Provider<ViewModel> deliveryTimeSlotSelectionProvider;
    public final Provider<ViewModel> qgjProvider;
    /**
     * Keyed under the checkout's DeliveryViewModel, id 35. Four checkout interactor kinds go in at
     * fixed positions.
     */
    public final Provider<ViewModel> checkoutDeliveryProvider;
    // Kept out with com/velvevex/detail/ui/DetailFragment.kt (it can't be made to compile, see the README): key Jc.b's sorted place (between DeliveryViewModel and EmbroideryConfirmViewModel) fits only that sample page's DetailViewModel, which no screen of the build asks for: public final Provider<ViewModel> jcbProvider;
    public final Provider<ViewModel> dhiProvider;
    /**
     * Keyed under EmbroideryCustomizeViewModel, id 1901. Its arguments object is read from the
     * handle under "embroideryCustomizeArguments".
     */
    public final Provider<ViewModel> embroideryCustomizeProvider;
    public final Provider<ViewModel> hhdProvider;
    public final Provider<ViewModel> addFavoriteDialogProvider;
    public final Provider<ViewModel> ubeProvider;
    // Kept out: a second copy of app.ui.filter.FilterAttributeViewModel (see the README): public final Provider<ViewModel> difProvider;
    // Kept out: FilterMainViewModel is a second copy, another form of the filter screen (see the README): public final Provider<ViewModel> eiiProvider;
    public final Provider<ViewModel> biaProvider;
    public final Provider<ViewModel> forgetPasswordProvider;
    public final Provider<ViewModel> xaeProvider;
    public final Provider<ViewModel> t9eProvider;
    /**
     * Keyed under the home package's HomeViewModel, id 48. This is the largest graph here:
     * widgets, favourites, cart, trackers and notifications.
     */
    public final Provider<ViewModel> homeProvider;
    public final Provider<ViewModel> thcProvider;
    /**
     * Keyed under ListingViewModel, id 50. Its listing arguments are derived from the handle and
     * the store use case.
     */
    public final Provider<ViewModel> plpProvider;
    public final Provider<ViewModel> loginProvider;
    /**
     * Keyed under the app's MainViewModel, id 52. The same cart preview use case is requested
     * twice for two of its parameters.
     */
    public final Provider<ViewModel> appRootProvider;
    public final Provider<ViewModel> rghProvider;
    // Kept out: MarketPickupDetailViewModel (a second copy of the market picker's pickup rows, see the README): public final Provider<ViewModel> xbhProvider;
    public final Provider<ViewModel> jdkProvider;
    // Kept out: this MobilePaymentViewModel stays out of the build (a second copy of app/base/MobilePaymentViewModel; see the README): public final Provider<ViewModel> fbpProvider;
    public final Provider<ViewModel> myOrdersMainProvider;
    public final Provider<ViewModel> notificationCenterProvider;
    public final Provider<ViewModel> gahProvider;
    public final Provider<ViewModel> notifyMeDialogProvider;
    public final Provider<ViewModel> addressDialogProvider;
    public final Provider<ViewModel> sadProvider;
    public final Provider<ViewModel> phoneVerificationDialogProvider;
    // Kept out: PhoneVerificationWithInputViewModel can't be made to compile (its sheet is a second copy, see the README): public final Provider<ViewModel> ecdProvider;
    public final Provider<ViewModel> pickUpFromStoreProvider;
    public final Provider<ViewModel> yhbProvider;
    public final Provider<ViewModel> jhdProvider;
    public final Provider<ViewModel> productDetailProvider;
    /**
     * Two product pages are registered. productDetailProvider (id 1860) builds the pdp package's
     * ProductDetailViewModel through setter-filled use cases. This one (id 100) builds
     * ProductDetailV2ViewModel from interactors and the "productId" and "variantId" arguments.
     */
    public final Provider<ViewModel> productDetailV2Provider;
    public final Provider<ViewModel> storePickUpProvider;
    /**
     * Two InstallmentOptionsViewModel classes are registered. thcProvider (id 1881) builds the
     * product info list's tab, and this one (id 132) builds the common dialog's version on an
     * InstallmentInteractor.
     */
    public final Provider<ViewModel> installmentOptionsProvider;
    public final Provider<ViewModel> productInfoListProvider;
    public final Provider<ViewModel> kifProvider;
    public final Provider<ViewModel> pibProvider;
    public final Provider<ViewModel> lowerPagProvider;
    public final Provider<ViewModel> bcdProvider;
    /**
     * Keyed under ResetPasswordViewModel, id 900. It takes authentication interactor kinds 2 and 0
     * and two preferences helpers.
     */
    public final Provider<ViewModel> resetPasswordProvider;
    public final Provider<ViewModel> kieProvider;
    public final Provider<ViewModel> jbhProvider;
    /**
     * Keyed under SavedCreditCardsViewModel, id 940. It is built from two repositories, one for
     * the saved cards service and one for the wallet service.
     */
    public final Provider<ViewModel> savedCardsListProvider;
    /**
     * Keyed under SearchSuggestionViewModel, id 78. One SearchUseCase fills three of its
     * parameters.
     */
    public final Provider<ViewModel> searchSuggestionProvider;
    public final Provider<ViewModel> ljcProvider;
    public final Provider<ViewModel> mjdProvider;
    public final Provider<ViewModel> kjjProvider;
    public final Provider<ViewModel> wjgProvider;
    public final Provider<ViewModel> walProvider;
    public final Provider<ViewModel> jicProvider;
    // Key ea.k: the shop order detail's shared view model (its sorted place, between SharedProductPreviewViewModel and ShopOrdersDetailViewModel).
    public final Provider<ViewModel> eakProvider;
    /**
     * Keyed under ShopOrdersDetailViewModel, id 86. It gets the order id from the handle.
     */
    public final Provider<ViewModel> myOrdersShopProvider;
    /**
     * Keyed under SizeVariantSelectionViewModel, id 1080. It is built the same field-first way as
     * the product page at id 1860.
     */
    public final Provider<ViewModel> sizeVariantSelectionDialogProvider;
    public final Provider<ViewModel> jbmProvider;
    public final Provider<ViewModel> jbrProvider;
    public final Provider<ViewModel> acbProvider;
    public final Provider<ViewModel> z9fProvider;
    public final Provider<ViewModel> myOrdersTrackingProvider;
    /**
     * Keyed under the payment TransferViewModel, id 1060. It shares
     * createSetPaymentOptionsInteractor with the card-at-the-door case.
     */
    public final Provider<ViewModel> paymentTransferProvider;
    public final Provider<ViewModel> z9hProvider;
    public final Provider<ViewModel> x9fProvider;
    public final Provider<ViewModel> x9gProvider;
    public final Provider<ViewModel> fcdProvider;
    public final Provider<ViewModel> gcbProvider;
    /**
     * Keyed under the web view fragment's WebViewViewModel, id 99. It, and the dialog version at
     * id 98, take nothing but the handle.
     */
    public final Provider<ViewModel> hcbProvider;

    /**
     * The three components are assigned before the providers are made. Each SwitchingProvider
     * receives this while construction is still running, but it reads savedStateHandle only when
     * get runs, and by then the field is set. Making a provider costs no view model: nothing is
     * built until get.
     */
    public ViewModelBindings(AppComponent appComponent, ServiceComponent serviceComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.savedStateHandle = savedStateHandle;
        // An id is a label in get's switch, not a position. Most ids here count up from 0 in field
        // order, but some jump (1852, 1930, 1000 below), so an id says nothing about where its
        // field sits. Each id must match exactly one case in get.
        this.addAddressDialogProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 0);
        this.addressListProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1);
        this.favoriteDetailProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 2);
        this.r9bProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 3);
        this.favoriteMyListProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 4);
        this.personalPasswordProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 5);
        this.personalInformationProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 6);
        this.n9hProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 7);
        this.z9cProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1852);
        this.uahProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 9);
        this.ibcProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 10);
        this.cdhProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1930);
        // Kept out (key ua.d, see its field above): this.uadProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 12);
        this.faiProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1000);
        this.campaignDetailProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 14);
        this.cancelationAndRefundProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 920);
        this.pagProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1180);
        this.cartProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 17);
        this.cashAtTheDoorProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 18);
        this.iagProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 19);
        this.iahProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 20);
        this.ragProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 21);
        this.macProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 22);
        this.contactFormProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 23);
        this.p9bProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 24);
        this.p9fProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 25);
        // Kept out (key Wa.e, see its field above): this.waeProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 26);
        // Kept out: creditcardv2's CreditCardViewModel stays out of the build (a second copy; see the README): this.creditCardV2Provider = new SwitchingProvider<>(appComponent, serviceComponent, this, 27);
        this.creditCardProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1040);
        this.creditCardAtTheDoorProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1061);
        this.mobilePaymentProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1300);
        this.creditCardPointQueryProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1200);
        this.creditCardVerificationProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1201);
        this.addGiftCardProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1220);
        this.pgdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 29);
        this.lorveRiaSelectionAProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 30);
        this.lorveRiaSelectionBProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 31);
        this.aibProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1880);
        this.deliveryTimeSlotSelectionProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 33);
        this.qgjProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 34);
        this.checkoutDeliveryProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 35);
        // Kept out (key Jc.b, see its field above): this.jcbProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 36);
        this.dhiProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1900);
        this.embroideryCustomizeProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1901);
        this.hhdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 39);
        this.addFavoriteDialogProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 40);
        this.ubeProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 41);
        // Kept out: a second copy of app.ui.filter.FilterAttributeViewModel (see the README): this.difProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 42);
        // Kept out: FilterMainViewModel is a second copy, another form of the filter screen (see the README): this.eiiProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 43);
        this.biaProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 44);
        this.forgetPasswordProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 45);
        this.xaeProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 46);
        this.t9eProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 47);
        this.homeProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 48);
        this.thcProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1881);
        this.plpProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 50);
        this.loginProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 51);
        this.appRootProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 52);
        this.rghProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 53);
        // Kept out: MarketPickupDetailViewModel (a second copy of the market picker's pickup rows, see the README): this.xbhProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 54);
        this.jdkProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1690);
        // Kept out: this MobilePaymentViewModel stays out of the build (a second copy of app/base/MobilePaymentViewModel; see the README): this.fbpProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 56);
        this.myOrdersMainProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 57);
        this.notificationCenterProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 58);
        this.gahProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 59);
        this.notifyMeDialogProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1956);
        this.addressDialogProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1120);
        this.sadProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 62);
        this.phoneVerificationDialogProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 63);
        // Kept out: PhoneVerificationWithInputViewModel can't be made to compile (its sheet is a second copy, see the README): this.ecdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 64);
        this.pickUpFromStoreProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1861);
        this.yhbProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 66);
        this.jhdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1882);
        this.productDetailProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1860);
        this.productDetailV2Provider = new SwitchingProvider<>(appComponent, serviceComponent, this, 100);
        this.storePickUpProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 131);
        this.installmentOptionsProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 132);
        this.productInfoListProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1862);
        this.kifProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1260);
        this.pibProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1891);
        this.lowerPagProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 72);
        this.bcdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 73);
        this.resetPasswordProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 900);
        this.kieProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1890);
        this.jbhProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1202);
        this.savedCardsListProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 940);
        this.searchSuggestionProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 78);
        this.ljcProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 79);
        this.mjdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 80);
        this.kjjProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 81);
        this.wjgProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1140);
        this.walProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 83);
        this.jicProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 84);
        this.eakProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 85);
        this.myOrdersShopProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 86);
        this.sizeVariantSelectionDialogProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1080);
        this.jbmProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 88);
        this.jbrProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1240);
        this.acbProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 90);
        this.z9fProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1851);
        this.myOrdersTrackingProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 92);
        this.paymentTransferProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1060);
        this.z9hProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 1853);
        this.x9fProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 95);
        this.x9gProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 96);
        this.fcdProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 97);
        this.gcbProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 98);
        this.hcbProvider = new SwitchingProvider<>(appComponent, serviceComponent, this, 99);
    }

    /**
     * A new map on every call. The keys are class names; Hilt's HiltViewModelFactory looks a view
     * model up by its Class, which LazyClassKeyMap turns into the name.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // ImmutableMap's builder keeps the order of the puts, and build() throws
        // IllegalArgumentException when a key repeats, so a class name can be put only once.
        // builderWithExpectedSize only sizes the builder ahead and sets no limit on how many
        // entries it takes. A key has to be the binary class name exactly as Class.getName gives
        // it. A name spelled any other way is never matched, and the provider filed under it is
        // never used.
        return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(100)
                .put("com.velvevex.common.dialog.address.add.AccountAddAddressViewModel", addAddressDialogProvider)
                .put("com.velvevex.account.ui.address.list.AccountAddressViewModel", addressListProvider)
                .put("com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel", favoriteDetailProvider)
                .put("com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel", r9bProvider)
                .put("com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel", favoriteMyListProvider)
                .put("com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel", personalPasswordProvider)
                .put("com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel", personalInformationProvider)
                .put("app.account.list.AccountViewModel", n9hProvider)
                .put("com.velvevex.account.ui.myorders.dialogs.AddOrderBottomViewModel", z9cProvider)
                .put("com.velvevex.checkout.ui.salesagreement.AgreementDialogViewModel", uahProvider)
                .put("com.velvevex.home.ui.home.allcampaign.AllCampaignViewModel", ibcProvider)
                .put("com.velvevex.cart.ui.availableorder.AvailableOrderDialogViewModel", cdhProvider)
                // Kept out (key ua.d, see its field above): .put("ua.d", uadProvider)
                .put("com.velvevex.categories.ui.brand.BrandViewModel", faiProvider)
                .put("com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel", campaignDetailProvider)
                .put("com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel", cancelationAndRefundProvider)
                .put("com.velvevex.checkout.ui.delivery.cargo.CargoViewModel", pagProvider)
                .put("com.velvevex.cart.ui.CartViewModel", cartProvider)
                .put("com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel", cashAtTheDoorProvider)
                .put("app.categories.layertwo.CategorySearchViewModel", iagProvider)
                .put("app.categories.layertwo.CategoryLayerOneViewModel", iahProvider)
                .put("ui.pickupuser.ChangePickupUserViewModel", ragProvider)
                .put("checkout.analytics.CheckoutAnalyticsViewModel", macProvider)
                .put("com.velvevex.account.ui.help.contactform.ContactUsViewModel", contactFormProvider)
                .put("app.coupon.CouponDetailViewModel", p9bProvider)
                .put("app.coupon.CouponListViewModel", p9fProvider)
                // Kept out (key Wa.e, see its field above): .put("Wa.e", waeProvider)
                // Kept out: creditcardv2's CreditCardViewModel stays out of the build (a second copy; see the README): .put("com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardViewModel", creditCardV2Provider)
                .put("com.velvevex.checkout.ui.payment.creditcard.CreditCardViewModel", creditCardProvider)
                .put("com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel", creditCardAtTheDoorProvider)
                .put("app.base.MobilePaymentViewModel", mobilePaymentProvider)
                .put("com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomViewModel", creditCardPointQueryProvider)
                .put("com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomViewModel", creditCardVerificationProvider)
                .put("com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialogViewModel", addGiftCardProvider)
                .put("app.delivery.viewmodel.LorveRiaViewModel", pgdProvider)
                .put("app.delivery.viewmodel.LorveRiaSharedViewModel", lorveRiaSelectionAProvider)
                .put("com.telvonia.v2.deliverypreferenceselection.LorveRiaViewModel", lorveRiaSelectionBProvider)
                .put("com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsViewModel", aibProvider)
                .put("com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionViewModel", deliveryTimeSlotSelectionProvider)
                .put("app.delivery.DeliveryAddressViewModel", qgjProvider)
                .put("com.velvevex.checkout.ui.delivery.DeliveryViewModel", checkoutDeliveryProvider)
                // Kept out (key Jc.b, see its field above): .put("Jc.b", jcbProvider)
                .put("compose.EmbroideryConfirmViewModel", dhiProvider)
                .put("com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel", embroideryCustomizeProvider)
                .put("com.telvonia.v2.entrance.EntranceViewModel", hhdProvider)
                .put("com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel", addFavoriteDialogProvider)
                .put("app.favorite2.FavoriteViewModel", ubeProvider)
                // Kept out: a second copy of app.ui.filter.FilterAttributeViewModel (see the README): .put("com.telvonia.v2.plp.filterDetail.FilterAttributeViewModel", difProvider)
                // Kept out: FilterMainViewModel is a second copy, another form of the filter screen (see the README): .put("com.telvonia.v2.plp.filterMain.FilterMainViewModel", eiiProvider)
                .put("com.telvonia.v2.plp.FilterSharedViewModel", biaProvider)
                .put("com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel", forgetPasswordProvider)
                .put("com.velvevex.cart.ui.gift.GiftMessageDialogViewModel", xaeProvider)
                .put("account.address.StoreViewModel", t9eProvider)
                .put("com.telvonia.v2.home.ui.HomeViewModel", homeProvider)
                .put("com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsViewModel", thcProvider)
                .put("com.telvonia.v2.plp.ListingViewModel", plpProvider)
                .put("com.velvevex.authentication.ui.login.LoginViewModel", loginProvider)
                .put("com.velvevex.telvonia.MainViewModel", appRootProvider)
                .put("lansatix.LansaTixViewModel", rghProvider)
                // Kept out: MarketPickupDetailViewModel (a second copy of the market picker's pickup rows, see the README): .put("com.velvevex.common.dialog.deliveryareaselection.marketpickupdetail.MarketPickupDetailViewModel", xbhProvider)
                .put("masterpass.otp.MasterPassOtpViewModel", jdkProvider)
                // Kept out: this MobilePaymentViewModel stays out of the build (a second copy of app/base/MobilePaymentViewModel; see the README): .put("com.velvevex.checkout.ui.payment.mobile.MobilePaymentViewModel", fbpProvider)
                .put("com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel", myOrdersMainProvider)
                .put("com.telvonia.v2.notificationcenter.NotificationCenterViewModel", notificationCenterProvider)
                .put("ui.notificationpreferences.NotificationPreferencesViewModel", gahProvider)
                .put("com.velvevex.common.dialog.notifyme.NotifyMeViewModel", notifyMeDialogProvider)
                .put("com.velvevex.common.dialog.address.OrderAddressByTypeViewModel", addressDialogProvider)
                .put("com.velvevex.checkout.ui.payment.PaymentViewModel", sadProvider)
                .put("com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel", phoneVerificationDialogProvider)
                // Kept out: PhoneVerificationWithInputViewModel can't be made to compile (its sheet is a second copy, see the README): .put("com.velvevex.common.dialog.verification.PhoneVerificationWithInputViewModel", ecdProvider)
                .put("com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreViewModel", pickUpFromStoreProvider)
                .put("com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsViewModel", yhbProvider)
                .put("com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerViewModel", jhdProvider)
                .put("com.telvonia.v2.pdp.ui.ProductDetailViewModel", productDetailProvider)
                .put("com.velvevex.product_detail.ui.ProductDetailV2ViewModel", productDetailV2Provider)
                .put("com.velvevex.product_detail.ui.pickup.StorePickUpSelectionDialogViewModel", storePickUpProvider)
                .put("com.velvevex.common.dialog.installmentoptions.InstallmentOptionsViewModel", installmentOptionsProvider)
                .put("com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListViewModel", productInfoListProvider)
                .put("app.product.quantityinput.ProductQuantityInputViewModel", kifProvider)
                .put("com.telvonia.v2.productreview.ui.ProductReviewDialogViewModel", pibProvider)
                .put("register.RegisterViewModel", lowerPagProvider)
                .put("com.velvevex.common.dialog.removeditems.RemovedItemsDialogViewModel", bcdProvider)
                .put("com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel", resetPasswordProvider)
                .put("belreza.BelreZaViewModel", kieProvider)
                .put("com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel", jbhProvider)
                .put("com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel", savedCardsListProvider)
                .put("com.telvonia.v2.search.ui.suggestion.SearchSuggestionViewModel", searchSuggestionProvider)
                .put("com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberViewModel", ljcProvider)
                .put("com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerViewModel", mjdProvider)
                .put("com.telvonia.v2.search.ui.barcode.SearchWithBarcodeSharedViewModel", kjjProvider)
                .put("com.telvonia.v2.search.ui.voice.SearchWithVoiceViewModel", wjgProvider)
                .put("app.checkout2.SecurePaymentViewModel", walProvider)
                .put("com.telvonia.v2.productpreview.SharedProductPreviewViewModel", jicProvider)
                .put("com.velvevex.account.ui.myorders.shop.SharedShopOrdersDetailViewModel", eakProvider)
                .put("com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel", myOrdersShopProvider)
                .put("com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionViewModel", sizeVariantSelectionDialogProvider)
                .put("com.velvevex.checkout.ui.summary.SummaryViewModel", jbmProvider)
                .put("com.velvevex.checkout.ui.summary.SurveyDialogViewModel", jbrProvider)
                .put("com.velvevex.common.ui.TabCommonActionsViewModel", acbProvider)
                .put("com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomViewModel", z9fProvider)
                .put("com.velvevex.account.ui.myorders.tracking.TrackingViewModel", myOrdersTrackingProvider)
                .put("com.velvevex.checkout.ui.payment.transfer.TransferViewModel", paymentTransferProvider)
                .put("com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomViewModel", z9hProvider)
                .put("com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceSharedViewModel", x9fProvider)
                .put("com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceViewModel", x9gProvider)
                .put("versioncontrol.VersionControlViewModel", fcdProvider)
                .put("com.velvevex.common.dialog.webviewdialog.WebViewDialogViewModel", gcbProvider)
                .put("com.velvevex.common.dialog.webviewfragment.WebViewViewModel", hcbProvider)
                .build());
    }

    /**
     * No view model here is built with a creation callback, so the assisted map is empty.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Builds the view model of its id on every get, from the components it was given.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read by every case that needs a dependency. It is fixed at construction, so a provider
         * always builds from the component that made it.
         */
        public final AppComponent appComponent;
        public final ServiceComponent serviceComponent;
        /**
         * This is the component that made the provider. Cases read only its savedStateHandle, so a
         * view model sees the handle of its own ViewModelBindings.
         */
        public final ViewModelBindings viewModelBindings;
        /**
         * Chooses the branch in get. Because it is final, one provider always builds the same view
         * model class on each call.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ServiceComponent serviceComponent, ViewModelBindings viewModelBindings, int id) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.viewModelBindings = viewModelBindings;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Every id the constructor hands out has a case below, so the default branch is never
            // reached through this component's own providers. The cases are not in numeric order,
            // and an int switch does not need them to be. Cases with local variables are wrapped
            // in braces because all cases of a switch otherwise share one scope.
            switch (this.id) {
                // The address interactor kinds go in as 0, 2 and then 1. Since one factory makes
                // all three, they share one declared type, and swapping two would still compile.
                // The AddressLocationUseCase chain (a new AddressRepository on the IO dispatcher
                // over the app's Retrofit) is built again by cases 23 and 53.
                case 0:
                    // The add, update and delete address calls and the location lists, in the view model's order.
                    return (T) new AccountAddAddressViewModel(this.appComponent.createAppResources(), this.appComponent.createAddressInteractor(0), new AddressLocationUseCase(new AddressRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO()), this.appComponent.createStoreUseCase(), LocationMapper.INSTANCE), this.appComponent.createAddressInteractor(2), this.appComponent.sharedValues(), this.appComponent.createAddressInteractor(1), this.appComponent.storeInfoWrapperProvider.get(), new TextPatterns());
                // Checkout interactor kind 11 is also what case 1120 passes to
                // OrderAddressByTypeViewModel for setting the chosen address on the cart.
                case 1:
                    return (T) new AccountAddressViewModel(this.appComponent.createCheckoutInteractor(11), this.appComponent.sharedValues(), this.appComponent.createAppResources(), this.appComponent.storeInfoWrapperProvider.get());
                // PasswordStrengthChecker.INSTANCE is a Kotlin object, so this screen and the
                // reset password screen (case 900) use one checker instance.
                case 5:
                    return (T) new AccountPersonalChangePasswordViewModel(this.appComponent.createAppResources(), this.appComponent.createChangePasswordInteractor(), this.appComponent.tokenInfoWrapperProvider.get(), PasswordStrengthChecker.INSTANCE);
                // StorePreferences and DownloadTask each wrap the value that
                // sharedPreferencesProvider gives. The provider is read twice, once for each.
                // Personal info kind 1 is the same kind that case 6 passes for the profile's
                // update.
                case 59:
                    return (T) new ui.notificationpreferences.NotificationPreferencesViewModel(this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.createAppResources(), new StorePreferences(this.appComponent.sharedPreferencesProvider.get()), this.appComponent.createPersonalInfoInteractor(1), new app.tasks.DownloadTask(this.appComponent.sharedPreferencesProvider.get()));
                // Takes both personal info kinds, 0 and then 1. Checkout kind 10 also goes to
                // PhoneVerificationBottomDialogViewModel (case 63) and RegisterViewModel (case
                // 72).
                case 6:
                    // The profile's load and its update (PersonalInfoInteractor 0 and 1), the OTP, the account's deletion.
                    return (T) new AccountPersonalInformationViewModel(this.appComponent.createAppResources(), this.appComponent.createPersonalInfoInteractor(0), this.appComponent.createPersonalInfoInteractor(1), this.appComponent.createCheckoutInteractor(10), this.appComponent.createDeleteUserInteractor(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.sharedValues());
                // Built only from AppComponent values. No handle is passed, so this view model
                // gets no navigation arguments from here.
                case 7:
                    return (T) new AccountViewModel(this.appComponent.createLogoutInteractor(), this.appComponent.createAppResources(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.sharedValues(), this.appComponent.createPreferencesHelper());
                case 9: {
                    // The sales agreement dialog: the agreement text of the selected store's cart.
                    com.velvevex.repository.hybrisinteractors.order.checkout.GetAgreementTextInteractor agreementText = new com.velvevex.repository.hybrisinteractors.order.checkout.GetAgreementTextInteractor();
                    // The interactor is made with no arguments and gets its network source through
                    // a setter. That must happen before the view model below receives it, since
                    // nothing sets the source later in this case.
                    agreementText.setNetworkSource(this.appComponent.createNetworkSource());
                    return (T) new com.velvevex.checkout.ui.salesagreement.AgreementDialogViewModel(agreementText, this.appComponent.storeInfoWrapperProvider.get());
                }
                // toCampaignDetailArguments turns the handle into the screen's arguments on each
                // build. The campaign's id therefore has to be in the arguments the fragment was
                // opened with.
                case 14:
                    // A campaign's detail: the bank campaign of the link's id (bottom/v1/bankCampaign).
                    return (T) new com.velvevex.home.ui.home.campaignDetail.CampaignDetailViewModel(this.appComponent.createCampaignDetailInteractor(), NavArgumentsKtKt.toCampaignDetailArguments(this.viewModelBindings.savedStateHandle));
                // createAddCartInteractor is the same factory that the brand page (case 1000) and
                // the legacy product page (case 100) use.
                case 10:
                    // The campaigns tab lists every campaign: no category filter.
                    return (T) new AllCampaignViewModel(this.appComponent.createAllCampaignSapInteractor(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.createAddCartInteractor(), null);
                case 21:
                    // The pick-up person screen: the account holder's names and phone, and the cart's person set (CheckoutInteractor 2).
                    return (T) new ui.pickupuser.ChangePickupUserViewModel(this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.sharedValues(), this.appComponent.createAppResources(), this.appComponent.createCheckoutInteractor(2));
                // The contact form interactor kinds go in as 1 and then 0. Its
                // AddressLocationUseCase is a new chain built like case 0's, not an object shared
                // with that screen.
                case 23:
                    // The contact form: its channels and categories (ContactFormInteractor 1) and its sending (0).
                    return (T) new com.velvevex.account.ui.help.contactform.ContactUsViewModel(this.appComponent.createAppResources(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createContactFormInteractor(1), this.appComponent.createContactFormInteractor(0), new AddressLocationUseCase(new AddressRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO()), this.appComponent.createStoreUseCase(), LocationMapper.INSTANCE));
                // Coupon detail takes nothing from the component. Each get still returns a new
                // instance.
                case 24:
                    return (T) new CouponDetailViewModel();
                case 25:
                    return (T) new CouponListViewModel(this.appComponent.createGetSapCouponInteractor());
                // Takes favourite interactor kinds 2 and 4, plus favoriteUseCase twice: once
                // directly and once inside FavoriteProductsHolder with the product service.
                // provider28 is cast to FirebaseAnalytics here and wherever a MarketingManager is
                // built, so that provider must yield the analytics instance or the cast throws
                // ClassCastException during the build.
                case 2:
                    return (T) new com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel(this.appComponent.createFavoriteSapInteractor(2), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createAppResources(), this.appComponent.sharedValues(), new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()), this.appComponent.createFavoriteSapInteractor(4), this.appComponent.favoriteUseCase(),
                            new app.common.FavoriteProductsHolder(this.appComponent.favoriteUseCase(), (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get()));
                case 3:
                    return (T) new com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel();
                // Favourite interactor kind 3 is also the first argument of FavoriteViewModel in
                // case 41.
                case 4:
                    return (T) new com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel(this.appComponent.createFavoriteSapInteractor(3), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.sharedValues(), this.appComponent.favoriteUseCase());
                // Both Triples hold the same local repository, and the second Triple's third place
                // is null. Triple<Object, Object, Object> drops the element types, so the compiler
                // cannot check which value sits in which place. createStoreUseCase is called once
                // for each slot that needs it, including inside ProductAnalytics.
                case 17: {
                    // The excluded-item remover and the product widget's fetcher are read by position.
                    AppComponent app = this.appComponent;
                    // The repository is made once and then reused in both Triples, rather than
                    // calling the factory once for each.
                    CartOperationsRepository repository = app.createCartOperationsRepository();
                    return (T) new CartViewModel(app.createCartInteractor(), app.createUpdateCartInteractor(), app.createApplyPromoCodeInteractor(),
                            app.createClearCheckoutCartInteractor(), app.createMergeOrderInteractor(), app.createGetCartIdInteractor(),
                            app.createDeleteItemFromCartInteractor(), app.createValidateCartInteractor(), app.createDeletePromoCodeInteractor(),
                            app.storeInfoWrapperProvider.get(), app.sharedValues(), app.tokenInfoWrapperProvider.get(), app.createPreferencesHelper(), app.cartPreviewUseCase(),
                            new Triple<Object, Object, Object>(app.createAuthenticationUseCase(), repository, app.createStoreUseCase()),
                            app.favoriteUseCase(), app.createStoreUseCase(), new Triple<Object, Object, Object>(repository, app.createStoreUseCase(), null), app.createDeleteMergedOrderInteractor(),
                            new MarketingManager((FirebaseAnalytics) app.provider28.get()), new app.flow.mapping.ProductAnalytics(app.createStoreUseCase()), app.createTrackerSet());
                }
                // ReviewsRepository wraps a ProductRepository on the IO dispatcher over
                // productApiServiceProvider, the same cast the other product cases make. The view
                // model gets the whole handle rather than values read from it here.
                case 1890:
                    // A product's review list: its reviews page by page, filtered by rate (pdp/v1/getReviews).
                    return (T) new belreza.BelreZaViewModel(new com.telvonia.v2.pdp.ui.reviews.domain.ReviewsRepository(
                            new com.telvonia.v2.pdp.data.repository.ProductRepository((com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), kotlinx.coroutines.Dispatchers.getIO()),
                            this.appComponent.createStoreUseCase()),
                            this.appComponent.tokenInfoWrapperProvider.get(), this.viewModelBindings.savedStateHandle);
                // provider66 is cast to ProductReviewApiService. ProductReviewUseCase joins its
                // repository with the store use case, and the dialog gets the handle for its
                // arguments.
                case 1891:
                    // The write-a-review dialog: the publication criteria and the review sent (pdp/v1/reviewPublishCriteria, pdp/v1/postReviews).
                    return (T) new com.telvonia.v2.productreview.ui.ProductReviewDialogViewModel(this.appComponent.tokenInfoWrapperProvider.get(),
                            new com.telvonia.v2.productreview.domain.ProductReviewUseCase(new com.telvonia.v2.productreview.data.repository.ProductReviewRepository(
                                    (com.telvonia.v2.productreview.data.source.remote.ProductReviewApiService) this.appComponent.provider66.get(), kotlinx.coroutines.Dispatchers.getIO()),
                                    this.appComponent.createStoreUseCase()),
                            this.viewModelBindings.savedStateHandle);
                // The arguments object is read from the handle under "embroideryConfirmArguments"
                // and cast. SavedStateHandle.get returns null for a missing key, so the view model
                // is then built with null rather than this case failing. Both embroidery cases
                // build their own EmbroideryRepository over provider41.
                case 1900:
                    // The embroidery confirm dialog: the rendered preview (pdp/v1/embroideryRender), the add to cart with the embroidery.
                    return (T) new compose.EmbroideryConfirmViewModel(
                            new com.telvonia.v2.embroidery.domain.usecase.FetchRenderedEmbroideryUseCase(new com.telvonia.v2.embroidery.data.repository.EmbroideryRepository(
                                    (com.telvonia.v2.embroidery.data.source.remote.EmbroideryApiService) this.appComponent.provider41.get(), kotlinx.coroutines.Dispatchers.getIO())),
                            new com.telvonia.v2.embroidery.domain.usecase.AddEmbroideryToCartUseCase(this.appComponent.createCartOperationsRepository(), cart.mapping.CartPreviewMapper.INSTANCE,
                                    this.appComponent.createStoreUseCase(), this.appComponent.createAuthenticationUseCase(), this.appComponent.cartPreviewUseCase()),
                            (com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments) this.viewModelBindings.savedStateHandle.get("embroideryConfirmArguments"));
                // Same pattern as the confirm dialog, under "embroideryCustomizeArguments".
                // EmbroideryOptionsMapper is new for each build.
                case 1901:
                    // The embroidery customise sheet: the product's embroidery options (pdp/v1/embroidery) at the store.
                    return (T) new com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel(
                            new com.telvonia.v2.embroidery.domain.usecase.FetchEmbroideryOptionsUseCase(new com.telvonia.v2.embroidery.data.repository.EmbroideryRepository(
                                    (com.telvonia.v2.embroidery.data.source.remote.EmbroideryApiService) this.appComponent.provider41.get(), kotlinx.coroutines.Dispatchers.getIO()),
                                    new com.telvonia.v2.embroidery.domain.mapper.EmbroideryOptionsMapper(), this.appComponent.createStoreUseCase()),
                            (com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments) this.viewModelBindings.savedStateHandle.get("embroideryCustomizeArguments"));
                // createNotifyMeInteractor is the factory that LoginViewModel (case 51) and
                // ProductDetailV2ViewModel (case 100) also call.
                case 1956:
                    // The notify-me sheet: the request for its product (pdp/v1/notifyMe).
                    return (T) new com.velvevex.common.dialog.notifyme.NotifyMeViewModel(this.appComponent.createNotifyMeInteractor(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createAppResources(), this.appComponent.storeInfoWrapperProvider.get());
                // Two repositories are built over the network: a ProductRepository through
                // productApiServiceProvider for PickupInfoUseCase, and a PickupRepository through
                // a new ApiServiceHolder over the app's Retrofit. Like the other pdp cases, the
                // view model also gets the handle.
                case 1861:
                    // The second product page's store pickup page: its info (pdp/v1/pickupInfoFromStore), the stores holding the product (pdp/v1/posForStore), the add to cart at the chosen store.
                    return (T) new com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreViewModel(new pickupinfo.PickupInfoUseCase(new com.telvonia.v2.pdp.data.repository.ProductRepository(
                            (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), Dispatchers.getIO())),
                            new com.velvevex.repository.v2.pickupoperations.data.repository.PickupRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO()),
                            this.appComponent.cartPreviewUseCase(), this.appComponent.tokenInfoWrapperProvider.get(),
                            new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()), this.appComponent.createWawlabsUseCase(),
                            this.appComponent.createTrackerSet(), new ItemAnalyticsMapper(this.appComponent.createStoreUseCase(), 5), this.viewModelBindings.savedStateHandle);
                // Two separate MarketingManager instances are passed, each over provider28.
                // NotifyWhenProductInStockUseCase gets its own ProductRepository here. In case
                // 1860 it shares the product use case's repository instead.
                case 1862:
                    // The product info list: the favourite of its product, its cart line and the notify-me request (pdp/v1/notifyOutOfStock).
                    return (T) new com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListViewModel(
                            new com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase(this.appComponent.createStoreUseCase(), new com.telvonia.v2.pdp.data.repository.ProductRepository(
                                    (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), Dispatchers.getIO()),
                                    this.appComponent.createAuthenticationUseCase(), this.appComponent.sharedValues()),
                            this.appComponent.cartPreviewUseCase(), this.appComponent.favoriteUseCase(), this.appComponent.tokenInfoWrapperProvider.get(),
                            new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()),
                            new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()),
                            this.appComponent.createTrackerSet(), new ItemAnalyticsMapper(this.appComponent.createStoreUseCase(), 5), this.viewModelBindings.savedStateHandle);
                // Each product info tab pairs the store use case with a new ProductRepository.
                // These are separate view models, so opening this tab and the installment tab
                // makes two repositories.
                case 1880:
                    // The product info list's delivery and return conditions tab (pdp/v1/deliveryOrReturnConditions).
                    return (T) new com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsViewModel(new com.telvonia.v2.pdp.ui.productinfolist.returnconditions.domain.FetchDeliveryReturnConditionsUseCase(
                            this.appComponent.createStoreUseCase(), new com.telvonia.v2.pdp.data.repository.ProductRepository(
                            (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), Dispatchers.getIO())));
                case 1881:
                    // The product info list's installment options tab (pdp/v2/installmentOptions).
                    return (T) new com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsViewModel(new com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.domain.FetchProductInstallmentOptionsUseCase(
                            this.appComponent.createStoreUseCase(), new com.telvonia.v2.pdp.data.repository.ProductRepository(
                            (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), Dispatchers.getIO())));
                // Needs no component dependency. The only input is the handle that Hilt filled
                // from the viewer's arguments.
                case 1882:
                    // The product page's full-screen image viewer: its images and the one to start on.
                    return (T) new com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerViewModel(this.viewModelBindings.savedStateHandle);
                // networkSource is a public field, assigned right after construction and before
                // the view model receives the interactor. Cases 1851, 1180, 1120, 920, 86 and 92
                // keep the same order.
                case 1853: {
                    // An order's update sheet: the order cancelled and its products to the cart (bottom/v1/cancelAndReOrder).
                    com.velvevex.repository.interactors.account.order.CancelAndReOrderInteractor cancelAndReOrder = new com.velvevex.repository.interactors.account.order.CancelAndReOrderInteractor();
                    cancelAndReOrder.networkSource = this.appComponent.createNetworkSource();
                    return (T) new com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomViewModel(this.appComponent.storeInfoWrapperProvider.get(), cancelAndReOrder, this.appComponent.sharedValues());
                }
                // createMergeOrderInteractor is also called by the available orders dialog (case
                // 1930) and by CartViewModel (case 17).
                case 1852:
                    // An order's add-to-order sheet: the cart goes with the order (shoppingCart/v1/mergeOrder).
                    return (T) new com.velvevex.account.ui.myorders.dialogs.AddOrderBottomViewModel(this.appComponent.createMergeOrderInteractor(), this.appComponent.sharedValues(), this.appComponent.storeInfoWrapperProvider.get());
                case 1851: {
                    // An order's take-it-again sheet: the order's products to the cart (bottom/v1/reOrder).
                    com.velvevex.repository.interactors.account.order.ReOrderInteractor reOrder = new com.velvevex.repository.interactors.account.order.ReOrderInteractor();
                    // This interactor gets its own createNetworkSource result, not the one made
                    // for another case's interactor.
                    reOrder.networkSource = this.appComponent.createNetworkSource();
                    return (T) new com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomViewModel(this.appComponent.storeInfoWrapperProvider.get(), reOrder, this.appComponent.sharedValues());
                }
                case 46:
                    // The cart's gift note dialog: the note goes to the cart on the server (shoppingCart/v1/orderNote).
                    return (T) new com.velvevex.cart.ui.gift.GiftMessageDialogViewModel(this.appComponent.createSaveOrderNoteInteractor(), this.appComponent.storeInfoWrapperProvider.get());
                case 1930:
                    // The cart's available orders dialog: the chosen open order gets the cart (shoppingCart/v1/mergeOrder).
                    return (T) new com.velvevex.cart.ui.availableorder.AvailableOrderDialogViewModel(this.appComponent.createMergeOrderInteractor(), this.appComponent.storeInfoWrapperProvider.get());
                // Takes only the store info wrapper, not the CategoriesUseCase that cases 20 and
                // 1000 build.
                case 19:
                    return (T) new CategorySearchViewModel(this.appComponent.storeInfoWrapperProvider.get());
                case 1180: {
                    // The delivery step's cargo sheet: the cart's cargo options (payment/v1/cargo).
                    com.velvevex.repository.hybrisinteractors.order.checkout.GetCargoInteractor cargos = new com.velvevex.repository.hybrisinteractors.order.checkout.GetCargoInteractor();
                    // Set before the view model is built. The cargo view model's only other input
                    // is the store info wrapper.
                    cargos.networkSource = this.appComponent.createNetworkSource();
                    return (T) new com.velvevex.checkout.ui.delivery.cargo.CargoViewModel(cargos, this.appComponent.storeInfoWrapperProvider.get());
                }
                case 1120: {
                    // The checkout's address list: the user's addresses (user/v1/addressByType), and the chosen one set on the cart (kind 11).
                    com.velvevex.repository.hybrisinteractors.order.checkout.GetAddressByTypeInteractor addresses = new com.velvevex.repository.hybrisinteractors.order.checkout.GetAddressByTypeInteractor();
                    // Both fields are set before use. The interactor keeps its own read of
                    // storeInfoWrapperProvider, and the view model below gets another read.
                    addresses.networkSource = this.appComponent.createNetworkSource();
                    addresses.storeInfoWrapper = this.appComponent.storeInfoWrapperProvider.get();
                    return (T) new com.velvevex.common.dialog.address.OrderAddressByTypeViewModel(addresses, this.appComponent.createCheckoutInteractor(11), this.appComponent.storeInfoWrapperProvider.get());
                }
                // The CategoriesUseCase chain is the same as case 20's: provider32 cast to
                // CategoriesAndBrandsApiService, a repository on the IO dispatcher, a new
                // CategoriesMapper and the store use case. A change to that chain has to be made
                // in both cases.
                case 1000:
                    // The brand page's view model (key Fa.i): the store's brands through the categories use case.
                    return (T) new com.velvevex.categories.ui.brand.BrandViewModel(this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.createAddCartInteractor(),
                            new CategoriesUseCase(new CategoriesAndBrandsRepository((CategoriesAndBrandsApiService) this.appComponent.provider32.get(), Dispatchers.getIO()),
                                    new CategoriesMapper(), this.appComponent.createStoreUseCase()));
                case 20:
                    // The categories use case as ServiceGraph.createCategoriesUseCase joins it, over
                    // the app's categories service (id 32).
                    return (T) new CategoryLayerOneViewModel(this.appComponent.storeInfoWrapperProvider.get(),
                            this.appComponent.sharedValues(),
                            new CategoriesUseCase(new CategoriesAndBrandsRepository((CategoriesAndBrandsApiService) this.appComponent.provider32.get(), Dispatchers.getIO()),
                                    new CategoriesMapper(), this.appComponent.createStoreUseCase()));
                // Its class shares the simple name LorveRiaViewModel with case 31's. The full
                // app.delivery.viewmodel name tells them apart, here and in the map key.
                case 29:
                    // The sheet's market pickup page: the saved pickup market's name.
                    return (T) new app.delivery.viewmodel.LorveRiaViewModel(this.appComponent.createPreferencesHelper());
                // This case has no braces, so saveMarketUseCase is declared in the switch's shared
                // scope, and no later case may declare that name again. The two CartSyncStatus
                // arguments are separate instances. provider33 is cast to ValidateCartUseCase, so
                // a provider of another type fails here with ClassCastException.
                case 30:
                    // The market save (SaveMarketUseCase) over the cart, store and checkout address
                    // services (CheckoutInteractor 11 sets the checkout address).
                    SaveMarketUseCase saveMarketUseCase = new SaveMarketUseCase((ValidateCartUseCase) this.appComponent.provider33.get(),
                            new SetDeliveryModeUseCase(this.appComponent.createCartOperationsRepository()), this.appComponent.createStoreUseCase(),
                            this.appComponent.cartPreviewUseCase(), this.appComponent.createFetchCartPreviewAndSaveCartIdUseCase(),
                            new SendShippingAddressRequestUseCase(this.appComponent.createCheckoutInteractor(11), this.appComponent.createStoreUseCase()),
                            new CartSyncEvents(), new CartSyncStatus(), new CartSyncStatus(), this.appComponent.createAuthenticationUseCase(),
                            this.appComponent.getStoreSession());
                    // changeStoreUseCase is cast to ChangeStoreUseCase, as in the home case.
                    // createFetchMarketInfoUseCase is a static AppComponent method that takes the
                    // component, unlike the instance factories around it.
                    return (T) new LorveRiaSharedViewModel(saveMarketUseCase, (ChangeStoreUseCase) this.appComponent.changeStoreUseCase.get(), this.appComponent.createStoreUseCase(), this.appComponent.createAuthenticationUseCase(), AppComponent.createFetchMarketInfoUseCase(this.appComponent));
                // This is the deliverypreferenceselection package's LorveRiaViewModel.
                // CartPreviewMapper.INSTANCE is the same object that AddEmbroideryToCartUseCase
                // receives in case 1900.
                case 31:
                    return (T) new LorveRiaViewModel(CartPreviewMapper.INSTANCE, this.appComponent.createStoreUseCase(), this.appComponent.createAuthenticationUseCase(), this.appComponent.createStorePickUpModeInteractor(), this.appComponent.sharedValues(), this.appComponent.mergeCartsUseCase());
                // CartManager is new for each entrance view model, so no state in it carries over
                // between builds.
                case 39:
                    return (T) new EntranceViewModel(this.appComponent.createEntranceInteractor(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.createPreferencesHelper(), this.appComponent.createStorePickUpModeInteractor(), this.appComponent.sharedValues(), this.appComponent.mergeCartsUseCase(), new CartManager());
                // Authentication interactor kinds go in as 2 and then 0, while
                // ForgetPasswordViewModel (case 45) takes kind 1. createPreferencesHelper is
                // called twice to fill two parameters.
                case 900:
                    return (T) new com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel(this.appComponent.createAuthenticationInteractor(2), this.appComponent.createAuthenticationInteractor(0), this.appComponent.sharedValues(), this.appComponent.createAppResources(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createLogoutInteractor(), this.appComponent.createPreferencesHelper(), this.appComponent.createPreferencesHelper(), PasswordStrengthChecker.INSTANCE);
                case 44:
                    // The listing's shared sort and filter state (its sheets and filter screens read it from the listing).
                    return (T) new com.telvonia.v2.plp.FilterSharedViewModel();
                case 45:
                    return (T) new ForgetPasswordViewModel(this.appComponent.createAuthenticationInteractor(1), this.appComponent.createAppResources(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createPreferencesHelper());
                case 47:
                    // The help screen's view model (key T9.e).
                    return (T) new account.address.StoreViewModel(this.appComponent.createAppResources(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get());
                case 48: {
                    // The home page's widgets over the app's home repository; its item and list trackers are one ItemTracker.
                    AppComponent app = this.appComponent;
                    // A single ItemTracker fills two of the view model's parameters, so both
                    // report through one FirebaseAnalytics-backed object.
                    ItemTracker itemTracker = new ItemTracker((FirebaseAnalytics) app.provider28.get());
                    // This one mapper goes into FetchHomeWidgetsUseCase and into the view model,
                    // so both map widgets with the same instance.
                    WidgetMapper widgetMapper = new WidgetMapper();
                    // favoriteRepositoryProvider's value is cast to FavoriteRepository, and only
                    // its local list is passed on. FetchWidgetContentUseCase gets a one-element
                    // ImmutableSet holding an ExpressOrderWidgetValidator with a null third
                    // argument; case 1860 builds the same set. createHomeRepository is called
                    // twice, once for each use case.
                    return (T) new HomeViewModel(app.createStoreUseCase(), (ChangeStoreUseCase) app.changeStoreUseCase.get(), app.sharedValues(), app.favoriteUseCase(),
                            new FetchHomeWidgetsUseCase(app.createStoreUseCase(), app.createHomeRepository(), widgetMapper),
                            new com.velvevex.repository.domain.widgets.FetchWidgetContentUseCase(
                                    com.google.common.collect.ImmutableSet.of(new widgets.ExpressOrderWidgetValidator(app.createHomeRepository(), new WidgetItemMapper(), null)),
                                    app.createStoreUseCase()),
                            ((FavoriteRepository) app.favoriteRepositoryProvider.get()).getLocal(),
                            app.cartPreviewUseCase(), app.createAuthenticationUseCase(), app.analyticsHelper(), itemTracker, widgetMapper, itemTracker,
                            app.mergeCartsUseCase(), new DeliveryApi(app.createPreferencesHelper()),
                            app.createTrackerSet(), new ItemAnalyticsMapper(app.createStoreUseCase(), 8),
                            new StorePreferences(app.sharedPreferencesProvider.get()), (android.app.NotificationManager) app.notificationManager.get());
                }
                case 50: {
                    // The listing on the arguments it was opened with (its link's), over the
                    // listing service (id 47) as ServiceGraph.createListingCombinedUseCase joins it.
                    AppComponent app = this.appComponent;
                    // toListingArguments reads the handle and also needs the store use case.
                    // favoriteUseCase goes in directly and again inside FavoriteProductsProvider,
                    // whose flow gives the favourite product ids after each change.
                    return (T) new ListingViewModel(
                            new FetchListingProductsUseCase(new ListingRepositoryImpl(new ListingRemoteSource((ListingApiService) app.provider47.get())), new WidgetItemMapper()),
                            NavArgumentsKtKt.toListingArguments(this.viewModelBindings.savedStateHandle, app.createStoreUseCase()),
                            app.cartPreviewUseCase(), app.favoriteUseCase(), new MarketingManager((FirebaseAnalytics) app.provider28.get()), new favorites.FavoriteProductsProvider(app.favoriteUseCase()),
                            new ListingRequestBuilder(), app.createWawlabsUseCase(), app.createTrackerSet(), new ProductAnalytics(app.createStoreUseCase()));
                }
                // Checkout kind 8 also goes to the gift card sheet (case 1220). mergeCartsUseCase
                // and validateCartUseCase come from AppComponent like every other dependency of
                // this view model.
                case 51:
                    return (T) new LoginViewModel(this.appComponent.createNotifyMeInteractor(), this.appComponent.createSapLoginInteractor(), this.appComponent.createLoginWithSocialMediaInteractor(), this.appComponent.createCheckoutInteractor(8), this.appComponent.createAppResources(), this.appComponent.sharedValues(), this.appComponent.createStoreUseCase(), new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()), this.appComponent.cartPreviewUseCase(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.mergeCartsUseCase(), this.appComponent.validateCartUseCase(), this.appComponent.createSocialLoginPlatformsConfigUseCase());
                // cartPreviewUseCase is passed twice, in two separate parameter places.
                // deviceIdBase64 is read once per build.
                case 52:
                    return (T) new MainViewModel(this.appComponent.createSapGuestLoginInteractor(), this.appComponent.createGetVersion(), this.appComponent.createEntranceInteractor(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.sharedValues(), this.appComponent.createGetCustomUrlInteractor(), this.appComponent.createAppResources(), this.appComponent.deletePdfFilesInCacheUseCase(), this.appComponent.createPreferencesHelper(), this.appComponent.createStorePickUpModeInteractor(), this.appComponent.favoriteUseCase(), this.appComponent.analyticsHelper(), this.appComponent.cartPreviewUseCase(), this.appComponent.showCartInfoInBottomBarUseCase(), this.appComponent.fetchInsiderNotificationsUseCase(), this.appComponent.validateCartUseCase(), this.appComponent.cartPreviewUseCase(), this.appComponent.createClearCheckoutCartInteractor(), this.appComponent.mobilePaymentUseCase(), this.appComponent.mergeCartsUseCase(), this.appComponent.deviceIdBase64(), this.appComponent.createStoreUseCase());
                // The banner interactor is set up through its setter before it is passed on.
                // CombinedUseCase joins the orders repository with the store use case.
                case 57: {
                    // The order list over v2/orders for the selected store, and the store's order banner.
                    GetOrderBannerInteractor banner = new GetOrderBannerInteractor();
                    banner.setNetworkSource(this.appComponent.createNetworkSource());
                    OrdersRepository orders = new OrdersRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO());
                    return (T) new MyOrdersMainViewModel(this.appComponent.sharedValues(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createPreferencesHelper(), this.appComponent.createAppResources(), this.appComponent.createStoreUseCase(), banner, new CombinedUseCase(orders, this.appComponent.createStoreUseCase()));
                }
                case 58:
                    // The notification centre over the Insider message centre; the badge manager marks read ids per store type.
                    return (T) new NotificationCenterViewModel(this.appComponent.fetchInsiderNotificationsUseCase(), this.appComponent.analyticsHelper(), AppComponent.createInsiderRepository(this.appComponent), this.appComponent.createStoreUseCase());
                // One dataSource is used in two places, inside DeliveryTimeSlotSelectionUseCase
                // and as an argument of its own, so both read the same object. provider38 is cast
                // to CheckoutApiService.
                case 33: {
                    // The time slot sheet over the app's checkout service (id 38); the arguments come from the sheet's saved state.
                    AppComponent app = this.appComponent;
                    DeliveryTimeSlotDataSource dataSource = new DeliveryTimeSlotDataSource((CheckoutApiService) app.provider38.get(), app.createStoreUseCase());
                    return (T) new DeliveryTimeSlotSelectionViewModel(new DeliveryTimeSlotSelectionUseCase(dataSource, app.createStoreUseCase()),
                            new DeliveryTimeSlotSelectionNavigator(), new DeliveryTimeSlotSelectionResourceProvider(), dataSource, this.viewModelBindings.savedStateHandle);
                }
                case 63:
                    return (T) new PhoneVerificationBottomDialogViewModel(this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createAppResources(), this.appComponent.createCheckoutInteractor(10), this.appComponent.createValidateOtpInteractor(), this.appComponent.createLoginWithPhoneInteractor());
                // Takes no arguments. Like the other no-argument cases, each get makes a new
                // instance.
                case 66:
                    return (T) new ProductAllInfoAndFacetsViewModel();
                case 22:
                    // The checkout's activity-wide state; its two store helpers are one ProductAnalytics.
                    return (T) new CheckoutAnalyticsViewModel(this.appComponent.createTrackerSet(), new ItemAnalyticsMapper(this.appComponent.createStoreUseCase(), 5),
                            new ProductAnalytics(this.appComponent.createStoreUseCase()), new ProductAnalytics(this.appComponent.createStoreUseCase()),
                            new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.sharedValues());
                case 34: {
                    // The address page's view model over the selected market builder; "use my location"
                    // has the server place the device's position.
                    StoreUseCase storeUseCase = this.appComponent.createStoreUseCase();
                    // android.location.Geocoder is built on the application object from
                    // appResources, and with this constructor it uses the default locale. The
                    // local storeUseCase goes only to LocationAddressResolver.
                    LocationAddressResolver locations = new LocationAddressResolver(new android.location.Geocoder(this.appComponent.appResources.app), Dispatchers.getIO(),
                            new AddressRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO()), LocationMapper.INSTANCE, storeUseCase);
                    return (T) new app.delivery.DeliveryAddressViewModel(this.appComponent.createSelectedMarketBuilder(), locations);
                }
                case 35: {
                    // The delivery step: its first checkout call gives the delivery page (kind 1), the
                    // second the delivery person (kind 2), the third validates the page (kind 16), the fourth sets the cargo (kind 12).
                    AppComponent app = this.appComponent;
                    // StoreUtils is new for each build. StorePreferences wraps the value of
                    // sharedPreferencesProvider, as it does in cases 59 and 48.
                    return (T) new DeliveryViewModel(app.storeInfoWrapperProvider.get(), app.tokenInfoWrapperProvider.get(), app.createAppResources(),
                            new StorePreferences(app.sharedPreferencesProvider.get()), app.createCheckoutInteractor(1), app.createCheckoutInteractor(2), app.createCheckoutInteractor(16),
                            app.sharedValues(), new MarketingManager((FirebaseAnalytics) app.provider28.get()), new StoreUtils(), app.createStoreUseCase(),
                            app.createCheckoutInteractor(12));
                }
                case 920: {
                    // The cancel/return/exchange screen: one order interactor per step (1 cancel, 4 return, 2 exchange).
                    AppComponent app = this.appComponent;
                    // Each of the three OrderInteractor instances gets a separate
                    // createNetworkSource result, assigned before the view model call below.
                    com.velvevex.repository.interactors.account.order.OrderInteractor cancel = new com.velvevex.repository.interactors.account.order.OrderInteractor(1);
                    cancel.networkSource = app.createNetworkSource();
                    com.velvevex.repository.interactors.account.order.OrderInteractor giveBack = new com.velvevex.repository.interactors.account.order.OrderInteractor(4);
                    giveBack.networkSource = app.createNetworkSource();
                    com.velvevex.repository.interactors.account.order.OrderInteractor change = new com.velvevex.repository.interactors.account.order.OrderInteractor(2);
                    change.networkSource = app.createNetworkSource();
                    return (T) new com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel(cancel, giveBack, change, app.createGetProductDetailInteractor(), app.sharedValues(), app.createTrackerSet(), new ItemAnalyticsMapper(app.createStoreUseCase(), 5));
                }
                case 86: {
                    // An order's detail over bottom/v1/orderDetail, for the order its arguments name.
                    AppComponent app = this.appComponent;
                    com.velvevex.repository.hybrisinteractors.order.GetOrderDetailInteractor detail = new com.velvevex.repository.hybrisinteractors.order.GetOrderDetailInteractor();
                    // Four interactors are set up here: two through setters and two through the
                    // public networkSource field, each before the constructor call.
                    detail.setNetworkSource(app.createNetworkSource());
                    detail.setStoreInfoWrapper(app.storeInfoWrapperProvider.get());
                    com.velvevex.repository.interactors.account.order.OrderInteractor cancelAndReOrder = new com.velvevex.repository.interactors.account.order.OrderInteractor(0);
                    cancelAndReOrder.networkSource = app.createNetworkSource();
                    com.velvevex.repository.interactors.account.order.OrderInteractor reOrder = new com.velvevex.repository.interactors.account.order.OrderInteractor(3);
                    reOrder.networkSource = app.createNetworkSource();
                    GetOrderBannerInteractor banner = new GetOrderBannerInteractor();
                    banner.setNetworkSource(app.createNetworkSource());
                    // "orderId" is read from the handle as a String. A missing key gives null, and
                    // the view model is built with it.
                    return (T) new com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel(app.storeInfoWrapperProvider.get(), detail, cancelAndReOrder, reOrder, banner,
                            app.sharedValues(), this.viewModelBindings.savedStateHandle.<String>get("orderId"));
                }
                case 100: {
                    // The legacy product detail screen's view model, on the product (and size) its
                    // arguments name, as ProductModule.provideSelectedProductId gives them.
                    AppComponent app = this.appComponent;
                    // Both product keys are read straight from this handle into
                    // ProductDetailParamEntity. Either one is null when the navigation did not put
                    // it there.
                    SavedStateHandle arguments = this.viewModelBindings.savedStateHandle;
                    // The SearchUseCase at the end is built like case 78's, over provider65 and
                    // the app's database on the IO dispatcher.
                    return (T) new ProductDetailV2ViewModel(app.createNotifyMeInteractor(), app.createGetProductDetailInteractor(),
                            app.storeInfoWrapperProvider.get(), app.tokenInfoWrapperProvider.get(),
                            app.sharedValues(), app.createAppResources(),
                            new ProductDetailParamEntity(arguments.<String>get("productId"), arguments.<String>get("variantId")),
                            app.createAddItemToShoppingCartSapInteractor(), app.createAddCartInteractor(), app.createLikedListInteractor(),
                            new MarketingManager((FirebaseAnalytics) app.provider28.get()),
                            new SearchUseCase(app.createStoreUseCase(), new SearchRepository((SearchApiService) app.provider65.get(), app.databaseProvider.get(), Dispatchers.getIO()), new WidgetItemMapper()));
                }
                // Cases 84, 85 and 90 take no arguments. Any sharing between screens comes from
                // the ViewModelStore they are requested from, since get itself always returns a
                // new object.
                case 84:
                    return (T) new com.telvonia.v2.productpreview.SharedProductPreviewViewModel();
                case 85:
                    return (T) new com.velvevex.account.ui.myorders.shop.SharedShopOrdersDetailViewModel();
                case 90:
                    return (T) new com.velvevex.common.ui.TabCommonActionsViewModel();
                // Gets only shared values and the token wrapper, no interactor, from this
                // component.
                case 83:
                    // The card payment's 3-D Secure page.
                    return (T) new app.checkout2.SecurePaymentViewModel(this.appComponent.sharedValues(), this.appComponent.tokenInfoWrapperProvider.get());
                case 1260:
                    // The quantity input dialog: the quantity typed for a product, its arguments from the navigation.
                    return (T) new app.product.quantityinput.ProductQuantityInputViewModel(this.viewModelBindings.savedStateHandle);
                // The use case is made empty, and its repository and storeUseCase fields are set
                // before the view model call. The constructor arguments below read
                // productDetail.storeUseCase and productDetail.repository, so moving these
                // assignments after that call would pass null.
                case 1860: {
                    // The second product page: the product's detail (pdp/v4/productInfo) at the store, its sizes, the cart, favourites, notify-me.
                    productdetail.ProductDetailUseCase productDetail = new productdetail.ProductDetailUseCase();
                    productDetail.repository = new com.telvonia.v2.pdp.data.repository.ProductRepository(
                            (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), kotlinx.coroutines.Dispatchers.getIO());
                    productDetail.storeUseCase = this.appComponent.createStoreUseCase();
                    // MarketingManager takes the store use case as a second argument here, unlike
                    // the one-argument form in the other cases.
                    com.telvonia.v2.pdp.ui.ProductDetailViewModel pdp = new com.telvonia.v2.pdp.ui.ProductDetailViewModel(productDetail, new detail.ProductDetailHelper(), this.appComponent.cartPreviewUseCase(), this.appComponent.favoriteUseCase(),
                            new variantselection.VariantSelectionManager(),
                            new com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase(productDetail.storeUseCase, productDetail.repository,
                                    this.appComponent.createAuthenticationUseCase(), this.appComponent.sharedValues()),
                            this.appComponent.tokenInfoWrapperProvider.get(),
                            new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get(), productDetail.storeUseCase),
                            new varianttab.SimpleVariantTabResolver(), new mapper.ProductDetailMapper(),
                            this.appComponent.createWawlabsUseCase(),
                            new com.velvevex.repository.domain.widgets.WidgetsUseCase(),
                            new app.widget3.ProductConfigProvider(),
                            new favorites.FavoriteProductsProvider(this.appComponent.favoriteUseCase()),
                            new app.analytics3.AnalyticsTracker((FirebaseAnalytics) this.appComponent.provider28.get(), null),
                            new events.AnalyticsEventFactory(productDetail.storeUseCase),
                            new ItemAnalyticsMapper(productDetail.storeUseCase, 5), this.appComponent.createTrackerSet(),
                            this.viewModelBindings.savedStateHandle);
                    // The previously viewed products the page adds to: the search page's.
                    // The recommendation widgets' contents: the home's product widget content calls.
                    pdp.setFetchWidgetContentUseCase(new com.velvevex.repository.domain.widgets.FetchWidgetContentUseCase(
                            com.google.common.collect.ImmutableSet.of(new widgets.ExpressOrderWidgetValidator(this.appComponent.createHomeRepository(), new WidgetItemMapper(), null)),
                            productDetail.storeUseCase));
                    // Both setters run after the constructor returns, so the view model holds
                    // neither use case while its constructor runs. This SearchUseCase is built
                    // like case 100's.
                    pdp.setPreviouslyViewedProductsUseCase(new SearchUseCase(this.appComponent.createStoreUseCase(), new SearchRepository((SearchApiService) this.appComponent.provider65.get(), this.appComponent.databaseProvider.get(), Dispatchers.getIO()), new WidgetItemMapper()));
                    return (T) pdp;
                }
                // Same field-first order as case 1860. NotifyWhenProductInStockUseCase reads both
                // fields, so they must be set above it.
                case 1080: {
                    // The size selection sheet: the product's sizes (pdp/v4/productInfo) at the store, the cart.
                    productdetail.ProductDetailUseCase productDetail = new productdetail.ProductDetailUseCase();
                    productDetail.repository = new com.telvonia.v2.pdp.data.repository.ProductRepository(
                            (com.telvonia.v2.pdp.data.source.remote.ProductApiService) this.appComponent.productApiServiceProvider.get(), kotlinx.coroutines.Dispatchers.getIO());
                    productDetail.storeUseCase = this.appComponent.createStoreUseCase();
                    return (T) new com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionViewModel(productDetail,
                            new app.analytics3.AnalyticsTracker((FirebaseAnalytics) this.appComponent.provider28.get(), null),
                            new com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase(productDetail.storeUseCase, productDetail.repository,
                                    this.appComponent.createAuthenticationUseCase(), this.appComponent.sharedValues()),
                            new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()),
                            this.appComponent.cartPreviewUseCase(),
                            new ItemAnalyticsMapper(productDetail.storeUseCase, 5), this.appComponent.createTrackerSet(),
                            this.viewModelBindings.savedStateHandle);
                }
                case 131: {
                    // The product page's store pickup sheet: the cities, then the stores holding the product.
                    com.velvevex.repository.interactors.account.address.GetAddressCitiesInteractor cities = new com.velvevex.repository.interactors.account.address.GetAddressCitiesInteractor();
                    // Cities and stores each get their own network source through a setter before
                    // the dialog's view model takes them.
                    cities.setNetworkSource(this.appComponent.createNetworkSource());
                    com.velvevex.repository.interactors.common.GetPosStoreInteractor stores = new com.velvevex.repository.interactors.common.GetPosStoreInteractor();
                    stores.setNetworkSource(this.appComponent.createNetworkSource());
                    return (T) new com.velvevex.product_detail.ui.pickup.StorePickUpSelectionDialogViewModel(this.appComponent.createAppResources(),
                            this.appComponent.storeInfoWrapperProvider.get(), cities, stores);
                }
                case 132: {
                    // The product page's installment options dialog: the options of the product at the store.
                    com.velvevex.repository.interactors.installment.InstallmentInteractor installments = new com.velvevex.repository.interactors.installment.InstallmentInteractor();
                    // The installment interactor is set up through its setter. The dialog pairs it
                    // with the store info wrapper.
                    installments.setNetworkSource(this.appComponent.createNetworkSource());
                    return (T) new com.velvevex.common.dialog.installmentoptions.InstallmentOptionsViewModel(installments, this.appComponent.storeInfoWrapperProvider.get());
                }
                // Gets the preferences helper and the cart preview, with no checkout interactor.
                case 88:
                    // The order summary: the store, the preferences and the cart.
                    return (T) new com.velvevex.checkout.ui.summary.SummaryViewModel(this.appComponent.storeInfoWrapperProvider.get(),
                            this.appComponent.createPreferencesHelper(), this.appComponent.cartPreviewUseCase());
                case 1240:
                    // The summary's survey dialog: the user (their e-mail) and the store type.
                    return (T) new com.velvevex.checkout.ui.summary.SurveyDialogViewModel(this.appComponent.tokenInfoWrapperProvider.get(),
                            this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.sharedValues());
                // Checkout kind 5 also goes to the transfer, mobile payment and card-at-the-door
                // cases (1060, 1300, 1061), each through its own call.
                case 18:
                    // Cash at the door: the option's page (CheckoutInteractor kind 5) and the order paid at the door.
                    return (T) new com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel(this.appComponent.createPaymentCashOnDeliveryInteractor(),
                            this.appComponent.createStoreUseCase(), this.appComponent.createCheckoutInteractor(5), this.appComponent.createAppResources());
                // createSetPaymentOptionsInteractor serves this case and case 1061.
                case 1060:
                    // Bank transfer: the option's page (CheckoutInteractor kind 5), the bank chosen and the order paid by transfer.
                    return (T) new com.velvevex.checkout.ui.payment.transfer.TransferViewModel(this.appComponent.createAppResources(), this.appComponent.createStoreUseCase(),
                            this.appComponent.createCheckoutInteractor(5), this.appComponent.createSetPaymentOptionsInteractor(), this.appComponent.createPaymentBankTransferInteractor());
                // createCancelRefundInteractor also goes to CreditCardViewModel (case 1040).
                case 1300:
                    // Mobile payment: the page's methods, payment and finalize through the mobile payment use case.
                    return (T) new app.base.MobilePaymentViewModel(this.appComponent.createStoreUseCase(), this.appComponent.createAppResources(),
                            this.appComponent.createCheckoutInteractor(5), this.appComponent.mobilePaymentUseCase(), this.appComponent.createCancelRefundInteractor());
                case 1061:
                    // Card at the door: the option's page (CheckoutInteractor kind 5), the bank chosen and the order paid by card at the door.
                    return (T) new com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel(this.appComponent.createAppResources(), this.appComponent.createStoreUseCase(),
                            this.appComponent.createCheckoutInteractor(5), this.appComponent.createSetPaymentOptionsInteractor(), this.appComponent.createPaymentCreditCardOnDeliveryInteractor());
                case 62:
                    // The payment step: the payment types of the selected cart.
                    return (T) new com.velvevex.checkout.ui.payment.PaymentViewModel(this.appComponent.createGetCheckoutPaymentTypesInteractor(), this.appComponent.storeInfoWrapperProvider.get(),
                            this.appComponent.createAppResources(), this.appComponent.sharedValues(), new MarketingManager((FirebaseAnalytics) this.appComponent.provider28.get()));
                // Favourite interactor kinds go in as 0, 5 and then 1. The list is read from the
                // handle under "wishlist" as Wishlists, and a missing key gives null.
                case 40:
                    // The add, update and delete list calls, in the view model's order; the list to edit is the screen's argument.
                    return (T) new com.velvevex.common.dialog.favorite.add.FavoriteAddListViewModel(this.appComponent.createFavoriteSapInteractor(0), this.appComponent.createFavoriteSapInteractor(5), this.appComponent.createFavoriteSapInteractor(1), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createAppResources(), this.appComponent.sharedValues(), this.viewModelBindings.savedStateHandle.<com.velvevex.repository.model.entities.account.favorite.Wishlists>get("wishlist"));
                case 41:
                    // The favourite list dialog's view model (the dialog names it): the lists, and a product added to one.
                    return (T) new app.favorite2.FavoriteViewModel(this.appComponent.createFavoriteSapInteractor(3), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.sharedValues(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createAppResources(), this.appComponent.createAddFavoriteItemInteractor(), this.appComponent.favoriteUseCase());
                case 92: {
                    // The shipment's tracking: its events from the server.
                    com.velvevex.repository.interactors.account.cargotracking.CargoTrackingInteractor cargoTracking = new com.velvevex.repository.interactors.account.cargotracking.CargoTrackingInteractor();
                    // The tracking interactor gets its network source through the public field
                    // before the view model takes it as its only argument.
                    cargoTracking.networkSource = this.appComponent.createNetworkSource();
                    return (T) new com.velvevex.account.ui.myorders.tracking.TrackingViewModel(cargoTracking);
                }
                case 95:
                    return (T) new com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceSharedViewModel();
                // provider67 is cast to ChangeAndReturnOrderApiService. The flow factory and the
                // PDF cache clean-up use case both go into InvoiceUploader, which the view model
                // gets as its only argument.
                case 96:
                    // The invoice upload: the file and the request go to the corporate return or
                    // exchange call (SwitchingProvider's kind 67); the PDF copies are cleared after.
                    return (T) new com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceViewModel(new com.velvevex.repository.domain.uploadinvoice.InvoiceUploader(
                            new com.velvevex.repository.data.changeandreturnorder.repository.ChangeAndReturnOrderFlowFactory((com.velvevex.repository.data.changeandreturnorder.source.remote.ChangeAndReturnOrderApiService) this.appComponent.provider67.get()),
                            this.appComponent.deletePdfFilesInCacheUseCase()));
                case 97:
                    return (T) new VersionControlViewModel();
                // The web view dialog and fragment each take only the handle, so their content
                // comes entirely from their navigation arguments.
                case 98:
                    return (T) new WebViewDialogViewModel(this.viewModelBindings.savedStateHandle);
                case 99:
                    return (T) new WebViewViewModel(this.viewModelBindings.savedStateHandle);
                case 53: {
                    // The city/town/district picker: its locations from the address service, its
                    // market from the selected market builder.
                    StoreUseCase storeUseCase = this.appComponent.createStoreUseCase();
                    // One storeUseCase feeds AddressLocationUseCase, PickupStoreInfoBuilder and
                    // its MarketChecker. AddressRepository and PickupRepository each wrap a new
                    // ApiServiceHolder over the same Retrofit provider.
                    SelectedMarketBuilder marketBuilder = this.appComponent.createSelectedMarketBuilder();
                    AddressLocationUseCase addressOperations = new AddressLocationUseCase(
                            new AddressRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO()), storeUseCase, LocationMapper.INSTANCE);
                    // The pickup level: the market's points of service and their store info.
                    pickup.PickupSource pickupSource = new pickup.PickupSource(new com.velvevex.repository.v2.pickupoperations.data.repository.PickupRepository(new ApiServiceHolder(this.appComponent.retrofitProvider.get()), Dispatchers.getIO()));
                    app.store.session.PickupStoreInfoBuilder storeInfoMapper = new app.store.session.PickupStoreInfoBuilder(storeUseCase, new app.store.session.MarketChecker(storeUseCase));
                    return (T) new lansatix.LansaTixViewModel(pickupSource, storeInfoMapper, marketBuilder, addressOperations, this.viewModelBindings.savedStateHandle);
                }
                // Cases 73, 79, 80 and 1140 take no arguments and build a new instance on each
                // get.
                case 73:
                    return (T) new com.velvevex.common.dialog.removeditems.RemovedItemsDialogViewModel();
                case 79:
                    return (T) new com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberViewModel();
                case 80:
                    return (T) new com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerViewModel();
                case 1140:
                    return (T) new com.telvonia.v2.search.ui.voice.SearchWithVoiceViewModel();
                // Builds its own SearchRepository the same way as case 78.
                // FetchProductIdFromBarcodeUseCase joins it with the store use case.
                case 81: {
                    // The barcode screen's lookup over the search service (id 65), as the search screen's.
                    AppComponent app = this.appComponent;
                    SearchRepository repository = new SearchRepository((SearchApiService) app.provider65.get(), app.databaseProvider.get(), Dispatchers.getIO());
                    return (T) new com.telvonia.v2.search.ui.barcode.SearchWithBarcodeSharedViewModel(
                            new com.telvonia.v2.search.domain.barcodescanner.FetchProductIdFromBarcodeUseCase(repository, app.createStoreUseCase()));
                }
                case 78: {
                    // The search screen over the search service (id 65) and the app's database; one use case serves its three roles.
                    AppComponent app = this.appComponent;
                    // The repository is shared by SearchUseCase and
                    // PopularSearchSuggestionsUseCase. The popular searches mapper gets its own
                    // WidgetItemMapper, and DeeplinkRepository wraps a new ApiServiceHolder.
                    SearchRepository repository = new SearchRepository((SearchApiService) app.provider65.get(), app.databaseProvider.get(), Dispatchers.getIO());
                    SearchUseCase search = new SearchUseCase(app.createStoreUseCase(), repository, new WidgetItemMapper());
                    // search fills three parameters, so those three roles act on one use case
                    // object.
                    return (T) new SearchSuggestionViewModel(search, search,
                            new PopularSearchSuggestionsUseCase(repository, new PopularSearchSuggestionsMapper(new WidgetItemMapper()), app.createStoreUseCase()),
                            search, app.createWawlabsUseCase(), new MarketingManager((FirebaseAnalytics) app.provider28.get()),
                            new com.velvevex.repository.data.deeplink.repository.DeeplinkRepository(new ApiServiceHolder(app.retrofitProvider.get())),
                            this.viewModelBindings.savedStateHandle);
                }
                case 940: {
                    // The saved cards page over the saved cards service (id 37), as ServiceGraph.createSavedCardsRepository builds it.
                    CraftgateSavedCardsRepository repository = new CraftgateSavedCardsRepository(
                            new SavedCardsLocalDataSource(this.appComponent.sharedPreferencesProvider.get()),
                            new RemoteDataSource<>((SavedCardsApiService) this.appComponent.provider37.get()), Dispatchers.getIO());
                    // Its Masterpass half over the Masterpass service (id 35) and the wallet's state (id 36), as ServiceGraph.createMasterPassRepository builds it.
                    MasterPassRepository masterPass = new MasterPassRepository(this.appComponent.appResources.app,
                            new RemoteDataSource<>((MasterPassApiService) this.appComponent.provider35.get()),
                            new MasterPassCardsLocalDataSource(this.appComponent.sharedPreferencesProvider.get()),
                            (MasterPassState) this.appComponent.provider36.get(), Dispatchers.getIO());
                    // The cards repository is used twice: inside the cards fetch use case and
                    // wrapped in a RemoteDataSource for the view model. The wallet repository is
                    // shared by the config check and the wallet cards fetch. Each fetch gets a new
                    // MarketChecker over its own createStoreUseCase call.
                    return (T) new SavedCreditCardsViewModel(
                            new FetchCraftgateSavedCardsUseCase(repository, new MarketChecker(this.appComponent.createStoreUseCase())),
                            new RemoteDataSource<>(repository),
                            new GetMasterPassConfigAndCheckUseCase(this.appComponent.createStoreUseCase(), this.appComponent.tokenInfoWrapperProvider.get(), masterPass, Dispatchers.getIO()),
                            new FetchMasterPassCardsUseCase(masterPass, new MarketChecker(this.appComponent.createStoreUseCase())));
                }
                // Builds its own wallet repository the same way as case 940, over the same
                // provider36 state.
                case 1690: {
                    // The Masterpass one-time code sheet: the wallet's code check and resend on the wallet's state (id 36), which the saved cards page set up.
                    MasterPassRepository masterPass = new MasterPassRepository(this.appComponent.appResources.app,
                            new RemoteDataSource<>((MasterPassApiService) this.appComponent.provider35.get()),
                            new MasterPassCardsLocalDataSource(this.appComponent.sharedPreferencesProvider.get()),
                            (MasterPassState) this.appComponent.provider36.get(), Dispatchers.getIO());
                    // The two one-time code use cases are separate instances over that one
                    // repository.
                    return (T) new masterpass.otp.MasterPassOtpViewModel(new MasterPassOtpUseCase(masterPass), new MasterPassOtpUseCase(masterPass),
                            this.viewModelBindings.savedStateHandle);
                }
                // Checkout kind 10 goes in last, as it does for the phone verification dialog.
                case 72:
                    return (T) new RegisterViewModel(this.appComponent.createRegisterInteractor(), this.appComponent.createAppResources(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createCheckoutInteractor(10));
                case 1220:
                    // The gift card sheet: the gift card's and the cheque's balance, and their amounts put on the cart (CheckoutInteractor kinds 7, 8, 13, 15).
                    return (T) new com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialogViewModel(this.appComponent.storeInfoWrapperProvider.get(),
                            this.appComponent.tokenInfoWrapperProvider.get(), this.appComponent.createCheckoutInteractor(7),
                            this.appComponent.createCheckoutInteractor(8), this.appComponent.createCheckoutInteractor(13), this.appComponent.createCheckoutInteractor(15));
                case 1040:
                    // The card payment (the older screen, creditcard.CreditCardFragment): its interactors in the view model's order.
                    return (T) new com.velvevex.checkout.ui.payment.creditcard.CreditCardViewModel(this.appComponent.createAppResources(),
                            this.appComponent.createGetCreditCardInfo(), this.appComponent.storeInfoWrapperProvider.get(),
                            this.appComponent.createPaymentCreditCardInteractor(), this.appComponent.createGetCheckoutPaymentMethodInteractor(),
                            this.appComponent.createPaymentThreeDCreditCardInteractor(), this.appComponent.createReCalculateInstallmentsInteractor(),
                            this.appComponent.createAllCardsInteractor(), this.appComponent.createCancelRefundInteractor(), this.appComponent.createPreferencesHelper());
                case 1200:
                    // The card points sheet: the card's reward points from the server.
                    return (T) new com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomViewModel(this.appComponent.createAppResources(),
                            this.appComponent.createGetRewardPointsInteractor());
                case 1201:
                    // The card verification sheet: the SMS code sent to the user's phone.
                    return (T) new com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomViewModel(this.appComponent.tokenInfoWrapperProvider.get(),
                            this.appComponent.createSendSmsCodeInteractor(), this.appComponent.storeInfoWrapperProvider.get(), this.appComponent.createAppResources());
                // This is the only case that passes Dispatchers.getMain(), the main-thread
                // dispatcher. Every other dispatcher in this switch is Dispatchers.getIO.
                case 1202:
                    // The save card sheet: the code sent to the phone and the card saved on the server.
                    return (T) new com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel(this.appComponent.createAppResources(),
                            this.appComponent.createSaveCreditCardInteractor(), this.appComponent.createSendOtpInteractor(),
                            this.appComponent.createSendOtpForRetrieveCardInteractor(), this.appComponent.createRetrieveCardInteractor(), kotlinx.coroutines.Dispatchers.getMain());
                // Reached only by an id that no case lists. The constructor gives out no such id,
                // so this throws only for a SwitchingProvider built elsewhere with another id, and
                // the error carries that id.
                default:
                    throw new AssertionError(this.id);
            }
        }
    }
}
