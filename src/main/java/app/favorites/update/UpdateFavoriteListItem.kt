/*
 * Wraps an AddFavoriteListDto as a Request value.
 */
package app.favorites.update

import app.checkout.state.Request
import com.velvevex.repository.model.dto.AddFavoriteListDto

class UpdateFavoriteListItem(
    val updateFavoriteListDto: AddFavoriteListDto,
) : Request
