/*
 * Routes values from several unrelated flows to one receiver each, with the integer kind choosing
 * the branch. Each branch casts both the target and the emitted value to the types it expects, so
 * a mismatched pair fails with ClassCastException inside emit. Kinds 0, 4, 5, 6, 7 and 10 unwrap a
 * Result into Success, Failure or ViewState and hand each case to a view model. Kinds 1, 2, 3, 8
 * and 9 drive UI directly (a web view, an embroidery dialog, a pane layout, a password meter and
 * the cart screen). Any other kind forwards a number as a float. The collector holds no state
 * beyond its two constructor fields.
 */
package orders

import android.os.Bundle
import android.os.SystemClock
import binding.WebViewBinding
import app.cart4.CartEffect
import app.cart4.NavigateToEmbroiderySummaryDialog
import app.cart4.ShowConfirmProductRemoval
import app.cart4.ShowSuccessMessage
import com.velvevex.account.ui.myorders.main.MyOrdersMainViewModel
import com.velvevex.account.ui.myorders.tracking.TrackingViewModel
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel
import com.velvevex.authentication.ui.register.RegisterFragment
import com.velvevex.cart.ui.CartFragment
import com.velvevex.cart.ui.ConfirmRemovalListener
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.common.dialog.success.SuccessDialogFragment
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity
import com.velvevex.repository.model.entities.account.order.orderbanner.OrderBannerEntity
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.model.entities.entrance.EntranceContent
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.MessageType
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmDialog
import com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsFragment
import app.common3.CommonUtils
import app.common3.FragmentResultHelper
import app.databinding.RegisterBinding
import app.core2.CoreHelper
import entrance.EntranceState
import entrance.EntranceViewModel
import floatvalue.FloatValueHolder
import fold.FoldObserver
import app.helpers.AppUtils
import interpolation.Interpolators
import kotlinx.coroutines.flow.FlowCollector
import mergeorder.MergeOrderViewModel
import app.navigation.dialog.ActionGlobalEmbroiderySummaryBottomDialog
import app.util3.AppUiUtils
import app.options.ChoiceOptions
import options.DialogEvent
import app.options.ErrorEvent
import app.options.MessageEvent
import app.password.PasswordStrengthState
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code999Error
import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout.state.ViewState
import toast.ToastHelper
import transition.BaseTransition
import transition.BoundsTransition
import transition.TransitionRunner

/**
 * target and kind must be created as a matched pair, because nothing checks them before the casts
 * in emit.
 */
