package app.di

import android.app.ActivityManager
import android.app.NotificationManager
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.location.Geocoder
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Base64
import androidx.room.RoomDatabase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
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
import com.velvevex.repository.data.favoriteV2.source.remote.FavoriteApiService
import com.velvevex.repository.data.homeV2.repository.HomeFlowFactory
import com.velvevex.repository.data.homeV2.source.remote.HomeApiService
import com.velvevex.repository.data.marketing.wawlabs.source.WawlabsApiService
import com.velvevex.repository.data.orders.source.remote.OrdersApiService
import com.velvevex.repository.data.payment.mobile.repository.CheckoutRepository
import com.velvevex.repository.data.payment.mobile.source.remote.PaymentMobileApiService
import com.velvevex.repository.data.plp.source.remote.ListingApiService
import com.velvevex.repository.data.store.source.remote.StoreApiService
import com.velvevex.repository.data.verification.source.remote.UserVerificationApiService
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.cartoperations.ShowCartInfoInBottomBarUseCase
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.insider.FetchInsiderNotificationsUseCase
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentInteractor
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
import ads.AdvertisingIdProvider
import analytics.AnalyticsTracker
import apicall.ApiRemoteSource
import cart.CartMergeMapper
import datasource.RemoteDataSource
import favorite.FavoriteRepository
import network.header.HeaderInterceptor
import home.HomeRemoteSource
import insider.InsiderManager
import insider.InsiderUserManager
import insider.StoreHolder
import app.keyboard.KeyboardDismisser
import listing.ListingRemoteSource
import localstore.FavoritePreferenceStore
import app.navigation.dialog.LocationHolder
import mapper.StoreAwareMapper
import cart.mapping.CartPreviewMapper
import masterpass.MasterPassState
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import notification.InsiderNotificationMapper
import app.base.MobilePaymentUseCase
import app.common.runnable.PreferenceAccessor
import remote.ServiceRemoteSource
import app.sms.SmsConsentObserver
import app.store2.StoreSession
import app.store2.StoreUtils
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Random
import java.util.BitSet
import java.util.Locale
import java.util.concurrent.TimeUnit

