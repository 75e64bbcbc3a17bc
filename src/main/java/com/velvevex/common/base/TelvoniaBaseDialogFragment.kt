/*
 * Base for data-bound dialog fragments: it builds a window with no title, a transparent background
 * and keyboard resizing, sizes it to 90% of the screen width on each resume, and logs a screen
 * view there unless a subclass turns tracking off. setupViews runs once per instance, from
 * onViewCreated. Errors enter through handleError, which hands a server message to
 * showResponseMessage, opens a ServerErrorDialog, or shows a toast. showResponseMessage then picks
 * a toast or a SuccessDialogFragment from the message type. Tracking reads marketingManager, so
 * that field must be set before the first resume.
 */
package com.velvevex.common.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.ViewDataBinding
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.common.dialog.success.SuccessDialogFragment
import com.velvevex.core.base.lifecycle.BaseDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.MessageType
import app.keyboard.KeyboardDismisser
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code999Error
import app.checkout.state.ErrorData
import app.checkout.state.GenericError
import toast.ToastHelper
import app.ui.base.WrappedDialog

/**
 * Abstract [BaseDialogFragment] with screen tracking, toast messages and error handling.
 */
abstract class TelvoniaBaseDialogFragment<T : ViewDataBinding> : BaseDialogFragment<T>() {
    /**
     * Cleared after the first setupViews, so setupViews runs only once for this instance even if
     * onViewCreated runs again.
     */
    private var needsInit = true
    /**
     * Lateinit: reading it before assignment throws, and onResume reads it whenever
     * shouldTrackScreen returns true.
     */
    lateinit var marketingManager: MarketingManager

    /** [getBinding] as a property, for the subclasses (its JVM name differs from getBinding's). */
    val binding: T
        @JvmName("requireBinding") get() = getBinding()

    protected fun trackScreen(screenName: String) {
        // Logs the given screen name together with the runtime subclass's simple name, not the
        // name of this base class.
        marketingManager.logScreenView(screenName, javaClass.getSimpleName())
    }

    @JvmField
    var appConfig: KeyboardDismisser? = null

    /**
     * Fixed at true, so tracking is on by default and turns off only when a subclass overrides
     * shouldTrackScreen.
     */
    private val trackScreenEnabled: Boolean
        get() = true

    fun showShortToast(message: String?) {
        // Returns without showing anything when the fragment is detached or the message is null,
        // so requireContext below cannot throw.
        if (context == null || message == null) return
        ToastHelper.makeIconToast(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(message: String?) {
        if (context == null || message == null) return
        // Unlike showShortToast, this passes no duration and uses a text toast instead of an icon
        // toast.
        ToastHelper.makeTextToast(requireContext(), message).show()
    }

    @NonNull
    override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached to an activity when the dialog is
        // built.
        val dialog: Dialog = WrappedDialog(
            this,
            activity!!,
            theme,
            1
        )
        // requestFeature has to run before the dialog's content is set, so it is called here,
        // while the dialog is created.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves the layout as the only thing drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onResume() {
        super.onResume()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Example: a display 1080 px wide gives a dialog (1080 * 0.9).toInt() = 972 px wide, with
        // the height wrapping its content.
        val width: Int = (displayMetrics.widthPixels * 0.9).toInt()
        dialog?.getWindow()?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // Runs on every resume, so a screen view is logged each time the dialog comes back to the
        // front.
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
    }

    protected abstract fun setupViews()

    @get:NonNull
    protected open val screenName: String
        /**
         * Placeholder default that is logged as the screen name; subclasses that keep tracking on
         * override it.
         */
        protected get() = "Screen name not added"

    protected open fun shouldTrackScreen(): Boolean {
        return trackScreenEnabled
    }

    /**
     * BadRequestWithMessage shows the server message, Code999Error opens ServerErrorDialog, and
     * any other error toasts its string resource.
     */
    fun handleError(reason: ErrorData) {
        if (reason is BadRequestWithMessage) {
            // A message that is not a BaseResponseMessage becomes null through the safe cast, and
            // showResponseMessage then shows nothing.
            showResponseMessage(reason.message as? BaseResponseMessage)
        } else if (reason is Code999Error) {
            val dialog = ServerErrorDialog()
            dialog.setArguments(Bundle())
            // The server error dialog gets an empty arguments bundle and uses its class name as
            // the fragment tag.
            dialog.show(childFragmentManager, dialog.javaClass.toString())
        } else {
            // An error without a string resource shows nothing.
            (reason as? GenericError)?.messageId?.let { showShortToast(getString(it)) }
        }
    }

    fun showResponseMessage(responseMessage: BaseResponseMessage?) {
        if (responseMessage == null) return
        // A message with no type shows nothing; the type string is compared against each
        // MessageType's type value.
        val responseType = responseMessage.type ?: return
        if (responseType == MessageType.SUCCESS_WITH_TOAST.type) {
            // Success toasts use the long-toast path and error toasts use the short one.
            showLongToast(responseMessage.content)
        } else if (responseType == MessageType.ERROR_WITH_TOAST.type) {
            showShortToast(responseMessage.content)
        } else if (responseType == MessageType.SUCCESS_WITH_POPUP.type) {
            val title = responseMessage.title
            val content = responseMessage.content
            // The popup is shown only when both title and content are present; they are passed
            // under the keys "title" and "content".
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
}
