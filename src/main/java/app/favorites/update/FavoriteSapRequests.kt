/*
 * Each favourite-list operation gets its own Request type holding only that operation's DTO, with
 * no behaviour of its own. The type tells the operations apart, so requests that share a DTO class
 * stay distinct.
 */
package app.favorites.update

import app.checkout.state.Request
import com.velvevex.repository.model.dto.DeleteFavoriteDto
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.dto.WishListDetailDto
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto

// The requests of FavoriteSapInteractor's operations, beside UpdateFavoriteListItem.

class AddFavoriteListSapRequest(val dto: AddFavoriteListSapDto) : Request

class DeleteFavoriteItemSapRequest(val dto: DeleteFavoriteDto) : Request

/**
 * Removing a single list item takes a ProductAddFavoriteDto, not the DeleteFavoriteDto used by
 * DeleteFavoriteItemSapRequest above.
 */
class DeleteFavoriteListItemSapRequest(val dto: ProductAddFavoriteDto) : Request

class GetFavoriteListItemsSapRequest(val dto: FavoriteDto) : Request

class GetWishListDetailSapRequest(val dto: WishListDetailDto) : Request
