package searchusecase

import app.checkout.state.Result
import app.widget2.WidgetItemMapper
import com.telvonia.v2.search.data.repository.SearchRepository
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.PreviouslyViewedProductsByIdsRequest
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.SearchSuggestionRequest
import com.telvonia.v2.search.domain.suggestion.previouslyviewedproducts.FetchPreviouslyViewedProductsByIdsMapper
import com.telvonia.v2.search.domain.suggestion.searchsuggestions.SearchSuggestionResultMapper
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import com.telvonia.v2.search.data.source.remote.model.response.suggestion.SearchSuggestionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.SearchHistoryItem
import searchtype.SearchResultsType
import searchtype.SearchType
import searchtype.SuggestionsType

/**
 * The search screen's use case: the rules for a typed term, the term's suggestions from the
 * server, and the selected store type's search history and previously viewed products (which the
 * product page adds to).
 */
class SearchUseCase(
    val storeRepository: StoreUseCase,
    private val searchRepository: SearchRepository,
    val productMapper: WidgetItemMapper
) {

    /** A term is searched (and kept in the history) once it has more than blanks. */
    fun isValidTerm(term: String): Boolean = term.isNotBlank()

    fun shouldSearch(term: String): Boolean = isValidTerm(term)

    /** The typed term's results page, or the suggestions page for an empty box. */
    fun visibleSearchType(term: String): SearchType = if (shouldSearch(term)) SearchResultsType else SuggestionsType

    @Suppress("UNCHECKED_CAST")
    fun fetchSearchSuggestions(term: String): Flow<Result> = LocalFirstOfflineRepositoryResource.mapFlow(
        searchRepository.fetchSearchSuggestions(SearchSuggestionRequest(term, storeRepository.getSelectedStoreId().orEmpty()))
    ) { SearchSuggestionResultMapper(this, term)(it as SearchSuggestionResponse?) } as Flow<Result>

    fun fetchPreviouslyViewedProducts(storeType: Int): Flow<Result> = searchRepository.getPreviouslyViewedProducts(storeType)

    @Suppress("UNCHECKED_CAST")
    fun fetchPreviouslyViewedProductsByIds(request: PreviouslyViewedProductsByIdsRequest): Flow<Result> =
        LocalFirstOfflineRepositoryResource.mapFlow(searchRepository.fetchPreviouslyViewedProductsByIds(request)) {
            FetchPreviouslyViewedProductsByIdsMapper(this)(it as List<WidgetProductContentResponse>?)
        } as Flow<Result>

    private val storeType: Int
        get() = storeRepository.getSelectedStoreType().type

    suspend fun saveSearchTerm(term: String, deepLink: String? = null) {
        if (isValidTerm(term)) searchRepository.insertSearchHistory(SearchHistoryEntity(storeType, term.trim(), deepLink))
    }

    fun fetchSearchHistoryQueryWithLimit(storeType: Int, limit: Int): Flow<List<SearchHistoryItem>> =
        searchRepository.fetchSearchHistory(storeType, limit).map { rows -> rows.map { SearchHistoryItem(it.searchText) } }

    suspend fun deleteSearchHistoryItem(searchText: String) = searchRepository.deleteSearchHistoryItem(searchText, storeType)

    suspend fun deleteSearchHistory() = searchRepository.deleteSearchHistory(storeType)

    /** A product page opened: the product is kept as the selected store type's newest viewed product. */
    suspend fun saveViewedProduct(productId: String) =
        searchRepository.insertToViewedProduct(PreviouslyViewedProductEntity(null, productId, storeType))

    suspend fun deletePreviouslyViewedProduct(productId: String) = searchRepository.deleteViewedProductItem(productId, storeType)

    suspend fun deletePreviouslyViewedProducts() = searchRepository.deletePreviouslyViewedProducts(storeType)
}
