package app.di

import android.app.NotificationManager
import android.content.SharedPreferences

import com.velvevex.common.utils.StoreChangeHelper
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsApiService
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaSelectionRepository
import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.data.store.repository.StoreRepository
import com.velvevex.repository.data.store.source.remote.StoreApiService
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.CartOperationsNotifier
import com.velvevex.repository.domain.cartoperations.CartOperationsState
import com.velvevex.repository.domain.cartoperations.CartOperationsUseCase
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.domain.store.GetStoreUseCase
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.network2.ApiClient
import com.velvevex.repository.sources.LocalSources
import com.velvevex.repository.v2.storeinitdomain.impl.StoreInitUseCaseImpl
import com.squareup.moshi.Moshi

import appcontext.AppContextHolder
import cartremote.CartOperationsRemoteDataSource
import checks.Provisions
import componententries.ServiceEntryPoint
import coroutines.AppDispatchers
import deliveryactions.LorveRiaUseCase
import lorveria.GetLorveRiaUseCase
import entrypoints.SingletonEntryPoint
import helpers.NotificationHelper
import inject.CachedProvider
import inject.Provider
import injectors.ApplicationInjector
import insiderdata.InsiderDataSource
import json.MoshiConverter
import modules.AppModule
import network.AuthRemoteSource
import app.network2.RequestInterceptor
import network.StoreHeaderInterceptor
import app.network2.TokenAuthenticator
import prefs.PreferencesAccessor
import prefs.PreferencesHelper
import providers.ProviderHelpers
import remoteconfig.RemoteConfigService
import retained.RetainedEntryPoint
import storelocal.StoreLocalDataSource
import storeremote.StoreRemoteDataSource
import storestate.StoreMapper
import storestate.StoreStateManager
import tokenparsing.TokenParser
import tracking.TrackingConfig
import usecases.RepositoryUseCase

/**
 * Composition root. Provider fields are bound by integer id through SwitchingProvider, while the
 * create methods build new objects on every call and take shared pieces from those providers.
 */
