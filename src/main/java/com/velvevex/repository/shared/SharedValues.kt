package com.velvevex.repository.shared

import com.velvevex.repository.model.dto.CartItemDto

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.velvevex.repository.model.entities.cart.PostCartItemCountEntity
import app.common.util.EventTrigger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.log.BuildConfigLog
import com.velvevex.repository.model.enums.NavHosts

/**
 * Each instance creates its own holders and triggers, so screens see each other's updates only
 * when they share the same SharedValues instance.
 */
class SharedValues {


	var isUpdatedFavoriteList: MutableLiveData<Boolean?> = MutableLiveData()
	var isAddedFavoriteListItem: MutableLiveData<Boolean?> = MutableLiveData()
	// The favourite list chosen in the favourite list dialog, which its save adds the product to.
	var favoriteListId: String? = null
	var isDeletedFavoriteListItem: MutableLiveData<Boolean?> = MutableLiveData()
	var selectedAddressFromCheckoutForMarketChange: Address? = null
	var isAddedFavoriItemInList: MutableLiveData<MutableList<String>?> = MutableLiveData<MutableList<String>?>().apply {
		value = mutableListOf()
	}
	var isUpdateFollowListCount: MutableLiveData<Boolean?> = MutableLiveData()
	val redirectNavHostAndFragment: MutableLiveData<Pair<NavHosts, Uri?>> = MutableLiveData()

	val navigateToCartTab: EventTrigger = EventTrigger()

	val navigateToHomeTab: MutableLiveData<Boolean> = MutableLiveData()

	var isUpdateCartWhenComingFromBackground: MutableLiveData<Boolean?> = MutableLiveData()

	var isUpdateCart: MutableLiveData<Boolean?> = MutableLiveData()

	var listenPreviewCartEvent: EventTrigger = EventTrigger()

	var fetchFavoritesEvent: EventTrigger = EventTrigger()
	var fetchValidateCartEvent: EventTrigger = EventTrigger()

	var fetchNotificationsEvent: EventTrigger = EventTrigger()

	var buildConfig: MutableLiveData<BuildConfigLog?> = MutableLiveData()

	var deepLink: MutableLiveData<Uri?> = MutableLiveData()
	var appLink: Uri? = null

	var isTokenUpdateError: MutableLiveData<String?> = MutableLiveData()

	/**
	 * Firebase.analytics and Firebase.database both look up the default FirebaseApp, so
	 * constructing this class before Firebase is initialized throws.
	 */
	val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

	val firebaseDatabase: FirebaseDatabase = Firebase.database

	var isUpdateDeliveryFragment: MutableLiveData<Boolean?> = MutableLiveData()
	/**
	 * Plain fields like this notify no one when changed; a reader only gets the value present when
	 * it reads.
	 */
	var isRedirectFromDeliveryPageToCartFragment: Boolean = false
	var isUpdateOrderDetail: MutableLiveData<Boolean?> = MutableLiveData()
	var isShowDeliveryAreaSelection: EventTrigger = EventTrigger()

	var isRefreshCartScreenIfResponse606: MutableLiveData<Boolean?> = MutableLiveData()
	var isGoHomeScreenIfResponse606: MutableLiveData<Boolean?> = MutableLiveData()
	var isUpdateMyOrdersList: Boolean = false
	val isAddToOrder: MutableLiveData<Boolean?> = MutableLiveData()

	var notifyMeProductId: String? = null
	// The cart's item count the screens show on their cart buttons
	val cartItemCount: MutableLiveData<PostCartItemCountEntity?> = MutableLiveData()
	// Set when a screen sends a guest to login for an action it resumes afterwards
	var goLoginWithParameter: Boolean = false

	/** The items a guest tried to add to the cart, kept for after the login. */
	var lastCartItemDtoList: List<CartItemDto>? = null
	/** The user's liked list, cached by LikedListInteractor.getLikedList for its add and remove calls. */
	var likedList: com.velvevex.repository.model.entities.account.favorite.LikedList? = null
	var updateCartPreview: MutableLiveData<Boolean?> = MutableLiveData()
}
