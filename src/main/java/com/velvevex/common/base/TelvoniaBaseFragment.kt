/*
 * Base for data-bound screen fragments. On attach it takes a tab navigator and a UserSession from
 * a BaseActivity host. It reports visibility to subclasses through one hook, onVisibilityChanged,
 * fed by hide and show changes, resumes and view destruction. On each resume it also logs a screen
 * view. setupViews runs once per instance and bindObservers runs on every view creation.
 * handleError sorts an error into a server message, a no-connection dialog whose buttons call
 * onRetry or open Wi-Fi settings, a server error dialog, or a toast. Unauthorized errors produce
 * nothing here.
 */
package com.velvevex.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.ViewDataBinding
import app.core2.CoreHelper
import com.velvevex.common.R
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.common.dialog.success.SuccessDialogFragment
import com.velvevex.core.base.lifecycle.BaseFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.MessageType
import app.di.BaseActivity
import bottomnav.BottomNavigator
import session.UserSession
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code999Error
import app.checkout.state.ErrorData
import app.checkout.state.NoConnectionError
import app.checkout.state.UnauthorizedError
import toast.ToastHelper

/**
 * Abstract [BaseFragment] with screen tracking, toast messages and error handling.
 */
abstract class TelvoniaBaseFragment<T : ViewDataBinding> : BaseFragment<T>() {
    /**
     * Cleared after the first setupViews, so a recreated view skips setupViews, though
     * bindObservers still runs.
     */
    private var needsInit = true
    lateinit var marketingManager: MarketingManager
    /**
     * Stays null when the host is not a BaseActivity; otherwise it holds the first value found on
     * attach or on activity creation.
     */
    private var navigator: BottomNavigator? = null

    /** The host's tab navigator, as found on attach. */
    val bottomNavigator: BottomNavigator?
        get() = navigator

    /**
     * Receives true when the fragment becomes visible and false when it is hidden; default does
     * nothing.
     */
    protected open fun onVisibilityChanged(visible: Boolean) {}

    protected fun trackScreen(screenName: String) {
        marketingManager.logScreenView(screenName, this::class.java.simpleName)
    }

    /**
     * Called by the no-connection dialog's positive button; subclasses override it to repeat the
     * failed work.
     */
    open fun onRetry() {}

    /**
     * Taken from the host's lazyDependency; the cast throws if that value is non-null and is not a
     * UserSession.
     */
    protected var userSession: UserSession? = null

    private val trackScreenEnabled: Boolean
        get() = true

    fun showShortToast(message: String?) {
        if (context == null || message == null) return
        ToastHelper.makeIconToast(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(message: String?) {
        if (context == null || message == null) return
        ToastHelper.makeTextToast(requireContext(), message).show()
    }

    override fun onActivityCreated(@Nullable savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context: Context? = context
        if (context is BaseActivity) {
            // Fills only what onAttach left null, so the first value found is kept.
            if (this.navigator == null) navigator = context.getBinding()
            if (this.userSession == null) userSession =
                context.lazyDependency.value as UserSession?
        }

    }

    override fun onAttach(@NonNull context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            if (this.navigator == null) navigator = context.getBinding()
            if (this.userSession == null) userSession =
                context.lazyDependency.value as UserSession?
        }
    }

    override fun onDestroyView() {
        // Reports isHidden as the visibility before the view goes, so a fragment that was showing
        // receives false.
        if (view != null) onVisibilityChanged(isHidden)
        super.onDestroyView()
    }

    /**
     * Final, so subclasses react to hide and show changes only through onVisibilityChanged.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden) //visible = true if !hidden
    }

    override fun onResume() {
        super.onResume()
        // Checks that the view exists before reporting visibility, then reports it again on every
        // resume.
        if (view != null) onVisibilityChanged(!isHidden) //visible = true if !hidden
        if (shouldTrackScreen()) {
            trackScreen(screenName)
        }
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needsInit) {
            setupViews()
            needsInit = false
        }
        bindObservers()
    }

    protected abstract fun setupViews()

    @get:NonNull
    protected open val screenName: String
        protected get() = "Screen name not added"

    protected open fun shouldTrackScreen(): Boolean {
        return trackScreenEnabled
    }

    /**
     * The checks run in this order: server message, no connection, code 999, and then any other
     * error that is not unauthorized.
     */
    fun handleError(reason: ErrorData) {
        if (reason is BadRequestWithMessage) {
            showResponseMessage(reason.message as? BaseResponseMessage)
        } else if (reason is NoConnectionError) {
            // A detached fragment shows no dialog.
            val activity = activity ?: return
            val title = getString(R.string.base_error_title)
            val message = getString(R.string.base_error_message)
            val negativeButton = getString(R.string.info_state_action)
            // The button shown here is labelled with info_state_action and wired as the negative
            // button; the action button is hidden.
            val dialogFragment = CoreHelper.newSelriViaDialog(
                title,
                message,
                negativeButton,
                actionBtnVisibility = false,
                listener = object : SelriViaDialogListener() {
                    override fun onPositiveClick() {
                        onRetry()
                    }

                    override fun onNegativeClick() {
                        try {
                            // If the device has no Wi-Fi settings screen, startActivity throws,
                            // and the catch stops the tap from crashing the app.
                            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        } catch (e: Exception) {
                        }
                    }
                })
            // Shown on the activity's fragment manager, unlike the server error and success
            // dialogs, which use childFragmentManager.
            dialogFragment.show(activity.supportFragmentManager, SelriViaDialogFragment::class.java.toString())
        } else if (reason is Code999Error) {
            val dialog = ServerErrorDialog()
            dialog.setArguments(Bundle())
            dialog.show(childFragmentManager, dialog.javaClass.toString())
        } else if (reason !is UnauthorizedError) {
            // Any other error shows its string resource as a short toast.
            showShortToast(getString(reason.messageRes))
        }

    }

    fun showResponseMessage(responseMessage: BaseResponseMessage?) {
        if (responseMessage == null) return
        val responseType = responseMessage.type ?: return
        // Dispatch is the same as in the dialog base: success toasts are long and error toasts are
        // short.
        if (responseType == MessageType.SUCCESS_WITH_TOAST.type) {
            showLongToast(responseMessage.content)
        } else if (responseType == MessageType.ERROR_WITH_TOAST.type) {
            showShortToast(responseMessage.content)
        } else if (responseType == MessageType.SUCCESS_WITH_POPUP.type) {
            val title = responseMessage.title
            val content = responseMessage.content
            // The popup is shown only when both title and content are non-null.
            if (title != null && content != null) {
                val fragment = SuccessDialogFragment()
                val arguments = Bundle()
                arguments.putString("title", title)
                arguments.putString("content", content)
                fragment.setArguments(arguments)
                fragment.show(childFragmentManager, fragment.javaClass.toString())
            }
        } else if (responseType == MessageType.ERROR_WITH_POPUP.type) {
        }
    }

    /** Screens register their observers here; called on every onViewCreated, after setupViews. */
    protected open fun bindObservers() {}
}
