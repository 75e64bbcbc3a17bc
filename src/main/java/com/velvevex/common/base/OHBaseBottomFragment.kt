/*
 * Gives bottom sheet dialog fragments a BottomSheetTouchDialog with a fixed theme and runs
 * setupView once per fragment instance. It logs a screen view through marketingManager on every
 * resume unless a subclass turns tracking off. In onStart it sizes the sheet from
 * getPeekHeightState, and showToast and showError turn messages and ErrorData into toasts while
 * the fragment is attached.
 */
package com.velvevex.common.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.R
import com.velvevex.core.base.BindingInflater
import com.velvevex.core.base.BottomSheetPeekHeightState
import com.velvevex.core.base.lifecycle.BaseViewBindingBottomFragment
import androidx.appcompat.content.res.AppCompatResources
import app.checkout.state.ErrorData
import app.checkout.state.GenericError
import app.checkout.state.ServerMessageError
import app.keyboard.KeyboardDismisser
import app.ui.base.BottomSheetTouchDialog
import com.velvevex.repository.model.entities.BaseResponseMessage
import javax.inject.Inject
import toast.ToastHelper

abstract class OHBaseBottomFragment<VB : ViewBinding> constructor(
    bindingInflater: BindingInflater<VB>
) : BaseViewBindingBottomFragment<VB>(bindingInflater) {

    @Inject
    lateinit var marketingManager: MarketingManager

    /** Hides the keyboard on a touch outside the focused text field (see [BottomSheetTouchDialog]). */
    @Inject
    lateinit var dataHolder: KeyboardDismisser

    /**
     * WRAP, the default, makes onStart leave the sheet's size and state untouched.
     */
    open fun getPeekHeightState(): BottomSheetPeekHeightState =
        BottomSheetPeekHeightState.WRAP

    /**
     * Always true here; a subclass opts out of screen logging by overriding isTrackingEnabled.
     */
    private val trackingEnabled: Boolean = true

    open fun isTrackingEnabled() = trackingEnabled

    /**
     * Final, so every subclass shares the bottom sheet dialog theme.
     */
    final override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * This placeholder name is what onResume logs for any subclass that does not override it.
     */
    open fun getScreenName() = "Page Name not added"

    /**
     * Skips the toast when the fragment is not attached, because requireActivity would throw then.
     */
    fun showToast(message: String) {
        if (context != null)
            ToastHelper.makeIconToast(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A ServerMessageError shows its message's content only when that message is a
     * BaseResponseMessage with non-null content; otherwise nothing appears.
     */
    fun showError(reason: ErrorData) {
        if (context != null)
            if (reason is ServerMessageError) {
                (reason.message as? BaseResponseMessage)?.content?.let {
                    ToastHelper.makeIconToast(requireActivity(), it, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // Other reasons show their string resource with a warning icon; one without a
                // string resource shows nothing.
                val messageId = (reason as? GenericError)?.messageId ?: return
                with(requireActivity()) {
                    ToastHelper.makeToast(
                        this,
                        getString(messageId),
                        AppCompatResources.getDrawable(this, R.drawable.ic_warning),
                        ContextCompat.getColor(this, R.color.colorContentOppositePrimary),
                        ContextCompat.getColor(this, R.color.colorContentPositive),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }


    abstract fun setupView()

    /**
     * Lives on the fragment, not the view, so it stays false when the view is destroyed and
     * recreated, for example from the back stack.
     */
    private var firstLoad = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetTouchDialog(this, requireActivity())
    }

    /**
     * Final, so subclasses cannot skip the screen log; it runs on every resume, not just the
     * first.
     */
    final override fun onResume() {
        super.onResume()
        if (isTrackingEnabled()) {
            marketingManager.logScreenView(getScreenName(), javaClass.simpleName)
        }
    }


    /**
     * Runs after super.onStart, when the dialog and its design_bottom_sheet container can be
     * looked up.
     */
    final override fun onStart() {
        super.onStart()
        if (getPeekHeightState() != BottomSheetPeekHeightState.WRAP) {
            val dialog = dialog
            val view: View? = dialog?.findViewById(R.id.design_bottom_sheet)
            val behavior = getBottomSheetBehavior()
            val height = Resources.getSystem().displayMetrics.heightPixels
            if (getPeekHeightState() == BottomSheetPeekHeightState.FULL) {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                if (view != null) {
                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the expanded sheet fills its
                    // parent.
                    layoutParams.height = -1
                    view.layoutParams = layoutParams
                }
            } else {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                // With a 2000 px screen height and a peekFraction of 0.5 this gives 1000 px, which
                // becomes both the sheet height and peekHeight.
                val peakHeight = (height * getPeekHeightState().peekFraction).toInt()
                if (view != null) {
                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    layoutParams.height = peakHeight
                    view.layoutParams = layoutParams
                }
                behavior?.peekHeight = peakHeight
            }

            behavior?.isHideable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the one-time setup runs only on the first view creation
        if (firstLoad) {
            setupView()
            firstLoad = false
        }
    }

    /**
     * Returns null when there is no dialog yet or no design_bottom_sheet view in it.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        val dialog = dialog
        val view: View? = dialog?.findViewById(R.id.design_bottom_sheet)
        return if (view != null) BottomSheetBehavior.from(view) else null
    }
}
