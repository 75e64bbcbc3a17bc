package com.velvevex.telvonia

import app.di.CartUpdateCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.BaseActivity
import app.di.MainActivityObserver
import app.di.MainActivityTask
import app.cart2.CartPreview
import app.checkout.state.Success
import app.keyboard.KeyboardDismisser
import bottomnav.BottomNavigationBarController
import bottomnav.BottomNavigator
import bottomnav.CardAddCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher
import com.velvevex.common.dialog.phoneverification.BottomBarInfoView
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.common.dialog.address.add.AddOrUpdateAddressListener
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.telvonia.navigation.BottomNavigationItem
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.addCallback
import session.UserSession
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
// Kept out: BackPressCallback can't be made to compile (its checkout case reads a paymentEnabled and a main_frag_url declared nowhere; see the README):
// import ui.listeners.BackPressCallback

/**
 * The app's one activity. It shows the entrance screens in the splash container until a store
 * and a token are there, then the five tabs, each a NavHostFragment kept by [BottomNavigator]
 * (see [BaseActivity.getBinding]). CAMPAIGNS, ACCOUNT and CART open the login screen for a guest.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), CardAddCallback, BottomNavigationBarController, UserSession {

    /**
     * The destination shown and the tab's host; the back press handler reads both.
     */
    class CurrentNavigation(val tabId: Int?, val fragment: NavHostFragment?)

    val mainViewModel: MainViewModel by viewModels()

    /** Set by ActivityInjector when the context is available. */
    lateinit var deeplinkNavigator: DeepLinkNavigator

    /** Set by ActivityInjector when the context is available. */
    lateinit var editTextOutsideTouchKeyboardDismisser: KeyboardDismisser

    /** Set by ActivityInjector when the context is available. */
    internal lateinit var sizeVariantSelectionDialog: SizeVariantSelectionDialogLauncher

    lateinit var bottomNavigation: BottomNavigationView

    lateinit var bottomBarInfoView: BottomBarInfoView

    /** The nested graph of each tab, by tab index (HOME 0 ... CART 4). */
    val rootTabIds: List<Int> = BottomNavigationItem.values().map { it.navigationId }

    /** The start destination of each tab's graph, by tab index. */
    val secondaryTabIds: List<Int> = listOf(
        R.id.homeFragment, R.id.categoryFragment, R.id.allCampaignFragment, R.id.accountFragment, R.id.cartFragment
    )

    var currentNavigation = CurrentNavigation(null, null)

    /** Hands a launcher shortcut's action (the intent's) on once the tabs are there. */
    private val shortcutObserver = com.velvevex.telvonia.MainActivityObserver(this, 2)

    private val menuIds = listOf(R.id.menu_home, R.id.menu_categories, R.id.menu_campaigns, R.id.menu_account, R.id.menu_cart)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        bottomBarInfoView = findViewById<BottomBarInfoView>(R.id.bottom_bar_info_view)!!
        bottomNavigation.setOnItemSelectedListener { item -> onTabItemSelected(menuIds.indexOf(item.itemId)) }
        // Kept out: BackPressCallback can't be made to compile (its checkout case reads a paymentEnabled and a main_frag_url declared nowhere; see the README):
        // onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
        onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        if (savedInstanceState != null) {
            restoreTabState(savedInstanceState)
        }
        observeViewModel()
        // The store the user chose before, if any: without one the entrance stays up.
        lifecycleScope.launch { mainViewModel.storeInfoWrapper.getStoreInfoIfNotExist() }
        // The start: the stored token, or a guest one from the server; its arrival (observer 10)
        // hides the splash and creates the tabs once a store is chosen. The token's arrival also
        // asks the cart screen to load the cart (CartUpdateCallback sets isUpdateCart).
        mainViewModel.withGuestToken(CartUpdateCallback(mainViewModel, false))
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
        isPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        isPaused = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_TAB, getTabController().tabSelection.selectedTabIndex)
    }

    private fun observeViewModel() {
        // The splash holds the entrance: it goes, and the tabs come, once there are a token and a
        // chosen store (a new user chooses one on the entrance first).
        mainViewModel.tokenInfoWrapper.tokenLiveData.observe(this) {
            if (mainViewModel.storeInfoWrapper.storeInfoData.value != null) {
                MainActivityObserver(this, 10).invoke(it)
                shortcutObserver(true)
            }
        }
        mainViewModel.storeInfoWrapper.storeInfoData.observe(this) { store ->
            val token = mainViewModel.tokenInfoWrapper.tokenLiveData.value
            if (store != null && token != null && !mainViewModel.dataLoaded) {
                MainActivityObserver(this, 10).invoke(token)
                shortcutObserver(true)
            }
        }
        mainViewModel.tokenInfoWrapper.tokenLiveData.observe(this) { MainActivityObserver(this, 7).invoke(it) }
        mainViewModel.mainErrorLiveData.observe(this) { MainActivityObserver(this, 4).invoke(it) }
        mainViewModel.sharedValues.isAddToOrder.observe(this) { MainActivityObserver(this, 5).invoke(it) }
        mainViewModel.versionControlLiveData.observe(this) { MainActivityObserver(this, 8).invoke(it) }
        mainViewModel.sharedValues.deepLink.observe(this) { MainActivityObserver(this, 9).invoke(it?.toString()) }
        mainViewModel.sharedValues.redirectNavHostAndFragment.observe(this) { MainActivityObserver(this, 14).invoke(it) }
        mainViewModel.errorLiveData6.observe(this) { MainActivityObserver(this, 16).invoke(it) }
        mainViewModel.sharedValues.navigateToHomeTab.observe(this) { MainActivityObserver(this, 18).invoke(it) }
        mainViewModel.sharedValues.navigateToCartTab.observe(this) { MainActivityObserver(this, 17).invoke(it) }
        mainViewModel.sharedValues.listenPreviewCartEvent.observe(this) { MainActivityObserver(this, 11).invoke(it) }
        mainViewModel.rootedWarningLiveData.observe(this) { rooted -> if (rooted) showRootedDeviceWarning() }
        // The cart tab's badge counts the products of the cart preview, which every fetch and every
        // add to cart updates; MainActivityTask 0 colours it for the selected tab.
        lifecycleScope.launch {
            mainViewModel.cartPreviewUseCase.state.collect { result ->
                val cart = (result as? Success)?.data as? CartPreview ?: return@collect
                bottomNavigation.getOrCreateBadge(R.id.menu_cart).apply {
                    number = cart.totalProductCount
                    isVisible = cart.totalProductCount > 0
                }
                window.decorView.post(MainActivityTask(this@MainActivity, 0))
            }
        }
    }

    /**
     * A rooted device starts only after the user accepts the warning; the answer is kept, and the
     * start goes on from the version check.
     */
    private fun showRootedDeviceWarning() {
        AlertDialog.Builder(this)
            .setTitle(R.string.rooted_device_title)
            .setMessage(R.string.rooted_device_message)
            .setCancelable(false)
            .setPositiveButton(R.string.rooted_device_accept) { _, _ ->
                mainViewModel.preferences.sharedPreferences.edit().putBoolean("rooted_device_agreement", true).apply()
                mainViewModel.rootedWarningLiveData.value = false
                mainViewModel.refresh()
            }
            .setNegativeButton(R.string.rooted_device_exit) { _, _ -> finish() }
            .show()
    }

    /**
     * A guest who picks a login-only tab gets the login screen in the current tab, and the tab
     * stays unselected.
     */
    private fun onTabItemSelected(index: Int): Boolean {
        if (index < 0) return false
        val item = BottomNavigationItem.fromCode(index)
        if (item.requiresLogin && !mainViewModel.isUserLoggedIn()) {
            getTabController().selectedNavController?.navigate(
                Uri.parse(getString(R.string.nav_graph_login_destination_template, LoginOpenType.NORMAL_OPEN.ordinal))
            )
            return false
        }
        if (getTabController().tabSelection.selectedTabIndex == index) {
            getTabController().popToRoot(index, false)
        } else {
            getTabController().selectTab(index)
        }
        return true
    }

    fun getTabController(): BottomNavigator = getBinding()

    /**
     * Called by the navigator after it switched to the tab at [index]: checks its menu item and
     * records the tab's destination.
     */
    fun selectTab(index: Int) {
        bottomNavigation.menu.findItem(menuIds[index])?.isChecked = true
        getTabController().selectedDestinationId?.let { updateNavigationForTab(it) }
    }

    /**
     * Records the destination now shown in the selected tab; the bottom bar shows on the tabs'
     * own screens and hides on the entrance and login screens.
     */
    fun updateNavigationForTab(destinationId: Int) {
        currentNavigation = CurrentNavigation(destinationId, getTabController().selectedFragment)
        bottomNavigation.visibility = if (destinationId in HIDE_BOTTOM_BAR) View.GONE else View.VISIBLE
        updateBottomBarInfoVisibility()
    }

    /**
     * Without saved state the initial tab is created; with it, the tab that was selected is.
     */
    fun restoreTabState(savedInstanceState: Bundle?) {
        val navigator = getTabController()
        if (navigator.selectedFragment == null) {
            navigator.addSelectedTab()
        }
        val selected = savedInstanceState?.getInt(SELECTED_TAB, 0) ?: 0
        if (selected != navigator.tabSelection.selectedTabIndex) {
            navigator.selectTab(selected)
        }
        bottomNavigation.menu.findItem(menuIds[navigator.tabSelection.selectedTabIndex])?.isChecked = true
    }

    /**
     * A link that the selected tab's graph knows is opened there; any other goes through the
     * deep link navigator (store / type / arguments).
     */
    fun navigateToDeeplink(deeplink: String) {
        val uri = Uri.parse(deeplink)
        val navController = getTabController().selectedNavController
        if (navController != null && navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        }
        else {
            deeplinkNavigator.handleDeepLink(deeplink, this)
        }
    }

    /**
     * Launcher shortcuts: campaigns and cart, help and categories.
     */
    fun handleShortcutIntent() {
        when (intent.action) {
            "all_campaign" -> onTabItemSelected(BottomNavigationItem.CAMPAIGNS.code)
            "cart" -> onTabItemSelected(BottomNavigationItem.CART.code)
            "help" -> if (onTabItemSelected(BottomNavigationItem.ACCOUNT.code)) {
                // A tab made just now has its host (and its graph) only once its transaction ran.
                supportFragmentManager.executePendingTransactions()
                getTabController().selectedNavController?.navigate(Uri.parse(getString(R.string.nav_graph_help_destination)))
            }
            "category" -> onTabItemSelected(BottomNavigationItem.CATEGORIES.code)
        }
        intent.action = null
    }

    /**
     * Back from a tab's root screen goes to the home tab; from home's root it closes the app.
     */
    fun handleBackPress() {
        val navigator = getTabController()
        val navController = navigator.selectedNavController
        if (navController != null && navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else if (navigator.tabSelection.selectedTabIndex != BottomNavigationItem.HOME.code) {
            navigator.selectTab(BottomNavigationItem.HOME.code)
        } else {
            finish()
        }
    }

    fun updateBottomBarInfoVisibility() {
        bottomBarInfoView.visibility = mainViewModel.getCartInfoVisibility()
    }

    fun showResponseMessage(message: BaseResponseMessage?) {
        message?.content?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    /** A summary line's info text, in the info sheet over [fragment] (as the cart's info button shows it). */
    fun showShoppingBagInfo(fragment: Fragment, text: String) {
        app.core2.CoreHelper.newSelriViaDialog(text, positiveButtonText = getString(R.string.ok), listener = null)
            .show(fragment.childFragmentManager, com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment::class.java.toString())
    }

    override fun openZalvoTroView(fragment: Fragment, content: String) {
        NavHostFragment.findNavController(fragment).navigate(
            app.ui.navigation.ZalvoTroViewAction(
                com.telvonia.v2.zalvotro.ZalvoTroViewArguments(webViewContent = com.telvonia.v2.zalvotro.WebViewContent.DataContent(content))
            )
        )
    }

    /**
     * The tab controller that the deep link navigator drives.
     */
    fun accountAddAddressViewModel(): BottomNavigationBarController = this

    /**
     * Opens the address form over [fragment] for [address] (null adds a new one), of the given
     * AddressType ordinal; [listener] hears when it is saved.
     */
    fun navigateToAddressDialog(
        fragment: Fragment,
        address: Address?,
        isComingCheckout: Boolean,
        addressType: Int,
        storeId: String?,
        listener: AddOrUpdateAddressListener,
    ) {
        val arguments = Bundle().apply {
            putParcelable("addressModel", address)
            putBoolean("isComingCheckout", isComingCheckout)
            putInt("addressType", addressType)
            putString("selectedStoreId", storeId)
            putParcelable("listener", listener)
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.accountAddAddressFragment, arguments)
    }

    override fun getSelectedNavController(): NavController? = getTabController().selectedNavController

    override fun getSelectedFragment(): Fragment? = getTabController().selectedFragment

    override fun popBackStacks(tabIndex: Int, clean: Boolean) {
        getTabController().popToRoot(tabIndex, clean)
    }

    override fun selectNavigationAt(index: Int) {
        getTabController().selectTab(index)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("deeplink")?.let { navigateToDeeplink(it) }
        shortcutObserver(mainViewModel.dataLoaded)
    }

    companion object {
        private const val SELECTED_TAB = "selected_tab"

        /** Destinations on which the bottom bar is hidden. */
        private val HIDE_BOTTOM_BAR = setOf(R.id.loginFragment)

        /** True while the activity is resumed; push taps then go to the shared deep link. */
        var isRunning = false

        /** True after the activity paused, until it resumes or is destroyed. */
        var isPaused = false
    }
}
