package app.di

import com.velvevex.repository.interactors.authentication.RegisterInteractor
import app.config.ConfigRepository
import app.store.session.MarketChecker
import app.store.session.SelectedMarketBuilder
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory
import mapper.LocationMapper
import com.velvevex.repository.hybrisinteractors.order.checkout.ValidateOtpForRefundOrGiftCardInteractor
import com.velvevex.repository.interactors.account.address.AddressInteractor
import com.velvevex.repository.interactors.product.GetProductDetailInteractor
import com.velvevex.repository.interactors.account.favorite.LikedListInteractor
import com.velvevex.repository.hybrisinteractors.cart.AddItemToShoppingCartSapInteractor
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.PersistenceSource
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions as Provisions
import dagger.internal.SingleCheck as CachedProvider
import insider.InsiderUserManager
import app.navigation.dialog.MessagingEntryPoint
import javax.inject.Provider
import modules.AppModule
import app.network2.RequestInterceptor
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.LorveRiaApiService
import com.velvevex.repository.data.favoriteV2.source.remote.FavoriteApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network2.TokenAuthenticator
import facebook.AdvertisingIdProvider
import network.header.HeaderInterceptor
import rootcheck.RootDetector
import helpers.NotificationHelper
import android.app.NotificationManager
import app.store.info.StoreInfoHolder
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.homeV2.repository.HomeRepository
import com.velvevex.repository.data.homeV2.repository.HomeRepositoryImpl
import com.velvevex.repository.data.homeV2.source.remote.HomeApiService
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsApiService
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsRemoteDataSource
import com.velvevex.repository.data.store.repository.StoreRepository
import com.velvevex.repository.data.store.source.remote.StoreApiService
import com.velvevex.repository.data.store.source.remote.StoreRemoteDataSource
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.Dispatchers
import com.velvevex.common.marketing.wawlabs.SendWawlabsDataEventsUseCase
import com.velvevex.repository.data.marketing.wawlabs.repository.WawlabsRepository
import com.velvevex.repository.data.marketing.wawlabs.source.WawlabsApiService
import remotesources.RemoteDataSource
import app.network2.ApiFactory
import com.velvevex.repository.network.Api
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.repository.interactors.common.GetVersion
import com.velvevex.repository.interactors.common.GetCustomUrlInteractor
import com.velvevex.repository.interactors.entrance.EntranceInteractor
import com.velvevex.repository.hybrisinteractors.authentication.SapGuestLoginInteractor
import com.velvevex.repository.hybrisinteractors.authentication.SapLoginInteractor
import com.velvevex.repository.hybrisinteractors.authentication.LoginWithPhoneInteractor
import com.velvevex.repository.interactors.account.personal.PersonalInfoInteractor
import com.velvevex.repository.interactors.account.help.contactform.ContactFormInteractor
import com.velvevex.repository.interactors.account.personal.DeleteUserInteractor
import com.velvevex.repository.interactors.account.personal.ChangePasswordInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentTypesInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCashOnDeliveryInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CancelRefundInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCreditCardInfo
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.ReCalculateInstallmentsInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetRewardPointsInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SendSmsCodeInteractor
import com.velvevex.repository.interactors.account.savedcards.RetrieveCardInteractor
import com.velvevex.repository.interactors.account.savedcards.SaveCreditCardInteractor
import com.velvevex.repository.interactors.account.savedcards.SendOtpForRetrieveCardInteractor
import com.velvevex.repository.interactors.account.savedcards.SendOtpInteractor
import com.velvevex.repository.interactors.account.savedcards.AllCardsInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentBankTransferInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCreditCardOnDeliveryInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.interactors.account.LogoutInteractor
import com.velvevex.repository.interactors.authentication.AuthenticationInteractor
import com.velvevex.repository.interactors.authentication.LoginWithSocialMediaInteractor
import com.velvevex.repository.interactors.notifyme.NotifyMeInteractor
import com.velvevex.repository.domain.authentication.SocialLoginPlatformsConfigUseCase
import com.velvevex.repository.data.authentication.repository.AuthenticationRepository
import app.auth.social.SocialLoginPlatformChecker
import apiservice.ApiServiceHolder
import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.interactors.cart.ClearCheckoutCartInteractor
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.cartoperations.ShowCartInfoInBottomBarUseCase
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase
import preferences.PrefManager
import app.compat.TaggedValue
import app.analytics3.AnalyticsTracker
import app.flow.mapping.ProductAnalytics
import app.store2.StoreSession
import com.google.firebase.analytics.FirebaseAnalytics
import app.store2.StoreUtils
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.v2.storeinitdomain.impl.FetchMarketInfoUseCase
import delivery.DeliveryApi
import cart.mapping.CartDetailResponseMapper
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.hybrisinteractors.home.AllCampaignSapInteractor
import com.velvevex.repository.hybrisinteractors.account.GetSapCouponInteractor
import com.velvevex.repository.interactors.cart.AddShoppingBagInteractor
import com.velvevex.repository.interactors.cart.ApplyPromoCodeInteractor
import com.velvevex.repository.interactors.cart.CartInteractor
import com.velvevex.repository.interactors.cart.DeleteCartInteractor
import com.velvevex.repository.interactors.cart.DeleteItemFromCartInteractor
import com.velvevex.repository.interactors.cart.DeleteMergedOrderInteractor
import com.velvevex.repository.interactors.cart.DeletePromoCodeInteractor
import com.velvevex.repository.interactors.cart.GetCartIdInteractor
import com.velvevex.repository.interactors.cart.MergeOrderInteractor
import com.velvevex.repository.interactors.cart.PostCartItemCountInteractor
import com.velvevex.repository.interactors.cart.SaveOrderNoteInteractor
import com.velvevex.repository.interactors.cart.UpdateCartInteractor
import com.velvevex.repository.interactors.cart.ValidateCartInteractor
import app.common.runnable.PreferenceAccessor
import app.insider.source.InsiderDataSource
import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.domain.insider.FetchInsiderNotificationsUseCase
import insider.StoreNotificationBadgeManager
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import app.base.MobilePaymentUseCase

