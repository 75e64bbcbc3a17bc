package widgets

import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success
import app.home.WidgetsViewState
import app.home.WidgetsViewStateMapper
import app.home.widget.Widgets
import app.widget2.WidgetMapper
import com.velvevex.repository.data.homeV2.repository.HomeRepository
import com.velvevex.repository.data.homeV2.source.remote.model.response.HomeResponse
import com.velvevex.repository.domain.store.StoreUseCase
import result.SuccessResult

/**
 * The home page's widgets: the page is asked from [homeRepository] for the store that
 * [storeUseCase] holds, and each answer becomes the home list's view state.
 */
class FetchHomeWidgetsUseCase(
    val storeUseCase: StoreUseCase,
    val homeRepository: HomeRepository,
    private val widgetMapper: WidgetMapper = WidgetMapper(),
) {

    /**
     * A page becomes its known widgets (unknown types left out) and the next page to ask for, null
     * on the last page; an error result keeps its reason; anything else shows as loading.
     */
    fun toViewState(result: Any?): WidgetsViewState {
        val mapped: Result2 = when (result) {
            is SuccessResult<*> -> {
                val response = result.data as HomeResponse?
                val widgets = response?.widgets.orEmpty().mapNotNull { widgetMapper.itemMapper.mapWidget(it) }
                Success(Widgets(response?.widgetPaginationResponse?.getNextPage(), widgets), result.message)
            }
            is Failure -> Failure(result.errorData)
            else -> LoadingState()
        }
        return WidgetsViewStateMapper.toWidgetsViewState(mapped)
    }
}
