/*
 * Builds the objects one screen scope needs from two inputs: the app-wide AppComponent passed as
 * parent and the screen's SavedStateHandle. The 109 ScreenFactory fields each hold this graph and
 * a fixed index. The companion's static factories take the graph explicitly, read shared values
 * from parent's providers with get() and a cast, and assemble repositories, use cases and
 * interactors from them. The instance methods at the bottom build the repositories and home
 * building blocks that many factories reuse. Every factory call constructs a new object tree,
 * sharing only what parent's providers hand back.
 */
package app.di

import adapters.DualAdapter
import addressmapping.AddressMapper
import analyticsconfig.AnalyticsConfig
import android.content.SharedPreferences
import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import authmapping.AuthMapper
import cardform.CardFormUseCase
import cardform.CardPaymentUseCase
import cardinfo.CardInfoUseCase
import cardvalidation.CardValidators
import cartmapping.CartItemMapper
import cartmapping.CartMapper
import cartmapping.CartWidgetMapper
import categorymapping.CategoryMapper
import chaining.ChainedMapper
import checkoutflow.CheckoutFlowUseCase
import checks.ProvisionChecks
import com.google.common.collect.ImmutableSet
import com.google.crypto.tink.internal.p
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvevex.checkout.ui.payment.creditcardv2.domain.CreditCardDomainUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.InstallmentUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.cardinformation.CardInformationUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.pay.CreditCardPayUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.reward.RewardPointUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardArguments
import com.velvevex.common.marketing.wawlabs.WawlabsUseCase
import com.velvevex.repository.data.authentication.repository.AuthenticationRepository
import com.velvevex.repository.data.authentication.source.remote.AuthenticationApiService
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.local.SavedCardsLocalDataSource
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.SavedCardsApiService
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import com.velvevex.repository.data.cardoperations.masterpass.source.local.MasterPassLocalDataSource
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import com.velvevex.repository.data.categories.repository.CategoriesRepository
import com.velvevex.repository.data.categories.source.remote.CategoriesAndBrandsApiService
import com.velvevex.repository.data.checkout.repository.CheckoutRepository
import com.velvevex.repository.data.checkout.source.remote.CheckoutApiService
import com.velvevex.repository.data.checkout.source.remote.CheckoutPaymentApiService
import com.velvevex.repository.data.deeplink.repository.DeeplinkRepository
import com.velvevex.repository.data.deeplink.source.remote.DeeplinkApiService
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaRepository
import com.velvevex.repository.data.homeV2.repository.HomeRepository
import com.velvevex.repository.data.marketing.wawlabs.repository.WawlabsRepository
import com.velvevex.repository.data.marketing.wawlabs.source.WawlabsApiService
import com.velvevex.repository.data.orders.repository.OrdersRepository
import com.velvevex.repository.data.orders.source.remote.OrdersApiService
import com.velvevex.repository.data.plp.repository.ListingRepository
import com.velvevex.repository.data.plp.source.remote.ListingApiService
import com.velvevex.repository.data.verification.repository.VerificationRepository
import com.velvevex.repository.data.verification.source.remote.UserVerificationApiService
import com.velvevex.repository.domain.authentication.AuthenticationTokenUseCase
import com.velvevex.repository.domain.cardoperations.craftgatesavedcards.CraftgateSavedCardsUseCase
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassOtpUseCase
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassUseCase
import com.velvevex.repository.domain.cartoperations.CartCheckoutUseCase
import com.velvevex.repository.domain.cartoperations.CartOperationsUseCase
import com.velvevex.repository.domain.cartoperations.CartRefreshUseCase
import com.velvevex.repository.domain.cartoperations.CartRepositoryUseCase
import com.velvevex.repository.domain.categories.CategoriesUseCase
import com.velvevex.repository.domain.checkout.address.shippingaddress.ShippingAddressUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.insider.InsiderWidgetUseCase
import com.velvevex.repository.domain.store.StoreChangeUseCase
import widgets.WidgetContentUseCase
import com.velvevex.repository.domain.widgets.WidgetsUseCase
import com.velvevex.repository.hybrisinteractors.account.HybrisAccountInteractor
import com.velvevex.repository.hybrisinteractors.authentication.GuestLoginInteractor
import com.velvevex.repository.hybrisinteractors.authentication.LoginInteractor
import com.velvevex.repository.interactors.authentication.RegisterInteractor
import com.velvevex.repository.hybrisinteractors.favorite.FavoriteInteractor
import com.velvevex.repository.hybrisinteractors.home.HomeInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutCartInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutTokenInteractor
import com.velvevex.repository.interactors.account.AccountInteractor
import com.velvevex.repository.interactors.account.address.AddressInteractor
import com.velvevex.repository.interactors.account.favorite.FavoriteAccountInteractor
import com.velvevex.repository.interactors.account.help.contactform.ContactFormInteractor
import com.velvevex.repository.interactors.account.order.OrderInteractor
import com.velvevex.repository.interactors.account.personal.PersonalAccountInteractor
import com.velvevex.repository.interactors.account.personal.PersonalDetailsInteractor
import com.velvevex.repository.interactors.account.personal.PersonalInfoInteractor
import com.velvevex.repository.interactors.authentication.AuthenticationHelperInteractor
import com.velvevex.repository.interactors.authentication.AuthenticationInteractor
import com.velvevex.repository.interactors.authentication.SocialLoginInteractor
import com.velvevex.repository.interactors.cart.CartAddInteractor
import com.velvevex.repository.interactors.cart.CartDetailInteractor
import com.velvevex.repository.interactors.cart.CartInteractor
import com.velvevex.repository.interactors.cart.CartItemInteractor
import com.velvevex.repository.interactors.cart.CartQuantityInteractor
import com.velvevex.repository.interactors.cart.CartRemoveInteractor
import com.velvevex.repository.interactors.cart.CartSummaryInteractor
import com.velvevex.repository.interactors.cart.CartUpdateInteractor
import com.velvevex.repository.interactors.cart.DeleteCartInteractor
import com.velvevex.repository.interactors.common.CommonInteractor
import com.velvevex.repository.interactors.common.StoreCommonInteractor
import com.velvevex.repository.interactors.entrance.EntranceInteractor
import com.velvevex.repository.interactors.home.HomeStoreInteractor
import com.velvevex.repository.interactors.product.ProductInteractor
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.RemoteSources
import com.velvevex.repository.v2.addressoperations.data.repository.AddressRepository
import com.velvevex.repository.v2.addressoperations.data.source.remote.AddressApiService
import com.velvevex.repository.v2.addressoperations.domain.AddressUseCase
import com.velvevex.repository.v2.addressoperations.domain.LocationAddressUseCase
import com.velvevex.repository.v2.pickupoperations.data.repository.PickupRepository
import com.velvevex.repository.v2.pickupoperations.data.source.remote.PickupApiService
import com.velvevex.repository.v2.useroperations.data.repository.UserRepository
import com.velvevex.repository.v2.useroperations.domain.UserOperationsUseCase
import com.telvonia.v2.embroidery.data.repository.EmbroideryRepository
import com.telvonia.v2.embroidery.data.source.remote.EmbroideryApiService
import com.telvonia.v2.embroidery.domain.usecase.EmbroideryCartUseCase
import com.telvonia.v2.embroidery.domain.usecase.EmbroideryOptionsUseCase
import com.telvonia.v2.embroidery.domain.usecase.EmbroideryUseCase
import com.telvonia.v2.home.domain.usecase.HomeDeliveryInfoUseCase
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.ProductApiService
import com.telvonia.v2.productreview.data.repository.ProductReviewRepository
import com.telvonia.v2.productreview.data.source.remote.ProductReviewApiService
import com.telvonia.v2.search.data.repository.SearchRepository
import com.telvonia.v2.search.data.source.remote.SearchApiService
import combined.CombinedUseCase
import composite.CompositeUseCase
import converters.IndexedConverter
import creditcardstate.CreditCardFormState
import creditcardstate.CreditCardInfoState
import creditcardstate.CreditCardState
import datasources.ApiDataSource
import data.holder.CardInfoMapper
import data.holder.SavedCardsState
import deliveryinfo.DeliveryInfoUseCase
import lorveria.CheckoutDeliveryUseCase
import lorveria.LorveRiaStateUseCase
import lorveria.LorveRiaUpdateUseCase
import dispatch.AppScope
import dispatch.CoroutineDispatchers
import embroiderymapping.EmbroideryMapper
import favoritestatus.FavoriteStatusUseCase
import firebasetracking.FirebaseTracker
import formatters.IndexedFormatter
import holders.StateHolder
import homemapping.HomeMapper
import homeusecases.HomeUseCases
import widgets.BannerWidgetValidator
import widgets.ExpressOrderWidgetValidator
import homewidgets.WidgetIndexer
import indexedmapping.IndexedMapper
import insider.InsiderTracker
import insider.InsiderUserManager
import insidermapping.InsiderMapper
import listingmapping.ListingMapperPair
import mappers.CombinedMapper
import mappers.FieldMapper
import mappers.ResultMapper
import mappers.ValueMapper
import masterpass.MasterPassState
import masterpassusecases.MasterPassListUseCase
import masterpassusecases.MasterPassSessionUseCase
import multi.MultiUseCase
import app.network2.ApiClient
import network.AuthCache
import network.StoreHeaders
import paymentsummary.PaymentSummary
import pickup.PickupSource
import productdetail.ProductDetailUseCase
import productmapping.ProductMappers
import provision.Memoizer
import provision.ValueProvider
import remoteconfig.RemoteConfig
import remotesources.AuthRemoteDataSource
import remotesources.RemoteDataSource
import rewardbalance.RewardBalanceUseCase
import rewardmapping.RewardMapper
import servicesource.ServiceSource
import storebound.StoreBoundUseCase
import storeinfo.StoreInfoUseCase
import tracking.TrackerSet
import triples.TripleUseCase
import app.widget3.FlagHolder
import app.widget3.IndexedHolder
import app.keystore.EmptyState
import v8.PairUseCase
import widgetmapping.ExpressOrderMapper
import wrappers.SingleWrapper

