package favorites

import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import kotlinx.coroutines.flow.Flow

/** The user's favourite product ids after each change, as the device's favourite list holds them. */
class FavoriteProductsProvider(private val favoriteUseCase: FavoriteUseCase) {
    fun observeFavoriteProductIds(): Flow<Set<String>> = favoriteUseCase.favoriteRepository.local.favoriteProductIds()
}