class ResultCollector(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Negative kinds and kinds above 10 all fall to the final branch rather than failing.
        when (kind) {
            0 -> {
                // Success, Failure and ViewState are the handled Result cases; any other subtype
                // throws NoWhenBranchMatchedException.
                val result = value as Result<*>
                val viewModel = target as MyOrdersMainViewModel
                when (result) {
                    is Success -> {
                        val banner = result.data as OrderBannerEntity
                        // Only the banner's page component content is passed on, which is null
                        // when pageComponent is null.
                        viewModel.bannerLiveData.k(banner.pageComponent?.content)
                    }
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val data = value as String
                val binding = (target as DeliveryReturnConditionsFragment).getBinding() as WebViewBinding
                // The emitted string is loaded as the whole HTML document with UTF-8 encoding.
                binding.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null)
            }
            2 -> {
                val event = value as DialogEvent
                val dialog = target as EmbroideryConfirmDialog
                when {
                    // Both choices only dismiss the dialog and send no fragment result. The
                    // equality checks run before the type checks below.
                    event == ChoiceOptions.PRIMARY -> {
                        dialog.dismiss()
                    }
                    event == ChoiceOptions.SECONDARY -> {
                        dialog.dismiss()
                    }
                    event is MessageEvent -> {
                        // requireContext throws if the dialog is detached, unlike the null-checked
                        // context reads in the error branches.
                        val context = dialog.requireContext()
                        ToastHelper.makeTextToast(context, event.message).show()
                        val bundle = Bundle()
                        // An empty bundle is set under "embroideryConfirmResult", so listeners
                        // learn only that a message arrived. This branch does not dismiss the
                        // dialog.
                        FragmentResultHelper.setResult(bundle, dialog, "embroideryConfirmResult")
                    }
                    event is ErrorEvent -> {
                        val errorEntity = event.error
                        // In this branch a missing message, type, content or title makes it end
                        // without any feedback.
                        if (errorEntity is BadRequestWithMessage) {
                            val errorResponse = errorEntity.message
                            if (errorResponse != null) {
                                val messageType = errorResponse.type
                                if (messageType != null) {
                                    // The message type is compared with each MessageType's type
                                    // value, in order, and at most one branch runs.
                                    if (messageType == MessageType.SUCCESS_WITH_TOAST.type) {
                                        val context = dialog.context
                                        if (context != null) {
                                            val message = errorResponse.content
                                            if (message != null) {
                                                ToastHelper.makeTextToast(context, message).show()
                                            }
                                        }
                                    } else if (messageType == MessageType.ERROR_WITH_TOAST.type) {
                                        val context = dialog.context
                                        if (context != null) {
                                            // Unlike the success toast, this passes content
                                            // without a null check.
                                            AppUtils.showToast(context, errorResponse.content)
                                        }
                                    } else if (messageType == MessageType.SUCCESS_WITH_POPUP.type) {
                                        // The popup needs both title and content; it gets them as
                                        // "title" and "content" arguments and is shown in the
                                        // dialog's child fragment manager.
                                        val title = errorResponse.title
                                        if (title != null) {
                                            val message = errorResponse.content
                                            if (message != null) {
                                                val fragment = SuccessDialogFragment()
                                                val bundle = Bundle()
                                                bundle.putString("title", title)
                                                bundle.putString("content", message)
                                                fragment.arguments = bundle
                                                // The tag is the Class toString form, so it includes
                                                // the "class " prefix and the full name.
                                                fragment.show(dialog.childFragmentManager, SuccessDialogFragment::class.java.toString())
                                            }
                                        }
                                    } else if (messageType == MessageType.ERROR_WITH_POPUP.type) {
                                        // empty branch (noop)
                                    }
                                }
                            }
                        } else if (errorEntity is Code999Error) {
                            // Code999Error always opens a ServerErrorDialog with an empty argument
                            // bundle.
                            val errorDialog = ServerErrorDialog()
                            errorDialog.arguments = Bundle()
                            val manager = dialog.childFragmentManager
                            errorDialog.show(manager, ServerErrorDialog::class.java.toString())
                        } else {
                            // Other errors show their messageId string resource, but only while
                            // the dialog has a context.
                            val ctx = dialog.context
                            if (ctx != null) {
                                AppUtils.showToast(ctx, dialog.getString(errorEntity.messageId))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val feature = value as androidx.window.layout.f_2
                // When the observer has no listener, the emitted feature is dropped and nothing is
                // laid out.
                val listener = (target as FoldObserver).listener
                if (listener != null) {
                    val layout = listener.paneLayout as androidx.slidingpanelayout.widget.b_2
                    // The feature is assigned before the transition starts and before
                    // requestLayout, so the next layout pass uses it.
                    layout.v = feature
                    val transition: BaseTransition = BoundsTransition()
                    // The bounds change from that layout pass is animated over 300 ms.
                    transition.duration = 300L
                    transition.interpolator = Interpolators.create(0.2f, 0.0f, 0.0f, 1.0f)
                    // The delayed transition is begun before requestLayout so that it covers the
                    // relayout that follows.
                    TransitionRunner.beginDelayed(layout, transition)
                    layout.requestLayout()
                }
            }
            4 -> {
                val result = value as Result<*>
                val viewModel = target as TrackingViewModel
                when (result) {
                    is Success -> viewModel.postResult(result.data as CargoTrackingEntity, result.message)
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val result = value as Result<*>
                val viewModel = target as EntranceViewModel
                when (result) {
                    is Success -> {
                        val content = result.data as EntranceContent
                        // A new EntranceState wrapping the content is handed to stateFlow.j each
                        // time a Success arrives.
                        viewModel.stateFlow.j(null, EntranceState(content))
                    }
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val result = value as Result<*>
                val viewModel = target as AccountPersonalChangePasswordViewModel
                when (result) {
                    is Success -> viewModel.postResult(result.data as TokenEntity, result.message)
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                val result = value as Result<*>
                val viewModel = target as ForgetPasswordViewModel
                when (result) {
                    is Success -> {
                        val message = result.message
                        val entity = result.data as ForgetPasswordEntity
                        val prefs = viewModel.preferenceStore
                        // defaultTime is multiplied by 1000 and stored as a Long; for example, 90
                        // becomes 90000.
                        val defaultTimeMillis = (entity.defaultTime * 1000).toLong()
                        // apply() updates SharedPreferences in memory at once and writes to disk
                        // later, so both values can be read before postResult runs.
                        prefs.prefs.edit().putLong("default_time_value_for_forgot_password", defaultTimeMillis).apply()
                        // The current wall-clock time is saved as the moment of this request, next
                        // to the default time stored above.
                        val lastUnixTimestampMillis = System.currentTimeMillis()
                        viewModel.preferenceStore.prefs.edit().putLong("last_forgot_password_time", lastUnixTimestampMillis).apply()
                        viewModel.postResult(entity, message)
                    }
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                val state = value as PasswordStrengthState
                val binding = (target as RegisterFragment).getBinding() as RegisterBinding
                // Each emitted strength state replaces the meter's view state, with no diffing.
                binding.passwordStrength.setViewState(state)
            }
            9 -> {
                // Three cart effects are handled; any other throws NoWhenBranchMatchedException.
                val effect = value as CartEffect
                val fragment = target as CartFragment
                when (effect) {
                    is ShowConfirmProductRemoval -> {
                        val product = effect.productItemEntity
                        // ignore repeated taps within 500 ms
                        if (SystemClock.elapsedRealtime() - fragment.viewModel.lastClickTime >= 500L) {
                            // The time is recorded only when the dialog opens, so ignored taps
                            // don't extend the window. Taps at 1000 and 1300 ms show one dialog,
                            // and a tap at 1500 shows the next.
                            fragment.viewModel.lastClickTime = SystemClock.elapsedRealtime()
                            // Text is set only when the product is not in favorites; otherwise
                            // null is replaced by an empty string in the dialog call.
                            val message = if (!effect.isProductInFavorites) {
                                fragment.getString(2131951972)
                            } else {
                                null
                            }
                            val titleText = fragment.getString(2131951905)
                            val cancelText = fragment.getString(2131951809)
                            // The listener gets the fragment and the effect's product, so the
                            // confirmation acts on that item.
                            val dialog = CoreHelper.newSelriViaDialog(
                                titleText,
                                message ?: "",
                                null,
                                cancelText,
                                true,
                                false,
                                ConfirmRemovalListener(fragment, product)
                            )
                            // The dialog is attached to the fragment's child fragment manager,
                            // tagged with the Class toString form.
                            dialog.show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
                        }
                    }
                    is ShowSuccessMessage -> {
                        // Any progress dialog is dismissed before the success toast appears.
                        CommonUtils.dismissProgressDialog(fragment)
                        fragment.showToast(effect.message)
                    }
                    is NavigateToEmbroiderySummaryDialog -> {
                        // The effect's arguments go unchanged into the global navigation action to
                        // the embroidery summary.
                        val action = ActionGlobalEmbroiderySummaryBottomDialog(effect.arguments)
                        AppUiUtils.findNavController(fragment).navigate(action)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val result = value as Result<*>
                val viewModel = target as MergeOrderViewModel
                when (result) {
                    is Success -> viewModel.postResult(result.data as MergeOrderEntity, result.message)
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any Number is accepted and converted with toFloat; a Long or Double may lose
                // precision.
                val value2 = (value as Number).toFloat()
                (target as FloatValueHolder).receiver.onValue(value2)
            }
        }
    }
}
