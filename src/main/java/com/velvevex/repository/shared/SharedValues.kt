package com.velvevex.repository.shared

import android.net.Uri
import androidx.lifecycle.I_2
import app.common.util.EventTrigger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.model.entities.account.address.Address

/**
 * Each instance creates its own holders and triggers, so screens see each other's updates only
 * when they share the same SharedValues instance.
 */
class SharedValues {


	var isUpdatedFavoriteList: I_2<Boolean?> = I_2()
	var isAddedFavoriteListItem: I_2<Boolean?> = I_2()
	var isDeletedFavoriteListItem: I_2<Boolean?> = I_2()
	var selectedAddressFromCheckoutForMarketChange: Address? = null
	var isAddedFavoriItemInList: I_2<MutableList<String>?> = I_2<MutableList<String>?>().apply {
		k(mutableListOf())
	}
	var isUpdateFollowListCount: I_2<Boolean?> = I_2()
	val redirectNavHostAndFragment: I_2<BottomNavigationMenuOptions> = I_2()

	val navigateToCartTab: EventTrigger = EventTrigger()

	val navigateToHomeTab: I_2<Boolean> = I_2()

	var isUpdateCartWhenComingFromBackground: I_2<Boolean?> = I_2()

	var isUpdateCart: I_2<Boolean?> = I_2()

	var listenPreviewCartEvent: EventTrigger = EventTrigger()

	var fetchFavoritesEvent: EventTrigger = EventTrigger()
	var fetchValidateCartEvent: EventTrigger = EventTrigger()

	var fetchNotificationsEvent: EventTrigger = EventTrigger()

	var buildConfig: I_2<BuildConfig?> = I_2()

	var deepLink: I_2<Uri?> = I_2()
	var appLink: Uri? = null

	var isTokenUpdateError: I_2<String?> = I_2()

	/**
	 * Firebase.analytics and Firebase.database both look up the default FirebaseApp, so
	 * constructing this class before Firebase is initialized throws.
	 */
	val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

	val firebaseDatabase: FirebaseDatabase = Firebase.database

	var isUpdateDeliveryFragment: I_2<Boolean?> = I_2()
	/**
	 * Plain fields like this notify no one when changed; a reader only gets the value present when
	 * it reads.
	 */
	var isRedirectFromDeliveryPageToCartFragment: Boolean = false
	var isUpdateOrderDetail: I_2<Boolean?> = I_2()
	var isShowDeliveryAreaSelection: EventTrigger = EventTrigger()

	var isRefreshCartScreenIfResponse606: I_2<Boolean?> = I_2()
	var isGoHomeScreenIfResponse606: I_2<Boolean?> = I_2()
	var isUpdateMyOrdersList: Boolean = false
	val isAddToOrder: I_2<Boolean?> = I_2()

	var notifyMeProductId: String? = null
	var updateCartPreview: I_2<Boolean?> = I_2()
}
