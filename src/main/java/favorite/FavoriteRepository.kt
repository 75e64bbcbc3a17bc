package favorite

import android.content.SharedPreferences
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import com.velvevex.repository.data.favoriteV2.source.remote.FavoriteApiService
import com.velvevex.repository.domain.store.StoreUseCase

/**
 * What the favourites' remote operations work on: the list kept on the device ([local], its id
 * also in [preferences]), the favourites service and the selected store.
 */
class FavoriteRepository(
    val local: FavoriteLocalImpl,
    val preferences: SharedPreferences,
    val apiService: FavoriteApiService,
    val storeUseCase: StoreUseCase
) {
    /** The favourites list's id: the one last fetched, else the one kept in the preferences. */
    val favoritesListId: String?
        get() = local.lastProductId ?: preferences.getString("favorites_list_id", null)
}
