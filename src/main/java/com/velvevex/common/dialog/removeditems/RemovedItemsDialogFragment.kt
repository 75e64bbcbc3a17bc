/*
 * Shows how a cart changed after validation, in a dialog with two lists. onCreate must run first:
 * it copies the parcelled ValidateCartEntity into the view model and reads the button text and
 * ResultCallback from the arguments. onViewCreated then fills the header, the product list from
 * prdLst and the second list from infoTexts. The button and the toolbar image both cancel the
 * dialog.
 */
package com.velvevex.common.dialog.removeditems

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import cartchanges.ValidateCartAdapter
import com.velvevex.common.R
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import app.ui.binding2.ToolbarListBaseBinding
import decorations.FragmentItemDecoration
import itemdecoration.ListSpacingDecoration

class RemovedItemsDialogFragment : Hilt_RemovedItemsDialogFragment<ToolbarListBaseBinding>() {

    override val layoutId = R.layout.fragment_removed_items_dialog

    fun getTitleText() = "Sepetinizdeki Ürünler Değişti"

    private val viewModel by viewModels<RemovedItemsDialogViewModel>()

    private var resultCallback: ResultCallback? = null

    /**
     * Set only in onCreate when arguments exist; without them the read in onViewCreated throws.
     */
    private lateinit var btnText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Throws when the arguments lack the entity, so callers must always supply it.
            viewModel.validateCartEntity = getParcelable<ValidateCartEntity>("validateCartEntity")!!
            btnText = getString("btnText", "")
            // A missing callback makes the cast throw, so this key is required too.
            resultCallback = getParcelable<Parcelable>("resultCallback") as ResultCallback
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Window features have to be requested before the dialog's content is set, which is
            // why this happens in onCreateDialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            binding.currentText = viewModel.validateCartEntity.header

            firstList.addItemDecoration(ListSpacingDecoration(context))
            secondList.addItemDecoration(FragmentItemDecoration(this@RemovedItemsDialogFragment, 5))

            // An empty or null product list only hides the view; the adapter is still attached
            // with that same list.
            if (viewModel.validateCartEntity.prdLst.isNullOrEmpty()) {
                firstList.visibility = View.GONE
            }
            firstList.adapter = ValidateCartAdapter(viewModel.validateCartEntity.prdLst, 0)
            secondList.adapter = ValidateCartAdapter(1).apply {
                items = viewModel.validateCartEntity.infoTexts
            }

            backButton.text = btnText
            backButton.setOnClickListener { dialog?.cancel() }
            toolbar.imageView.setOnClickListener { dialog?.cancel() }
        }
    }

    override fun onFirstViewCreated() = Unit

    /**
     * Only the marker int reaches the parcel, so any subclass comes back from
     * ResultCallbackCreator as a plain ResultCallback.
     */
    open class ResultCallback : Parcelable {
        final override fun describeContents() = 0

        final override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultCallback> = ResultCallbackCreator()
        }
    }
}
