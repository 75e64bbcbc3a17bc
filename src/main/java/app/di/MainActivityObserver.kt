/*
 * Reacts to values pushed from the main view model, and the type each instance is built with picks
 * the branch. Each branch turns its value into a dialog, a toast, a tab switch, a navigation or a
 * view model call on the activity. Most branches first cast the value to the payload they expect,
 * so a value of another class throws before any UI work runs. Several branches reset their source
 * value to null or false after handling it, so the stored value does not show the same UI again.
 * Always returns Unit.
 */
package app.di

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code999Error
import app.checkout.state.ErrorData
import app.checkout.state.NoConnectionError
import app.checkout.state.Result
import app.core2.CoreHelper
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.common.dialog.versioncontroll.VersionControllDialogFragment
import com.velvevex.telvonia.HandleErrorListener
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.ObserveDataChanges16Listener
import com.velvevex.telvonia.ObserveDataChanges17Listener
import com.velvevex.telvonia.ObserveDataChanges18Listener
import com.velvevex.telvonia.R
import com.velvevex.telvonia.ShowAddToOrderInfoBottomDialogListener
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.BottomDialogType
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.repository.model.enums.NavHosts
import toast.ToastHelper

class MainActivityObserver(val activity: MainActivity, val type: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (type) {

            0 -> {
                // The result is not read, but the non-null cast still makes a null or non-Result
                // value throw before the dialog is built.
                val result = value as Result
                // This is an error dialog with a retry button, and ObserveDataChanges17Listener is
                // passed to it as its listener.
                CoreHelper.newSelriViaDialog(
                    activity.getString(R.string.error_dialog_title),
                    "",
                    activity.getString(R.string.top_baner_retry),
                    "",
                    false,
                    false,
                    ObserveDataChanges17Listener(activity)
                )
                    .show(
                        activity.supportFragmentManager,
                        SelriViaDialogFragment::class.java.toString()
                    )
            }

            1 -> {
                val status = value as Boolean
                // Only true shows the success dialog. A false value changes nothing, and the
                // loading flag keeps its state.
                if (status) {
                    CoreHelper.newSelriViaDialog(
                        activity.getString(R.string.success_registration_title),
                        activity.getString(R.string.login_verification_phone_err),
                        activity.getString(R.string.success_dialog_btn_text),
                        "",
                        false,
                        false,
                        ObserveDataChanges18Listener(activity)
                    )
                        .show(
                            activity.supportFragmentManager,
                            SelriViaDialogFragment::class.java.toString()
                        )

                    // Loading is switched off only on success, after the dialog has been shown.
                    activity.mainViewModel.isLoadingLiveData.value = false
                }
            }

            2 -> {
                val isError = value as Boolean
                // The server error flag is not reset in this branch.
                if (isError) {
                    val dialog = ServerErrorDialog().apply {
                        // An empty Bundle is set so that the fragment gets a non-null arguments
                        // object.
                        arguments = Bundle()
                    }

                    dialog.show(
                        activity.supportFragmentManager,
                        ServerErrorDialog::class.java.toString()
                    )
                }
            }

            3 -> {
                val toast = value as Boolean
                if (toast) {
                    val message = activity.getString(R.string.checkout_cvv_info_dialog_msg)
                    // getString returns a non-null String, so this let always shows the toast. The
                    // 0 is passed unchanged as ToastHelper's third argument.
                    message?.let { ToastHelper.makeIconToast(activity, it, 0).show() }

                }
            }

            4 -> {
                // A null error is ignored. Each error kind gets its own presentation: a server
                // message for a bad request, a retry dialog for no connection, the server error
                // dialog for code 999, and a toast for anything else.
                val errorData = value as ErrorData?
                errorData?.let { data ->
                    when (data) {
                        is BadRequestWithMessage -> {
                            // The message is cast to a nullable BaseResponseMessage, so a null
                            // message is accepted, but a message of another class throws.
                            activity.showResponseMessage(data.message as BaseResponseMessage?)
                        }

                        is NoConnectionError -> {

                            // HandleErrorListener is the listener of the connection retry dialog.
                            CoreHelper.newSelriViaDialog(
                                activity.getString(R.string.connection_error),
                                activity.getString(R.string.connection_error_text),
                                activity.getString(R.string.top_baner_retry), "",
                                false, false, HandleErrorListener(activity)
                            ).show(
                                activity.supportFragmentManager,
                                SelriViaDialogFragment::class.java.toString()
                            )
                        }

                        is Code999Error -> {
                            val dialog = ServerErrorDialog().apply {
                                arguments = Bundle()
                            }

                            dialog.show(
                                activity.supportFragmentManager,
                                ServerErrorDialog::class.java.toString()
                            )
                        }

                        else -> {
                            // This is the fallback for any other ErrorData subtype, and messageRes
                            // is used as a string resource id.
                            val message = activity.getString(data.messageRes)
                            message?.let { ToastHelper.makeIconToast(activity, it, 0).show() }
                        }
                    }

                    // The error is cleared after any non-null error is handled, so the value stays
                    // null until a new error is posted.
                    activity.mainViewModel.mainErrorLiveData.value = null
                }
            }

            5 -> {
                val addToOrder = value as Boolean
                if (addToOrder) {
                    val message = activity.getString(R.string.product_add_to_cart_info)
                    // This builds an info-type bottom dialog with the add-to-cart text and the
                    // right_now string as its button label.
                    BottomInfoDialogFactory.newInstance(
                        message,
                        ShowAddToOrderInfoBottomDialogListener(),
                        BottomDialogType.INFO.type,
                        activity.getString(R.string.right_now),
                    ).show(
                        activity.supportFragmentManager,
                        BottomInfoDialogFragment::class.java.toString()
                    )
                    // The value is reset to false after the dialog is shown, so each true value
                    // shows the dialog once.
                    activity.mainViewModel.sharedValues.isAddToOrder.value = false
                }
            }

            // A null value is stored as well, which empties the cart preview state.
            6 -> {
                val cart = value as Result?
                // The whole result is stored as is. Nothing here looks inside it.
                activity.mainViewModel.cartPreviewUseCase.state.value = cart
            }

            7 -> {
                // The token is cast but not read. Any token value, null included, refreshes the
                // bottom bar info visibility.
                val tokenInfo = value as TokenEntity?
                activity.updateBottomBarInfoVisibility()
            }

            // Hides the loading layout, then shows the version control dialog with the entity in
            // its arguments.
            8 -> {
                val versionControlEntity = value as VersionControlEntity?
                activity.findViewById<LinearLayout>(R.id.loading_container_layout)!!.visibility =
                    View.GONE
                val versionControlDialog = VersionControllDialogFragment()
                val bundle = Bundle().apply {
                    // The !! makes a null entity throw here. The entity is stored under the key
                    // versionControlEntity.
                    putParcelable("versionControlEntity", versionControlEntity!!)
                }
                versionControlDialog.arguments = bundle
                versionControlDialog.show(
                    activity.supportFragmentManager, VersionControllDialogFragment::class.java.toString()
                )
            }

            9 -> {
                val deeplink = value as String?
                deeplink?.let {
                    // Each non-null link is followed, and then deepLink is set to null so that the
                    // same link is followed only once.
                    activity.navigateToDeeplink(it)
                    activity.mainViewModel.sharedValues.deepLink.value = null
                }
            }

            10 -> {
                // The token is not read. This branch hides the splash, shows the loading layout
                // when needed, restores the tabs on the first pass, and moves a pending deep link
                // into pendingUrl and pendingFlag.
                val tokenInfo = value as TokenEntity?
                activity.findViewById<LinearLayout>(R.id.root_splash_container)!!.visibility =
                    View.GONE
                // The loading layout is shown only while no version update is offered.
                if (activity.mainViewModel.versionControlLiveData.value == null) {
                    activity.findViewById<LinearLayout>(R.id.loading_container_layout)!!.visibility =
                        View.VISIBLE
                }
                // dataLoaded guards restoreTabState, so tab state is restored only for the first
                // value. Every later value skips the restore.
                if (!activity.mainViewModel.dataLoaded) {
                    activity.restoreTabState(null)
                }
                activity.mainViewModel.dataLoaded = true
                // A deeplink extra on the activity's intent takes priority over
                // pendingRedirectUrl. The ISPAUSE extra, which defaults to false, becomes the
                // pending flag.
                val hasDeepLink = activity.intent.hasExtra("deeplink")
                if (hasDeepLink) {
                    val isPaused = activity.intent.getBooleanExtra("ISPAUSE", false)
                    activity.intent.getStringExtra("deeplink")?.let {
                        activity.mainViewModel.pendingUrl = it
                        activity.mainViewModel.pendingFlag = isPaused
                    }
                } else if (activity.mainViewModel.pendingRedirectUrl != null) {
                    activity.mainViewModel.pendingRedirectUrl?.let {
                        // An empty redirect URL is skipped, and pendingUrl and pendingFlag keep
                        // their old values.
                        if (it.isEmpty())
                            return@let

                        activity.mainViewModel.pendingUrl = it
                        // For a redirect, the flag comes from MainActivity.isPaused instead of
                        // from the intent.
                        activity.mainViewModel.pendingFlag = MainActivity.isPaused
                    }
                }
            }

            11 -> {
                // Kept out: the value MainActivity hands this type is SharedValues.listenPreviewCartEvent's (an EventTrigger,
                // whose value is null), which this cast to a non-null result (ResultWrapper is this version's
                // app.checkout.state.Result, as in type 6) would refuse, failing the running job:
                // val result = value as ResultWrapper<TokenEntity?>
                activity.mainViewModel.loadCartPreview()
            }

            12 -> {
                // A null value throws at this cast before validateCart runs with true and null.
                val result = value as Result
                activity.mainViewModel.validateCart(true, null)
            }

            13 -> {
                // A null value throws at this cast before favorites are collected.
                val result = value as Result
                activity.mainViewModel.collectFavorites()
            }


            14 -> {
                // The pair holds a nav host and a URI, and a null pair is ignored.
                val deeplink = value as Pair<NavHosts, Uri>?
                deeplink?.let {
                    // These tab indices (HOME 0 through CART 4) must match the bottom navigation
                    // order of the tab controller.
                    when (deeplink.first) {
                        NavHosts.HOME -> activity.getTabController().selectTab(0)
                        NavHosts.CATEGORIES -> activity.getTabController().selectTab(1)
                        NavHosts.CAMPAIGN -> activity.getTabController().selectTab(2)
                        NavHosts.ACCOUNT -> activity.getTabController().selectTab(3)
                        NavHosts.CART -> activity.getTabController().selectTab(4)
                    }

                    // Navigation runs after selectTab, so the URI goes to the controller of the
                    // tab just selected. If no controller is selected, nothing is navigated.
                    activity.getTabController().selectedNavController?.navigate(deeplink.second)
                    // The current destination id then updates the activity's navigation state for
                    // that tab.
                    activity.getTabController().selectedDestinationId
                        ?.let { destinationId ->
                            activity.updateNavigationForTab(destinationId)
                        }

                    // The redirect is cleared, so each pair is handled once.
                    activity.mainViewModel.sharedValues.redirectNavHostAndFragment.value = null
                }
            }

            15 -> {
                // A null message throws at this non-null cast.
                val baseResponseMessage = value as BaseResponseMessage
                activity.showResponseMessage(message = baseResponseMessage)
            }

            16 -> {
                val error = value as Boolean
                if (error) {
                    // Posting defers MainActivityTask type 1 until the main thread's queue reaches
                    // it.
                    activity.window.decorView.post(MainActivityTask(activity, 1))
                    if (activity.getTabController().selectedNavController != null) {
                        // Unless the cart tab (index 4) is selected, the home tab flag is raised.
                        // Type 18 resets this same flag to false.
                        if (activity.getTabController().selectedTabIndexOrNull != 4) {
                            activity.mainViewModel.sharedValues.navigateToHomeTab.value = true
                        }
                    }
                    // The login URI uses NORMAL_OPEN's ordinal in the destination template.
                    // Nothing navigates when no controller is selected.
                    activity.getTabController().selectedNavController?.navigate(
                        Uri.parse(
                            activity.getString(
                                R.string.nav_graph_login_destination_template,
                                LoginOpenType.NORMAL_OPEN.ordinal
                            )
                        )
                    )
                    // The flag is reset to false, so each true value leads to login once.
                    activity.mainViewModel.errorLiveData6.value = false
                }
            }

            17 -> {
                // Kept out: the value MainActivity hands this type is SharedValues.navigateToCartTab's (an EventTrigger,
                // whose value is null), which this cast to a non-null result (ResultWrapper is this version's
                // app.checkout.state.Result, as in type 6) would refuse, failing the running job:
                // val result = value as ResultWrapper<TokenEntity?>
                // The result is not read. Only a logged-in user is moved to the cart tab.
                if (activity.mainViewModel.tokenInfoWrapper.isLogin()) {
                    activity.getTabController().selectTab(4)
                    // The menu item is checked separately so that the bottom bar shows the cart
                    // tab as selected.
                    activity.bottomNavigation.menu.findItem(R.id.menu_cart)?.isChecked = true
                    // popToRoot runs only when the switch to tab 4 has taken effect.
                    if (activity.getTabController().selectedTabIndexOrNull == 4) {
                        activity.getTabController().popToRoot(4, false)
                    }
                    // The destination id after the switch updates the activity's navigation state.
                    activity.getTabController().selectedDestinationId
                        ?.let { destinationId ->
                            activity.updateNavigationForTab(destinationId)
                        }
                }
            }

            18 -> {
                val scrollToHome = value as Boolean
                if (scrollToHome) {
                    // Nothing happens for false. For true, this selects the home tab, checks its
                    // menu item, pops it to its root and updates the navigation state.
                    activity.getTabController().selectTab(0)
                    activity.bottomNavigation.menu.findItem(R.id.menu_home)?.isChecked = true
                    // popToRoot runs only when the switch to tab 0 has taken effect.
                    if (activity.getTabController().selectedTabIndexOrNull == 0) {
                        activity.getTabController().popToRoot(0, false)
                    }
                    activity.getTabController().selectedDestinationId
                        ?.let { destinationId ->
                            activity.updateNavigationForTab(destinationId)
                        }

                    // The flag is reset to false, so each true value switches tabs once.
                    activity.mainViewModel.sharedValues.navigateToHomeTab.value = false
                }
            }

            else -> {
                // Any type above 18 lands here and expects a Result payload.
                val result = value as Result
                // This is a warning dialog with retry, and ObserveDataChanges16Listener is passed
                // as its listener.
                CoreHelper.newSelriViaDialog(
                    activity.getString(R.string.warning_dialog_title),
                    activity.getString(R.string.warning_dialog_message),
                    activity.getString(R.string.top_baner_retry),
                    "",
                    false,
                    false,
                    ObserveDataChanges16Listener(activity)
                )
                    .show(
                        activity.supportFragmentManager,
                        SelriViaDialogFragment::class.java.toString()
                    )
            }

        }
        // Unit satisfies the (Any?) -> Any return type.
        return Unit
    }
}
