/*
 * Shows one product's detail page. It observes the view model's streams for loading, errors, the
 * product, colors, cart count and favorite state, and turns them into data binding variables and
 * RecyclerView or ViewPager adapters. The central path is bindProductDetail: the liveData observer
 * calls it with false, which resets the chosen variant, and onViewCreated calls it with true for a
 * product already held, which keeps it. Size, color and image interactions go through small
 * private listener classes that hold the fragment, and every button goes through ClickListener,
 * whose integer code picks the behaviour. A store pickup request made while logged out is held in
 * openPickUpAfterLogin and carried out in onResume once the user is logged in.
 */
package com.velvevex.product_detail.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.velvevex.common.R as CommonR
import com.velvevex.core.base.lifecycle.BaseFragment
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.common.dialog.installmentoptions.InstallmentOptionsDialogFragment
import com.velvevex.common.dialog.sizedialog.SizeDialogFragment
import com.velvevex.core.extensions.hideLoading
import com.velvevex.core.extensions.navigateSafe
import com.velvevex.core.extensions.navigateToLogin
import extensions.observe
import extensions.observeEvent
import com.velvevex.core.extensions.setupIndicator
import com.velvevex.core.extensions.showLoading
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.UnauthorizedError
import toast.ToastHelper
import com.velvevex.product_detail.ui.attribute.ProductDetailAttributeAdapter
import com.velvevex.product_detail.ui.color.ProductDetailColorAdapter
import com.velvevex.product_detail.ui.description.ProductDetailDescriptionAdapter
import com.velvevex.product_detail.ui.pickup.StorePickUpSelectionDialogFragment
import com.velvevex.product_detail.ui.size.ProductDetailSizeAdapter
import com.velvevex.product_detail.ui.slider.ProductDetailImageAdapter
import com.velvevex.productdetail.R
import com.velvevex.productdetail.databinding.FragmentProductDetailBinding
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.entities.product_detail.Color
import com.velvevex.repository.model.entities.product_detail.Media
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import com.velvevex.repository.model.entities.product_detail.Variant
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.repository.model.enums.NavHosts
import kotlin.Pair
import listeners.QuantityInputListener

class ProductDetailV2Fragment : BaseFragment<FragmentProductDetailBinding>() {
    /**
     * Built lazily on first use. If the fragment has no context at that moment, the lazy value is
     * null and stays cached as null, which is why every use goes through ?. calls.
     */
    private val productDetailMediaAdapter by lazy {
        context?.let { ProductDetailImageAdapter(it, lifecycle) }
    }

    /**
     * Each adapter is created once per fragment instance and outlives individual views.
     * onDestroyView detaches them, and bindProductDetail reattaches them when it finds a null
     * adapter.
     */
    private val productDetailColorAdapter by lazy { ProductDetailColorAdapter() }
    private val productDetailSizeAdapter by lazy { ProductDetailSizeAdapter() }
    private val productDetailDescriptionAdapter by lazy { ProductDetailDescriptionAdapter() }
    private val productDetailAttributeAdapter by lazy { ProductDetailAttributeAdapter() }
    /**
     * Remembers the page listener last added to the image pager, so a later bind can remove it
     * before adding a fresh one and listeners don't pile up on the pager.
     */
    private var sliderPageListener: ViewPager.OnPageChangeListener? = null

    /**
     * Scoped to this fragment and created through the factory supplied by BaseFragment.
     */
    private val viewModel: ProductDetailV2ViewModel by viewModels { getViewModelFactory() }

    override val layoutId = R.layout.fragment_product_detail