class AppComponent(
    @JvmField val appResources: AppResources,
    @JvmField val module: AppModule
) : ApplicationInjector, AppEntryPoint, SingletonEntryPoint, ServiceEntryPoint, RetainedEntryPoint {

    /**
     * Property initializers run top to bottom during construction. Each provider below receives
     * this before later fields are assigned, so reordering fields changes what exists when each
     * provider is created.
     */
    @JvmField val component: AppComponent = this

    // Each binding is resolved through SwitchingProvider by its id.
    @JvmField val sharedPreferences: Provider<Any> = ProviderHelpers.cached(this, 1)

    @JvmField val moshi: Provider<Any> = ProviderHelpers.cached(this, 2)

    /**
     * Id 4 is declared before id 3. The id, not the field position, selects the binding, so match
     * by id when editing.
     */
    @JvmField val database: Provider<Any> = ProviderHelpers.cached(this, 4)

    @JvmField val storeInfoWrapper: Provider<Any> = ProviderHelpers.cached(this, 3)

    @JvmField val moshiForPrefs: Provider<Any> = ProviderHelpers.cached(this, 5)

    @JvmField val tokenInfoWrapper: Provider<Any> = ProviderHelpers.cached(this, 9)

    @JvmField val sharedValues: Provider<Any> = ProviderHelpers.cached(this, 11)

    @JvmField val language: Provider<Any> = ProviderHelpers.cached(this, 12)

    @JvmField val authRemoteSource: Provider<Any> = ProviderHelpers.cached(this, 10)

    @JvmField val cartLocalStore: Provider<Any> = ProviderHelpers.cached(this, 8)

    @JvmField val storeRepositoryMapper: Provider<Any> = ProviderHelpers.cached(this, 13)

    @JvmField val cartApiMapper: Provider<Any> = ProviderHelpers.cached(this, 7)

    @JvmField val storeApiService: Provider<Any> = ProviderHelpers.cached(this, 6)

    @JvmField val remoteConfigService: Provider<Any> = ProviderHelpers.cached(this, 14)

    @JvmField val provider0: Provider<Any> = ProviderHelpers.cached(this, 0)

    @JvmField val provider15: Provider<Any> = ProviderHelpers.cached(this, 15)

    @JvmField val provider16: Provider<Any> = ProviderHelpers.cached(this, 16)

    @JvmField val cartOperationsApiService: Provider<Any> = ProviderHelpers.cached(this, 19)

    @JvmField val cartOperationsNotifier: Provider<Any> = ProviderHelpers.cached(this, 18)

    @JvmField val cartOperationsState: Provider<Any> = ProviderHelpers.cached(this, 20)

    @JvmField val provider23: Provider<Any> = ProviderHelpers.cached(this, 23)

    /**
     * Wraps a SwitchingProvider directly with a third argument of 1 rather than going through
     * ProviderHelpers.cached. Ids 24 and 42 follow the same pattern.
     */
    @JvmField val provider22: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 22, 1))

    @JvmField val provider21: Provider<Any> = ProviderHelpers.cached(this, 21)

    @JvmField val provider25: Provider<Any> = ProviderHelpers.cached(this, 25)

    @JvmField val lorveRiaSelectionRepository: Provider<Any> =
        CachedProvider.of(SwitchingProvider<Any>(this, 24, 1))

    @JvmField val storeStateManager: Provider<Any> = ProviderHelpers.cached(this, 26)

    @JvmField val changeStoreUseCase: Provider<Any> = ProviderHelpers.cached(this, 17)

    @JvmField val provider27: Provider<Any> = ProviderHelpers.cached(this, 27)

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

    @JvmField val provider39: Provider<Any> = ProviderHelpers.cached(this, 39)

    @JvmField val provider40: Provider<Any> = ProviderHelpers.cached(this, 40)

    @JvmField val provider41: Provider<Any> = ProviderHelpers.cached(this, 41)

    @JvmField val provider43: Provider<Any> = ProviderHelpers.cached(this, 43)

    @JvmField val provider42: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 42, 1))

    @JvmField val provider44: Provider<Any> = ProviderHelpers.cached(this, 44)

    @JvmField val provider45: Provider<Any> = ProviderHelpers.cached(this, 45)

    @JvmField val notificationManager: Provider<Any> = ProviderHelpers.cached(this, 46)

    @JvmField val provider47: Provider<Any> = ProviderHelpers.cached(this, 47)

    @JvmField val provider50: Provider<Any> = ProviderHelpers.cached(this, 50)

    @JvmField val provider51: Provider<Any> = ProviderHelpers.cached(this, 51)

    @JvmField val provider49: Provider<Any> = ProviderHelpers.cached(this, 49)

    @JvmField val provider48: Provider<Any> = ProviderHelpers.cached(this, 48)

    @JvmField val provider52: Provider<Any> = ProviderHelpers.cached(this, 52)

    @JvmField val provider53: Provider<Any> = ProviderHelpers.cached(this, 53)

    @JvmField val provider54: Provider<Any> = ProviderHelpers.cached(this, 54)

    @JvmField val provider56: Provider<Any> = ProviderHelpers.cached(this, 56)

    @JvmField val provider55: Provider<Any> = ProviderHelpers.cached(this, 55)

    @JvmField val provider57: Provider<Any> = ProviderHelpers.cached(this, 57)

    @JvmField val provider59: Provider<Any> = ProviderHelpers.cached(this, 59)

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
            component.cartOperationsNotifier

        @JvmStatic
        fun getProvider21(component: AppComponent): Provider<Any> = component.provider21

        @JvmStatic
        fun getProvider16(component: AppComponent): Provider<Any> = component.provider16

        @JvmStatic
        fun getSharedValuesProvider(component: AppComponent): Provider<Any> = component.sharedValues

        @JvmStatic
        fun getProvider53(component: AppComponent): Provider<Any> = component.provider53

        @JvmStatic
        fun getProvider57(component: AppComponent): Provider<Any> = component.provider57

        @JvmStatic
        fun getStoreInfoWrapperProvider(component: AppComponent): Provider<Any> = component.storeInfoWrapper

        @JvmStatic
        fun getTokenInfoWrapperProvider(component: AppComponent): Provider<Any> = component.tokenInfoWrapper

        @JvmStatic
        fun createStoreChangeHelper(component: AppComponent): StoreChangeHelper {
            // Every get() result is cast to a concrete type. A null or differently typed binding
            // throws at the cast instead of failing later.
            val values = component.sharedValues.get() as SharedValues
            val wrapper = component.storeInfoWrapper.get() as StoreInfoWrapper
            val resources = component.createAppResources()
            val mapper = StoreMapper(0)
            val changeStoreUseCase = component.changeStoreUseCase.get() as ChangeStoreUseCase
            // The dispatcher goes through Provisions.checkNotNull before it reaches a constructor.
            // Every other method that uses AppDispatchers.io does the same.
            val dispatcher = AppDispatchers.io
            Provisions.checkNotNull(dispatcher)
            return StoreChangeHelper(values, wrapper, resources, mapper, changeStoreUseCase, dispatcher)
        }

        // createStoreRepository and createStoreUseCase each build their own StoreRepository, so
        // the two collaborators here never share one instance.
        @JvmStatic
        fun createStoreInitUseCase(component: AppComponent): StoreInitUseCaseImpl {
            return StoreInitUseCaseImpl(
                component.createStoreRepository(),
                GetLorveRiaUseCase(
                    component.lorveRiaSelectionRepository.get() as LorveRiaSelectionRepository,
                    component.createStoreUseCase()
                ),
                LorveRiaUseCase(
                    component.lorveRiaSelectionRepository.get() as LorveRiaSelectionRepository,
                    0
                ),
                component.storeStateManager.get() as StoreStateManager
            )
        }

        @JvmStatic
        fun createGetLorveRiaUseCase(component: AppComponent): GetLorveRiaUseCase {
            return GetLorveRiaUseCase(
                component.lorveRiaSelectionRepository.get() as LorveRiaSelectionRepository,
                component.createStoreUseCase()
            )
        }

        // Moshi here comes from id 2, not from the moshiForPrefs binding (id 5) that
        // createPreferencesHelper uses.
        @JvmStatic
        fun createInsiderRepository(component: AppComponent): InsiderRepository {
            return InsiderRepository(
                PreferencesAccessor(component.sharedPreferences.get() as SharedPreferences, 3),
                MoshiConverter(component.moshi.get() as Moshi)
            )
        }

        @JvmStatic
        fun createNotificationHelper(component: AppComponent): NotificationHelper {
            return NotificationHelper(component.notificationManager.get() as NotificationManager)
        }

        // Returns the two-argument, Moshi-backed helper. createBasicPreferencesHelper below builds
        // one from SharedPreferences alone.
        @JvmStatic
        fun getPreferencesHelper(component: AppComponent): PreferencesHelper = component.createPreferencesHelper()

        @JvmStatic
        fun getAppResources(component: AppComponent): AppResources = component.createAppResources()

        @JvmStatic
        fun createAppContextHolder(component: AppComponent): AppContextHolder {
            val app = component.appResources.app
            Provisions.checkNotNull(app)
            component.module.javaClass
            return AppContextHolder(app, 0)
        }

        @JvmStatic
        fun createBasicPreferencesHelper(component: AppComponent): PreferencesHelper {
            return PreferencesHelper(component.sharedPreferences.get() as SharedPreferences)
        }

        @JvmStatic
        fun getStoreUseCase(component: AppComponent): GetStoreUseCase = component.createStoreUseCase()
    }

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
     * Builds a new repository on every call, together with its own PreferencesHelper and
     * InsiderDataSource, so separate callers get separate repositories.
     */
    fun createStoreRepository(): StoreRepository = StoreRepository(
        StoreLocalDataSource(storeInfoWrapper.get() as StoreInfoWrapper, createPreferencesHelper()),
        StoreRemoteDataSource(storeApiService.get() as StoreApiService),
        createInsiderDataSource()
    )

    fun createStoreUseCase(): GetStoreUseCase = GetStoreUseCase(createStoreRepository())

    fun createAuthenticationUseCase(): AuthenticationUseCase =
        AuthenticationUseCase(tokenInfoWrapper.get() as TokenInfoWrapper)

    /**
     * Each authenticator gets its own LocalSources, built freshly from the database DAOs.
     */
    fun createTokenAuthenticator(): TokenAuthenticator = TokenAuthenticator(
        tokenInfoWrapper.get() as TokenInfoWrapper,
        createLocalSources(),
        storeInfoWrapper.get() as StoreInfoWrapper,
        TokenParser(),
        sharedValues.get() as SharedValues
    )

    fun createCartOperationsRepository(): CartOperationsRepository {
        val service = cartOperationsApiService.get() as CartOperationsApiService
        val remoteDataSource = CartOperationsRemoteDataSource()
        // apiService is assigned before the data source goes into the repository, so the
        // repository never holds an unassigned source.
        remoteDataSource.apiService = service
        val wrapper = storeInfoWrapper.get() as StoreInfoWrapper
        // This StoreLocalDataSource takes only the wrapper, unlike the one in
        // createStoreRepository, which also receives a PreferencesHelper.
        val localDataSource = StoreLocalDataSource(wrapper)
        val tokenWrapper = tokenInfoWrapper.get() as TokenInfoWrapper
        val dispatcher = AppDispatchers.io
        Provisions.checkNotNull(dispatcher)
        return CartOperationsRepository(remoteDataSource, localDataSource, tokenWrapper, dispatcher)
    }

    /**
     * Each call builds its own store use case, authentication use case and repository. Only the
     * notifier and the state come from providers.
     */
    fun createCartOperationsUseCase(): CartOperationsUseCase {
        val storeUseCase = createStoreUseCase()
        val notifier = cartOperationsNotifier.get() as CartOperationsNotifier
        val authenticationUseCase = createAuthenticationUseCase()
        val repository = createCartOperationsRepository()
        val repositoryUseCase = RepositoryUseCase(repository, 14)
        val state = cartOperationsState.get() as CartOperationsState
        val dispatcher = AppDispatchers.io
        Provisions.checkNotNull(dispatcher)
        return CartOperationsUseCase(storeUseCase, notifier, authenticationUseCase, repositoryUseCase, state, dispatcher)
    }

    /**
     * Each client gets a new TokenAuthenticator and StoreHeaderInterceptor, but the
     * switchingProvider it receives is the same object on every call.
     */
    fun createApiClient(): ApiClient {
        val app = appResources.app
        Provisions.checkNotNull(app)
        val wrapper = tokenInfoWrapper.get() as TokenInfoWrapper
        val remoteSource = authRemoteSource.get() as AuthRemoteSource
        val authenticator = createTokenAuthenticator()
        val values = sharedValues.get() as SharedValues
        val storeWrapper = storeInfoWrapper.get() as StoreInfoWrapper
        val headerInterceptor = StoreHeaderInterceptor(storeWrapper)
        // The language binding must yield a String. The cast throws for null or any other type.
        val languageValue = language.get() as String
        val interceptor = RequestInterceptor(app, wrapper, remoteSource, authenticator, values, headerInterceptor, languageValue)
        return ApiClient(interceptor, switchingProvider)
    }

    /**
     * database.get() is called once per DAO. Each DAO is checked before LocalSources receives it.
     */
    fun createLocalSources(): LocalSources {
        val db = database.get() as TelvoniaDatabase
        val userDao = db.userDao()
        Provisions.checkNotNull(userDao)
        val db2 = database.get() as TelvoniaDatabase
        val sessionDao = db2.sessionDao()
        Provisions.checkNotNull(sessionDao)
        return LocalSources(userDao, sessionDao)
    }

    fun createPreferencesHelper(): PreferencesHelper =
        PreferencesHelper(moshiForPrefs.get() as Moshi, sharedPreferences.get() as SharedPreferences)

    /**
     * Two separate PreferencesHelper instances are made here. One goes straight to
     * InsiderDataSource, the other into TrackingConfig alongside the remote config service.
     */
    fun createInsiderDataSource(): InsiderDataSource {
        val app = appResources.app
        Provisions.checkNotNull(app)
        val preferencesHelper = createPreferencesHelper()
        val configPreferencesHelper = createPreferencesHelper()
        val configService = remoteConfigService.get() as RemoteConfigService
        val trackingConfig = TrackingConfig(configPreferencesHelper, configService)
        return InsiderDataSource(app, preferencesHelper, trackingConfig)
    }
}