/** Scoped bindings: each id is built once, by SwitchingProvider, on the first get. */
private object ProviderHelpers {
    fun <T> cached(component: AppComponent, id: Int): Provider<T> = DoubleCheck.provider(SwitchingProvider<T>(component, id, 1))
}

/**
 * Composition root. Provider fields are bound by integer id through SwitchingProvider, while the
 * create methods build new objects on every call and take shared pieces from those providers.
 */
class AppComponent(
    @JvmField val appResources: AppResources,
    @JvmField val module: AppModule
) : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, MessagingEntryPoint {

    /**
     * Property initializers run top to bottom during construction. Each provider below receives
     * this before later fields are assigned, so reordering fields changes what exists when each
     * provider is created.
     */
    @JvmField val component: AppComponent = this

    // Each binding is resolved through SwitchingProvider by its id.
    @JvmField val sharedPreferencesProvider: Provider<SharedPreferences> = ProviderHelpers.cached(this, 1)

    @JvmField val moshiProvider: Provider<Moshi> = ProviderHelpers.cached(this, 2)

    /**
     * Id 4 is declared before id 3. The id, not the field position, selects the binding, so match
     * by id when editing.
     */
    @JvmField val databaseProvider: Provider<TelvoniaDatabase> = ProviderHelpers.cached(this, 4)

    @JvmField val storeInfoWrapperProvider: Provider<StoreInfoWrapper> = ProviderHelpers.cached(this, 3)

    @JvmField val moshiForPrefs: Provider<Any> = ProviderHelpers.cached(this, 5)

    @JvmField val tokenInfoWrapperProvider: Provider<TokenInfoWrapper> = ProviderHelpers.cached(this, 9)

    @JvmField val sharedValuesProvider: Provider<SharedValues> = ProviderHelpers.cached(this, 11)

    @JvmField val deviceIdProvider: Provider<String> = ProviderHelpers.cached(this, 12)

    @JvmField val tokenAuthenticatorProvider: Provider<TokenAuthenticator> = ProviderHelpers.cached(this, 10)

    @JvmField val httpClientProvider: Provider<OkHttpClient> = ProviderHelpers.cached(this, 8)

    @JvmField val moshiConverterFactoryProvider: Provider<MoshiConverterFactory> = ProviderHelpers.cached(this, 13)

    @JvmField val retrofitProvider: Provider<Retrofit> = ProviderHelpers.cached(this, 7)

    @JvmField val storeApiService: Provider<Any> = ProviderHelpers.cached(this, 6)

    @JvmField val insiderUserManagerProvider: Provider<InsiderUserManager> = ProviderHelpers.cached(this, 14)

    @JvmField val insiderManagerProvider: Provider<Any> = ProviderHelpers.cached(this, 0)

    @JvmField val provider15: Provider<Any> = ProviderHelpers.cached(this, 15)

    @JvmField val provider16: Provider<Any> = ProviderHelpers.cached(this, 16)

    @JvmField val cartOperationsApiService: Provider<Any> = ProviderHelpers.cached(this, 19)

    @JvmField val cartPreviewUseCaseProvider: Provider<Any> = ProviderHelpers.cached(this, 18)

    @JvmField val cartOperationsState: Provider<Any> = ProviderHelpers.cached(this, 20)

    @JvmField val favoriteApiServiceProvider: Provider<FavoriteApiService> = ProviderHelpers.cached(this, 23)

    /**
     * Wraps a SwitchingProvider directly with a third argument of 1 rather than going through
     * ProviderHelpers.cached. Ids 24 and 42 follow the same pattern.
     */
    @JvmField val favoriteRepositoryProvider: Provider<Any> = CachedProvider.provider(SwitchingProvider<Any>(this, 22, 1))

    @JvmField val favoriteUseCaseProvider: Provider<Any> = ProviderHelpers.cached(this, 21)

    @JvmField val lorveRiaApiServiceProvider: Provider<LorveRiaApiService> = ProviderHelpers.cached(this, 25)

    @JvmField val lorveRiaSelectionRepository: Provider<Any> =
        CachedProvider.provider(SwitchingProvider<Any>(this, 24, 1))

    @JvmField val storeStateManager: Provider<Any> = ProviderHelpers.cached(this, 26)

    @JvmField val changeStoreUseCase: Provider<Any> = ProviderHelpers.cached(this, 17)

    @JvmField val keyboardDismisserProvider: Provider<Any> = ProviderHelpers.cached(this, 27)

    @JvmField val provider28: Provider<Any> = ProviderHelpers.cached(this, 28)

    @JvmField val provider29: Provider<Any> = ProviderHelpers.cached(this, 29)

    /**
     * Left unwrapped. createApiClient passes this same object to every ApiClient it builds.
     */
    @JvmField val switchingProvider: SwitchingProvider<Any> = SwitchingProvider(this, 30, 1)

    @JvmField val provider31: Provider<Any> = ProviderHelpers.cached(this, 31)

    @JvmField val provider32: Provider<Any> = ProviderHelpers.cached(this, 32)

    @JvmField val provider33: Provider<Any> = ProviderHelpers.cached(this, 33)

    @JvmField val provider34: Provider<Any> = ProviderHelpers.cached(this, 34)

    @JvmField val provider35: Provider<Any> = ProviderHelpers.cached(this, 35)

    @JvmField val provider36: Provider<Any> = ProviderHelpers.cached(this, 36)

    @JvmField val provider37: Provider<Any> = ProviderHelpers.cached(this, 37)

    @JvmField val provider38: Provider<Any> = ProviderHelpers.cached(this, 38)

    @JvmField val productApiServiceProvider: Provider<Any> = ProviderHelpers.cached(this, 39)

    @JvmField val provider40: Provider<Any> = ProviderHelpers.cached(this, 40)

    @JvmField val provider41: Provider<Any> = ProviderHelpers.cached(this, 41)

    @JvmField val homeApiServiceProvider: Provider<Any> = ProviderHelpers.cached(this, 43)

    @JvmField val provider42: Provider<Any> = CachedProvider.provider(SwitchingProvider<Any>(this, 42, 1))

    @JvmField val provider44: Provider<Any> = ProviderHelpers.cached(this, 44)

    @JvmField val provider45: Provider<Any> = ProviderHelpers.cached(this, 45)

    @JvmField val notificationManager: Provider<Any> = ProviderHelpers.cached(this, 46)

    @JvmField val provider47: Provider<Any> = ProviderHelpers.cached(this, 47)

    @JvmField val wawlabsHttpClientProvider: Provider<OkHttpClient> = ProviderHelpers.cached(this, 50)

    @JvmField val wawlabsMoshiProvider: Provider<Moshi> = ProviderHelpers.cached(this, 51)

    @JvmField val wawlabsRetrofitProvider: Provider<Retrofit> = ProviderHelpers.cached(this, 49)

    @JvmField val provider48: Provider<Any> = ProviderHelpers.cached(this, 48)

    @JvmField val provider52: Provider<Any> = ProviderHelpers.cached(this, 52)

    @JvmField val provider53: Provider<Any> = ProviderHelpers.cached(this, 53)

    @JvmField val provider54: Provider<Any> = ProviderHelpers.cached(this, 54)

    @JvmField val paymentMobileApiServiceProvider: Provider<Any> = ProviderHelpers.cached(this, 56)

    @JvmField val provider55: Provider<Any> = ProviderHelpers.cached(this, 55)

    @JvmField val provider57: Provider<Any> = ProviderHelpers.cached(this, 57)

    @JvmField val userApiServiceProvider: Provider<Any> = ProviderHelpers.cached(this, 59)

    @JvmField val provider58: Provider<Any> = ProviderHelpers.cached(this, 58)

    @JvmField val provider60: Provider<Any> = ProviderHelpers.cached(this, 60)

    @JvmField val provider61: Provider<Any> = ProviderHelpers.cached(this, 61)

    @JvmField val provider62: Provider<Any> = ProviderHelpers.cached(this, 62)

    @JvmField val provider63: Provider<Any> = ProviderHelpers.cached(this, 63)

    @JvmField val provider64: Provider<Any> = ProviderHelpers.cached(this, 64)

    @JvmField val provider65: Provider<Any> = ProviderHelpers.cached(this, 65)

    @JvmField val provider66: Provider<Any> = ProviderHelpers.cached(this, 66)

    @JvmField val provider67: Provider<Any> = ProviderHelpers.cached(this, 67)

    companion object {
        // These accessors return the provider itself, not its value, so the caller decides when
        // get is invoked.
        @JvmStatic
        fun getCartOperationsNotifierProvider(component: AppComponent): Provider<Any> =
            component.cartPreviewUseCaseProvider

        @JvmStatic
        fun getProvider21(component: AppComponent): Provider<Any> = component.favoriteUseCaseProvider

        @JvmStatic
        fun getProvider16(component: AppComponent): Provider<Any> = component.provider16

        @JvmStatic
        fun getSharedValuesProvider(component: AppComponent): Provider<SharedValues> = component.sharedValuesProvider

        @JvmStatic
        fun getProvider53(component: AppComponent): Provider<Any> = component.provider53

        @JvmStatic
        fun getProvider57(component: AppComponent): Provider<Any> = component.provider57

        @JvmStatic
        fun getStoreInfoWrapperProvider(component: AppComponent): Provider<StoreInfoWrapper> = component.storeInfoWrapperProvider

        @JvmStatic
        fun getTokenInfoWrapperProvider(component: AppComponent): Provider<TokenInfoWrapper> = component.tokenInfoWrapperProvider

        // Kept out: a second copy of createCommonUtils below, which does this: it builds the same helper
        // (this version's DeepLinkNavigator, with StoreUtils(0) for StoreMapper(0)) from the same six values;
        // nothing calls this one:
        // @JvmStatic
        // fun createStoreChangeHelper(component: AppComponent): StoreChangeHelper {
        //     // Every get() result is cast to a concrete type. A null or differently typed binding
        //     // throws at the cast instead of failing later.
        //     val values = component.sharedValuesProvider.get() as SharedValues
        //     val wrapper = component.storeInfoWrapperProvider.get() as StoreInfoWrapper
        //     val resources = component.createAppResources()
        //     val mapper = StoreMapper(0)
        //     val changeStoreUseCase = component.changeStoreUseCase.get() as ChangeStoreUseCase
        //     // The dispatcher goes through Provisions.checkNotNull before it reaches a constructor.
        //     // Every other method that uses AppDispatchers.io does the same.
        //     val dispatcher = AppDispatchers.io
        //     Provisions.checkNotNull(dispatcher)
        //     return StoreChangeHelper(values, wrapper, resources, mapper, changeStoreUseCase, dispatcher)
        // }

        // createStoreRepository and createStoreUseCase each build their own StoreRepository, so
        // the two collaborators here never share one instance.
        // Kept out: nothing calls it, and it is of another version of the app: a store init over the delivery
        // selection (StoreInitUseCaseImpl, GetLorveRiaUseCase, LorveRiaUseCase), whose work no line shows, which
        // this version does not have (its store init is FetchMarketInfoUseCase, createFetchMarketInfoUseCase
        // below) and nothing in this version produces:
        // @JvmStatic
        // fun createStoreInitUseCase(component: AppComponent): StoreInitUseCaseImpl {
        //     return StoreInitUseCaseImpl(
        //         component.createStoreRepository(),
        //         GetLorveRiaUseCase(
        //             component.lorveRiaSelectionRepository.get() as LorveRiaSelectionRepository,
        //             component.createStoreUseCase()
        //         ),
        //         LorveRiaUseCase(
        //             component.lorveRiaSelectionRepository.get() as LorveRiaSelectionRepository,
        //             0
        //         ),
        //         component.storeStateManager.get() as StoreStateManager
        //     )
        // }

        /**
         * Fetches the market of the chosen delivery district over its own store repository and
         * keeps it in the app's one StoreSession.
         */
        @JvmStatic
        fun createFetchMarketInfoUseCase(component: AppComponent): FetchMarketInfoUseCase =
            FetchMarketInfoUseCase(
                component.createStoreRepository(),
                DeliveryApi(component.createPreferencesHelper()),
                component.createPreferencesHelper(),
                component.storeSession
            )

        @JvmStatic
        fun createCommonUtils(component: AppComponent): DeepLinkNavigator {
            val dispatcher = Dispatchers.IO
            Provisions.checkNotNull(dispatcher)
            return DeepLinkNavigator(
                component.sharedValuesProvider.get() as SharedValues,
                component.storeInfoWrapperProvider.get() as StoreInfoWrapper,
                component.createAppResources(),
                StoreUtils(0),
                component.changeStoreUseCase.get() as ChangeStoreUseCase,
                dispatcher
            )
        }

        // Kept out with createStoreInitUseCase above (of another version of the app; nothing calls this):
        // @JvmStatic
        // fun createGetLorveRiaUseCase(component: AppComponent): GetLorveRiaUseCase {
        //     return GetLorveRiaUseCase(
        //         component.lorveRiaSelectionRepository.get() as LorveRiaSelectionRepository,
        //         component.createStoreUseCase()
        //     )
        // }

        // Moshi here comes from id 2, not from the moshiForPrefs binding (id 5) that
        // createPreferencesHelper uses.
        @JvmStatic
        fun createInsiderRepository(component: AppComponent): InsiderRepository {
            return InsiderRepository(
                PreferenceAccessor(component.sharedPreferencesProvider.get() as SharedPreferences),
                InsiderDataSource(component.moshiProvider.get() as Moshi)
            )
        }

        @JvmStatic
        fun createNotificationHelper(component: AppComponent): NotificationHelper {
            return NotificationHelper(component.notificationManager.get() as NotificationManager)
        }

        // Returns the two-argument, Moshi-backed helper. createBasicPreferencesHelper below builds
        // one from SharedPreferences alone.
        @JvmStatic
        fun getPreferencesHelper(component: AppComponent): PrefManager = component.createPreferencesHelper()

        @JvmStatic
        fun getAppResources(component: AppComponent): AppResources = component.createAppResources()

        // AppContextHolder is this version's RootDetector, the holder of the App that takes a kind.
        @JvmStatic
        fun createAppContextHolder(component: AppComponent): RootDetector {
            val app = component.appResources.app
            Provisions.checkNotNull(app)
            component.module.javaClass
            return RootDetector(app, 0)
        }

        @JvmStatic
        fun createBasicPreferencesHelper(component: AppComponent): PrefManager {
            return PrefManager(component.sharedPreferencesProvider.get() as SharedPreferences)
        }

        @JvmStatic
        fun getStoreUseCase(component: AppComponent): StoreUseCase = component.createStoreUseCase()
    }

    /** No @DisableFragmentGetContextFix flag is bound, so the set is empty. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    // The App's members, read by App.injectDependencies in place of member injection.
    fun sharedValues(): SharedValues = sharedValuesProvider.get()

    fun deletePdfFilesInCacheUseCase(): RootDetector = RootDetector(appResources.app, 1)

    fun insiderHelper(): InsiderUserManager = insiderUserManagerProvider.get()

    fun analyticsHelper(): StoreNotificationBadgeManager = insiderManagerProvider.get() as StoreNotificationBadgeManager

    override fun unreadInsiderNotificationUseCase(): StoreNotificationBadgeManager = analyticsHelper()

    fun facebookManager(): AdvertisingIdProvider = provider15.get() as AdvertisingIdProvider

    fun deviceId(): String = deviceIdProvider.get()

    /** The device id in Base64 (id 16), MainViewModel's @Named("deviceIdBase64"). */
    fun deviceIdBase64(): String = provider16.get() as String

    fun cartPreviewUseCase(): CartPreviewUseCase = cartPreviewUseCaseProvider.get() as CartPreviewUseCase

    @JvmName("validateCartUseCase")
    internal fun validateCartUseCase(): ValidateCartUseCase = provider33.get() as ValidateCartUseCase

    fun mobilePaymentUseCase(): MobilePaymentUseCase = provider55.get() as MobilePaymentUseCase

    fun favoriteUseCase(): FavoriteUseCase = favoriteUseCaseProvider.get() as FavoriteUseCase

    fun fetchInsiderNotificationsUseCase(): FetchInsiderNotificationsUseCase =
        provider54.get() as FetchInsiderNotificationsUseCase

    @JvmName("showCartInfoInBottomBarUseCase")
    internal fun showCartInfoInBottomBarUseCase(): ShowCartInfoInBottomBarUseCase =
        provider53.get() as ShowCartInfoInBottomBarUseCase

    fun mergeCartsUseCase(): MergeCartsUseCase = cartOperationsState.get() as MergeCartsUseCase

    /**
     * Wraps the same App in a new AppResources on every call. The result is never the appResources
     * instance given to the constructor.
     */
    fun createAppResources(): AppResources {
        val app = appResources.app
        Provisions.checkNotNull(app)
        module.javaClass
        return AppResources(app)
    }

    /**
     * Builds a new repository on every call, together with its own StoreInfoHolder and remote
     * data source, so separate callers get separate repositories.
     */
    fun createStoreRepository(): StoreRepository = StoreRepository(
        StoreInfoHolder(storeInfoWrapperProvider.get() as StoreInfoWrapper),
        StoreRemoteDataSource(storeApiService.get() as StoreApiService),
        // Waits for InsiderDataSource (createInsiderDataSource); the repository does not use it.
        null
    )

    fun createStoreUseCase(): StoreUseCase = StoreUseCase(createStoreRepository())

    /** The Wawlabs events' sender (ServiceGraph's createWawlabsUseCase): the Wawlabs service (id 48), the store, the device id. */
    fun createWawlabsUseCase(): SendWawlabsDataEventsUseCase =
        SendWawlabsDataEventsUseCase(
            WawlabsRepository(RemoteDataSource(provider48.get() as WawlabsApiService)),
            createStoreUseCase(), deviceId(), Dispatchers.IO
        )

    /** The GA4 events' tracker set (ServiceGraph's createTrackerSet): one Firebase tracker over the store. */
    fun createTrackerSet(): TaggedValue =
        TaggedValue(ImmutableSet.of(AnalyticsTracker(provider28.get() as FirebaseAnalytics, ProductAnalytics(createStoreUseCase()))))

    /** The app's one store session: the market the server last named for the delivery district. */
    val storeSession by lazy {
        StoreSession(AnalyticsTracker(provider28.get() as FirebaseAnalytics, ProductAnalytics(createStoreUseCase())), createStoreUseCase())
    }

    /** The home page's widgets over the app's home service (provider 43). */
    fun createHomeRepository(): HomeRepository = HomeRepositoryImpl(homeApiServiceProvider.get() as HomeApiService)

    fun createAuthenticationUseCase(): AuthenticationUseCase =
        AuthenticationUseCase(tokenInfoWrapperProvider.get() as TokenInfoWrapper)

    /** The market choice that the delivery sheet's address page and its district picker save through. */
    fun createSelectedMarketBuilder(): SelectedMarketBuilder {
        val storeUseCase = createStoreUseCase()
        val preferences = PreferenceAccessor(sharedPreferencesProvider.get())
        return SelectedMarketBuilder(createAuthenticationUseCase(), LorveRiaFlowFactory(lorveRiaApiServiceProvider.get(), preferences),
            preferences, storeUseCase, MarketChecker(storeUseCase), ConfigRepository(storeUseCase), mergeCartsUseCase(), LocationMapper)
    }

    /**
     * Each authenticator gets its own PersistenceSource, built freshly from the database DAOs.
     */
    fun createTokenAuthenticator(): TokenAuthenticator = TokenAuthenticator(
        tokenInfoWrapperProvider.get() as TokenInfoWrapper,
        createLocalSources(),
        sharedValuesProvider.get() as SharedValues,
        deviceIdProvider.get() as String
    )

    fun createCartOperationsRepository(): CartOperationsRepository {
        val service = cartOperationsApiService.get() as CartOperationsApiService
        val remoteDataSource = CartOperationsRemoteDataSource()
        // apiService is assigned before the data source goes into the repository, so the
        // repository never holds an unassigned source.
        remoteDataSource.apiService = service
        val wrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        val localDataSource = StoreInfoHolder(wrapper)
        val tokenWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        val dispatcher = Dispatchers.IO
        Provisions.checkNotNull(dispatcher)
        return CartOperationsRepository(remoteDataSource, localDataSource, tokenWrapper, dispatcher)
    }

    /**
     * Each call builds its own store use case, authentication use case and repository. Only the
     * notifier and the state come from providers.
     */
    // Kept out with app/di/ServiceGraph.kt (it can't be made to compile, see the README), the only file that
    // names CartOperationsUseCase; nothing calls this, and its RepositoryUseCase is of another version of the
    // app, which this version does not have and nothing in this version produces:
    // fun createCartOperationsUseCase(): CartOperationsUseCase {
    //     val storeUseCase = createStoreUseCase()
    //     val notifier = cartPreviewUseCaseProvider.get() as CartOperationsNotifier
    //     val authenticationUseCase = createAuthenticationUseCase()
    //     val repository = createCartOperationsRepository()
    //     val repositoryUseCase = RepositoryUseCase(repository, 14)
    //     val state = cartOperationsState.get() as CartOperationsState
    //     val dispatcher = AppDispatchers.io
    //     Provisions.checkNotNull(dispatcher)
    //     return CartOperationsUseCase(storeUseCase, notifier, authenticationUseCase, repositoryUseCase, state, dispatcher)
    // }

    /**
     * Each client gets a new TokenAuthenticator and its own interceptors.
     */
    fun createApiClient(): ApiImpl {
        val app = appResources.app
        Provisions.checkNotNull(app)
        val wrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        val authenticator = createTokenAuthenticator()
        val values = sharedValuesProvider.get() as SharedValues
        val storeWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        // The device id binding must yield a String. The cast throws for null or any other type.
        val deviceId = deviceIdProvider.get() as String
        return ApiImpl(app, RequestInterceptor(storeWrapper), HeaderInterceptor(deviceId, wrapper, values), authenticator, values, wrapper, deviceId)
    }

    /** The v2 client's last interceptor: the common request headers, from a legacy client. */
    fun createApiInterceptor(): RequestInterceptor = RequestInterceptor(createApiClient())

    /**
     * The legacy interactors' source, one for the app: its ApiClient and Api service are built on
     * the first call, so the server setting is read then.
     */
    private val networkSource by lazy { NetworkSource(ApiFactory(createApiClient(), 0)() as Api) }

    fun createNetworkSource(): NetworkSource = networkSource

    fun createGetVersion(): GetVersion {
        val interactor = GetVersion()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createEntranceInteractor(): EntranceInteractor {
        val interactor = EntranceInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createGetCustomUrlInteractor(): GetCustomUrlInteractor {
        val interactor = GetCustomUrlInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createSapGuestLoginInteractor(): SapGuestLoginInteractor {
        val interactor = SapGuestLoginInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.persistenceSource = createLocalSources()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        return interactor
    }

    fun createStorePickUpModeInteractor(): StorePickUpModeInteractor {
        val interactor = StorePickUpModeInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.prefManager = createPreferencesHelper()
        return interactor
    }

    /** Refreshes the cart preview after a payment and keeps the cart's id for the store. */
    fun createFetchCartPreviewAndSaveCartIdUseCase(): FetchCartPreviewAndSaveCartIdUseCase {
        val dispatcher = Dispatchers.IO
        Provisions.checkNotNull(dispatcher)
        return FetchCartPreviewAndSaveCartIdUseCase(
            createStoreUseCase(),
            cartPreviewUseCase(),
            createAuthenticationUseCase(),
            storeInfoWrapperProvider.get() as StoreInfoWrapper,
            mergeCartsUseCase(),
            dispatcher
        )
    }

    fun createSapLoginInteractor(): SapLoginInteractor {
        val interactor = SapLoginInteractor()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.networkSource = createNetworkSource()
        interactor.prefManager = createPreferencesHelper()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        interactor.cartOperations = cartPreviewUseCase()
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    /** The profile's load (type 0) or its update (any other type), wired as ServiceGraph does. */
    fun createPersonalInfoInteractor(type: Int): PersonalInfoInteractor {
        val interactor = PersonalInfoInteractor(type)
        interactor.networkSource = createNetworkSource()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    /** The contact form's sending (branch 0) or its channels and categories (any other branch). */
    fun createContactFormInteractor(branch: Int): ContactFormInteractor {
        val interactor = ContactFormInteractor(branch)
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createDeleteUserInteractor(): DeleteUserInteractor {
        val interactor = DeleteUserInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        interactor.favoriteUseCase = favoriteUseCase()
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    fun createChangePasswordInteractor(): ChangePasswordInteractor {
        val interactor = ChangePasswordInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The phone login with a one-time code, wired as the login interactor is. */
    fun createLoginWithPhoneInteractor(): LoginWithPhoneInteractor {
        val interactor = LoginWithPhoneInteractor()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.networkSource = createNetworkSource()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        interactor.cartUpdateUseCase = cartPreviewUseCase()
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    /** Registration, wired as the login interactor is. */
    fun createRegisterInteractor(): RegisterInteractor {
        val interactor = RegisterInteractor()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.networkSource = createNetworkSource()
        interactor.prefManager = createPreferencesHelper()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    /** The OTP check of the verification dialog; it stores the verified state on the token. */
    fun createValidateOtpInteractor(): ValidateOtpForRefundOrGiftCardInteractor {
        val interactor = ValidateOtpForRefundOrGiftCardInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        return interactor
    }

    fun createLogoutInteractor(): LogoutInteractor {
        val interactor = LogoutInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.prefManager = createPreferencesHelper()
        interactor.persistenceSource = createLocalSources()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        interactor.favoriteManager = favoriteUseCase()
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    fun createLoginWithSocialMediaInteractor(): LoginWithSocialMediaInteractor {
        val interactor = LoginWithSocialMediaInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.prefManager = createPreferencesHelper()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        interactor.insiderHelper = insiderUserManagerProvider.get() as InsiderUserManager
        return interactor
    }

    fun createNotifyMeInteractor(): NotifyMeInteractor {
        val interactor = NotifyMeInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    // The legacy product detail screen's interactors.

    fun createGetProductDetailInteractor(): GetProductDetailInteractor {
        val interactor = GetProductDetailInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The favourite list dialog's add of a product to a list (bottom/v1/productAddFavorite). */
    fun createAddFavoriteItemInteractor(): com.velvevex.repository.interactors.common.AddFavoriteItemInteractor {
        val interactor = com.velvevex.repository.interactors.common.AddFavoriteItemInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        return interactor
    }

    fun createLikedListInteractor(): LikedListInteractor {
        val interactor = LikedListInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        return interactor
    }

    fun createAddItemToShoppingCartSapInteractor(): AddItemToShoppingCartSapInteractor {
        val interactor = AddItemToShoppingCartSapInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The social sign-in buttons' configuration, from the app's Retrofit. */
    fun createSocialLoginPlatformsConfigUseCase(): SocialLoginPlatformsConfigUseCase =
        SocialLoginPlatformsConfigUseCase(AuthenticationRepository(ApiServiceHolder(retrofitProvider.get())), SocialLoginPlatformChecker)

    // The cart's legacy interactors: each gets its own legacy source.

    fun createCartInteractor(): CartInteractor {
        val interactor = CartInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createAllCampaignSapInteractor(): AllCampaignSapInteractor {
        val interactor = AllCampaignSapInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The campaign detail's fetch of a bank campaign (for the selected store). */
    fun createCampaignDetailInteractor(): com.velvevex.repository.interactors.home.CampaignDetailInteractor {
        val interactor = com.velvevex.repository.interactors.home.CampaignDetailInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get()
        return interactor
    }

    /** The favourites interactor of one operation (FavoriteInteractor(n) in ServiceGraph): 2 a list's product removed, 3 the lists, 4 a list's products. */
    fun createFavoriteSapInteractor(caseIndex: Int): com.velvevex.repository.hybrisinteractors.favorite.FavoriteSapInteractor {
        val interactor = com.velvevex.repository.hybrisinteractors.favorite.FavoriteSapInteractor(caseIndex)
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createGetSapCouponInteractor(): GetSapCouponInteractor {
        val interactor = GetSapCouponInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get()
        return interactor
    }

    fun createAddCartInteractor(): AddCartInteractor {
        val interactor = AddCartInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.tokenInfoWrapper = tokenInfoWrapperProvider.get() as TokenInfoWrapper
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.sharedValues = sharedValuesProvider.get() as SharedValues
        return interactor
    }

    fun createAddShoppingBagInteractor(): AddShoppingBagInteractor {
        val interactor = AddShoppingBagInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createApplyPromoCodeInteractor(): ApplyPromoCodeInteractor {
        val interactor = ApplyPromoCodeInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createDeletePromoCodeInteractor(): DeletePromoCodeInteractor {
        val interactor = DeletePromoCodeInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createDeleteItemFromCartInteractor(): DeleteItemFromCartInteractor {
        val interactor = DeleteItemFromCartInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createDeleteMergedOrderInteractor(): DeleteMergedOrderInteractor {
        val interactor = DeleteMergedOrderInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createUpdateCartInteractor(): UpdateCartInteractor {
        val interactor = UpdateCartInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        interactor.cartDetailResponseMapper = CartDetailResponseMapper()
        interactor.cartPreviewUseCase = cartPreviewUseCase()
        return interactor
    }

    fun createDeleteCartInteractor(): DeleteCartInteractor {
        val interactor = DeleteCartInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        return interactor
    }

    fun createGetCartIdInteractor(): GetCartIdInteractor {
        val interactor = GetCartIdInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        return interactor
    }

    fun createPostCartItemCountInteractor(): PostCartItemCountInteractor {
        val interactor = PostCartItemCountInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        return interactor
    }

    fun createSaveOrderNoteInteractor(): SaveOrderNoteInteractor {
        val interactor = SaveOrderNoteInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeInfoWrapper = storeInfoWrapperProvider.get() as StoreInfoWrapper
        return interactor
    }

    fun createMergeOrderInteractor(): MergeOrderInteractor {
        val interactor = MergeOrderInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createValidateCartInteractor(): ValidateCartInteractor {
        val interactor = ValidateCartInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The checkout step of [kind] (see CheckoutInteractor.run), on its own legacy source. */
    /** kind 0 adds, 1 deletes, any other updates an address (as ServiceGraph's variants). */
    fun createAddressInteractor(kind: Int): AddressInteractor {
        val interactor = AddressInteractor(kind)
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createCheckoutInteractor(kind: Int): CheckoutInteractor {
        val interactor = CheckoutInteractor(kind)
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** Places the order of the cart, paid in cash at the door (payment/v1/cashOnDelivery). */
    fun createPaymentCashOnDeliveryInteractor(): PaymentCashOnDeliveryInteractor {
        val interactor = PaymentCashOnDeliveryInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        return interactor
    }

    // The card payment's interactors (CreditCardViewModel), each on the legacy source; the 3-D Secure
    // order detail also refreshes the cart preview once paid, as SwitchingProvider 55 builds it.
    fun createPaymentCreditCardInteractor() = PaymentCreditCardInteractor().also { it.networkSource = createNetworkSource() }
    fun createPaymentThreeDCreditCardInteractor() = PaymentThreeDCreditCardInteractor().also {
        it.networkSource = createNetworkSource()
        it.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
    }
    fun createGetCreditCardInfo() = GetCreditCardInfo().also { it.networkSource = createNetworkSource() }
    fun createReCalculateInstallmentsInteractor() = ReCalculateInstallmentsInteractor().also { it.networkSource = createNetworkSource() }
    fun createGetCheckoutPaymentMethodInteractor() = GetCheckoutPaymentMethodInteractor().also { it.networkSource = createNetworkSource() }
    fun createCancelRefundInteractor() = CancelRefundInteractor().also { it.networkSource = createNetworkSource() }
    fun createAllCardsInteractor() = AllCardsInteractor().also { it.networkSource = createNetworkSource() }
    // The card page's points and verification sheets (payment/v1/rewardPoints, payment/v1/sendSmsCode).
    fun createGetRewardPointsInteractor() = GetRewardPointsInteractor().also { it.networkSource = createNetworkSource() }
    fun createSendSmsCodeInteractor() = SendSmsCodeInteractor().also { it.networkSource = createNetworkSource() }
    // The save card sheet's interactors (SaveCreditCardBottomViewModel): the card saved (kind 0), the
    // code sent to the phone, a saved card's code and retrieval.
    fun createSaveCreditCardInteractor() = SaveCreditCardInteractor(0).also { it.networkSource = createNetworkSource() }
    fun createSendOtpInteractor() = SendOtpInteractor().also { it.networkSource = createNetworkSource() }
    fun createSendOtpForRetrieveCardInteractor() = SendOtpForRetrieveCardInteractor().also { it.networkSource = createNetworkSource() }
    fun createRetrieveCardInteractor() = RetrieveCardInteractor().also { it.networkSource = createNetworkSource() }
    /** Places the order of the cart, paid by bank transfer (payment/v1/bankTransfer). */
    fun createPaymentBankTransferInteractor(): PaymentBankTransferInteractor {
        val interactor = PaymentBankTransferInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        return interactor
    }

    /** Places the order of the cart, paid by card at the door (payment/v1/creditCardOnDelivery). */
    fun createPaymentCreditCardOnDeliveryInteractor(): PaymentCreditCardOnDeliveryInteractor {
        val interactor = PaymentCreditCardOnDeliveryInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.fetchCartPreviewAndSaveCartIdUseCase = createFetchCartPreviewAndSaveCartIdUseCase()
        return interactor
    }

    /** Sets the chosen bank of a payment type on the cart (payment/v1/setPaymentOptions). */
    fun createSetPaymentOptionsInteractor(): SetPaymentOptionsInteractor {
        val interactor = SetPaymentOptionsInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The payment types of a store's cart (payment/v1/paymentTypes), for the payment step. */
    fun createGetCheckoutPaymentTypesInteractor(): GetCheckoutPaymentTypesInteractor {
        val interactor = GetCheckoutPaymentTypesInteractor()
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    /** The password step of [kind] (see AuthenticationInteractor.run), on its own legacy source. */
    fun createAuthenticationInteractor(kind: Int): AuthenticationInteractor {
        val interactor = AuthenticationInteractor(kind)
        interactor.networkSource = createNetworkSource()
        return interactor
    }

    fun createClearCheckoutCartInteractor(): ClearCheckoutCartInteractor {
        val interactor = ClearCheckoutCartInteractor()
        interactor.networkSource = createNetworkSource()
        interactor.storeUseCase = createStoreUseCase()
        interactor.prefManager = createPreferencesHelper()
        return interactor
    }

    /**
     * databaseProvider.get() is called once per DAO. Each DAO is checked before PersistenceSource receives it.
     */
    fun createLocalSources(): PersistenceSource {
        val db = databaseProvider.get() as TelvoniaDatabase
        val storeInfoDao = db.getStoreInfoDao()
        Provisions.checkNotNull(storeInfoDao)
        val db2 = databaseProvider.get() as TelvoniaDatabase
        val tokenDao = db2.getTokenDao()
        Provisions.checkNotNull(tokenDao)
        return PersistenceSource(storeInfoDao, tokenDao)
    }

    fun createPreferencesHelper(): PrefManager =
        PrefManager(moshiForPrefs.get() as Moshi, sharedPreferencesProvider.get() as SharedPreferences)

    /**
     * Two separate PreferencesHelper instances are made here. One goes straight to
     * InsiderDataSource, the other into TrackingConfig alongside the remote config service.
     */
    // Kept out: a second copy of the InsiderDataSource that createInsiderRepository builds, which does this
    // (this version's takes the Moshi of id 2, not a TrackingConfig of another version); nothing calls this:
    // fun createInsiderDataSource(): InsiderDataSource {
    //     val app = appResources.app
    //     Provisions.checkNotNull(app)
    //     val preferencesHelper = createPreferencesHelper()
    //     val configPreferencesHelper = createPreferencesHelper()
    //     val configService = insiderUserManagerProvider.get() as RemoteConfigService
    //     val trackingConfig = TrackingConfig(configPreferencesHelper, configService)
    //     return InsiderDataSource(app, preferencesHelper, trackingConfig)
    // }
}