    /**
     * Wires every view model stream to the UI. The product itself arrives through liveData, and
     * the other streams adjust loading indicators, errors, badges and icons around it.
     */
    override fun observeDataChanges() {

        // Drives the in-page progress bar for the main load. Loading hides the toolbar menu and
        // disables add-to-cart and the color list. Idle reverses these, except that the toolbar
        // menu stays hidden while isBadRequest is true.
        observe(viewModel.stateLiveData) { state ->
            when (state) {
                is LoadingState -> {
                    getBinding().linLayToolbarMenu.visibility = View.INVISIBLE
                    getBinding().productDetailProgressBar.visibility = View.VISIBLE
                    getBinding().cardAddToCart.isEnabled = false
                    getBinding().recyclerColorList.isEnabled = false
                }
                is IdleState -> {
                    // isBadRequest must already hold a value whenever an idle state arrives,
                    // because it is read with !!.
                    if (!viewModel.isBadRequest.value!!) {
                        getBinding().linLayToolbarMenu.visibility = View.VISIBLE
                    }
                    getBinding().productDetailProgressBar.visibility = View.GONE
                    getBinding().cardAddToCart.isEnabled = true
                    getBinding().recyclerColorList.isEnabled = true
                }
                // A failed state that is a missing login sends the user to log in
                is Failure -> if (state.error is UnauthorizedError) navigateToLogin(LoginOpenType.UPDATE_OR_ADD_TO_CART.ordinal) else Unit
                else -> Unit
            }
        }

        // Unlike stateLiveData, this stream uses the shared loading overlay rather than the
        // in-page progress bar, and idle leaves the overlay untouched.
        observe(viewModel.errorState) { state ->
            when (state) {
                is LoadingState -> showLoading()
                is IdleState -> Unit
                // A failed state that is a missing login sends the user to log in
                is Failure -> if (state.error is UnauthorizedError) navigateToLogin(LoginOpenType.UPDATE_OR_ADD_TO_CART.ordinal) else Unit
                else -> Unit
            }
        }

        // A dialog-level error is shown, and the loading overlay is closed whichever stream opened
        // it.
        observe(viewModel.dialogState) {
            showError(it)
            hideLoading()
        }

        observe(viewModel.messageLiveData) { message ->
            showMessage(message)
        }

        // A null or empty list leaves the color row as it was. Only a non-empty list fills the
        // adapter and makes the row visible.
        observe(viewModel.colorList) { colorList ->
            colorList?.let {
                if (it.isNotEmpty()) {
                    setupColorRecycler(it)
                    getBinding().recyclerColorList.visibility = View.VISIBLE
                }
            }
        }

        // This error ends the page: after showing it, the fragment asks the activity to go back.
        observe(viewModel.errorLiveData) {
            showError(it)
            activity?.onBackPressed()
        }

        // Every product emission sends a product view event to marketing, then rebinds with
        // isConfigurationChanged false, which clears the selected variant before the size list is
        // evaluated again.
        observe(viewModel.liveData) { item ->
            item?.let {
                viewModel.marketingManager.sendProductViewEvent(item)
                bindProductDetail(item, false)
            }
        }

        // The validation message is shown as an icon toast, and focus then moves to the size list.
        // The fragment needs a context here because of the !!.
        observe(viewModel.errorMessage) { message ->
            ToastHelper.makeIconToast(
                context!!,
                message,
                Toast.LENGTH_SHORT
            ).show()

            getBinding().recyclerSizeList.requestFocus()
        }

        observe(viewModel.outOfStockEvent) {
        }

        // errorParams is a string map. Only when both "min" and "type" are present is the minimum
        // quantity toast shown and the minimum written back into the quantity field; for example,
        // min "3" puts "3" in etQuantity.
        observe(viewModel.errorParams) {

            it["min"]?.let { min ->
                it["type"]?.let { type ->
                    showMinQuantityErrorFor(min, type)
                    getBinding().quantityView.etQuantity.setText(min)
                }
            }
        }

        // count is nullable on the entity and forced with !!, then converted to Int. A value of 0
        // or less hides the badge in updateCartBadge. The loading overlay is also closed here.
        observe(viewModel.sharedValues.cartItemCount) { cartItemCount ->
            cartItemCount?.let {
                val count = it.count!!.toInt()
                updateCartBadge(count)
                hideLoading()
            }
        }

        // likedStatus is a one-shot event. Only a true value refreshes the heart icon, and it uses
        // the product currently held in liveData.
        observeEvent(viewModel.likedStatus) { isChanged ->
            if (isChanged == true) {
                viewModel.liveData.value?.let {
                    updateFavoriteIcon(it)
                }
            }
        }

        // Only true is acted on: it sets the binding flag and hides the toolbar menu. A later
        // false does not restore either of them here.
        observe(viewModel.isBadRequest) { isBadRequest ->
            if (isBadRequest) {
                getBinding().isBadRequest = isBadRequest
                getBinding().linLayToolbarMenu.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Opens the pickup store dialog for the selected variant, falling back to the selected item's
     * itemId when no variant is chosen. storeInfoWrapper.selectedStoreId must be non-null, since
     * it is read with !!.
     */
    private fun openStorePickUp() {
        val itemId: String? = viewModel.selectedVariant?.id ?: run {
            viewModel.selectedItemList?.itemId
        }
        val selectedStoreId =
            viewModel.storeInfoWrapper.selectedStoreId!!
        // The dialog subtitle interpolates the product's estimatedPickupHours into a fixed
        // sentence.
        val subTitle =
            "${viewModel.liveData.value?.estimatedPickupHours} saatte hızlı teslim alınabilir. (Mesai saatleri içerisinde)"
        // Shown on the activity's supportFragmentManager, unlike the other dialogs here, which use
        // childFragmentManager. The current viewModel.quantity is passed in as the last argument.
        StorePickUpSelectionDialogFragment.newInstance(
            itemId,
            selectedStoreId,
            subTitle,
            object : StorePickUpSelectionDialogFragment.PickUpCallback() {
                // A non-empty posCode counts as a chosen store: loadingState becomes true, the
                // code is kept in viewModel.quantity, and the store name and button text are
                // updated. An empty posCode only sets loadingState to false.
                override fun onPointOfServiceSelected(selectedPos: PointOfService) {
                    if (selectedPos.posCode.isNotEmpty()) {
                        viewModel.loadingState.setValue(true)
                        viewModel.quantity = selectedPos.posCode
                        viewModel.selectedStoreName.setValue(selectedPos.displayName)
                        viewModel.selectedStoreName.value?.let {
                            viewModel.pickUpButtonText.setValue("${viewModel.liveData.value?.estimatedPickupHours} saatte siparişiniz hazır")
                        }
                        // Assigning the view model to the binding again makes the expressions that
                        // read its plain fields re-evaluate.
                        getBinding().viewModel = viewModel
                    } else {
                        viewModel.loadingState.setValue(false)
                    }
                }
            },
            viewModel.quantity
        ).show(
            requireActivity().supportFragmentManager,
            StorePickUpSelectionDialogFragment::class.java.toString()
        )
    }

    /**
     * A reduce tap calls onQuantityReduced with no value. Any other change passes the new quantity
     * to onQuantityChanged.
     */
    private fun setupQuantityListener() {
        getBinding().quantityView.quantityInputListener = QuantityInputListener { isReduce, productQuantity ->
            if (isReduce) {
                viewModel.onQuantityReduced()
            } else {
                viewModel.onQuantityChanged(productQuantity)
            }
        }
    }

    /**
     * Posts the HOME nav host together with the home deeplink Uri into sharedValues, for whatever
     * component observes redirectNavHostAndFragment.
     */
    private fun navigateToHome() {
        viewModel.sharedValues.redirectNavHostAndFragment.setValue(
            Pair(
                NavHosts.HOME,
                Uri.parse(
                    getString(
                        CommonR.string.home_deeplink
                    )
                )
            )
        )
    }

    /**
     * Adapters and the quantity listener are detached before super, so the destroyed view no
     * longer references them. Clearing the adapters also lets the null checks in bindProductDetail
     * and setupColorRecycler reattach them to the next view.
     */
    override fun onDestroyView() {
        getBinding().recyclerSizeList.adapter = null
        getBinding().recyclerColorList.adapter = null
        getBinding().recyclerAttributeList.adapter = null
        getBinding().recyclerDescList.adapter = null
        getBinding().vpProductImages.adapter = null
        getBinding().quantityView.quantityInputListener = null
        super.onDestroyView()
    }

    /**
     * Binds the whole product into the view. isConfigurationChanged true keeps the current
     * selectedVariant, and false clears it. It must not be null, because it is read with !!.
     */
    private fun bindProductDetail(
        item: ProductDetailEntity,
        isConfigurationChanged: Boolean?
    ) {
        getBinding().productDetail = item

        // The selected item is the first itemList entry whose selected flag is true. When there is
        // none, it is null and every section below that depends on it is skipped.
        viewModel.selectedItemList = item.itemList?.firstOrNull { it.selected == true }
        getBinding().selectedItem = viewModel.selectedItemList

        // The pickup button text follows the login state at bind time. ClickListener action 10
        // repeats the same choice when the pickup is cleared.
        if (viewModel.isLoggedIn) {
            viewModel.pickUpButtonText.setValue(item.loginPickUpButtonMsg)
        } else {
            viewModel.pickUpButtonText.setValue(item.logoutPickUpButtonMsg)
        }

        // Uses the same first-selected-entry lookup to get the delivery message.
        getBinding().deliveryMessage =
            item.itemList?.firstOrNull { it.selected == true }?.deliveryMessageText

        // When a non-empty variant list exists, the price comes from its first entry. Otherwise it comes
        // from the item's priceFormat. selectFirstAvailableVariant can override this with the
        // in-stock variant's price.
        viewModel.selectedItemList?.definingAttributes?.variantList?.takeIf { it.isNotEmpty() }?.let {
            getBinding().priceModel = it[0].priceModel
        } ?: run {
            getBinding().priceModel = viewModel.selectedItemList?.priceFormat
        }

        if (isConfigurationChanged!!.not()) {
            getBinding().selectedVariant = null
            viewModel.selectedVariant = null
        }

        viewModel.buildColorList()

        viewModel.selectedItemList?.definingAttributes?.let {
            it.variantList?.let { variantList ->
                if (getBinding().recyclerSizeList.adapter == null) {
                    getBinding().recyclerSizeList.adapter = productDetailSizeAdapter
                    getBinding().recyclerSizeList.setHasFixedSize(true)
                    getBinding().recyclerSizeList.addItemDecoration(SizeItemDecoration())
                }
                productDetailSizeAdapter.collection = variantList
                // This marks the variant already chosen, or else the first variant whose isStock is
                // true, and takes its price. If no
                // variant is in stock, selectedVariant stays null after the reset above.
                selectFirstAvailableVariant()
                // The click listener is replaced on every bind, and each new listener holds this
                // fragment.
                productDetailSizeAdapter.clickListener = SizeRecyclerListener(this)
            }
        }

        //Product Image Slider Process
        viewModel.selectedItemList?.mediaList?.let { media ->
            val mediaList = media as ArrayList<Media>
            val sliderAdapter = productDetailMediaAdapter
            sliderAdapter?.mediaList = mediaList
            sliderAdapter?.clickListener = SliderListener(this, mediaList)
            getBinding().vpProductImages.adapter = productDetailMediaAdapter
            // sliderPosition is set by SliderListener when a slide is opened full screen, so the
            // pager comes back on that page.
            viewModel.sliderPosition?.let {
                getBinding().vpProductImages.currentItem = it.toInt()
            }

            // The page indicator appears only for two or more images. With one image it is hidden.
            if (mediaList.size > 1) {
                getBinding().linLayIndicator.visibility = View.VISIBLE
                getBinding().linLayIndicator.setupIndicator(
                    mediaList.size,
                    viewModel.sliderPosition ?: 0,
                    R.drawable.indicator_grey_circle,
                    R.drawable.indicator_grey_circle,
                    R.color.greyColor9
                )
            } else {
                getBinding().linLayIndicator.visibility = View.GONE
            }

            // Keeps every page alive off screen; for example, 4 images give a limit of 3. With a
            // single image the value is 0, which ViewPager replaces with its default of 1.
            getBinding().vpProductImages.offscreenPageLimit = mediaList.size - 1
            val pageListener = SliderPageListener(this, mediaList)
            // The previous listener is removed before the new one is added, so only the listener
            // for the current media list updates the indicator.
            sliderPageListener?.let { getBinding().vpProductImages.removeOnPageChangeListener(it) }
            getBinding().vpProductImages.addOnPageChangeListener(pageListener)
            sliderPageListener = pageListener
        }

        // The description adapter is attached only when the list has no adapter, and its
        // collection is replaced on every bind.
        item.shortDescription?.let { descriptionList ->
            if (getBinding().recyclerDescList.adapter == null) getBinding().recyclerDescList.adapter = productDetailDescriptionAdapter
            productDetailDescriptionAdapter.collection = descriptionList
        }

        viewModel.selectedItemList?.attributes?.let { attributesList ->
            if (getBinding().recyclerAttributeList.adapter == null)
                getBinding().recyclerAttributeList.adapter = productDetailAttributeAdapter
            // Exactly two attributes use a two-column vertical grid. Any other count uses a
            // horizontal list. The layout manager is replaced on every bind, not just on first
            // attach.
            getBinding().recyclerAttributeList.layoutManager =
                if (attributesList.size ==
                    2
                )
                    GridLayoutManager(
                        activity,
                        2,
                        GridLayoutManager.VERTICAL,
                        false
                    )
                else LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            getBinding().recyclerAttributeList.setHasFixedSize(true)
            productDetailAttributeAdapter.collection = attributesList
        }

        // The quantity input listener is installed only for products with a non-null qtype.
        if (item.qtype != null) {
            setupQuantityListener()
        }

        // The final state matches IdleState: toolbar menu shown, loading view and progress bar
        // hidden, add-to-cart and color list enabled.
        updateFavoriteIcon(item)
        getBinding().linLayToolbarMenu.visibility = View.VISIBLE
        getBinding().viewLoading.root.visibility = View.GONE
        getBinding().productDetailProgressBar.visibility = View.GONE
        getBinding().cardAddToCart.isEnabled = true
        getBinding().recyclerColorList.isEnabled = true
    }

    /**
     * Resumes a pickup request made while logged out. ClickListener action 11 sets the flag, and
     * it is cleared before the dialog opens so the dialog opens once.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.openPickUpAfterLogin && viewModel.isLoggedIn) {
            viewModel.openPickUpAfterLogin = false
            openStorePickUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding variables are set first, so the layout's expressions have the view model and the
        // store mode before any product is bound.
        getBinding().viewModel = viewModel
        getBinding().isMarketSelected = viewModel.storeInfoWrapper.isMarketSelected
        // Each clickable view gets a ClickListener with an action code. Codes 0 and 1 are each
        // shared by two views: the notify-me layout and button, and the size table layout and
        // button.
        getBinding().btnBack.setOnClickListener(ClickListener(3, this))
        getBinding().btnFavoriteList.setOnClickListener(ClickListener(4, this))
        getBinding().btnFavorite.setOnClickListener(ClickListener(5, this))
        getBinding().btnInstallmentOptions.setOnClickListener(ClickListener(6, this))
        getBinding().cardAddToCart.setOnClickListener(ClickListener(7, this))
        getBinding().layShare.setOnClickListener(ClickListener(8, this))
        getBinding().btnCart.setOnClickListener(ClickListener(9, this))
        getBinding().layNotifyMe.setOnClickListener(ClickListener(0, this))
        getBinding().laySizeTable.setOnClickListener(ClickListener(1, this))

        // When the view model already holds a product, it is bound at once with true, so a variant
        // chosen before the view was recreated is not cleared.
        viewModel.liveData.value?.let { item ->
            bindProductDetail(item, true)
        }

        // The cart badge is restored from the last known count; the count is forced with !! as in
        // the observer.
        viewModel.sharedValues.cartItemCount.value?.let { cartItemCount ->
            val count = cartItemCount.count!!.toInt()
            updateCartBadge(count)
        }

        // This runs after onViewCreated returns, so the chosen size, or else the first in-stock
        // size, is reapplied once the
        // restored product has been bound.
        getBinding().layRoot.post {
            selectFirstAvailableVariant()
        }

        // No store selected hides the pickup selection. With a store selected, it is visible only
        // in pickup mode.
        val isStoreSelected = viewModel.storeInfoWrapper.getIsStoreSelected()
        val isPickupStoreMode = viewModel.storeInfoWrapper.getIsMarketPickup()

        with(getBinding().pickupSelection) {
            when {
                !isStoreSelected -> {
                    visibility = View.GONE
                }

                isPickupStoreMode -> {
                    visibility = View.VISIBLE
                }

                !isPickupStoreMode -> {
                    visibility = View.GONE
                }
            }
        }

        getBinding().btnClearPickup.setOnClickListener(ClickListener(10, this))

        getBinding().cardViewStoreDeliveryPickup.setOnClickListener(ClickListener(11, this))

        getBinding().btnNotifyMe.setOnClickListener(ClickListener(0, this))

        getBinding().btnSizeTable.setOnClickListener(ClickListener(1, this))

        getBinding().btnHome.setOnClickListener(ClickListener(2, this))
    }

    /**
     * Tints the heart with SRC_IN: orange when the product is liked, grey otherwise. The ImageView
     * must be attached to a context, because of the !!.
     */
    private fun updateFavoriteIcon(item: ProductDetailEntity) {
        with(getBinding().imgFav) {
            val context = context!!
            if (item.isLiked) {
                setColorFilter(
                    ContextCompat.getColor(context, R.color.orangeColor),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                setColorFilter(
                    ContextCompat.getColor(context, R.color.greyColor4),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Keeps the previously chosen variant only if it is still in the size list, compared by
     * equality. Otherwise it picks the first variant whose isStock is true. For example, with [A
     * out, B in, C in] and nothing kept, B is chosen; with C kept, C wins even though B comes
     * first. Other entries' isSelected flags are not cleared.
     */
    private fun selectFirstAvailableVariant() {
        productDetailSizeAdapter.collection?.let { sizeList ->
            if (sizeList.isNotEmpty()) {
                val kept = viewModel.selectedVariant?.takeIf { it in sizeList }
                for (size in productDetailSizeAdapter.collection) {
                    if (kept?.let { size == it } ?: (size.isStock == true)) {
                        size.isSelected = true
                        // The collection is assigned to itself so its setter runs again and
                        // redraws the list with the new selection.
                        productDetailSizeAdapter.collection = productDetailSizeAdapter.collection
                        viewModel.selectedVariant = size
                        getBinding().selectedVariant = size
                        getBinding().priceModel = size.priceModel
                        break
                    }
                }
            }
        }
    }

    /**
     * Uses the child fragment manager, so the dialog belongs to this fragment.
     */
    private fun showInstallmentOptions(productId: String) {
        InstallmentOptionsDialogFragment.newFragment(productId)
            .show(
                childFragmentManager,
                InstallmentOptionsDialogFragment::class.java.toString()
            )
    }

    /**
     * Positive counts show the number on the badge. Zero or negative counts hide it.
     */
    private fun updateCartBadge(count: Int) {
        if (count > 0) {
            with(getBinding().badgeTv) {
                text = count.toString()

                visibility = View.VISIBLE
            }
        } else {
            getBinding().badgeTv.visibility = View.GONE
        }
    }

    /**
     * Wraps min in double quotes and passes the quoted value and type as the two format arguments
     * of the resource string. colorizeText then searches the message for the same quoted text; for
     * example, min 5 becomes the text "5", quotes included, and that is what gets colored.
     */
    private fun showMinQuantityErrorFor(min: String, type: String) {
        val quotedMin = "\"" + min + "\""
        val message = getString(R.string.min_quantity_error).format(quotedMin, type)
        ToastHelper.makeIconToast(
            context!!,
            colorizeText(message, quotedMin),
            Toast.LENGTH_SHORT
        ).show()
    }

    // Paints the given part in green.
    private fun colorizeText(text: String, part: String): SpannableString {
        // The span starts at the first occurrence of part found by indexOf.
        val spannable = SpannableString(text)
        val span = ForegroundColorSpan(android.graphics.Color.GREEN)
        // Example: if the quoted value starts at index 10 and is 3 characters long, the span
        // covers 10 up to 13 inclusive.
        spannable.setSpan(
            span,
            text.indexOf(part),
            part.length + text.indexOf(part),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * The adapter and its decoration are attached once. Colors without a colorImg are dropped, and
     * the list scrolls to the first entry marked isSelect.
     */
    private fun setupColorRecycler(colorList: List<Color>) {
        if (getBinding().recyclerColorList.adapter == null) {
            getBinding().recyclerColorList.adapter = productDetailColorAdapter
            getBinding().recyclerColorList.setHasFixedSize(true)
            getBinding().recyclerColorList.addItemDecoration(ColorItemDecoration())
        }
        productDetailColorAdapter.collection = colorList.filter { it.colorImg != null }

        for ((index, item) in productDetailColorAdapter.collection.withIndex()) {
            if (item.isSelect == true) {
                // Assigned to itself so the adapter's setter runs again before the scroll.
                productDetailColorAdapter.collection = productDetailColorAdapter.collection
                getBinding().recyclerColorList.smoothScrollToPosition(index)
                break
            }
        }

        // A new listener holding this fragment replaces the previous one on each call.
        productDetailColorAdapter.clickListener = ColorSelectListener(this)
    }

    /**
     * Handles a tap on a slide. It stores the position in the view model, so the pager can return
     * to it after a rebind, then opens the full slider with the media list under "mediaList" and
     * the index under "position".
     */
    private class SliderListener(
        private val fragment: ProductDetailV2Fragment,
        private val mediaList: ArrayList<Media>
    ) : Function1<Int, Unit> {
        override fun invoke(position: Int) {
            fragment.viewModel.sliderPosition = position

            val bundle = Bundle()
            bundle.putParcelableArrayList("mediaList", mediaList)
            bundle.putInt("position", position)

            fragment.findNavController().navigateSafe(
                R.id.action_productDetailV2Fragment_to_fullSliderFragment,
                bundle
            )
        }
    }

    /**
     * Redraws the dot indicator whenever a page is selected. The dot count is fixed to the size of
     * the list that was bound when this listener was created.
     */
    private class SliderPageListener(
        private val fragment: ProductDetailV2Fragment,
        private val list: ArrayList<Media>
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            fragment.getBinding().linLayIndicator.setupIndicator(
                list.size,
                position,
                R.drawable.indicator_grey_circle,
                R.drawable.indicator_grey_circle,
                R.color.greyColor9
            )
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Stores the tapped color in the view model, scrolls the color row to it, and then calls
     * refresh on the view model.
     */
    private class ColorSelectListener(
        private val fragment: ProductDetailV2Fragment
    ) : Function2<Color, Int, Unit> {
        override fun invoke(color: Color, position: Int) {
            fragment.viewModel.selectedColor = color

            fragment.getBinding().recyclerColorList.smoothScrollToPosition(position)

            fragment.viewModel.refresh()
        }
    }

    /**
     * Handles a size tap. It sends a variant select event, marks only the entries whose id matches
     * as selected, and updates the view model and binding with the variant and its price.
     */
    private class SizeRecyclerListener(
        private val fragment: ProductDetailV2Fragment
    ) : Function2<Variant, Int, Unit> {
        override fun invoke(variant: Variant, position: Int) {
            (fragment.viewModel.liveData.value)?.let { item ->
                fragment.viewModel.marketingManager.sendVariantSelectEvent(item, variant)
            }
            for (item in fragment.productDetailSizeAdapter.collection) {
                item.isSelected = item.id == variant.id
            }
            fragment.productDetailSizeAdapter.collection =
                fragment.productDetailSizeAdapter.collection

            // This runs before selectedVariant is overwritten below, because choosing a different
            // variant must clear the pickup state and quantity. Tapping the same variant again
            // keeps them.
            if (fragment.viewModel.selectedVariant != variant) {
                fragment.viewModel.loadingState.setValue(false)
                fragment.viewModel.quantity = ""
            }

            fragment.viewModel.selectedVariant = variant
            fragment.getBinding().selectedVariant = variant
            fragment.getBinding().priceModel = variant.priceModel
            fragment.getBinding().recyclerSizeList.smoothScrollToPosition(position)
        }
    }

    /**
     * Maps an action code to one button's behaviour. The owner is cast to ProductDetailV2Fragment
     * in each branch, so it must be that fragment, and an unmatched code does nothing.
     */
    private class ClickListener(
        private val action: Int,
        private val owner: Any
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                // Notify me: a logged-in user is subscribed directly. Otherwise the product id is
                // kept in sharedValues and login opens with the stock notification type.
                0 -> {
                    when {
                        (owner as ProductDetailV2Fragment).viewModel.tokenInfoWrapper
                            .isLogin() -> {
                            owner.viewModel.notifyMe()
                        }
                        else -> {
                            owner.viewModel.sharedValues
                                .notifyMeProductId =
                                owner.viewModel.productDetailParamEntity.productId
                            owner.navigateToLogin(
                                LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK.ordinal
                            )
                        }
                    }
                }
                // Size table: opens the size dialog only when the selected item has a
                // sizeTableUrl.
                1 -> {
                    (owner as ProductDetailV2Fragment).viewModel
                        .selectedItemList?.sizeTableUrl?.let {
                            SizeDialogFragment.newInstance(it)
                                .show(
                                    owner.childFragmentManager,
                                    SizeDialogFragment::class.java.toString()
                                )
                        }
                }
                // Home: goes back first, then posts the home redirect.
                2 -> {
                    (owner as ProductDetailV2Fragment).let {
                        it.activity?.onBackPressed()
                        it.navigateToHome()
                    }
                }
                3 -> {
                    (owner as ProductDetailV2Fragment).activity?.onBackPressed()
                }
                // Favorite lists: needs login and a selected itemId. A logged-out user goes to
                // login with goLoginWithParameter set to true.
                4 -> {
                    when {
                        (owner as ProductDetailV2Fragment).viewModel.isLoggedIn -> {
                            owner.viewModel.selectedItemList?.itemId?.let {
                                FavoriteListDialogFragment.newInstance(it)
                                    .show(
                                        owner.childFragmentManager,
                                        FavoriteListDialogFragment::class.java.toString()
                                    )
                            }
                        }
                        else -> {
                            owner.viewModel.sharedValues
                                .goLoginWithParameter = true
                            owner.navigateToLogin()
                        }
                    }
                }

                // Like: logged in toggles through onLikeClicked. Logged out follows the same login
                // path as action 4.
                5 -> {
                    when {
                        (owner as ProductDetailV2Fragment).viewModel.isLoggedIn -> {
                            owner.viewModel.onLikeClicked()
                        }
                        else -> {
                            owner.viewModel.sharedValues
                                .goLoginWithParameter = true
                            owner.navigateToLogin()
                        }
                    }
                }
                // Installment options: a non-null variant list uses its first variant's id, and an
                // empty list shows nothing, because the let returns Unit and the elvis branch is
                // skipped. Only a null definingAttributes or variantList falls back to itemId.
                6 -> {
                    (owner as ProductDetailV2Fragment).viewModel
                        .selectedItemList?.let { item ->
                            item.definingAttributes?.variantList?.let {
                                if (it.isNotEmpty())
                                    owner.showInstallmentOptions(it[0].id.toString())
                            } ?: run {
                                item.itemId?.let {
                                    (owner as ProductDetailV2Fragment).showInstallmentOptions(it)
                                }
                            }
                        }
                }
                // Add to cart is handed entirely to the view model.
                7 -> {
                    (owner as ProductDetailV2Fragment).viewModel
                        .addToCart()
                }
                // Share: needs both the product's pdpShareURL and the selected item's name. It
                // sends a plain text ACTION_SEND through a chooser.
                8 -> {
                    (owner as ProductDetailV2Fragment).viewModel
                        .liveData.value?.let { item ->
                            item.pdpShareURL?.let {
                                owner.viewModel.selectedItemList?.name?.let { name ->
                                    val intent = Intent().apply {
                                        action = Intent.ACTION_SEND
                                        putExtra(Intent.EXTRA_SUBJECT, name)
                                        putExtra(Intent.EXTRA_TEXT, item.pdpShareURL)
                                        type = "text/plain"
                                    }
                                    owner.activity?.startActivity(Intent.createChooser(intent, ""))
                                }
                            }
                        }
                }
                // Cart: logged in triggers the navigateToCartTab event. Otherwise login opens with
                // the general page type.
                9 -> {
                    when {
                        (owner as ProductDetailV2Fragment).viewModel.tokenInfoWrapper
                            .isLogin() -> {
                            owner.viewModel.sharedValues
                                .navigateToCartTab
                                .call()
                        }

                        else -> owner.navigateToLogin(LoginOpenType.ANY_PAGE_OPEN.ordinal)
                    }
                }
                // Clear pickup: resets loadingState and quantity as a variant change does, then
                // restores the login-dependent button text and rebinds the view model.
                10 -> {
                    (owner as ProductDetailV2Fragment).apply {
                        viewModel.loadingState.setValue(false)
                        viewModel.quantity = ""
                        if (viewModel.isLoggedIn) {
                            viewModel.pickUpButtonText.setValue(viewModel.liveData.value?.loginPickUpButtonMsg)
                        } else {
                            viewModel.pickUpButtonText.setValue(viewModel.liveData.value?.logoutPickUpButtonMsg)
                        }
                        getBinding().viewModel = viewModel
                    }
                }
                // Pickup card: acts only while the card is visible. A logged-out tap sets
                // openPickUpAfterLogin so that onResume opens the dialog after login.
                11 -> {
                    (owner as ProductDetailV2Fragment).apply {
                        if (getBinding().cardViewStoreDeliveryPickup.visibility == View.VISIBLE) {
                            if (viewModel.isLoggedIn) {
                                openStorePickUp()
                            } else {
                                viewModel.openPickUpAfterLogin = true
                                navigateToLogin(LoginOpenType.ANY_PAGE_OPEN.ordinal)
                            }
                        }
                    }
                }
            }
        }
    }
}
