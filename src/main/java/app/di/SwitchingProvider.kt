/*
 * Builds, on request, one object of the application's dependency graph, chosen by an integer
 * index, out of the component handed in as module. Most cases call back into that component's
 * other providers and factory methods, so one get() can set off a chain of builds. Data moves
 * upward through that chain: the device id and the token and store wrappers feed the OkHttp
 * client, which with the Moshi converter feeds Retrofit, which creates each API service interface
 * that repositories and use cases then wrap. Each call to get() runs its case's construction
 * again. The database case is the only one here that keeps a result, in the database class's
 * static instance field.
 */
package app.di

// import android.app.ActivityManager
import android.app.NotificationManager
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.location.Geocoder
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Base64
import androidx.room.Room
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.authentication.source.remote.AuthenticationApiService
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.SavedCardsApiService
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsApiService
import com.velvevex.repository.data.categories.source.remote.CategoriesAndBrandsApiService
import com.velvevex.repository.data.changeandreturnorder.source.remote.ChangeAndReturnOrderApiService
import com.velvevex.repository.data.checkout.source.remote.CheckoutApiService
import com.velvevex.repository.data.checkout.source.remote.CheckoutPaymentApiService
import com.velvevex.repository.data.deeplink.source.remote.DeeplinkApiService
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.LorveRiaApiService
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import favorite.FavoriteRepository
import com.velvevex.repository.data.favoriteV2.source.remote.FavoriteApiService
// Kept out (a second copy, see provider 42): import com.velvevex.repository.data.homeV2.repository.HomeFlowFactory
import com.velvevex.repository.data.homeV2.source.remote.HomeApiService
import com.velvevex.repository.data.marketing.wawlabs.source.WawlabsApiService
import com.velvevex.repository.data.orders.source.remote.OrdersApiService
import com.velvevex.repository.data.payment.mobile.repository.CheckoutRepository
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentMobileInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.data.payment.mobile.source.remote.PaymentMobileApiService
import com.velvevex.repository.data.plp.source.remote.ListingApiService
import com.velvevex.repository.data.store.source.remote.StoreApiService
import com.velvevex.repository.data.verification.source.remote.UserVerificationApiService
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.cartoperations.ShowCartInfoInBottomBarUseCase
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase
import cart.mapping.CartPreviewMapper
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.insider.FetchInsiderNotificationsUseCase
import com.velvevex.repository.domain.store.ChangeStoreUseCase
// import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
// import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentInteractor
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper_Factory
import com.velvevex.repository.shared.StoreInfoWrapper_MembersInjector
import com.velvevex.repository.shared.TokenInfoWrapper_Factory
import com.velvevex.repository.shared.TokenInfoWrapper_MembersInjector
import com.velvevex.repository.model.entities.cart.AvailableOrderModuleEntity
import com.velvevex.repository.model.entities.cart.CartMessageModuleEntity
import com.velvevex.repository.model.entities.cart.CartModuleEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.cart.CouponModuleEntity
import com.velvevex.repository.model.entities.cart.GiftWrapModuleEntity
import com.velvevex.repository.model.entities.cart.OrderNoteModuleEntity
import com.velvevex.repository.model.entities.cart.PromotionModuleEntity
import com.velvevex.repository.model.entities.cart.ShippingInfoModuleEntity
import com.velvevex.repository.model.entities.cart.ShoppingBagModuleEntity
import com.velvevex.repository.model.entities.cart.SummaryModuleEntity
import com.velvevex.repository.model.enums.CartModuleType
import com.velvevex.repository.v2.addressoperations.data.source.remote.AddressApiService
import com.velvevex.repository.v2.pickupoperations.data.source.remote.PickupApiService
import com.velvevex.repository.v2.storechannel.impl.StoreChannelProviderImpl
import com.velvevex.repository.v2.useroperations.data.repository.UserRepository
import com.velvevex.repository.v2.useroperations.data.source.local.UserLocalDataSource
import com.velvevex.repository.v2.useroperations.data.source.remote.UserApiService
import com.telvonia.v2.embroidery.data.source.remote.EmbroideryApiService
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.ProductApiService
import com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase
import com.telvonia.v2.productreview.data.source.remote.ProductReviewApiService
import com.telvonia.v2.search.data.source.remote.SearchApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import facebook.AdvertisingIdProvider
import app.analytics3.AnalyticsTracker
// import apicall.ApiRemoteSource
import navigation.Navigator
// import datasource.RemoteDataSource
// Kept out (a second copy of favorite.FavoriteRepository, provider 22): import com.velvevex.repository.data.favoriteV2.repository.FavoriteRepositoryImpl
import network.header.HeaderInterceptor
// import home.HomeRemoteSource
// import insider.InsiderManager
import insider.InsiderUserManager
import insider.StoreHolder
import app.keyboard.KeyboardDismisser
// import listing.ListingRemoteSource
// import localstore.FavoritePreferenceStore
import app.navigation.dialog.LocationHolder
// import mapper.StoreAwareMapper
// import cart.mapping.CartPreviewMapper
import masterpass.MasterPassState
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import mapper.InsiderNotificationMapper
import insider.StoreNotificationBadgeManager
import app.base.MobilePaymentUseCase
import app.common.runnable.PreferenceAccessor
// import remote.ServiceRemoteSource
// Kept out (a second copy, see group 0 in get()): import app.sms.SmsConsentObserver
import app.store2.StoreSession
import app.store2.StoreUtils
import retrofit2.Retrofit
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import remotesources.RemoteDataSource
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Random
// import java.util.BitSet
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A provider fixed to one index, so the component can keep one of these per dependency. module is
 * held as Any and cast inside get(). group is compared in get(), but every value reaches the same
 * branch, so only providerIndex chooses what is built.
 */
