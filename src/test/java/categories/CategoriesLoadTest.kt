package categories

import android.content.Context
import android.os.Looper
import app.categories.layertwo.CategoryLayerOneViewModel
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.store.info.StoreInfoHolder
import com.velvevex.repository.data.categories.repository.CategoriesAndBrandsRepository
import com.velvevex.repository.data.store.repository.StoreRepository
import com.velvevex.repository.data.store.source.remote.StoreApiService
import com.velvevex.repository.data.store.source.remote.StoreRemoteDataSource
import com.velvevex.repository.domain.categories.CategoriesUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import shopstub.Fail
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import app.store2.StoreUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.velvevex.repository.data.categories.source.remote.CategoriesAndBrandsApiService
import com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse
import com.velvevex.repository.data.categories.source.remote.model.CategoryLayerOneResponse
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.persistence.dao.StoreInfoDao
import com.velvevex.repository.persistence.dao.TokenDao
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.StoreInfoWrapper_MembersInjector
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper_MembersInjector
import com.velvevex.repository.sources.PersistenceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.header.HeaderInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shopstub.ShopServer

/**
 * The categories tab's ViewModel on the categories use case as the app's graph joins it
 * (ServiceGraph.createCategoriesUseCase: the v2 categories service on the app's client, its
 * interceptors and Moshi adapters), against the stand-in server; and [CategoriesMapper]'s split of
 * the answer into the carousel and the grid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CategoriesLoadTest {

    private class MemoryTokenDao : TokenDao() {
        var row: TokenEntity? = null
        override suspend fun getToken() = row
        override fun saveToken(tokenEntity: TokenEntity) { row = tokenEntity }
        override suspend fun saveTokenEntity(tokenEntity: TokenEntity) { row = tokenEntity }
        override suspend fun deleteToken() { row = null }
    }

    private class MemoryStoreInfoDao : StoreInfoDao() {
        var row: StoreInfoEntity? = null
        override suspend fun getStoreInfo() = row
        override fun getFlow(): Flow<StoreInfoEntity?> = flowOf(row)
        override suspend fun updateStoreInfo(entity: StoreInfoEntity): Long { row = entity; return 1 }
    }

    private lateinit var server: ShopServer
    private lateinit var service: CategoriesAndBrandsApiService
    private lateinit var storeUseCase: StoreUseCase
    private val tokenInfoWrapper = TokenInfoWrapper()
    private val storeInfoWrapper = StoreInfoWrapper(StoreUtils())

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("test").build())
        }
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        val persistenceSource = PersistenceSource(MemoryStoreInfoDao(), MemoryTokenDao())
        TokenInfoWrapper_MembersInjector.injectPersistenceSource(tokenInfoWrapper, persistenceSource)
        StoreInfoWrapper_MembersInjector.injectPersistenceSource(storeInfoWrapper, persistenceSource)
        val sharedValues = SharedValues()
        val api = ApiImpl(context, RequestInterceptor(storeInfoWrapper),
            HeaderInterceptor("device-1", tokenInfoWrapper, sharedValues),
            TokenAuthenticator(tokenInfoWrapper, persistenceSource, sharedValues, "device-1"),
            sharedValues, tokenInfoWrapper, "device-1")
        runBlocking {
            tokenInfoWrapper.saveTokenInfo(api.guestLogin(TokenAuthenticator.GUEST_USERNAME,
                TokenAuthenticator.GUEST_PASSWORD, "password").body()!!.data!!)
            storeInfoWrapper.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = STORE))
        }
        val retrofit = Retrofit.Builder()
            .client(api.okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(api.moshi))
            .baseUrl(server.baseUrl)
            .build()
        service = retrofit.create(CategoriesAndBrandsApiService::class.java)
        storeUseCase = StoreUseCase(StoreRepository(StoreInfoHolder(storeInfoWrapper),
            StoreRemoteDataSource(retrofit.create(StoreApiService::class.java)), null))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
    }

    private fun viewModel() = CategoryLayerOneViewModel(storeInfoWrapper, SharedValues(),
        CategoriesUseCase(CategoriesAndBrandsRepository(service, Dispatchers.IO), CategoriesMapper(), storeUseCase))

    /** Runs the main looper (viewModelScope's thread) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCategoryScreenLoadsTheStoresCategoriesWithTheirSubcategories() {
        val viewModel = viewModel()

        idleUntil { viewModel.uiLayerTwoState.value.status != InitialStatus }

        assertEquals(ContentStatus, viewModel.uiLayerTwoState.value.status)
        // The store sells clothing and home goods only; food is sold in the markets.
        val shown = viewModel.categoryState.value.categories.layerOneDefaultCategories
        assertEquals(listOf("Clothing", "Home"), shown.map { it.name })
        assertTrue(viewModel.categoryState.value.categories.layerOneTopCategories.isEmpty())
        val clothing = shown.first()
        assertEquals(listOf("Shirts", "Trousers"), clothing.categoryLayerTwoList!!.map { it.name })
        assertEquals(listOf("tshirts"), clothing.categoryLayerTwoList!!.first().LayerThree!!.map { it.id })
    }

    @Test
    fun aServerErrorOnRetryShowsTheErrorAndKeepsTheCategoriesShown() {
        val viewModel = viewModel()
        idleUntil { viewModel.uiLayerTwoState.value.status == ContentStatus }
        server.route("POST", "bottom/v4/category") { throw Fail(388, "Categories are being updated.", "Try later") }

        viewModel.fetchCategories()
        idleUntil { viewModel.uiLayerTwoState.value.status != ContentStatus }

        val status = viewModel.uiLayerTwoState.value.status
        assertTrue(status is ErrorResult)
        assertEquals(listOf("Clothing", "Home"), viewModel.categoryState.value.categories.layerOneDefaultCategories.map { it.name })
    }

    @Test
    fun onlyTopSectionsGoToTheCarouselAndOrderIsKept() {
        val response = CategoriesResponse(listOf(
            CategoryLayerOneResponse(id = "a", name = "A", sectionType = "top"),
            CategoryLayerOneResponse(id = "b", name = "B", sectionType = null),
            CategoryLayerOneResponse(id = "c", name = "C", sectionType = "TOP"),
            CategoryLayerOneResponse(id = "d", name = "D", sectionType = "top"),
        ))

        val categories = CategoriesMapper().invoke(response)

        assertEquals(listOf("a", "d"), categories.layerOneTopCategories.map { it.id })
        // Only an exact "top" counts; anything else, null included, goes to the grid.
        assertEquals(listOf("b", "c"), categories.layerOneDefaultCategories.map { it.id })
        assertTrue(CategoriesMapper().invoke(null).layerOneDefaultCategories.isEmpty())
    }

    private companion object {
        const val STORE = "magaza-magaza-store"
    }
}