// Screen-scoped graph; each ScreenFactory index selects the binding it builds through the static factories below.
class ServiceGraph(
    @JvmField val parent: AppComponent,
    serviceComponent: ServiceComponent,
    @JvmField val savedStateHandle: SavedStateHandle
) : ActivityComponentBase() {

    /**
     * Kotlin runs property initializers top to bottom inside the constructor, so each
     * ScreenFactory receives this graph before the routerProvider fields declared after it are
     * assigned. Until then those fields hold null. Indices 0 through 108 each appear exactly once
     * across these 109 fields.
     */
    @JvmField val routerProvider0 = ScreenFactory(parent, this, 0)
    @JvmField val routerProvider1 = ScreenFactory(parent, this, 1)
    @JvmField val routerProvider2 = ScreenFactory(parent, this, 2)
    @JvmField val routerProvider3 = ScreenFactory(parent, this, 3)
    @JvmField val routerProvider4 = ScreenFactory(parent, this, 4)
    @JvmField val routerProvider5 = ScreenFactory(parent, this, 5)
    @JvmField val routerProvider6 = ScreenFactory(parent, this, 6)
    @JvmField val routerProvider7 = ScreenFactory(parent, this, 7)
    @JvmField val routerProvider8 = ScreenFactory(parent, this, 8)
    @JvmField val routerProvider9 = ScreenFactory(parent, this, 9)
    @JvmField val routerProvider10 = ScreenFactory(parent, this, 10)
    /**
     * Nine fields pass through Memoizer.memoize and are typed ValueProvider: indices 12, 16, 40,
     * 42, 45, 56, 93, 106 and 108. The rest keep the plain ScreenFactory type. Each wrapped field
     * is declared just before the field with the next lower index, so its initializer runs first.
     */
    @JvmField val routerProvider12: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 12))
    @JvmField val routerProvider11 = ScreenFactory(parent, this, 11)
    @JvmField val routerProvider13 = ScreenFactory(parent, this, 13)
    @JvmField val routerProvider14 = ScreenFactory(parent, this, 14)
    /**
     * routerProvider16Of returns this exact field, so callers of that accessor share this one
     * wrapped provider per graph.
     */
    @JvmField val routerProvider16: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 16))
    @JvmField val routerProvider15 = ScreenFactory(parent, this, 15)
    @JvmField val routerProvider17 = ScreenFactory(parent, this, 17)
    @JvmField val routerProvider18 = ScreenFactory(parent, this, 18)
    @JvmField val routerProvider19 = ScreenFactory(parent, this, 19)
    @JvmField val routerProvider20 = ScreenFactory(parent, this, 20)
    @JvmField val routerProvider21 = ScreenFactory(parent, this, 21)
    @JvmField val routerProvider22 = ScreenFactory(parent, this, 22)
    @JvmField val routerProvider23 = ScreenFactory(parent, this, 23)
    @JvmField val routerProvider24 = ScreenFactory(parent, this, 24)
    @JvmField val routerProvider25 = ScreenFactory(parent, this, 25)
    @JvmField val routerProvider26 = ScreenFactory(parent, this, 26)
    @JvmField val routerProvider27 = ScreenFactory(parent, this, 27)
    @JvmField val routerProvider28 = ScreenFactory(parent, this, 28)
    @JvmField val routerProvider29 = ScreenFactory(parent, this, 29)
    @JvmField val routerProvider30 = ScreenFactory(parent, this, 30)
    @JvmField val routerProvider31 = ScreenFactory(parent, this, 31)
    @JvmField val routerProvider32 = ScreenFactory(parent, this, 32)
    @JvmField val routerProvider33 = ScreenFactory(parent, this, 33)
    @JvmField val routerProvider34 = ScreenFactory(parent, this, 34)
    @JvmField val routerProvider35 = ScreenFactory(parent, this, 35)
    @JvmField val routerProvider36 = ScreenFactory(parent, this, 36)
    @JvmField val routerProvider37 = ScreenFactory(parent, this, 37)
    @JvmField val routerProvider38 = ScreenFactory(parent, this, 38)
    /**
     * routerProvider40Of hands out this field itself rather than a new ScreenFactory.
     */
    @JvmField val routerProvider40: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 40))
    @JvmField val routerProvider39 = ScreenFactory(parent, this, 39)
    /**
     * routerProvider42Of returns this same wrapped object for every call on this graph.
     */
    @JvmField val routerProvider42: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 42))
    @JvmField val routerProvider41 = ScreenFactory(parent, this, 41)
    @JvmField val routerProvider43 = ScreenFactory(parent, this, 43)
    /**
     * Exposed through routerProvider45Of, which returns this field unchanged.
     */
    @JvmField val routerProvider45: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 45))
    @JvmField val routerProvider44 = ScreenFactory(parent, this, 44)
    @JvmField val routerProvider46 = ScreenFactory(parent, this, 46)
    @JvmField val routerProvider47 = ScreenFactory(parent, this, 47)
    @JvmField val routerProvider48 = ScreenFactory(parent, this, 48)
    @JvmField val routerProvider49 = ScreenFactory(parent, this, 49)
    @JvmField val routerProvider50 = ScreenFactory(parent, this, 50)
    @JvmField val routerProvider51 = ScreenFactory(parent, this, 51)
    @JvmField val routerProvider52 = ScreenFactory(parent, this, 52)
    @JvmField val routerProvider53 = ScreenFactory(parent, this, 53)
    @JvmField val routerProvider54 = ScreenFactory(parent, this, 54)
    /**
     * routerProvider56Of returns this field, so the wrapped provider is shared by every caller
     * holding this graph.
     */
    @JvmField val routerProvider56: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 56))
    @JvmField val routerProvider55 = ScreenFactory(parent, this, 55)
    @JvmField val routerProvider57 = ScreenFactory(parent, this, 57)
    @JvmField val routerProvider58 = ScreenFactory(parent, this, 58)
    @JvmField val routerProvider59 = ScreenFactory(parent, this, 59)
    @JvmField val routerProvider60 = ScreenFactory(parent, this, 60)
    @JvmField val routerProvider61 = ScreenFactory(parent, this, 61)
    @JvmField val routerProvider62 = ScreenFactory(parent, this, 62)
    @JvmField val routerProvider63 = ScreenFactory(parent, this, 63)
    @JvmField val routerProvider64 = ScreenFactory(parent, this, 64)
    @JvmField val routerProvider65 = ScreenFactory(parent, this, 65)
    @JvmField val routerProvider66 = ScreenFactory(parent, this, 66)
    @JvmField val routerProvider67 = ScreenFactory(parent, this, 67)
    @JvmField val routerProvider68 = ScreenFactory(parent, this, 68)
    @JvmField val routerProvider69 = ScreenFactory(parent, this, 69)
    @JvmField val routerProvider70 = ScreenFactory(parent, this, 70)
    @JvmField val routerProvider71 = ScreenFactory(parent, this, 71)
    @JvmField val routerProvider72 = ScreenFactory(parent, this, 72)
    @JvmField val routerProvider73 = ScreenFactory(parent, this, 73)
    @JvmField val routerProvider74 = ScreenFactory(parent, this, 74)
    @JvmField val routerProvider75 = ScreenFactory(parent, this, 75)
    @JvmField val routerProvider76 = ScreenFactory(parent, this, 76)
    @JvmField val routerProvider77 = ScreenFactory(parent, this, 77)
    @JvmField val routerProvider78 = ScreenFactory(parent, this, 78)
    @JvmField val routerProvider79 = ScreenFactory(parent, this, 79)
    @JvmField val routerProvider80 = ScreenFactory(parent, this, 80)
    @JvmField val routerProvider81 = ScreenFactory(parent, this, 81)
    @JvmField val routerProvider82 = ScreenFactory(parent, this, 82)
    @JvmField val routerProvider83 = ScreenFactory(parent, this, 83)
    @JvmField val routerProvider84 = ScreenFactory(parent, this, 84)
    @JvmField val routerProvider85 = ScreenFactory(parent, this, 85)
    @JvmField val routerProvider86 = ScreenFactory(parent, this, 86)
    @JvmField val routerProvider87 = ScreenFactory(parent, this, 87)
    @JvmField val routerProvider88 = ScreenFactory(parent, this, 88)
    @JvmField val routerProvider89 = ScreenFactory(parent, this, 89)
    @JvmField val routerProvider90 = ScreenFactory(parent, this, 90)
    @JvmField val routerProvider91 = ScreenFactory(parent, this, 91)
    /**
     * This is wrapped like 12, 16, 40, 42, 45 and 56, but the companion has no accessor for it, so
     * it is reached only through the field.
     */
    @JvmField val routerProvider93: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 93))
    @JvmField val routerProvider92 = ScreenFactory(parent, this, 92)
    @JvmField val routerProvider94 = ScreenFactory(parent, this, 94)
    @JvmField val routerProvider95 = ScreenFactory(parent, this, 95)
    @JvmField val routerProvider96 = ScreenFactory(parent, this, 96)
    @JvmField val routerProvider97 = ScreenFactory(parent, this, 97)
    @JvmField val routerProvider98 = ScreenFactory(parent, this, 98)
    @JvmField val routerProvider99 = ScreenFactory(parent, this, 99)
    @JvmField val routerProvider100 = ScreenFactory(parent, this, 100)
    @JvmField val routerProvider101 = ScreenFactory(parent, this, 101)
    @JvmField val routerProvider102 = ScreenFactory(parent, this, 102)
    @JvmField val routerProvider103 = ScreenFactory(parent, this, 103)
    @JvmField val routerProvider104 = ScreenFactory(parent, this, 104)
    /**
     * Wrapped by Memoizer.memoize but, like 93 and 108, it has no routerProviderNOf accessor in
     * the companion.
     */
    @JvmField val routerProvider106: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 106))
    @JvmField val routerProvider105 = ScreenFactory(parent, this, 105)
    /**
     * The highest index in the graph; it is declared before 107 like every other wrapped field.
     */
    @JvmField val routerProvider108: ValueProvider = Memoizer.memoize(ScreenFactory(parent, this, 108))
    @JvmField val routerProvider107 = ScreenFactory(parent, this, 107)

    companion object {

        // The graph parameter is ignored because createCardValidators needs only constants. Every
        // screen therefore gets an equivalent but separate CardFormUseCase.
        @JvmStatic
        fun createCardFormUseCase(graph: ServiceGraph): CardFormUseCase {
            val validators = createCardValidators()
            return CardFormUseCase(validators)
        }

        // createMasterPassRepository constructs a new repository on each call, so every session
        // use case built here sits on its own repository object.
        @JvmStatic
        fun createMasterPassSessionUseCase(graph: ServiceGraph): MasterPassSessionUseCase =
            MasterPassSessionUseCase(graph.createMasterPassRepository())

        // createSecondMasterPassOtpUseCase has the same body. The two return distinct objects over
        // distinct repository instances.
        @JvmStatic
        fun createMasterPassOtpUseCase(graph: ServiceGraph): MasterPassOtpUseCase =
            MasterPassOtpUseCase(graph.createMasterPassRepository())

        // Same body as createCardFormUseCase; an edit to one does not carry over to the other.
        @JvmStatic
        fun createOtherCardFormUseCase(graph: ServiceGraph): CardFormUseCase {
            val validators = createCardValidators()
            return CardFormUseCase(validators)
        }

        // The interactor is constructed with index 0, and its fields are assigned afterwards. A
        // caller only ever sees it fully filled, because it is returned after the last assignment.
        // createPersonalInfoInteractorVariant1 differs only in passing 1.
        @JvmStatic
        fun createPersonalInfoInteractorVariant0(graph: ServiceGraph): PersonalInfoInteractor {
            val interactor = PersonalInfoInteractor(0)
            // createSourcesRepository builds a fresh ApiClient and RemoteSources, so this
            // interactor does not share its network client object with any other interactor built
            // here.
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            // The cast throws if the provider yields null or an object of another class. Every
            // "parent.X.get() as T" in this file follows that same rule, so a provider bound to
            // the wrong type surfaces here at build time.
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // HomeUseCases has four slots filled by assignment. createHomeUseCases fills the same four
        // slots with entirely different objects, so what first to fourth mean depends on which
        // factory built the instance. Here, second holds a whole nested HomeUseCases.
        @JvmStatic
        fun createHomeScreenUseCases(graph: ServiceGraph): HomeUseCases {
            val parent = graph.parent
            val storeUseCase = parent.createStoreUseCase()
            val homeUseCases = graph.createHomeUseCases()
            val homeRepository = parent.homeRepository.get() as HomeRepository
            // FlagHolder starts at false here. createProductDetailUseCase also builds
            // FlagHolder(3), a different constructor.
            val flagHolder = FlagHolder(false)
            val useCases = HomeUseCases()
            useCases.first = storeUseCase
            useCases.second = homeUseCases
            useCases.third = homeRepository
            useCases.fourth = flagHolder
            return useCases
        }

        // Builds the credit-card screen state from navigation arguments stored under the key
        // CreditCardArgs. The handle read here is the one given to this graph's constructor, so
        // the arguments must be in it before this factory runs.
        @JvmStatic
        fun createCreditCardStateHolder(graph: ServiceGraph): StateHolder {
            val dispatcher = CoroutineDispatchers.mainDispatcher
            // The main dispatcher is checked before it becomes the StateHolder's dispatcher.
            ProvisionChecks.requireProvided(dispatcher)
            val handle = graph.savedStateHandle
            // SavedStateHandle.get returns null for a missing key, and the elvis turns that into
            // IllegalArgumentException. The type argument is not checked at runtime, so a stored
            // value of another class fails only when its properties are read below.
            val arguments = handle.get<CreditCardArguments>("CreditCardArgs")
                ?: throw IllegalArgumentException("CreditCardArguments not found in SavedStateHandle")
            // The gift-card flag from the arguments feeds both PaymentSummary and
            // CreditCardInfoState, so both parts of the state start in agreement. The other
            // summary fields start null or false, and the trailing integer is passed unchanged.
            val summary = PaymentSummary(null, null, null, null, false, false, null, false, arguments.isVelvevexGiftCardActive, 196607)
            // isMasterPassActive reaches only CreditCardFormState. The info state's first three
            // values start null.
            return StateHolder(
                dispatcher,
                CreditCardState(
                    CreditCardFormState(summary, null, arguments.isMasterPassActive, 125),
                    CreditCardInfoState(null, null, null, arguments.isVelvevexGiftCardActive)
                )
            )
        }

        // Needs nothing from parent except what createSourcesRepository reads.
        @JvmStatic
        fun createProductInteractor(graph: ServiceGraph): ProductInteractor {
            val interactor = ProductInteractor()
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // storeUseCase and preferenceHelper come from factory calls on parent rather than provider
        // reads, so each interactor gets whatever those calls return at this moment.
        @JvmStatic
        fun createCartDetailInteractor(graph: ServiceGraph): CartDetailInteractor {
            val interactor = CartDetailInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeUseCase = parent.createStoreUseCase()
            interactor.preferenceHelper = parent.createPreferenceHelper()
            parent.tokenInfoWrapper.get()
            return interactor
        }

        // The thirteen CheckoutInteractor factories differ only in the constructor index: 0, 1, 2,
        // 3, 4, 6, 7, 8, 11, 12, 13, 15 and 16. Each sets only sources. The index is the sole
        // thing separating one variant from another.
        @JvmStatic
        fun createCheckoutInteractorVariant8(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(8)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Paired with createContactFormInteractorVariant1, which passes 1 instead of 0.
        @JvmStatic
        fun createContactFormInteractorVariant0(graph: ServiceGraph): ContactFormInteractor {
            val interactor = ContactFormInteractor(0)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Besides sources, it takes the shared storeInfoWrapper provider value.
        @JvmStatic
        fun createHybrisAccountInteractor(graph: ServiceGraph): HybrisAccountInteractor {
            val interactor = HybrisAccountInteractor()
            interactor.sources = graph.createSourcesRepository()
            interactor.storeInfoWrapper = graph.parent.storeInfoWrapper.get() as StoreInfoWrapper
            return interactor
        }

        // Four factories build StoreBoundUseCase from a store use case and an index: 2, 4, 6 and
        // 8. StoreBoundUseCase is also built in other places with an auth use case instead of an
        // index, or with a FlagHolder and index 9. The class therefore has several constructor
        // shapes.
        @JvmStatic
        fun createStoreBoundUseCaseVariant4(graph: ServiceGraph): StoreBoundUseCase =
            StoreBoundUseCase(graph.parent.createStoreUseCase(), 4)

        // TripleUseCase is built three ways in this file. Here index 4 comes first.
        // createMasterPassTripleUseCase puts 8 first, and createPaymentTripleUseCase passes no
        // index at all.
        @JvmStatic
        fun createInsiderTripleUseCase(graph: ServiceGraph): TripleUseCase {
            val parent = graph.parent
            return TripleUseCase(4, AppComponent.createInsiderRepository(parent), parent.createStoreUseCase())
        }

        // AddressInteractor has three variant factories, for indices 0, 1 and 2. All of them set
        // only sources.
        @JvmStatic
        fun createAddressInteractorVariant1(graph: ServiceGraph): AddressInteractor {
            val interactor = AddressInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Sets only sources on the interactor itself.
        @JvmStatic
        fun createCommonInteractor(graph: ServiceGraph): CommonInteractor {
            val interactor = CommonInteractor()
            interactor.sources = graph.createSourcesRepository()
            graph.parent.sharedValues.get()
            return interactor
        }

        // cartStateUseCase comes from parent.createCartStateUseCase, a call, not a provider read,
        // so it is obtained freshly for each interactor.
        @JvmStatic
        fun createCartSummaryInteractor(graph: ServiceGraph): CartSummaryInteractor {
            val interactor = CartSummaryInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            parent.storeInfoWrapper.get()
            parent.tokenInfoWrapper.get()
            parent.sharedValues.get()
            parent.cartOperationsUseCase.get()
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            return interactor
        }

        // Variant index 8; see createStoreBoundUseCaseVariant4 for the other indices.
        @JvmStatic
        fun createStoreBoundUseCaseVariant8(graph: ServiceGraph): StoreBoundUseCase =
            StoreBoundUseCase(graph.parent.createStoreUseCase(), 8)

        // In all five MultiUseCase factories the integer is the second argument: 4 here, 5 for
        // cart widgets, 20 for checkout, 23 for deeplinks and 24 for products. The remaining
        // arguments keep the positions shown.
        @JvmStatic
        fun createCartMultiUseCase(graph: ServiceGraph): MultiUseCase {
            val parent = graph.parent
            return MultiUseCase(parent.createAuthUseCase(), 4, parent.createCartOperationsRepository(), parent.createStoreUseCase())
        }

        // Builds the home delivery-info use case from four layers. A CompositeUseCase holds a
        // DeliveryInfoUseCase, two PairUseCases, a store use case and CombinedMapper(17). Around
        // it come a store-and-delivery PairUseCase, a DualAdapter with index 22, the remote config
        // and the home tracker.
        @JvmStatic
        fun createHomeDeliveryInfoUseCase(graph: ServiceGraph): HomeDeliveryInfoUseCase {
            val parent = graph.parent
            // Tracing the calls, createStoreUseCase runs seven times directly. It runs three more
            // times inside createLorveRiaAdapter and the two createDeliveryStoreUseCase calls, ten
            // in all. lorveRiaRepository is read three times: once for LorveRiaStateUseCase with
            // index 0, once for a PairUseCase, and once in the adapter.
            return HomeDeliveryInfoUseCase(
                parent.createStoreUseCase(),
                CompositeUseCase(
                    DeliveryInfoUseCase(
                        parent.createStoreUseCase(), graph.createLorveRiaAdapter(),
                        LorveRiaStateUseCase(parent.lorveRiaRepository.get() as LorveRiaRepository, 0)
                    ),
                    PairUseCase(
                        graph.createCheckoutRepository(), ListingMapperPair(IndexedMapper(17), IndexedConverter(17)),
                        StoreBoundUseCase(parent.createStoreUseCase(), 3)
                    ),
                    PairUseCase(parent.lorveRiaRepository.get() as LorveRiaRepository, parent.createStoreUseCase()),
                    parent.createStoreUseCase(),
                    CombinedMapper(17)
                ),
                PairUseCase(parent.createStoreUseCase(), graph.createDeliveryStoreUseCase()),
                DualAdapter(22, parent.createStoreUseCase(), graph.createDeliveryStoreUseCase()),
                parent.remoteConfig.get() as RemoteConfig,
                AppComponent.createHomeTracker(parent)
            )
        }

        // Six FavoriteInteractor factories exist, for indices 0 to 5, and each sets only sources.
        @JvmStatic
        fun createFavoriteInteractorVariant1(graph: ServiceGraph): FavoriteInteractor {
            val interactor = FavoriteInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Takes no input from the graph; each call returns a new EmptyState.
        @JvmStatic
        fun createEmptyState(graph: ServiceGraph): EmptyState = EmptyState()

        // Index 2 of the six FavoriteInteractor variants.
        @JvmStatic
        fun createFavoriteInteractorVariant2(graph: ServiceGraph): FavoriteInteractor {
            val interactor = FavoriteInteractor(2)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Four StoreInfoUseCase factories, First through Fourth, have identical bodies. Each wraps
        // its own createStoreUseCase call.
        @JvmStatic
        fun createFirstStoreInfoUseCase(graph: ServiceGraph): StoreInfoUseCase =
            StoreInfoUseCase(graph.parent.createStoreUseCase())

        // The six cart interactors built here share one pattern: item, update, add, quantity,
        // remove and CartInteractor. Each gets sources, the shared storeInfoWrapper, a brand-new
        // CartMapper and the shared cartOperationsUseCase.
        @JvmStatic
        fun createCartItemInteractor(graph: ServiceGraph): CartItemInteractor {
            val interactor = CartItemInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            parent.tokenInfoWrapper.get()
            parent.sharedValues.get()
            // A new CartMapper per interactor; nothing else holds this instance.
            interactor.cartMapper = CartMapper()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            return interactor
        }

        // Fills seven fields, one fewer than createAuthenticationInteractor and
        // createRegisterInteractor, because no preferenceHelper is set. storeInfoWrapper is
        // assigned before sources, unlike most factories; the returned object has the same fields
        // either way.
        @JvmStatic
        fun createLoginInteractor(graph: ServiceGraph): LoginInteractor {
            val interactor = LoginInteractor()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            interactor.sources = graph.createSourcesRepository()
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            interactor.sharedValues = parent.sharedValues.get() as SharedValues
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // Same field set as createCartItemInteractor.
        @JvmStatic
        fun createCartUpdateInteractor(graph: ServiceGraph): CartUpdateInteractor {
            val interactor = CartUpdateInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            parent.tokenInfoWrapper.get()
            interactor.cartMapper = CartMapper()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            return interactor
        }

        // Sets eight fields: sources, preferenceHelper, both wrappers, sharedValues,
        // cartStateUseCase, cartOperationsUseCase and userManager. createRegisterInteractor sets
        // the same eight, in a different order.
        @JvmStatic
        fun createAuthenticationInteractor(graph: ServiceGraph): AuthenticationInteractor {
            val interactor = AuthenticationInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.preferenceHelper = parent.createPreferenceHelper()
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            interactor.sharedValues = parent.sharedValues.get() as SharedValues
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // Adds the shared favoriteUseCase to the token, shared-values and user-manager fields.
        // createAccountInteractor sets all of these plus preferenceHelper, localSources and
        // storeInfoWrapper.
        @JvmStatic
        fun createPersonalDetailsInteractor(graph: ServiceGraph): PersonalDetailsInteractor {
            val interactor = PersonalDetailsInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.sharedValues = parent.sharedValues.get() as SharedValues
            interactor.favoriteUseCase = parent.favoriteUseCase.get() as FavoriteUseCase
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // The widest interactor factory here, with nine fields. localSources comes from
        // parent.createLocalSources, a call made per interactor.
        @JvmStatic
        fun createAccountInteractor(graph: ServiceGraph): AccountInteractor {
            val interactor = AccountInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.preferenceHelper = parent.createPreferenceHelper()
            interactor.localSources = parent.createLocalSources()
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            interactor.sharedValues = parent.sharedValues.get() as SharedValues
            interactor.favoriteUseCase = parent.favoriteUseCase.get() as FavoriteUseCase
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // Identical body to createFirstStoreInfoUseCase.
        @JvmStatic
        fun createSecondStoreInfoUseCase(graph: ServiceGraph): StoreInfoUseCase =
            StoreInfoUseCase(graph.parent.createStoreUseCase())

        // Variant index 6.
        @JvmStatic
        fun createStoreBoundUseCaseVariant6(graph: ServiceGraph): StoreBoundUseCase =
            StoreBoundUseCase(graph.parent.createStoreUseCase(), 6)

        // Builds four independent ValueMapper(16) objects, one per slot, so no two validators
        // share a mapper. Three are wrapped, in FieldMapper, in CombinedMapper with 15 and in
        // ResultMapper. The fourth goes in bare as the second constructor argument. The locals are
        // created in a different order from the call's arguments, so edits must follow the call's
        // positions.
        @JvmStatic
        fun createCardValidators(): CardValidators {
            val firstValueMapper = ValueMapper(16)
            val fieldMapper = FieldMapper(firstValueMapper)
            val secondValueMapper = ValueMapper(16)
            val combinedMapper = CombinedMapper(secondValueMapper, 15)
            val thirdValueMapper = ValueMapper(16)
            val resultMapper = ResultMapper(thirdValueMapper)
            val fourthValueMapper = ValueMapper(16)
            return CardValidators(fieldMapper, fourthValueMapper, combinedMapper, resultMapper)
        }

        // Takes the same first five argument shapes as createCheckoutFlowUseCase: auth use case,
        // lorveRiaRepository, an index-24 object, store use case and delivery store use case. Here
        // the index-24 object is IndexedConverter, where the checkout flow uses IndexedMapper.
        @JvmStatic
        fun createDeliveryCompositeUseCase(graph: ServiceGraph): CompositeUseCase {
            val parent = graph.parent
            return CompositeUseCase(
                parent.createAuthUseCase(),
                parent.lorveRiaRepository.get() as LorveRiaRepository, IndexedConverter(24),
                parent.createStoreUseCase(), graph.createDeliveryStoreUseCase()
            )
        }

        // Builds a one-element TrackerSet exactly as createTrackerSet does but inline, so the two
        // factories produce separate sets. The p instance receives the store use case and the set
        // through its constructor. analyticsConfig is then written to its b field before the
        // object leaves this method.
        @JvmStatic
        fun createStoreTrackerHolder(graph: ServiceGraph): p {
            val parent = graph.parent
            val storeUseCase = parent.createStoreUseCase()
            // createStoreUseCase is called again here for the tracker's StoreInfoUseCase,
            // separately from the call two lines above.
            val trackers = TrackerSet(
                ImmutableSet.of(
                    FirebaseTracker(parent.firebaseAnalytics.get() as FirebaseAnalytics, StoreInfoUseCase(parent.createStoreUseCase()))
                )
            )
            val holder = p(storeUseCase, trackers)
            holder.b = parent.analyticsConfig.get() as AnalyticsConfig
            return holder
        }

        // Needs no graph, because all four mappers come from constants. The same combination of
        // 24, 18, 21 and 19 is written out again inside createHomeWidgetUseCases and, spread over
        // a CompositeUseCase, in createProductDetailUseCase. Changing the numbers here does not
        // change those copies.
        @JvmStatic
        fun createProductMappers(): ProductMappers =
            ProductMappers(ValueMapper(24), ChainedMapper(CombinedMapper(24), 18), ResultMapper(21), FieldMapper(19))

        // Index 2 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant2(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(2)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 0. createDeleteCartInteractorVariant1 passes 1 and touches no parent providers.
        @JvmStatic
        fun createDeleteCartInteractorVariant0(graph: ServiceGraph): DeleteCartInteractor {
            val interactor = DeleteCartInteractor(0)
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            parent.storeInfoWrapper.get()
            parent.tokenInfoWrapper.get()
            parent.sharedValues.get()
            return interactor
        }

        // The first argument repeats the PairUseCase from createHomeDeliveryInfoUseCase: a
        // checkout repository, mapper and converter at 17, and a store-bound use case at 3. A
        // second StoreBoundUseCase at 3 closes the argument list. Each of the two checkout
        // repositories and both store-bound objects comes from its own call.
        @JvmStatic
        fun createCheckoutMultiUseCase(graph: ServiceGraph): MultiUseCase {
            val parent = graph.parent
            return MultiUseCase(
                PairUseCase(
                    graph.createCheckoutRepository(), ListingMapperPair(IndexedMapper(17), IndexedConverter(17)),
                    StoreBoundUseCase(parent.createStoreUseCase(), 3)
                ),
                20,
                CheckoutDeliveryUseCase(graph.createCheckoutRepository(), parent.createStoreUseCase()),
                StoreBoundUseCase(parent.createStoreUseCase(), 3)
            )
        }

        // One use case here causes six MasterPassRepository objects to be constructed. Two come
        // inside createCardInfoUseCase, one is passed directly, two come inside
        // createMasterPassCombinedUseCase and one is wrapped by ValueMapper. They share only what
        // parent's providers return, such as masterPassState and sharedPreferences.
        @JvmStatic
        fun createCreditCardPayUseCase(graph: ServiceGraph): CreditCardPayUseCase =
            CreditCardPayUseCase(
                graph.createCardInfoUseCase(), graph.createMasterPassRepository(), IndexedFormatter(7),
                ServiceSource(graph.createCheckoutRepository(), 20), graph.parent.createStoreUseCase(),
                graph.createMasterPassCombinedUseCase(), ValueMapper(graph.createMasterPassRepository()), IndexedMapper(25)
            )

        // Extends the createDeliveryCompositeUseCase argument shape with IndexedMapper in place of
        // IndexedConverter. It then adds a LorveRia adapter, the shared cartCheckoutUseCase and a
        // new AddressMapper.
        @JvmStatic
        fun createCheckoutFlowUseCase(graph: ServiceGraph): CheckoutFlowUseCase {
            val parent = graph.parent
            return CheckoutFlowUseCase(
                parent.createAuthUseCase(),
                parent.lorveRiaRepository.get() as LorveRiaRepository, IndexedMapper(24),
                parent.createStoreUseCase(), graph.createDeliveryStoreUseCase(), graph.createLorveRiaAdapter(),
                parent.cartCheckoutUseCase.get() as CartCheckoutUseCase, AddressMapper()
            )
        }

        // ServiceSource wraps the checkout repository with 20 in all five factories that use it:
        // this one, createSecondCardPaymentUseCase, both credit-card pay factories and
        // createPaymentTripleUseCase.
        @JvmStatic
        fun createCardPaymentUseCase(graph: ServiceGraph): CardPaymentUseCase =
            CardPaymentUseCase(ServiceSource(graph.createCheckoutRepository(), 20), ResultMapper(13), graph.parent.createStoreUseCase())

        // Needs only sources.
        @JvmStatic
        fun createEntranceInteractor(graph: ServiceGraph): EntranceInteractor {
            val interactor = EntranceInteractor()
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Uses the same ingredients as createCreditCardPayUseCase, without IndexedMapper(25) and
        // with the combined use case moved to second place. The argument order differs, so the two
        // factories cannot be merged by copying arguments across. Six repository objects are again
        // constructed.
        @JvmStatic
        fun createSecondCreditCardPayUseCase(graph: ServiceGraph): CreditCardPayUseCase =
            CreditCardPayUseCase(
                graph.createCardInfoUseCase(), graph.createMasterPassCombinedUseCase(), graph.createMasterPassRepository(),
                IndexedFormatter(7), ServiceSource(graph.createCheckoutRepository(), 20), graph.parent.createStoreUseCase(),
                ValueMapper(graph.createMasterPassRepository())
            )

        // Wraps the shared favoriteUseCase provider value; no new repository is built.
        @JvmStatic
        fun createFavoriteStatusUseCase(graph: ServiceGraph): FavoriteStatusUseCase =
            FavoriteStatusUseCase(graph.parent.favoriteUseCase.get() as FavoriteUseCase)

        // FieldMapper(14) reappears inside createRewardPointUseCase. Each use builds its own
        // instance.
        @JvmStatic
        fun createPaymentTripleUseCase(graph: ServiceGraph): TripleUseCase =
            TripleUseCase(FieldMapper(14), ServiceSource(graph.createCheckoutRepository(), 20), graph.parent.createStoreUseCase())

        // Builds the same categories chain as createCategoriesUseCase: API service, then
        // ApiDataSource, then CategoriesRepository on the IO dispatcher. Each factory builds its
        // own copy of that chain. DualAdapter takes its index 11 as the first argument.
        @JvmStatic
        fun createCategoriesAdapter(graph: ServiceGraph): DualAdapter {
            val service = graph.parent.categoriesApi.get() as CategoriesAndBrandsApiService
            val dataSource = ApiDataSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            // Every read of ioDispatcher in this file is followed by this check before the
            // dispatcher is handed to a repository or use case.
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = CategoriesRepository(dataSource, ioDispatcher)
            val storeUseCase = graph.parent.createStoreUseCase()
            return DualAdapter(11, repository, storeUseCase)
        }

        // Same as createCardPaymentUseCase minus ResultMapper(13), so CardPaymentUseCase has a
        // two-argument constructor alongside the three-argument one.
        @JvmStatic
        fun createSecondCardPaymentUseCase(graph: ServiceGraph): CardPaymentUseCase =
            CardPaymentUseCase(ServiceSource(graph.createCheckoutRepository(), 20), graph.parent.createStoreUseCase())

        // createSecondRewardBalanceUseCase has an identical body. Both use the payment repository,
        // not the checkout one, and both build CombinedMapper(ResultMapper(8), 8).
        @JvmStatic
        fun createRewardBalanceUseCase(graph: ServiceGraph): RewardBalanceUseCase =
            RewardBalanceUseCase(graph.createCheckoutPaymentRepository(), graph.parent.createStoreUseCase(), CombinedMapper(ResultMapper(8), 8))

        @JvmStatic
        fun createStoreBoundUseCaseVariant2(graph: ServiceGraph): StoreBoundUseCase =
            StoreBoundUseCase(graph.parent.createStoreUseCase(), 2)

        // Same as createRewardBalanceUseCase, returning a separate instance.
        @JvmStatic
        fun createSecondRewardBalanceUseCase(graph: ServiceGraph): RewardBalanceUseCase =
            RewardBalanceUseCase(graph.createCheckoutPaymentRepository(), graph.parent.createStoreUseCase(), CombinedMapper(ResultMapper(8), 8))

        // Index 1. createCheckoutCartInteractorVariant2 is the same with 2.
        @JvmStatic
        fun createCheckoutCartInteractorVariant1(graph: ServiceGraph): CheckoutCartInteractor {
            val interactor = CheckoutCartInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            parent.storeInfoWrapper.get()
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            return interactor
        }

        // The repository chain matches createCategoriesAdapter. The mapper and store use case are
        // new here, and the result is a use case rather than an adapter.
        @JvmStatic
        fun createCategoriesUseCase(graph: ServiceGraph): CategoriesUseCase {
            val service = graph.parent.categoriesApi.get() as CategoriesAndBrandsApiService
            val dataSource = ApiDataSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = CategoriesRepository(dataSource, ioDispatcher)
            val mapper = CategoryMapper()
            val storeUseCase = graph.parent.createStoreUseCase()
            return CategoriesUseCase(repository, mapper, storeUseCase)
        }

        // Index 2 of the checkout cart variants.
        @JvmStatic
        fun createCheckoutCartInteractorVariant2(graph: ServiceGraph): CheckoutCartInteractor {
            val interactor = CheckoutCartInteractor(2)
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            parent.storeInfoWrapper.get()
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            return interactor
        }

        // ApiDataSource is created empty and given its service by assignment, unlike the
        // constructor form used for categories and addresses. createCheckoutPaymentRepository
        // follows the same pattern.
        @JvmStatic
        fun createDeeplinkMultiUseCase(graph: ServiceGraph): MultiUseCase {
            val parent = graph.parent
            val service = parent.deeplinkApi.get() as DeeplinkApiService
            val dataSource = ApiDataSource()
            dataSource.apiService = service
            val repository = DeeplinkRepository(dataSource)
            val mapper = IndexedMapper(21)
            val storeUseCase = parent.createStoreUseCase()
            return MultiUseCase(repository, 23, mapper, storeUseCase)
        }

        // Uses the ProductMappers constructor that takes a repository and 0, not the four-mapper
        // form from createProductMappers.
        @JvmStatic
        fun createProductDetailMappers(graph: ServiceGraph): ProductMappers =
            ProductMappers(graph.createProductRepository(), 0)

        // Builds nothing: every call with the same graph returns the same ValueProvider object.
        @JvmStatic
        fun routerProvider40Of(graph: ServiceGraph): ValueProvider = graph.routerProvider40

        // DualAdapter with index 29 over a new product repository.
        @JvmStatic
        fun createProductAdapter(graph: ServiceGraph): DualAdapter =
            DualAdapter(29, graph.createProductRepository(), graph.parent.createStoreUseCase())

        // Builds the same pickup repository as createPickupSource, but returns it inside a
        // SingleWrapper whose value is assigned after construction.
        @JvmStatic
        fun createPickupWrapper(graph: ServiceGraph): SingleWrapper {
            val source = PickupSource(graph.parent.pickupApi.get() as PickupApiService)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = PickupRepository(source, ioDispatcher)
            ValueMapper(17)
            val wrapper = SingleWrapper()
            wrapper.value = repository
            return wrapper
        }

        // Returns the graph's field unchanged.
        @JvmStatic
        fun routerProvider42Of(graph: ServiceGraph): ValueProvider = graph.routerProvider42

        // The embroidery chain is service, then ServiceSource, then EmbroideryRepository on the IO
        // dispatcher. createEmbroideryUseCase builds an identical chain without the mapper and
        // store use case.
        @JvmStatic
        fun createEmbroideryOptionsUseCase(graph: ServiceGraph): EmbroideryOptionsUseCase {
            val service = graph.parent.embroideryApi.get() as EmbroideryApiService
            val source = ServiceSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = EmbroideryRepository(source, ioDispatcher)
            val mapper = EmbroideryMapper()
            val storeUseCase = graph.parent.createStoreUseCase()
            return EmbroideryOptionsUseCase(repository, mapper, storeUseCase)
        }

        // Gathers eleven building blocks into one CompositeUseCase in a fixed order, then fills
        // ProductDetailUseCase by assignment and sets enabled to true last. createStoreUseCase is
        // called three times: inside StoreBoundUseCase with index 9, as the composite's tenth
        // argument, and for the use case's own storeUseCase field.
        @JvmStatic
        fun createProductDetailUseCase(graph: ServiceGraph): ProductDetailUseCase {
            val repository = graph.createProductRepository()
            val valueMapper = ValueMapper(24)
            val flagHolder = FlagHolder(3)
            val parent = graph.parent
            val storeUseCase = parent.createStoreUseCase()
            val storeBoundUseCase = StoreBoundUseCase(flagHolder, storeUseCase, 9)
            val emptyState = EmptyState()
            val fieldMapper = FieldMapper(19)
            // The two indexers, 4 and then 3, go to the composite as its fifth and sixth
            // arguments.
            val firstIndexer = WidgetIndexer(4)
            val secondIndexer = WidgetIndexer(3)
            val combinedMapper = CombinedMapper(24)
            val chainedMapper = ChainedMapper(combinedMapper, 18)
            // A new HomeUseCases, with its own widget set, is built just for this product use
            // case.
            val homeUseCases = graph.createHomeUseCases()
            val secondFlagHolder = FlagHolder(false)
            val secondStoreUseCase = parent.createStoreUseCase()
            val resultMapper = ResultMapper(21)
            // The composite's argument order matters because several arguments share a type, such
            // as the two indexers and the two mappers. Swapping them compiles but changes which
            // object fills each slot.
            val composite = CompositeUseCase(
                valueMapper, storeBoundUseCase, emptyState, fieldMapper, firstIndexer, secondIndexer,
                chainedMapper, homeUseCases, secondFlagHolder, secondStoreUseCase, resultMapper
            )
            val thirdStoreUseCase = parent.createStoreUseCase()
            val useCase = ProductDetailUseCase()
            useCase.repository = repository
            useCase.composite = composite
            useCase.storeUseCase = thirdStoreUseCase
            useCase.enabled = true
            return useCase
        }

        // Returns the same wrapped provider on every call.
        @JvmStatic
        fun routerProvider45Of(graph: ServiceGraph): ValueProvider = graph.routerProvider45

        // Pairs the cart operations repository with a CartWidgetMapper. That mapper holds the
        // four-mapper ProductMappers and a DualAdapter over the shared cart operations use case
        // and token wrapper.
        @JvmStatic
        fun createCartWidgetMultiUseCase(graph: ServiceGraph): MultiUseCase {
            val parent = graph.parent
            return MultiUseCase(
                parent.createCartOperationsRepository(), 5, parent.createStoreUseCase(),
                CartWidgetMapper(
                    createProductMappers(),
                    DualAdapter(
                        parent.cartOperationsUseCase.get() as CartOperationsUseCase,
                        parent.tokenInfoWrapper.get() as TokenInfoWrapper
                    )
                )
            )
        }

        // Third of four identical StoreInfoUseCase factories.
        @JvmStatic
        fun createThirdStoreInfoUseCase(graph: ServiceGraph): StoreInfoUseCase =
            StoreInfoUseCase(graph.parent.createStoreUseCase())

        // Returns the graph's field unchanged.
        @JvmStatic
        fun routerProvider12Of(graph: ServiceGraph): ValueProvider = graph.routerProvider12

        // This is the only CombinedUseCase factory that passes an integer, 19, and it passes it
        // first. The DualAdapter over cartOperationsUseCase and tokenInfoWrapper is built the same
        // way in createCartWidgetMultiUseCase and createHomeWidgetUseCases, once per call.
        @JvmStatic
        fun createListingCombinedUseCase(graph: ServiceGraph): CombinedUseCase {
            // The listing service is wrapped twice, in ChainedMapper and then in SingleWrapper,
            // before ListingRepository receives it.
            val listingRepository = ListingRepository(SingleWrapper(ChainedMapper(graph.parent.listingApi.get() as ListingApiService)))
            val parent = graph.parent
            return CombinedUseCase(
                19,
                listingRepository,
                CartWidgetMapper(
                    FieldMapper(23), ResultMapper(22), createProductMappers(), CombinedMapper(22),
                    DualAdapter(
                        parent.cartOperationsUseCase.get() as CartOperationsUseCase,
                        parent.tokenInfoWrapper.get() as TokenInfoWrapper
                    )
                )
            )
        }

        // Sets seven fields. Unlike the login, register and authentication interactors, it gets no
        // cartOperationsUseCase.
        @JvmStatic
        fun createSocialLoginInteractor(graph: ServiceGraph): SocialLoginInteractor {
            val interactor = SocialLoginInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.preferenceHelper = parent.createPreferenceHelper()
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.sharedValues = parent.sharedValues.get() as SharedValues
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // Returns the graph's field unchanged.
        @JvmStatic
        fun routerProvider16Of(graph: ServiceGraph): ValueProvider = graph.routerProvider16

        // The same ioDispatcher is checked twice and used twice: once by AddressRepository and
        // once by LocationAddressUseCase itself. The Geocoder comes from a parent provider.
        @JvmStatic
        fun createLocationAddressUseCase(graph: ServiceGraph): LocationAddressUseCase {
            val parent = graph.parent
            val geocoder = parent.geocoder.get() as Geocoder
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val service = graph.parent.addressApi.get() as AddressApiService
            val dataSource = ApiDataSource(service)
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = AddressRepository(dataSource, ioDispatcher)
            val mapper = AddressMapper()
            val storeUseCase = parent.createStoreUseCase()
            return LocationAddressUseCase(geocoder, ioDispatcher, repository, mapper, storeUseCase)
        }

        // Same body as createMasterPassOtpUseCase, producing a separate object over a separate
        // repository.
        @JvmStatic
        fun createSecondMasterPassOtpUseCase(graph: ServiceGraph): MasterPassOtpUseCase =
            MasterPassOtpUseCase(graph.createMasterPassRepository())

        // Returns the graph's field unchanged.
        @JvmStatic
        fun routerProvider56Of(graph: ServiceGraph): ValueProvider = graph.routerProvider56

        // Builds the same address repository chain as createLocationAddressUseCase. Here the
        // constructor order is repository, store use case, mapper, while the location use case
        // takes mapper before store use case.
        @JvmStatic
        fun createAddressUseCase(graph: ServiceGraph): AddressUseCase {
            val service = graph.parent.addressApi.get() as AddressApiService
            val dataSource = ApiDataSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = AddressRepository(dataSource, ioDispatcher)
            val storeUseCase = graph.parent.createStoreUseCase()
            val mapper = AddressMapper()
            return AddressUseCase(repository, storeUseCase, mapper)
        }

        // OrderInteractor has three variant factories, for indices 1, 2 and 4.
        @JvmStatic
        fun createOrderInteractorVariant4(graph: ServiceGraph): OrderInteractor {
            val interactor = OrderInteractor(4)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Returns the handle this graph was built with, the same one createCreditCardStateHolder
        // reads its arguments from.
        @JvmStatic
        fun savedStateHandleOf(graph: ServiceGraph): SavedStateHandle = graph.savedStateHandle

        // Builds two separate repositories: one for the TripleUseCase and one inside its session
        // use case.
        @JvmStatic
        fun createMasterPassTripleUseCase(graph: ServiceGraph): TripleUseCase =
            TripleUseCase(8, graph.createMasterPassRepository(), MasterPassSessionUseCase(graph.createMasterPassRepository()))

        // The review chain is service, then RemoteDataSource, then ProductReviewRepository. Here
        // it is wrapped in ApiDataSource. createProductReviewAdapter builds an identical chain and
        // wraps it in DualAdapter with 14 instead.
        @JvmStatic
        fun createProductReviewDataSource(graph: ServiceGraph): ApiDataSource {
            val service = graph.parent.productReviewApi.get() as ProductReviewApiService
            val remoteDataSource = RemoteDataSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = ProductReviewRepository(remoteDataSource, ioDispatcher)
            return ApiDataSource(repository)
        }

        // Index 0 of the address interactor variants.
        @JvmStatic
        fun createAddressInteractorVariant0(graph: ServiceGraph): AddressInteractor {
            val interactor = AddressInteractor(0)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Builds two checkout repositories and two store use cases: one pair goes straight to
        // CreditCardDomainUseCase and the other into CheckoutDeliveryUseCase. The IO dispatcher is
        // the last argument.
        @JvmStatic
        fun createCreditCardDomainUseCase(graph: ServiceGraph): CreditCardDomainUseCase {
            val parent = graph.parent
            val storeUseCase = parent.createStoreUseCase()
            val repository = graph.createCheckoutRepository()
            val secondRepository = graph.createCheckoutRepository()
            val secondStoreUseCase = parent.createStoreUseCase()
            val deliveryUseCase = CheckoutDeliveryUseCase(secondRepository, secondStoreUseCase)
            val cartStateUseCase = parent.createCartStateUseCase()
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            return CreditCardDomainUseCase(storeUseCase, repository, deliveryUseCase, cartStateUseCase, ioDispatcher)
        }

        // Takes localSources from parent.createLocalSources alongside sources and the token
        // wrapper.
        @JvmStatic
        fun createGuestLoginInteractor(graph: ServiceGraph): GuestLoginInteractor {
            val interactor = GuestLoginInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.localSources = parent.createLocalSources()
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            return interactor
        }

        // Combines a cart operations repository, a new CartItemMapper, store and auth use cases,
        // and the shared cartOperationsUseCase.
        @JvmStatic
        fun createEmbroideryCartUseCase(graph: ServiceGraph): EmbroideryCartUseCase {
            val parent = graph.parent
            return EmbroideryCartUseCase(
                parent.createCartOperationsRepository(), CartItemMapper(), parent.createStoreUseCase(),
                parent.createAuthUseCase(), parent.cartOperationsUseCase.get() as CartOperationsUseCase
            )
        }

        // The orders service is wrapped in ChainedMapper before OrdersRepository receives it with
        // the IO dispatcher. ResultMapper uses 18.
        @JvmStatic
        fun createOrdersCombinedUseCase(graph: ServiceGraph): CombinedUseCase {
            val parent = graph.parent
            val service = parent.ordersApi.get() as OrdersApiService
            val chainedMapper = ChainedMapper(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = OrdersRepository(chainedMapper, ioDispatcher)
            val storeUseCase = parent.createStoreUseCase()
            val resultMapper = ResultMapper(18)
            return CombinedUseCase(repository, storeUseCase, resultMapper)
        }

        // Sets the same eight fields as createAuthenticationInteractor in a different order.
        @JvmStatic
        fun createRegisterInteractor(graph: ServiceGraph): RegisterInteractor {
            val interactor = RegisterInteractor()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            interactor.sources = graph.createSourcesRepository()
            interactor.preferenceHelper = parent.createPreferenceHelper()
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.sharedValues = parent.sharedValues.get() as SharedValues
            interactor.cartStateUseCase = parent.createCartStateUseCase()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // Only sources and the shared storeInfoWrapper.
        @JvmStatic
        fun createStoreCommonInteractor(graph: ServiceGraph): StoreCommonInteractor {
            val interactor = StoreCommonInteractor()
            interactor.sources = graph.createSourcesRepository()
            interactor.storeInfoWrapper = graph.parent.storeInfoWrapper.get() as StoreInfoWrapper
            return interactor
        }

        // PickupSource appears at two levels here. The inner one wraps the raw service and feeds
        // PickupRepository; the outer one wraps that repository with ValueMapper(17). The two use
        // different constructors.
        @JvmStatic
        fun createPickupSource(graph: ServiceGraph): PickupSource {
            val service = graph.parent.pickupApi.get() as PickupApiService
            val source = PickupSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = PickupRepository(source, ioDispatcher)
            val valueMapper = ValueMapper(17)
            return PickupSource(repository, valueMapper)
        }

        // lorveRiaRepository is read three times, once per preference use case. The two
        // update use cases differ only by the index 1 or 2 and are passed to StoreChangeUseCase by
        // position. Swapping firstUpdateUseCase and secondUpdateUseCase in the call would still
        // compile but would change which one fills each slot.
        @JvmStatic
        fun createStoreChangeUseCase(graph: ServiceGraph): StoreChangeUseCase {
            val parent = graph.parent
            val refreshUseCase = parent.cartRefreshUseCase.get() as CartRefreshUseCase
            val cartRepository = parent.createCartOperationsRepository()
            val repositoryUseCase = CartRepositoryUseCase(cartRepository)
            val storeUseCase = parent.createStoreUseCase()
            val cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            val cartStateUseCase = parent.createCartStateUseCase()
            // Built inline with index 11, matching createCheckoutInteractorVariant11, so it is
            // separate from any instance that factory returns and carries its own RemoteSources.
            val checkoutInteractor = CheckoutInteractor(11)
            checkoutInteractor.sources = graph.createSourcesRepository()
            val secondStoreUseCase = parent.createStoreUseCase()
            // The shipping-address use case gets its own store use case, apart from the one passed
            // third to StoreChangeUseCase.
            val shippingAddressUseCase = ShippingAddressUseCase(checkoutInteractor, secondStoreUseCase)
            val firstPreferenceRepository = parent.lorveRiaRepository.get() as LorveRiaRepository
            val preferenceStateUseCase = LorveRiaStateUseCase(firstPreferenceRepository, 1)
            val secondPreferenceRepository = parent.lorveRiaRepository.get() as LorveRiaRepository
            val firstUpdateUseCase = LorveRiaUpdateUseCase(secondPreferenceRepository, 1)
            val thirdPreferenceRepository = parent.lorveRiaRepository.get() as LorveRiaRepository
            val secondUpdateUseCase = LorveRiaUpdateUseCase(thirdPreferenceRepository, 2)
            val authUseCase = parent.createAuthUseCase()
            val remoteConfig = parent.remoteConfig.get() as RemoteConfig
            // StoreChangeUseCase takes eleven arguments by position. Several neighbours are
            // distinct objects obtained from parent calls at different moments, such as the two
            // store use cases and the cart state use case.
            return StoreChangeUseCase(
                refreshUseCase, repositoryUseCase, storeUseCase, cartOperationsUseCase, cartStateUseCase,
                shippingAddressUseCase, preferenceStateUseCase, firstUpdateUseCase, secondUpdateUseCase,
                authUseCase, remoteConfig
            )
        }

        // Index 0 of the six FavoriteInteractor variants.
        @JvmStatic
        fun createFavoriteInteractorVariant0(graph: ServiceGraph): FavoriteInteractor {
            val interactor = FavoriteInteractor(0)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 24 as the second argument, with IndexedFormatter(21) last.
        @JvmStatic
        fun createProductMultiUseCase(graph: ServiceGraph): MultiUseCase =
            MultiUseCase(graph.createProductRepository(), 24, graph.parent.createStoreUseCase(), IndexedFormatter(21))

        // The token wrapper is wrapped in ChainedMapper. The application-wide scope from parent
        // and the IO dispatcher come after the user repository.
        @JvmStatic
        fun createUserOperationsUseCase(graph: ServiceGraph): UserOperationsUseCase {
            val parent = graph.parent
            val userRepository = parent.userRepository.get() as UserRepository
            val tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            val chainedMapper = ChainedMapper(tokenInfoWrapper)
            val applicationScope = parent.applicationScope.get() as AppScope
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            return UserOperationsUseCase(userRepository, chainedMapper, applicationScope, ioDispatcher)
        }

        // Same field set as the other cart interactors, with a fresh CartMapper.
        @JvmStatic
        fun createCartInteractor(graph: ServiceGraph): CartInteractor {
            val interactor = CartInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            parent.tokenInfoWrapper.get()
            interactor.cartMapper = CartMapper()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            return interactor
        }

        // Same repository chain as createEmbroideryOptionsUseCase, wrapped without a mapper or
        // store use case.
        @JvmStatic
        fun createEmbroideryUseCase(graph: ServiceGraph): EmbroideryUseCase {
            val service = graph.parent.embroideryApi.get() as EmbroideryApiService
            val source = ServiceSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = EmbroideryRepository(source, ioDispatcher)
            return EmbroideryUseCase(repository)
        }

        // TrackerSet here wraps an API service, a different constructor from the ImmutableSet form
        // in createTrackerSet. language comes from the same string provider
        // createSourcesRepository reads.
        @JvmStatic
        fun createWawlabsUseCase(graph: ServiceGraph): WawlabsUseCase {
            val parent = graph.parent
            val service = parent.wawlabsApi.get() as WawlabsApiService
            val trackerSet = TrackerSet(service)
            val repository = WawlabsRepository(trackerSet)
            val storeUseCase = parent.createStoreUseCase()
            val language = parent.language.get() as String
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            return WawlabsUseCase(repository, storeUseCase, language, ioDispatcher)
        }

        // Sets only sources on the interactor.
        @JvmStatic
        fun createHomeInteractor(graph: ServiceGraph): HomeInteractor {
            val interactor = HomeInteractor()
            interactor.sources = graph.createSourcesRepository()
            graph.parent.createLocalSources()
            return interactor
        }

        // PickupSource is used here as a holder for FieldMapper(14), the combined use case and
        // ResultMapper(13). That constructor differs from the pickup factories' forms.
        // createMasterPassCombinedUseCase adds two repositories.
        @JvmStatic
        fun createRewardPointUseCase(graph: ServiceGraph): RewardPointUseCase =
            RewardPointUseCase(
                graph.createCheckoutPaymentRepository(), RewardMapper(),
                PickupSource(FieldMapper(14), graph.createMasterPassCombinedUseCase(), ResultMapper(13)),
                graph.parent.createStoreUseCase()
            )

        // Index 11; createStoreChangeUseCase builds the same kind of interactor inline.
        @JvmStatic
        fun createCheckoutInteractorVariant11(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(11)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // A one-element set holding a FirebaseTracker over the analytics provider and a new
        // StoreInfoUseCase. createStoreTrackerHolder repeats this construction.
        @JvmStatic
        fun createTrackerSet(graph: ServiceGraph): TrackerSet {
            val parent = graph.parent
            return TrackerSet(
                ImmutableSet.of(
                    FirebaseTracker(parent.firebaseAnalytics.get() as FirebaseAnalytics, StoreInfoUseCase(parent.createStoreUseCase()))
                )
            )
        }

        // The chain is authentication service, then AuthRemoteDataSource, then
        // AuthenticationRepository, then the use case with a new AuthMapper.
        @JvmStatic
        fun createAuthenticationTokenUseCase(graph: ServiceGraph): AuthenticationTokenUseCase =
            AuthenticationTokenUseCase(
                AuthenticationRepository(AuthRemoteDataSource(graph.parent.authenticationApi.get() as AuthenticationApiService)),
                AuthMapper()
            )

        // Index 12 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant12(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(12)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Same field set as createCartItemInteractor.
        @JvmStatic
        fun createCartAddInteractor(graph: ServiceGraph): CartAddInteractor {
            val interactor = CartAddInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            parent.tokenInfoWrapper.get()
            interactor.cartMapper = CartMapper()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            return interactor
        }

        // Two-argument form: the shared user repository and a store use case.
        @JvmStatic
        fun createUserCombinedUseCase(graph: ServiceGraph): CombinedUseCase {
            val parent = graph.parent
            return CombinedUseCase(parent.userRepository.get() as UserRepository, parent.createStoreUseCase())
        }

        // Index 13 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant13(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(13)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Only sources and the shared storeInfoWrapper.
        @JvmStatic
        fun createHomeStoreInteractor(graph: ServiceGraph): HomeStoreInteractor {
            val interactor = HomeStoreInteractor()
            interactor.sources = graph.createSourcesRepository()
            interactor.storeInfoWrapper = graph.parent.storeInfoWrapper.get() as StoreInfoWrapper
            return interactor
        }

        // The two InsiderWidgetUseCase objects differ only in their last argument, 0 then 1, and
        // are passed by position. Each gets its own repository from
        // AppComponent.createInsiderRepository and its own InsiderMapper. Both read the
        // insiderTracker provider.
        @JvmStatic
        fun createWidgetsUseCase(graph: ServiceGraph): WidgetsUseCase {
            val parent = graph.parent
            return WidgetsUseCase(
                graph.createHomeWidgetUseCases(), ResultMapper(11),
                InsiderWidgetUseCase(AppComponent.createInsiderRepository(parent), InsiderMapper(), parent.insiderTracker.get() as InsiderTracker, 0),
                InsiderWidgetUseCase(AppComponent.createInsiderRepository(parent), InsiderMapper(), parent.insiderTracker.get() as InsiderTracker, 1),
                parent.createStoreUseCase()
            )
        }

        // FieldMapper(10) is wrapped together with the value, combined and result mappers into an
        // outer FieldMapper. The call takes field, value, combined, result, which is not the order
        // the locals are created in.
        @JvmStatic
        fun createInstallmentUseCase(graph: ServiceGraph): InstallmentUseCase {
            val repository = graph.createCheckoutPaymentRepository()
            // ResultMapper(false) also appears in createPaymentCombinedUseCase, as a separate
            // instance.
            val resultMapper = ResultMapper(false)
            val valueMapper = ValueMapper(9)
            val fieldMapper = FieldMapper(10)
            val combinedMapper = CombinedMapper(9)
            val mappers = FieldMapper(fieldMapper, valueMapper, combinedMapper, resultMapper)
            val storeUseCase = graph.parent.createStoreUseCase()
            return InstallmentUseCase(repository, mappers, storeUseCase)
        }

        // Index 1 of the order interactor variants.
        @JvmStatic
        fun createOrderInteractorVariant1(graph: ServiceGraph): OrderInteractor {
            val interactor = OrderInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Constructed with index 1 and given only sources.
        @JvmStatic
        fun createAuthenticationHelperInteractor(graph: ServiceGraph): AuthenticationHelperInteractor {
            val interactor = AuthenticationHelperInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            graph.parent.createLocalSources()
            return interactor
        }

        // Index 15 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant15(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(15)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Uses the payment repository, ResultMapper(false) and a store use case, in that order.
        @JvmStatic
        fun createPaymentCombinedUseCase(graph: ServiceGraph): CombinedUseCase =
            CombinedUseCase(graph.createCheckoutPaymentRepository(), ResultMapper(false), graph.parent.createStoreUseCase())

        // Index 3 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant3(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(3)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // DualAdapter takes its index 14 first. The repository chain matches
        // createProductReviewDataSource.
        @JvmStatic
        fun createProductReviewAdapter(graph: ServiceGraph): DualAdapter {
            val service = graph.parent.productReviewApi.get() as ProductReviewApiService
            val remoteDataSource = RemoteDataSource(service)
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            ProvisionChecks.requireProvided(ioDispatcher)
            val repository = ProductReviewRepository(remoteDataSource, ioDispatcher)
            val storeUseCase = graph.parent.createStoreUseCase()
            return DualAdapter(14, repository, storeUseCase)
        }

        // Index 0 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant0(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(0)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 4 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant4(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(4)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 2 of the address interactor variants.
        @JvmStatic
        fun createAddressInteractorVariant2(graph: ServiceGraph): AddressInteractor {
            val interactor = AddressInteractor(2)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Builds three MasterPassRepository objects and two repositories from
        // createSavedCardsRepository, each from its own call. The two StoreBoundUseCase wrappers
        // pair IndexedMapper(7) with index 1 and IndexedConverter(4) with index 0.
        @JvmStatic
        fun createCardInformationUseCase(graph: ServiceGraph): CardInformationUseCase {
            val parent = graph.parent
            return CardInformationUseCase(
                MasterPassUseCase(
                    graph.createMasterPassRepository(),
                    StoreBoundUseCase(IndexedMapper(7), parent.createStoreUseCase(), 1)
                ),
                CraftgateSavedCardsUseCase(
                    graph.createSavedCardsRepository(),
                    StoreBoundUseCase(IndexedConverter(4), parent.createStoreUseCase(), 0)
                ),
                SavedCardsState(MasterPassListUseCase(graph.createMasterPassRepository())),
                MasterPassSessionUseCase(graph.createMasterPassRepository()),
                RemoteDataSource(graph.createSavedCardsRepository(), 2),
                CardInfoMapper()
            )
        }

        // Index 1 of the contact form variants.
        @JvmStatic
        fun createContactFormInteractorVariant1(graph: ServiceGraph): ContactFormInteractor {
            val interactor = ContactFormInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Same field set as createCartItemInteractor.
        @JvmStatic
        fun createCartQuantityInteractor(graph: ServiceGraph): CartQuantityInteractor {
            val interactor = CartQuantityInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            parent.tokenInfoWrapper.get()
            parent.sharedValues.get()
            interactor.cartMapper = CartMapper()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            return interactor
        }

        // Fourth of four identical StoreInfoUseCase factories.
        @JvmStatic
        fun createFourthStoreInfoUseCase(graph: ServiceGraph): StoreInfoUseCase =
            StoreInfoUseCase(graph.parent.createStoreUseCase())

        // Index 6 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant6(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(6)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 5, the highest FavoriteInteractor variant.
        @JvmStatic
        fun createFavoriteInteractorVariant5(graph: ServiceGraph): FavoriteInteractor {
            val interactor = FavoriteInteractor(5)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Same field set as createCartItemInteractor.
        @JvmStatic
        fun createCartRemoveInteractor(graph: ServiceGraph): CartRemoveInteractor {
            val interactor = CartRemoveInteractor()
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
            parent.tokenInfoWrapper.get()
            interactor.cartMapper = CartMapper()
            interactor.cartOperationsUseCase = parent.cartOperationsUseCase.get() as CartOperationsUseCase
            return interactor
        }

        // Sets only sources.
        @JvmStatic
        fun createFavoriteAccountInteractor(graph: ServiceGraph): FavoriteAccountInteractor {
            val interactor = FavoriteAccountInteractor()
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Same as variant 0 apart from the constructor index.
        @JvmStatic
        fun createPersonalInfoInteractorVariant1(graph: ServiceGraph): PersonalInfoInteractor {
            val interactor = PersonalInfoInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            val parent = graph.parent
            interactor.tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
            interactor.userManager = parent.insiderUserManager.get() as InsiderUserManager
            return interactor
        }

        // A two-argument PairUseCase over the cart operations repository and a store use case.
        @JvmStatic
        fun createCartPairUseCase(graph: ServiceGraph): PairUseCase {
            val parent = graph.parent
            return PairUseCase(parent.createCartOperationsRepository(), parent.createStoreUseCase())
        }

        @JvmStatic
        fun createFavoriteInteractorVariant3(graph: ServiceGraph): FavoriteInteractor {
            val interactor = FavoriteInteractor(3)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // The verification service passes through ProductMappers, then SingleWrapper, then
        // VerificationRepository, and finally ChainedMapper with 24.
        @JvmStatic
        fun createVerificationMapper(graph: ServiceGraph): ChainedMapper =
            ChainedMapper(
                VerificationRepository(SingleWrapper(ProductMappers(graph.parent.verificationApi.get() as UserVerificationApiService))),
                24
            )

        // Index 2 of the order interactor variants.
        @JvmStatic
        fun createOrderInteractorVariant2(graph: ServiceGraph): OrderInteractor {
            val interactor = OrderInteractor(2)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 4 of the FavoriteInteractor variants.
        @JvmStatic
        fun createFavoriteInteractorVariant4(graph: ServiceGraph): FavoriteInteractor {
            val interactor = FavoriteInteractor(4)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 1; sets only sources.
        @JvmStatic
        fun createDeleteCartInteractorVariant1(graph: ServiceGraph): DeleteCartInteractor {
            val interactor = DeleteCartInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Sets only sources.
        @JvmStatic
        fun createPersonalAccountInteractor(graph: ServiceGraph): PersonalAccountInteractor {
            val interactor = PersonalAccountInteractor()
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 7 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant7(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(7)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 16, the highest CheckoutInteractor variant.
        @JvmStatic
        fun createCheckoutInteractorVariant16(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(16)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        // Index 1 of the CheckoutInteractor variants.
        @JvmStatic
        fun createCheckoutInteractorVariant1(graph: ServiceGraph): CheckoutInteractor {
            val interactor = CheckoutInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            return interactor
        }

        @JvmStatic
        fun provideLorveRiaAdapter(graph: ServiceGraph): DualAdapter = graph.createLorveRiaAdapter()

        // Constructed with index 1, then given sources and the shared token wrapper.
        @JvmStatic
        fun createCheckoutTokenInteractor(graph: ServiceGraph): CheckoutTokenInteractor {
            val interactor = CheckoutTokenInteractor(1)
            interactor.sources = graph.createSourcesRepository()
            interactor.tokenInfoWrapper = graph.parent.tokenInfoWrapper.get() as TokenInfoWrapper
            return interactor
        }
    }

    /**
     * Pairs a store use case with an auth use case and takes no index, unlike the companion's
     * variant factories. It is called twice by createHomeDeliveryInfoUseCase and once each by
     * createDeliveryCompositeUseCase and createCheckoutFlowUseCase.
     */
    fun createDeliveryStoreUseCase(): StoreBoundUseCase =
        StoreBoundUseCase(parent.createStoreUseCase(), parent.createAuthUseCase())

    /**
     * Returns the same CheckoutRepository type as createCheckoutRepository, but over
     * checkoutPaymentApi through an ApiDataSource whose service is assigned after construction.
     * Because the types match, using one factory where the other belongs compiles yet talks to a
     * different service. The reward, installment, payment-combined and card-info factories use
     * this one.
     */
    fun createCheckoutPaymentRepository(): CheckoutRepository {
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        ProvisionChecks.requireProvided(ioDispatcher)
        val service = parent.checkoutPaymentApi.get() as CheckoutPaymentApiService
        val dataSource = ApiDataSource()
        dataSource.apiService = service
        return CheckoutRepository(dataSource, ioDispatcher)
    }

    /**
     * Backs CheckoutRepository with checkoutApi through ServiceSource. The delivery,
     * checkout-multi, card-payment, credit-card pay, payment-triple and credit-card domain
     * factories use this one.
     */
    fun createCheckoutRepository(): CheckoutRepository {
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        ProvisionChecks.requireProvided(ioDispatcher)
        val service = parent.checkoutApi.get() as CheckoutApiService
        val source = ServiceSource(service)
        return CheckoutRepository(source, ioDispatcher)
    }

    /**
     * Combines a local source over the shared SharedPreferences with a remote source over the
     * saved-cards service. A new repository is returned on each call.
     */
    fun createSavedCardsRepository(): CraftgateSavedCardsRepository {
        val preferences = parent.sharedPreferences.get() as SharedPreferences
        val localDataSource = SavedCardsLocalDataSource(preferences)
        val service = parent.savedCardsApi.get() as SavedCardsApiService
        val remoteDataSource = RemoteDataSource(service)
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        ProvisionChecks.requireProvided(ioDispatcher)
        return CraftgateSavedCardsRepository(localDataSource, remoteDataSource, ioDispatcher)
    }

    /**
     * Constructs two repositories, one for the list use case and one for the session use case,
     * each from its own call.
     */
    fun createMasterPassCombinedUseCase(): CombinedUseCase =
        CombinedUseCase(IndexedMapper(25), MasterPassListUseCase(createMasterPassRepository()), MasterPassSessionUseCase(createMasterPassRepository()))

    /**
     * Each call returns a new adapter. provideLorveRiaAdapter only forwards here, so
     * both paths give unshared instances.
     */
    fun createLorveRiaAdapter(): DualAdapter =
        DualAdapter(parent.lorveRiaRepository.get() as LorveRiaRepository, parent.createStoreUseCase())

    /**
     * Uses the payment repository, not the checkout one, plus two separate MasterPassListUseCase
     * objects, each over its own new repository.
     */
    fun createCardInfoUseCase(): CardInfoUseCase =
        CardInfoUseCase(
            createCheckoutPaymentRepository(), parent.createStoreUseCase(), IndexedMapper(25),
            MasterPassListUseCase(createMasterPassRepository()), MasterPassListUseCase(createMasterPassRepository())
        )

    /**
     * appResources.injected is a plain field, not a provider, so it is read directly and then
     * checked. masterPassState and sharedPreferences come from parent providers, and every
     * repository built here receives what they return.
     */
    fun createMasterPassRepository(): MasterPassRepository {
        val application = parent.appResources.injected
        ProvisionChecks.requireProvided(application)
        val service = parent.masterPassApi.get() as MasterPassApiService
        val remoteDataSource = RemoteDataSource(service)
        val preferences = parent.sharedPreferences.get() as SharedPreferences
        val localDataSource = MasterPassLocalDataSource(preferences)
        val masterPassState = parent.masterPassState.get() as MasterPassState
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        ProvisionChecks.requireProvided(ioDispatcher)
        return MasterPassRepository(application, remoteDataSource, localDataSource, masterPassState, ioDispatcher)
    }

    /**
     * Assembles an ApiClient from seven inputs and pairs it with parent's sourcesFactory. Each
     * call builds a new ApiClient and RemoteSources. StoreHeaders is built fresh around the shared
     * storeInfoWrapper, and createTokenStore is a call on parent rather than a provider read.
     */
    fun createSourcesRepository(): RemoteSources {
        val application = parent.appResources.injected
        ProvisionChecks.requireProvided(application)
        val tokenInfoWrapper = parent.tokenInfoWrapper.get() as TokenInfoWrapper
        val authCache = parent.authCache.get() as AuthCache
        val tokenStore = parent.createTokenStore()
        val sharedValues = parent.sharedValues.get() as SharedValues
        val storeInfoWrapper = parent.storeInfoWrapper.get() as StoreInfoWrapper
        val storeHeaders = StoreHeaders(storeInfoWrapper)
        val language = parent.language.get() as String
        val apiClient = ApiClient(application, tokenInfoWrapper, authCache, tokenStore, sharedValues, storeHeaders, language)
        val sourcesFactory = parent.sourcesFactory
        return RemoteSources(apiClient, sourcesFactory)
    }

    /**
     * Wraps the product service in SingleWrapper. The product detail mappers, product adapter,
     * product detail and product multi factories each build their own repository through this.
     */
    fun createProductRepository(): ProductRepository {
        val service = parent.productApi.get() as ProductApiService
        val wrapper = SingleWrapper(service)
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        ProvisionChecks.requireProvided(ioDispatcher)
        return ProductRepository(wrapper, ioDispatcher)
    }

    /**
     * Reads the database provider twice, taking the search-history DAO from one read and the
     * previously-viewed DAO from the other. It checks each DAO, then uses a StateHolder built from
     * both DAOs and the dispatcher as the local source. That StateHolder constructor differs from
     * the one in createCreditCardStateHolder.
     */
    fun createSearchRepository(): SearchRepository {
        val service = parent.searchApi.get() as SearchApiService
        val source = ServiceSource(service)
        val database = parent.database.get() as TelvoniaDatabase
        val searchHistoryDao = database.getSearchHistoryDao()
        ProvisionChecks.requireProvided(searchHistoryDao)
        val secondDatabase = parent.database.get() as TelvoniaDatabase
        val previouslyViewedDao = secondDatabase.getPreviouslyViewedProductDao()
        ProvisionChecks.requireProvided(previouslyViewedDao)
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        ProvisionChecks.requireProvided(ioDispatcher)
        val localDataSource = StateHolder(searchHistoryDao, previouslyViewedDao, ioDispatcher)
        return SearchRepository(source, localDataSource, ioDispatcher)
    }

    /**
     * Guava's ImmutableSet iterates in the order elements are given here and keeps only one of any
     * elements that are equal by equals. homeRepository is read once for each of the three
     * elements, and the express-order validator builds its own four-mapper ProductMappers inline.
     */
    fun createHomeWidgetUseCases(): ImmutableSet<Any> =
        ImmutableSet.of<Any>(
            BannerWidgetValidator(
                parent.homeRepository.get() as HomeRepository,
                SingleWrapper(IndexedHolder(2))
            ),
            ExpressOrderWidgetValidator(
                parent.homeRepository.get() as HomeRepository,
                ProductMappers(ValueMapper(24), ChainedMapper(CombinedMapper(24), 18), ResultMapper(21), FieldMapper(19)),
                DualAdapter(
                    parent.cartOperationsUseCase.get() as CartOperationsUseCase,
                    parent.tokenInfoWrapper.get() as TokenInfoWrapper
                )
            ),
            WidgetContentUseCase(
                parent.homeRepository.get() as HomeRepository,
                ExpressOrderMapper(),
                parent.createAuthUseCase()
            )
        )

    /**
     * Called by createHomeScreenUseCases and createProductDetailUseCase. Each call builds a new
     * widget set and new mappers.
     */
    fun createHomeUseCases(): HomeUseCases {
        val homeMapper = HomeMapper(5)
        val indexedHolder = IndexedHolder(2)
        val wrapper = SingleWrapper(indexedHolder)
        val productMappers = createProductMappers()
        val widgetUseCases = createHomeWidgetUseCases()
        val useCases = HomeUseCases()
        // In this factory the four slots hold, in order, HomeMapper(5), a SingleWrapper around
        // IndexedHolder(2), ProductMappers, and the widget set. createHomeScreenUseCases puts
        // unrelated objects in the same slots.
        useCases.first = homeMapper
        useCases.second = wrapper
        useCases.third = productMappers
        useCases.fourth = widgetUseCases
        return useCases
    }
}