class SwitchingProvider<T>(
    val module: Any,
    val providerIndex: Int,
    val group: Int,
) : Provider<T> {

    /**
     * Picks the branch with group, then the object with providerIndex. The final cast to T is
     * unchecked because of erasure, so a provider whose index builds a type other than T does not
     * fail here. It fails with a ClassCastException where the caller first uses the value as T. An
     * index with no case throws an AssertionError that carries the index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // No group value is matched on its own, so any value, including zero or a negative one,
        // falls into the else branch.
        return when (group) {
            // Kept out: app/sms/SmsConsentObserver.kt is a second copy of the SMS consent reader OTPReceiver
            // (see the README), and the one reader of these providers, the phone verification sheet with
            // input, is a second copy of PhoneVerificationBottomDialogFragment:
            // 0 -> {
            //     val module = module as MainComponent
            //     when (providerIndex) {
            //         // Indices 0, 1 and 2 all build a new observer bound to the same fragment.
            //         0 -> SmsConsentObserver(module.host)
            //         1 -> SmsConsentObserver(module.host)
            //         2 -> SmsConsentObserver(module.host)
            //         else -> throw AssertionError(providerIndex)
            //     }
            // }
            else -> {
                // The cast throws a ClassCastException when the provider was created with a module
                // that is not an AppComponent.
                val module = module as AppComponent
                // Nothing here checks that an index matches the type that the component's field
                // expects, so renumbering a case means changing every place that creates a
                // provider with that index. Index 0 builds the badge manager from the insider
                // repository, the preferences helper and the store use case.
                when (providerIndex) {
                    // The badge keeps the read ids in the repository's preferences.
                    0 -> StoreNotificationBadgeManager(
                        AppComponent.createInsiderRepository(module),
                        module.createPreferencesHelper(),
                        module.createStoreUseCase()
                    )
                    // checkNotNullFromProvides throws a NullPointerException when its value is
                    // null, so a missing application, or a null preferences object, fails at build
                    // time rather than later. Mode 0 is private mode, and the file name "prefs" is
                    // what every reader of this provider shares.
                    1 -> {
                        val context = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        Preconditions.checkNotNullFromProvides(context.getSharedPreferences("prefs", 0))
                    }
                    2 -> {
                        // The polymorphic factory is added before KotlinJsonAdapterFactory, and
                        // Moshi asks factories in the order they were added, so CartModuleEntity
                        // values go through the label lookup. For each object, the factory reads
                        // the "mdName" property and picks the subtype whose CartModuleType
                        // moduleName is equal to it. For example, an object whose mdName equals
                        // CartModuleType.SUMMARY.moduleName is decoded as SummaryModuleEntity. No
                        // default value is set, so a label not in this list makes decoding throw a
                        // JsonDataException.
                        Moshi.Builder()
                            .add(
                                PolymorphicJsonAdapterFactory.of(
                                    CartModuleEntity::class.java,
                                    "mdName"
                                )
                                    .withSubtype(
                                        CartProductModuleEntity::class.java,
                                        CartModuleType.CART_PRODUCTS.moduleName
                                    )
                                    .withSubtype(
                                        ShippingInfoModuleEntity::class.java,
                                        CartModuleType.SHIPPING_INFO.moduleName
                                    )
                                    .withSubtype(
                                        PromotionModuleEntity::class.java,
                                        CartModuleType.PROMOTION_LIST.moduleName
                                    )
                                    .withSubtype(
                                        CouponModuleEntity::class.java,
                                        CartModuleType.COUPONS_LIST.moduleName
                                    )
                                    .withSubtype(
                                        SummaryModuleEntity::class.java,
                                        CartModuleType.SUMMARY.moduleName
                                    )
                                    .withSubtype(
                                        GiftWrapModuleEntity::class.java,
                                        CartModuleType.GIFT_WRAP.moduleName
                                    )
                                    .withSubtype(
                                        ShoppingBagModuleEntity::class.java,
                                        CartModuleType.SHOPPING_BAG.moduleName
                                    )
                                    .withSubtype(
                                        AvailableOrderModuleEntity::class.java,
                                        CartModuleType.AVAILABLE_ORDER.moduleName
                                    )
                                    .withSubtype(
                                        CartMessageModuleEntity::class.java,
                                        CartModuleType.CART_MESSAGE.moduleName
                                    )
                                    .withSubtype(
                                        OrderNoteModuleEntity::class.java,
                                        CartModuleType.ORDER_NOTE.moduleName
                                    )
                            )
                            .add(KotlinJsonAdapterFactory())
                            .build()
                    }
                    3 -> {
                        // The wrapper is created with a StoreUtils built from 0 and is returned
                        // only after its persistence source has been injected. A caller never
                        // receives one without that source.
                        val instance =
                            StoreInfoWrapper_Factory.newInstance(StoreUtils(0))
                        StoreInfoWrapper_MembersInjector.injectPersistenceSource(
                            instance,
                            module.createLocalSources()
                        )

                        instance
                    }
                    4 -> {
                        val application = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        // Only the first call reaches this block. Every later call skips the file
                        // probe and the Room build and returns the stored instance.
                        if (TelvoniaDatabase.instance == null) {
                            // Drop a database file that can no longer be opened before Room touches it.
                            val databaseFile = application.getDatabasePath("TelvoniaDB")
                            // On a fresh install the file does not exist yet, so there is nothing
                            // to probe and Room creates it.
                            if (databaseFile.exists()) {
                                try {
                                    // Opening read-only and reading the version makes SQLite read
                                    // the file header. That is enough to raise the corruption or
                                    // can't-open errors below. use closes the probe connection
                                    // either way, so Room never shares a handle with it.
                                    SQLiteDatabase.openDatabase(
                                        databaseFile.absolutePath,
                                        null,
                                        SQLiteDatabase.OPEN_READONLY
                                    ).use { it.version }
                                } catch (e: SQLiteDatabaseCorruptException) {
                                    // Deleting the file lets Room create an empty database in its
                                    // place instead of failing on the corrupt one.
                                    application.deleteDatabase("TelvoniaDB")
                                } catch (e: SQLiteCantOpenDatabaseException) {
                                    // Same handling as for corruption: the file is removed and
                                    // rebuilt empty.
                                    application.deleteDatabase("TelvoniaDB")
                                } catch (e: Exception) {
                                    // Any other failure is only reported to Crashlytics. The file
                                    // is kept, and Room still tries to open it.
                                    Firebase.crashlytics.recordException(e)
                                }
                            }
                            // Room's own builder, which checks the name, matches the migrations against the
                            // destructive-fallback versions and loads the generated TelvoniaDatabase_Impl.
                            val builder = Room.databaseBuilder(application, TelvoniaDatabase::class.java, "TelvoniaDB")
                            // All nine migrations are registered before Room checks them against the
                            // destructive-fallback start versions.
                            builder.addMigrations(
                                TelvoniaDatabase.MIGRATION_1, TelvoniaDatabase.MIGRATION_2, TelvoniaDatabase.MIGRATION_3,
                                TelvoniaDatabase.MIGRATION_4, TelvoniaDatabase.MIGRATION_5, TelvoniaDatabase.MIGRATION_6,
                                TelvoniaDatabase.MIGRATION_7, TelvoniaDatabase.MIGRATION_8, TelvoniaDatabase.MIGRATION_9
                            )
                            // A missing migration is not required (the database is rebuilt), and a downgrade is
                            // allowed to drop the database.
                            builder.fallbackToDestructiveMigration()
                            // The build result is stored in the static field, so later calls, and
                            // any other reader of that field, share this one database object.
                            TelvoniaDatabase.instance = builder.build()
                        }
                        // The field is non-null at this point, either from an earlier call or from
                        // the assignment just above.
                        TelvoniaDatabase.instance!!
                    }
                    5 -> {
                        // It has none of case 2's cart labels, so CartModuleEntity values can't be
                        // decoded by label through this instance.
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    }
                    // Every create(...) case works the same way: Retrofit returns a proxy that
                    // implements the service interface and sends each call through the client and
                    // converter given to the Retrofit in use.
                    6 -> module.retrofitProvider.get()
                        .create(StoreApiService::class.java)

                    7 -> {
                        // The client is case 8's chain, and the converter is case 13's factory, if
                        // the component's providers hold those indices.
                        val client = module.httpClientProvider.get()
                        val moshiConverterFactory = module.moshiConverterFactoryProvider.get()
                        // The system property "shop.server.url" overrides the built-in default
                        // base URL when it is set. Retrofit rejects a base URL whose path does not
                        // end in "/" with an IllegalArgumentException, so an override must keep
                        // the trailing slash.
                        Retrofit.Builder().baseUrl(System.getProperty("shop.server.url") ?: "https://api.shop.example/")
                            .addConverterFactory(moshiConverterFactory).client(client).build()
                    }

                    8 -> {
                        val application = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        // The token wrapper is fetched once here and handed to the header
                        // interceptor. The authenticator gets its own instance from the same
                        // provider in case 10.
                        val tokenInfoWrapper = module.tokenInfoWrapperProvider.get()
                        val storeInfoWrapper = module.storeInfoWrapperProvider.get()
                        val storeInterceptor = RequestInterceptor(storeInfoWrapper)
                        val tokenAuthenticator = module.tokenAuthenticatorProvider.get()
                        val apiInterceptor = module.createApiInterceptor()
                        val sharedValues = module.sharedValuesProvider.get()
                        // The device id comes from the component's deviceIdProvider. Case 12 and
                        // case 16 build two forms of it; which one is used depends on the index
                        // that provider holds.
                        val deviceId = module.deviceIdProvider.get()
                        // OkHttp runs application interceptors in the order they are added. Each
                        // one sees the request as the earlier ones left it, so the headers added
                        // by HeaderInterceptor are already present when apiInterceptor runs.
                        val builder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        // Connect and read each allow 60 seconds. The write timeout is not set and
                        // keeps OkHttp's default.
                        builder.connectTimeout(60L, unit)
                        builder.readTimeout(60L, unit)
                        // Two RequestInterceptor instances are added: the first is built from the
                        // application and the second, added next, from the store wrapper.
                        builder.addInterceptor(RequestInterceptor(application))
                        builder.addInterceptor(storeInterceptor)
                        builder.addInterceptor(HeaderInterceptor(deviceId, tokenInfoWrapper, sharedValues))
                        // OkHttp calls the authenticator after a 401 response. A request it
                        // returns is retried; a null stops the retry.
                        builder.authenticator(tokenAuthenticator)
                        builder.addInterceptor(apiInterceptor)
                        builder.build()
                    }

                    // The same pattern as case 3: apply returns the new wrapper only after its
                    // persistence source has been injected.
                    9 -> TokenInfoWrapper_Factory.newInstance().apply {
                        TokenInfoWrapper_MembersInjector.injectPersistenceSource(
                            this,
                            module.createLocalSources()
                        )
                    }
                    // The authenticator draws on the same token wrapper provider, local sources,
                    // shared values and device id that the client in case 8 uses.
                    10 -> TokenAuthenticator(
                        module.tokenInfoWrapperProvider.get(),
                        module.createLocalSources(),
                        module.sharedValuesProvider.get(),
                        module.deviceIdProvider.get()
                    )

                    // A new SharedValues is returned on each call, so shared state exists only if
                    // the component reuses the result.
                    11 -> SharedValues()
                    12 -> {
                        val context = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        // "android_id" is the secure-settings key for the Android device id. The
                        // call can return null, and the null check below then throws a
                        // NullPointerException.
                        val androidId = try {
                            Settings.Secure.getString(
                                context.contentResolver,
                                "android_id"
                            )
                        } catch (e: Exception) {
                            "${Random().nextInt(10000)}random"
                        }
                        Preconditions.checkNotNullFromProvides(androidId)
                    }
                    // Wraps whatever Moshi moshiProvider returns, so that provider's adapters
                    // decide what the Retrofit converter can decode.
                    13 -> MoshiConverterFactory.create(module.moshiProvider.get())

                    14 -> InsiderUserManager(module.tokenInfoWrapperProvider.get())
                    15 -> {
                        // The result of the null check is discarded. It only makes the build fail
                        // with a NullPointerException when no application is set, and the provider
                        // is constructed with no arguments.
                        Preconditions.checkNotNullFromProvides(module.appResources.app)
                        AdvertisingIdProvider()
                    }

                    16 -> {
                        val deviceId = module.deviceIdProvider.get()
                        val encodedDeviceId = try {
                            // NO_WRAP keeps the output on one line, so it can go in an HTTP
                            // header. For example, the device id "abc" is sent as bytes 61 62 63
                            // and comes out as "YWJj".
                            Base64.encodeToString(deviceId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                        } catch (e: Exception) {
                            "${Random().nextInt(10000)}random"
                        }
                        Preconditions.checkNotNullFromProvides(encodedDeviceId)
                    }
                    // The favorites provider's value is cast to FavoriteUseCase, and the cast
                    // throws a ClassCastException if that provider builds a different type.
                    17 -> ChangeStoreUseCase(
                        module.storeInfoWrapperProvider.get(),
                        module.createStoreUseCase(),
                        module.createAuthenticationUseCase(),
                        module.createFetchCartPreviewAndSaveCartIdUseCase(),
                        module.favoriteUseCaseProvider.get() as FavoriteUseCase,
                        AppComponent.createFetchMarketInfoUseCase(module)
                    )
                    // CartPreviewMapper is passed as a value, so every use case shares the same
                    // mapper instance.
                    18 -> CartPreviewUseCase(
                        module.createStoreUseCase(),
                        module.createCartOperationsRepository(),
                        CartPreviewMapper,
                        module.createAuthenticationUseCase()
                    )
                    19 -> module.retrofitProvider.get()
                        .create(CartOperationsApiService::class.java)
                    // The use case keeps no navigator, so it gets an empty one.
                    20 -> MergeCartsUseCase(
                        CartPreviewMapper,
                        module.createCartOperationsRepository(),
                        module.cartPreviewUseCaseProvider.get() as CartPreviewUseCase,
                        module.createAuthenticationUseCase(),
                        module.createStoreUseCase(),
                        object : Navigator {},
                        StoreUtils(0)
                    )
                    // The repository provider's value is cast to FavoriteRepository, which case 22
                    // builds when the component's provider holds that index.
                    21 -> FavoriteUseCase(
                        module.favoriteRepositoryProvider.get() as FavoriteRepository,
                        module.createStoreUseCase(),
                        module.createAuthenticationUseCase(),
                    )
                    // The favourites' list on the device, its id in the preferences, and the service.
                    22 -> FavoriteRepository(
                        FavoriteLocalImpl(),
                        module.sharedPreferencesProvider.get(),
                        module.favoriteApiServiceProvider.get(),
                        module.createStoreUseCase()
                    )

                    23 -> module.retrofitProvider.get()
                        .create(FavoriteApiService::class.java)
                    24 -> {
                        // Both the service and the shared preferences come from the component's
                        // providers. The preferences are wrapped in a PreferenceAccessor before
                        // the factory receives them.
                        val service = module.lorveRiaApiServiceProvider.get()
                        val preferences = module.sharedPreferencesProvider.get()
                        val preferenceAccessor = PreferenceAccessor(preferences)
                        LorveRiaFlowFactory(service, preferenceAccessor)
                    }
                    25 -> module.retrofitProvider.get()
                        .create(LorveRiaApiService::class.java)

                    // The value from module.provider28 is cast to FirebaseAnalytics for the
                    // tracker, and the tracker's second argument is null.
                    26 -> StoreSession(
                        AnalyticsTracker(module.provider28.get() as FirebaseAnalytics, null),
                        module.createStoreUseCase()
                    )
                    27 -> KeyboardDismisser(Preconditions.checkNotNullFromProvides(module.appResources.app))
                    // Firebase.analytics returns the library's process-wide FirebaseAnalytics
                    // instance.
                    28 -> Preconditions.checkNotNullFromProvides(Firebase.analytics)
                    29 -> LocationHolder(Preconditions.checkNotNullFromProvides(module.appResources.app))
                    30 -> {
                        val context = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    }
                    31 -> module.retrofitProvider.get()
                        .create(AddressApiService::class.java)
                    32 -> module.retrofitProvider.get()
                        .create(CategoriesAndBrandsApiService::class.java)
                    // The cart preview provider's value is cast to CartPreviewUseCase before the
                    // use case receives it.
                    33 -> ValidateCartUseCase(
                        module.createCartOperationsRepository(),
                        module.cartPreviewUseCaseProvider.get() as CartPreviewUseCase
                    )

                    34 -> module.retrofitProvider.get()
                        .create(CheckoutPaymentApiService::class.java)
                    35 -> module.retrofitProvider.get()
                        .create(MasterPassApiService::class.java)
                    // The state object is built from the application and fails if no application
                    // is set.
                    36 -> MasterPassState(Preconditions.checkNotNullFromProvides(module.appResources.app))
                    37 -> module.retrofitProvider.get()
                        .create(SavedCardsApiService::class.java)
                    38 -> module.retrofitProvider.get()
                        .create(CheckoutApiService::class.java)
                    39 -> module.retrofitProvider.get()
                        .create(ProductApiService::class.java)
                    40 -> {
                        val application = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        // The locale is read once, when the object is built, so a later change of
                        // the default locale does not reach this Geocoder.
                        Geocoder(application, Locale.getDefault())
                    }
                    41 -> module.retrofitProvider.get()
                        .create(EmbroideryApiService::class.java)
                    // Kept out: a second copy: HomeFlowFactory is the compiled HomeRepositoryImpl, which AppComponent.createHomeRepository builds (see the README):
                    // 42 -> {
                    //     val service = module.homeApiServiceProvider.get()
                    //     val remoteSource = HomeRemoteSource(service)
                    //     HomeFlowFactory(RemoteDataSource(remoteSource, 27))
                    // }

                    43 -> module.retrofitProvider.get()
                        .create(HomeApiService::class.java)
                    // Built from the store use case alone.
                    44 -> StoreHolder(module.createStoreUseCase())

                    45 -> module.retrofitProvider.get()
                        .create(DeeplinkApiService::class.java)
                    // "notification" is the notification system service. The value is cast
                    // straight to NotificationManager.
                    46 -> (Preconditions.checkNotNullFromProvides(module.appResources.app)
                        .getSystemService("notification") as NotificationManager)

                    47 -> module.retrofitProvider.get()
                        .create(ListingApiService::class.java)
                    // Uses the second Retrofit, built in case 49, rather than retrofitProvider, so
                    // these calls go to that base URL with that client.
                    48 -> module.wawlabsRetrofitProvider.get()
                        .create(WawlabsApiService::class.java)

                    49 -> {
                        val httpClient = module.wawlabsHttpClientProvider.get()
                        val moshi = module.wawlabsMoshiProvider.get()
                        // The same system property that overrides case 7 overrides this one. When
                        // it is set, both Retrofit instances point at one server; when it is not,
                        // their defaults differ.
                        Retrofit.Builder().baseUrl(System.getProperty("shop.server.url") ?: "https://wa.wawlabs.com/").client(httpClient)
                            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
                    }
                    50 -> {
                        val application = Preconditions.checkNotNullFromProvides(module.appResources.app)
                        // This client has only the application RequestInterceptor. There is no
                        // header, store or API interceptor and no authenticator, so its calls
                        // carry no token and get no retry on a 401.
                        val builder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        builder.connectTimeout(60L, unit)
                        builder.readTimeout(60L, unit)
                        builder.addInterceptor(RequestInterceptor(application))
                        builder.build()
                    }
                    51 -> {
                        // Unlike cases 2 and 5, no KotlinJsonAdapterFactory is added, so only
                        // Moshi's built-in adapters are available.
                        Moshi.Builder().build()
                    }
                    52 -> module.retrofitProvider.get()
                        .create(AuthenticationApiService::class.java)
                    // Combines the cart preview use case with the insider user manager.
                    53 -> ShowCartInfoInBottomBarUseCase(
                        module.cartPreviewUseCaseProvider.get() as CartPreviewUseCase,
                        module.insiderUserManagerProvider.get()
                    )

                    // The insider manager provider's value is cast to
                    // StoreNotificationBadgeManager, the type that case 0 builds.
                    54 -> FetchInsiderNotificationsUseCase(
                        AppComponent.createInsiderRepository(module),
                        InsiderNotificationMapper(),
                        module.insiderManagerProvider.get() as StoreNotificationBadgeManager
                    )

                    // Each interactor gets its own legacy source; the 3-D Secure one also refreshes
                    // the cart preview once paid.
                    55 -> {
                        // Each interactor is created with no arguments, and then its network
                        // source is set by assignment. The fields must be set before the use case
                        // calls them. createNetworkSource is called once per interactor.
                        val threeDOrderDetails = PaymentThreeDCreditCardInteractor()
                        threeDOrderDetails.networkSource = module.createNetworkSource()
                        threeDOrderDetails.fetchCartPreviewAndSaveCartIdUseCase = module.createFetchCartPreviewAndSaveCartIdUseCase()
                        val mobilePaymentInteractor = PaymentMobileInteractor()
                        mobilePaymentInteractor.networkSource = module.createNetworkSource()
                        val paymentOptionsInteractor = SetPaymentOptionsInteractor()
                        paymentOptionsInteractor.networkSource = module.createNetworkSource()
                        val paymentMethodInteractor = GetCheckoutPaymentMethodInteractor()
                        paymentMethodInteractor.networkSource = module.createNetworkSource()
                        // The service provider's value is cast to PaymentMobileApiService.
                        // Together with Dispatchers.IO, it backs the CheckoutRepository.
                        val service = module.paymentMobileApiServiceProvider.get() as PaymentMobileApiService
                        val dispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.IO)
                        val checkoutRepository = CheckoutRepository(service, dispatcher)
                        // The order of the arguments must match MobilePaymentUseCase's
                        // constructor: the four interactors, then the repository, the store use
                        // case and the Moshi from moshiProvider.
                        MobilePaymentUseCase(
                            threeDOrderDetails,
                            mobilePaymentInteractor,
                            paymentOptionsInteractor,
                            paymentMethodInteractor,
                            checkoutRepository,
                            module.createStoreUseCase(),
                            module.moshiProvider.get()
                        )
                    }

                    56 -> module.retrofitProvider.get()
                        .create(PaymentMobileApiService::class.java)

                    // The channel provider is built from the store use case only.
                    57 -> StoreChannelProviderImpl(
                        module.createStoreUseCase()
                    )
                    58 -> {
                        // The user service is wrapped in a RemoteDataSource for the repository's
                        // remote side.
                        val service = module.userApiServiceProvider.get() as UserApiService
                        val remoteSource = RemoteDataSource(service)
                        // The local side reads through the database's token DAO. Building this
                        // repository therefore builds the database first, through
                        // databaseProvider, if nothing has built it yet.
                        val database = module.databaseProvider.get()
                        val userDao = Preconditions.checkNotNullFromProvides(database.getTokenDao())
                        // The same IO dispatcher goes to both the local source and the repository.
                        val dispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.IO)
                        val localDataSource = UserLocalDataSource(userDao, dispatcher)
                        UserRepository(remoteSource, localDataSource, dispatcher)
                    }

                    59 -> module.retrofitProvider.get()
                        .create(UserApiService::class.java)
                    // With SupervisorJob, one failing child coroutine does not cancel its
                    // siblings. No dispatcher is given, so coroutines launched without one run on
                    // Dispatchers.Default.
                    60 -> CoroutineScope(SupervisorJob())
                    61 -> module.retrofitProvider.get()
                        .create(PickupApiService::class.java)
                    62 -> module.retrofitProvider.get()
                        .create(OrdersApiService::class.java)
                    63 -> module.retrofitProvider.get()
                        .create(UserVerificationApiService::class.java)
                    // The product repository is built here from the product service and
                    // Dispatchers.IO, not taken from a provider, so each use case gets its own
                    // repository.
                    64 -> {
                        val storeUseCase = module.createStoreUseCase()
                        val service = module.productApiServiceProvider.get() as ProductApiService
                        val dispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.IO)
                        val productRepository = ProductRepository(service, dispatcher)
                        // Also receives the authentication use case and a SharedValues from
                        // sharedValuesProvider.
                        NotifyWhenProductInStockUseCase(
                            storeUseCase,
                            productRepository,
                            module.createAuthenticationUseCase(),
                            module.sharedValuesProvider.get()
                        )
                    }

                    65 -> module.retrofitProvider.get()
                        .create(SearchApiService::class.java)
                    66 -> module.retrofitProvider.get()
                        .create(ProductReviewApiService::class.java)
                    // The last index with a case. Any larger index, or a negative one, reaches the
                    // else branch and throws an AssertionError carrying the index.
                    67 -> module.retrofitProvider.get()
                        .create(ChangeAndReturnOrderApiService::class.java)
                    else -> throw AssertionError(providerIndex)
                }
            }
        } as T
    }
}