class SwitchingProvider<T>(
    val module: gk.a_2,
    val providerIndex: Int,
    val group: Int,
) : hk.c_2<T> {

    /**
     * The cast to T is unchecked because of erasure. A caller asking for the wrong type for a
     * given group and index fails with ClassCastException where the value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Group 0 resolves against MainComponent, and every other group value resolves against
        // AppComponent. An index outside a group's range throws AssertionError carrying that
        // index.
        return when (group) {
            0 -> {
                val module = module as MainComponent
                when (providerIndex) {
                    // Indices 0, 1 and 2 all build a new observer bound to the same fragment.
                    0 -> SmsConsentObserver(module.fragment)
                    1 -> SmsConsentObserver(module.fragment)
                    2 -> SmsConsentObserver(module.fragment)
                    else -> throw AssertionError(providerIndex)
                }
            }
            else -> {
                val module = module as AppComponent
                when (providerIndex) {
                    0 -> {
                        // Builds its own mapper over a fresh StoreUtils(0). Index 54 builds an
                        // equivalent mapper separately rather than sharing this one.
                        val insiderRepository = AppComponent.createInsiderRepository(module)
                        val storeUtils = StoreUtils(0)
                        val storeUseCase = module.createStoreUseCase()
                        val storeAwareMapper = StoreAwareMapper(storeUtils, storeUseCase, 7)
                        InsiderManager(insiderRepository, storeAwareMapper, module.createStoreUseCase())
                    }
                    1 -> {
                        val context = z8.d_2.e(module.applicationContextModule.application)
                        // Mode 0 is private, so the file is readable only by this app.
                        z8.d_2.e(context.getSharedPreferences("prefs", 0))
                    }
                    2 -> {
                        // Cart modules are decoded polymorphically on the "mdName" field, and each
                        // label selects one entity subclass. Moshi consults factories in the order
                        // they are added, so this one must stay ahead of KotlinJsonAdapterFactory
                        // or CartModuleEntity would be handled reflectively instead.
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
                        // The persistence source is injected before the wrapper is returned, so no
                        // caller ever sees it without one.
                        val instance =
                            StoreInfoWrapper_Factory.newInstance(StoreUtils(0))
                        StoreInfoWrapper_MembersInjector.injectPersistenceSource(
                            instance,
                            module.createLocalSources()
                        )

                        instance
                    }
                    4 -> {
                        val application = z8.d_2.e(module.applicationContextModule.application)
                        // The database is built only while the shared instance is still null, so
                        // only the first call does the work below and every later call returns the
                        // stored object. The instance is assigned only after every check has
                        // passed, so a throw anywhere in this block leaves it null and the next
                        // call starts over.
                        if (TelvoniaDatabase.instance == null) {
                            // Drop a database file that can no longer be opened before Room touches it.
                            val databaseFile = application.getDatabasePath("TelvoniaDB")
                            if (databaseFile.exists()) {
                                try {
                                    // Opens the existing file read-only and reads its version
                                    // purely as a probe. A corrupt file, or one that cannot be
                                    // opened, is deleted so the builder below starts from an empty
                                    // database. Any other exception is only recorded and the file
                                    // is kept.
                                    SQLiteDatabase.openDatabase(
                                        databaseFile.absolutePath,
                                        null,
                                        SQLiteDatabase.OPEN_READONLY
                                    ).use { it.version }
                                } catch (e: SQLiteDatabaseCorruptException) {
                                    application.deleteDatabase("TelvoniaDB")
                                } catch (e: SQLiteCantOpenDatabaseException) {
                                    application.deleteDatabase("TelvoniaDB")
                                } catch (e: Exception) {
                                    Firebase.crashlytics.recordException(e)
                                }
                            }
                            if ("TelvoniaDB".isBlank()) {
                                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                            }
                            val builder = Z1.k_2(application)
                            // All nine migrations are registered before the consistency check at
                            // 254, which compares their versions with the destructive-fallback
                            // start versions.
                            builder.a(TelvoniaDatabase.MIGRATION_1)
                            builder.a(TelvoniaDatabase.MIGRATION_2)
                            builder.a(TelvoniaDatabase.MIGRATION_3)
                            builder.a(TelvoniaDatabase.MIGRATION_4)
                            builder.a(TelvoniaDatabase.MIGRATION_5)
                            builder.a(TelvoniaDatabase.MIGRATION_6)
                            builder.a(TelvoniaDatabase.MIGRATION_7)
                            builder.a(TelvoniaDatabase.MIGRATION_8)
                            builder.a(TelvoniaDatabase.MIGRATION_9)
                            // These two flags are read back at 282 and 283 as requireMigration
                            // (false) and allowDestructiveMigrationOnDowngrade (true) for the
                            // configuration.
                            builder.h = false
                            builder.i = true
                            val queryExecutor = builder.e
                            // Executor resolution. If neither executor is set, both get the same
                            // default. If only the query executor is set, transactions reuse it.
                            // If only the transaction executor is set, queries reuse it. After
                            // this block neither field can be null, which the checks at 278 and
                            // 280 depend on.
                            if (queryExecutor == null && builder.f == null) {
                                builder.f = n.a_2.c
                                builder.e = builder.f
                            } else if (queryExecutor != null && builder.f == null) {
                                builder.f = queryExecutor
                            } else if (queryExecutor == null) {
                                builder.e = builder.f
                            }
                            val migrationVersions = builder.m
                            val versionsWithoutMigration = builder.l
                            // Rejects any migration whose start or end version is also listed as a
                            // start version for destructive fallback. The two settings would
                            // contradict each other for that version.
                            if (migrationVersions != null) {
                                for (version in migrationVersions) {
                                    if (versionsWithoutMigration.contains(version)) {
                                        throw IllegalArgumentException(
                                            "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
                                        )
                                    }
                                }
                            }
                            val openHelperFactory = bn.d_2(14)
                            if (builder.j > 0L) {
                                throw IllegalArgumentException("Required value was null.")
                            }
                            val callbacks = builder.b
                            var journalMode = builder.g
                            val context = builder.a
                            // AUTOMATIC is resolved here. Write-ahead logging is used unless the
                            // device reports low RAM or no ActivityManager is returned, in which
                            // case TRUNCATE is used.
                            if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
                                val activityManager = context.getSystemService("activity") as? ActivityManager
                                journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                                    RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                                } else {
                                    RoomDatabase.JournalMode.TRUNCATE
                                }
                            }
                            val resolvedQueryExecutor = builder.e
                                ?: throw IllegalArgumentException("Required value was null.")
                            val transactionExecutor = builder.f
                                ?: throw IllegalArgumentException("Required value was null.")
                            val requireMigration = builder.h
                            val allowDestructiveMigrationOnDowngrade = builder.i
                            val typeConverters = builder.c
                            val autoMigrationSpecs = builder.d
                            val migrationContainer = builder.k
                            val configuration = Z1.b_2(
                                context,
                                openHelperFactory,
                                migrationContainer,
                                callbacks,
                                journalMode,
                                resolvedQueryExecutor,
                                transactionExecutor,
                                requireMigration,
                                allowDestructiveMigrationOnDowngrade,
                                versionsWithoutMigration,
                                typeConverters,
                                autoMigrationSpecs
                            )
                            // Derives the generated implementation class from the declared class.
                            // For example, canonical name "a.b.Outer.Db" in package "a.b" becomes
                            // "Outer.Db", then "Outer_Db_Impl", and is loaded as
                            // "a.b.Outer_Db_Impl". A class in the default package skips both the
                            // stripping and the prefix.
                            val fullPackage = TelvoniaDatabase::class.java.getPackage()!!.name
                            var canonicalName = TelvoniaDatabase::class.java.canonicalName!!
                            if (fullPackage.isNotEmpty()) {
                                // The extra 1 drops the dot that follows the package name.
                                canonicalName = canonicalName.substring(fullPackage.length + 1)
                            }
                            val implName = canonicalName.replace('.', '_') + "_Impl"
                            // A missing generated class, an inaccessible constructor or a failed
                            // instantiation each becomes a RuntimeException that names the class.
                            // No instance is stored in any of these cases.
                            val databaseImpl = try {
                                Class.forName(
                                    if (fullPackage.isEmpty()) implName else "$fullPackage.$implName",
                                    true,
                                    TelvoniaDatabase::class.java.classLoader
                                ).getDeclaredConstructor().newInstance()
                            } catch (e: ClassNotFoundException) {
                                throw RuntimeException(
                                    "Cannot find implementation for " +
                                        TelvoniaDatabase::class.java.canonicalName + ". " + implName +
                                        " does not exist"
                                )
                            } catch (e: IllegalAccessException) {
                                throw RuntimeException(
                                    "Cannot access the constructor " + TelvoniaDatabase::class.java.canonicalName
                                )
                            } catch (e: InstantiationException) {
                                throw RuntimeException(
                                    "Failed to create an instance of " + TelvoniaDatabase::class.java.canonicalName
                                )
                            }
                            val database = databaseImpl as TelvoniaDatabase
                            database.d = database.e(configuration)

                            // Match each required auto migration spec with one supplied in the configuration.
                            val requiredSpecs = database.i()
                            val usedSpecs = BitSet()
                            val specsByClass = database.g
                            val providedSpecs = configuration.k
                            // Each auto-migration spec the database requires must match one
                            // instance supplied in the configuration. A subclass instance also
                            // matches. The search runs from the last supplied entry backwards, so
                            // when several match, the one added last wins.
                            for (spec in requiredSpecs) {
                                var foundIndex = -1
                                for (index in providedSpecs.indices.reversed()) {
                                    if (spec.isAssignableFrom(providedSpecs[index].javaClass)) {
                                        usedSpecs.set(index)
                                        foundIndex = index
                                        break
                                    }
                                }
                                if (foundIndex < 0) {
                                    throw IllegalArgumentException(
                                        "A required auto migration spec (" + spec.canonicalName +
                                            ") is missing in the database configuration."
                                    )
                                }
                                specsByClass[spec] = providedSpecs[foundIndex]
                            }
                            // Every supplied spec must have been matched above. An unmatched one
                            // is treated as a configuration error rather than silently ignored.
                            for (index in providedSpecs.indices.reversed()) {
                                if (!usedSpecs.get(index)) {
                                    throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                                }
                            }
                            // Auto migrations are added only for start and end pairs the container
                            // does not already hold, so a migration registered on the builder
                            // takes precedence over a generated one for the same versions.
                            for (migration in database.f(specsByClass)) {
                                val migrations = configuration.b
                                val migrationsByStart = migrations.a
                                // The container is keyed first by start version and then by end
                                // version. Both keys must be present for the pair to count as
                                // covered.
                                val containsKey = if (migrationsByStart.containsKey(migration.a)) {
                                    (migrationsByStart[migration.a] ?: emptyMap()).containsKey(migration.b)
                                } else {
                                    false
                                }
                                if (!containsKey) {
                                    migrations.a(migration)
                                }
                            }
                            // The open helper's write-ahead logging flag follows the journal mode
                            // resolved at 270, so the two cannot disagree.
                            database.g().setWriteAheadLoggingEnabled(
                                configuration.d == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                            )
                            database.f = configuration.c
                            database.b = configuration.e
                            database.c = Z1.o_2(configuration.f)

                            // Match each required type converter with one supplied in the configuration.
                            val requiredConverters = database.j()
                            val usedConverters = BitSet()
                            val providedConverters = configuration.j
                            // Same rule as for specs: every converter class a DAO requires must
                            // match a supplied instance, the last matching instance wins, and
                            // every supplied converter must end up used. Otherwise building fails.
                            for ((daoClass, converterClasses) in requiredConverters) {
                                for (converterClass in converterClasses) {
                                    var foundIndex = -1
                                    for (index in providedConverters.indices.reversed()) {
                                        if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                                            usedConverters.set(index)
                                            foundIndex = index
                                            break
                                        }
                                    }
                                    if (foundIndex < 0) {
                                        throw IllegalArgumentException(
                                            "A required type converter (" + converterClass + ") for " +
                                                daoClass.canonicalName +
                                                " is missing in the database configuration."
                                        )
                                    }
                                    database.k[converterClass] = providedConverters[foundIndex]
                                }
                            }
                            for (index in providedConverters.indices.reversed()) {
                                if (!usedConverters.get(index)) {
                                    throw IllegalArgumentException(
                                        "Unexpected type converter " + providedConverters[index] +
                                            ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                                    )
                                }
                            }
                            TelvoniaDatabase.instance = database
                        }
                        TelvoniaDatabase.instance!!
                    }
                    5 -> {
                        // A plain reflective Moshi with no polymorphic cart adapters, unlike index
                        // 2.
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    }
                    6 -> module.retrofitProvider.get()
                        .create(StoreApiService::class.java)

                    7 -> {
                        val client = module.httpClientProvider.get()
                        val moshiConverterFactory = module.moshiConverterFactoryProvider.get()
                        // Retrofit requires the base URL to end with "/". Relative endpoint paths
                        // in the services are resolved against it.
                        Retrofit.Builder().baseUrl("https://api.shop.example/")
                            .addConverterFactory(moshiConverterFactory).client(client).build()
                    }

                    8 -> {
                        val application = z8.d_2.e(module.applicationContextModule.application)
                        val tokenInfoWrapper = module.tokenInfoWrapperProvider.get()
                        val storeInfoWrapper = module.storeInfoWrapperProvider.get()
                        val storeInterceptor = RequestInterceptor(storeInfoWrapper)
                        val tokenAuthenticator = module.tokenAuthenticatorProvider.get()
                        val apiInterceptor = module.createApiInterceptor()
                        val sharedValues = module.sharedValuesProvider.get()
                        val deviceId = module.deviceIdProvider.get()
                        val builder = tm.w_2()
                        val unit = TimeUnit.SECONDS
                        // Both timeouts on this client are 60 seconds.
                        builder.b(60L, unit)
                        builder.c(60L, unit)
                        // The interceptors are added in this order: application context, store,
                        // header, then the API interceptor. The token authenticator is set
                        // separately on the builder.
                        builder.a(RequestInterceptor(application))
                        builder.a(storeInterceptor)
                        builder.a(HeaderInterceptor(deviceId, tokenInfoWrapper, sharedValues))
                        builder.g = tokenAuthenticator
                        builder.a(apiInterceptor)
                        tm.x_2(builder)
                    }

                    // As at 199, the persistence source is in place before the token wrapper is
                    // handed out.
                    9 -> TokenInfoWrapper_Factory.newInstance().apply {
                        TokenInfoWrapper_MembersInjector.injectPersistenceSource(
                            this,
                            module.createLocalSources()
                        )
                    }
                    10 -> TokenAuthenticator(
                        module.tokenInfoWrapperProvider.get(),
                        module.createLocalSources(),
                        module.sharedValuesProvider.get(),
                        module.deviceIdProvider.get()
                    )

                    11 -> SharedValues()
                    12 -> {
                        val context = z8.d_2.e(module.applicationContextModule.application)
                        // If reading the setting throws, a value such as "4821random" is used
                        // instead. It is random on every call, so it is stable only if this
                        // provider is cached.
                        val androidId = try {
                            Settings.Secure.getString(
                                context.contentResolver,
                                "android_id"
                            )
                        } catch (e: Exception) {
                            "${Random().nextInt(10000)}random"
                        }
                        z8.d_2.e(androidId)
                    }
                    13 -> MoshiConverterFactory.create(module.moshiProvider.get())

                    14 -> InsiderUserManager(module.tokenInfoWrapperProvider.get())
                    15 -> {
                        z8.d_2.e(module.applicationContextModule.application)
                        AdvertisingIdProvider()
                    }

                    16 -> {
                        val deviceId = module.deviceIdProvider.get()
                        // NO_WRAP keeps the result on one line, with no trailing newline, so it
                        // can go into a single header value; for example "abc" encodes to "YWJj".
                        // The fallback has the same "<number>random" form as at 463 and is not
                        // Base64.
                        val encodedDeviceId = try {
                            Base64.encodeToString(deviceId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                        } catch (e: Exception) {
                            "${Random().nextInt(10000)}random"
                        }
                        z8.d_2.e(encodedDeviceId)
                    }
                    17 -> ChangeStoreUseCase(
                        module.storeInfoWrapperProvider.get(),
                        module.createStoreUseCase(),
                        module.createAuthUseCase(),
                        module.createCartOperationsUseCase(),
                        module.favoriteUseCaseProvider.get(),
                        AppComponent.createStoreInitUseCase(module)
                    )
                    18 -> CartPreviewUseCase(
                        module.createStoreUseCase(),
                        module.createCartOperationsRepository(),
                        CartPreviewMapper(),
                        module.createAuthUseCase()
                    )
                    19 -> module.retrofitProvider.get()
                        .create(CartOperationsApiService::class.java)
                    20 -> MergeCartsUseCase(
                        CartPreviewMapper(),
                        module.createCartOperationsRepository(),
                        module.cartPreviewUseCaseProvider.get(),
                        module.createAuthUseCase(),
                        module.createStoreUseCase(),
                        CartMergeMapper(13),
                        StoreUtils(0)
                    )
                    21 -> FavoriteUseCase(
                        module.favoriteRepositoryProvider.get(),
                        module.createStoreUseCase(),
                        module.createAuthUseCase(),
                    )
                    22 -> {
                        val favoriteLocal = FavoriteLocalImpl()
                        val preferences = module.sharedPreferencesProvider.get()
                        val favoritePreferenceStore = FavoritePreferenceStore(favoriteLocal, preferences)
                        val service = module.favoriteApiServiceProvider.get()
                        val remoteSource = ServiceRemoteSource(service)
                        val remoteDataSource = RemoteDataSource(remoteSource, 22)
                        FavoriteRepository(favoritePreferenceStore, remoteDataSource, module.createStoreUseCase())
                    }

                    23 -> module.retrofitProvider.get()
                        .create(FavoriteApiService::class.java)
                    24 -> {
                        val service = module.lorveRiaApiServiceProvider.get()
                        val remoteSource = ServiceRemoteSource(service)
                        val remoteDataSource = RemoteDataSource(remoteSource, 7)
                        val preferences = module.sharedPreferencesProvider.get()
                        val preferenceAccessor = PreferenceAccessor(preferences, 2)
                        LorveRiaFlowFactory(remoteDataSource, preferenceAccessor)
                    }
                    25 -> module.retrofitProvider.get()
                        .create(LorveRiaApiService::class.java)

                    26 -> StoreSession(
                        AnalyticsTracker(),
                        module.createStoreUseCase()
                    )
                    27 -> KeyboardDismisser(z8.d_2.e(module.applicationContextModule.application))
                    28 -> z8.d_2.e(Firebase.analytics)
                    29 -> LocationHolder(z8.d_2.e(module.applicationContextModule.application))
                    30 -> {
                        // activeNetworkInfo is null when there is no active network. The value
                        // returned here is a snapshot taken at creation time.
                        val context = z8.d_2.e(vd.e_2.h(module.applicationContextModule.application))
                        (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    }
                    31 -> module.retrofitProvider.get()
                        .create(AddressApiService::class.java)
                    32 -> module.retrofitProvider.get()
                        .create(CategoriesAndBrandsApiService::class.java)
                    33 -> ValidateCartUseCase(
                        module.createCartOperationsRepository(),
                        module.cartPreviewUseCaseProvider.get()
                    )

                    34 -> module.retrofitProvider.get()
                        .create(CheckoutPaymentApiService::class.java)
                    35 -> module.retrofitProvider.get()
                        .create(MasterPassApiService::class.java)
                    36 -> MasterPassState(z8.d_2.e(module.applicationContextModule.application))
                    37 -> module.retrofitProvider.get()
                        .create(SavedCardsApiService::class.java)
                    38 -> module.retrofitProvider.get()
                        .create(CheckoutApiService::class.java)
                    39 -> module.retrofitProvider.get()
                        .create(ProductApiService::class.java)
                    40 -> {
                        val application = z8.d_2.e(module.applicationContextModule.application)
                        // The geocoder's locale is fixed at creation, so later locale changes do
                        // not affect it.
                        Geocoder(application, Locale.getDefault())
                    }
                    41 -> module.retrofitProvider.get()
                        .create(EmbroideryApiService::class.java)
                    42 -> {
                        val service = module.homeApiServiceProvider.get()
                        val remoteSource = HomeRemoteSource(service)
                        HomeFlowFactory(RemoteDataSource(remoteSource, 27))
                    }

                    43 -> module.retrofitProvider.get()
                        .create(HomeApiService::class.java)
                    44 -> StoreHolder(module.createStoreUseCase())

                    45 -> module.retrofitProvider.get()
                        .create(DeeplinkApiService::class.java)
                    46 -> (z8.d_2.e(module.applicationContextModule.application)
                        .getSystemService("notification") as NotificationManager)

                    47 -> module.retrofitProvider.get()
                        .create(ListingApiService::class.java)
                    48 -> module.wawlabsRetrofitProvider.get()
                        .create(WawlabsApiService::class.java)

                    49 -> {
                        val httpClient = module.wawlabsHttpClientProvider.get()
                        val moshi = module.wawlabsMoshiProvider.get()
                        // This client is built with its own HTTP client and Moshi instance, so the
                        // token, store and header interceptors of the main client never apply to
                        // its requests.
                        Retrofit.Builder().baseUrl("https://wa.wawlabs.com/").client(httpClient)
                            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
                    }
                    50 -> {
                        val application = z8.d_2.e(module.applicationContextModule.application)
                        // This client carries only the application-context interceptor. It has
                        // none of the token, store or header handling from index 8.
                        val builder = tm.w_2()
                        val unit = TimeUnit.SECONDS
                        builder.b(60L, unit)
                        builder.c(60L, unit)
                        builder.a(RequestInterceptor(application))
                        tm.x_2(builder)
                    }
                    51 -> {
                        // A bare Moshi with no Kotlin reflection factory.
                        Moshi.Builder().build()
                    }
                    52 -> module.retrofitProvider.get()
                        .create(AuthenticationApiService::class.java)
                    53 -> ShowCartInfoInBottomBarUseCase(
                        module.cartPreviewUseCaseProvider.get(),
                        module.insiderUserManagerProvider.get()
                    )

                    54 -> {
                        val insiderRepository = AppComponent.createInsiderRepository(module)
                        val storeUtils = StoreUtils(0)
                        val storeUseCase = module.createStoreUseCase()
                        val storeAwareMapper = StoreAwareMapper(storeUtils, storeUseCase, 7)
                        FetchInsiderNotificationsUseCase(
                            insiderRepository,
                            InsiderNotificationMapper(storeAwareMapper),
                            module.insiderManagerProvider.get()
                        )
                    }

                    55 -> {
                        // Each interactor is given its own repository from createSourcesRepository
                        // before it is passed in.
                        val paymentInteractor = PaymentInteractor(3)
                        paymentInteractor.repository = module.createSourcesRepository()
                        module.storeInfoWrapperProvider.get()
                        paymentInteractor.cartUseCase = module.createCartOperationsUseCase()
                        val checkoutInteractor = CheckoutInteractor(9)
                        checkoutInteractor.repository = module.createSourcesRepository()
                        val mobilePaymentInteractor = CheckoutInteractor(14)
                        mobilePaymentInteractor.repository = module.createSourcesRepository()
                        val emptyCheckoutInteractor = CheckoutInteractor(5)
                        emptyCheckoutInteractor.repository = module.createSourcesRepository()
                        val service = module.paymentMobileApiServiceProvider.get()
                        val remoteSource = ApiRemoteSource(service)
                        val dispatcher = z8.d_2.e(fm.C_2.b)
                        val checkoutRepository = CheckoutRepository(remoteSource, dispatcher)
                        MobilePaymentUseCase(
                            paymentInteractor,
                            checkoutInteractor,
                            mobilePaymentInteractor,
                            emptyCheckoutInteractor,
                            checkoutRepository,
                            module.createStoreUseCase(),
                            module.moshiProvider.get()
                        )
                    }

                    56 -> module.retrofitProvider.get()
                        .create(PaymentMobileApiService::class.java)

                    57 -> StoreChannelProviderImpl(
                        module.createStoreUseCase()
                    )
                    58 -> {
                        val service = module.userApiServiceProvider.get()
                        val remoteSource = ApiRemoteSource(service)
                        val database = module.databaseProvider.get()
                        val userDao = z8.d_2.e(database.userDao())
                        val dispatcher = z8.d_2.e(fm.C_2.b)
                        val localDataSource = UserLocalDataSource(userDao, dispatcher)
                        UserRepository(remoteSource, localDataSource, dispatcher)
                    }

                    59 -> module.retrofitProvider.get()
                        .create(UserApiService::class.java)
                    60 -> fm.w_2.b(fm.w_2.d())
                    61 -> module.retrofitProvider.get()
                        .create(PickupApiService::class.java)
                    62 -> module.retrofitProvider.get()
                        .create(OrdersApiService::class.java)
                    63 -> module.retrofitProvider.get()
                        .create(UserVerificationApiService::class.java)
                    64 -> {
                        val storeUseCase = module.createStoreUseCase()
                        val service = module.productApiServiceProvider.get()
                        val remoteSource = ListingRemoteSource(service)
                        val dispatcher = z8.d_2.e(fm.C_2.b)
                        val productRepository = ProductRepository(remoteSource, dispatcher)
                        NotifyWhenProductInStockUseCase(
                            storeUseCase,
                            productRepository,
                            module.createAuthUseCase(),
                            module.sharedValuesProvider.get()
                        )
                    }

                    65 -> module.retrofitProvider.get()
                        .create(SearchApiService::class.java)
                    66 -> module.retrofitProvider.get()
                        .create(ProductReviewApiService::class.java)
                    67 -> module.retrofitProvider.get()
                        .create(ChangeAndReturnOrderApiService::class.java)
                    else -> throw AssertionError(providerIndex)
                }
            }
        } as T
    }
}
