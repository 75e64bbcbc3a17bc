/*
 * Runs a dialog that sends a favorite list to an email address. onCreate hands the "listId"
 * argument to the view model, and onViewCreated binds the view model to the layout and wires the
 * send and cancel buttons. observeDataChanges reacts to the view model's LiveData: failure and
 * idle states hide the progress layout and re-enable sending, error text goes to showError, and a
 * share response is shown before the dialog closes.
 */
package com.velvevex.common.dialog.favorite.send_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.main.common.R
import com.velvevex.core.base.lifecycle.BaseDialogFragment
import app.main.common.databinding.DialogShareFavoriteListBinding
import app.checkout.state.Failure
import app.checkout.state.IdleState
import extensions.observe

class FavoriteListSendDialogFragment : BaseDialogFragment<DialogShareFavoriteListBinding>() {

    companion object

    private val viewModel: FavoriteListSendDialogViewModel by viewModels { getViewModelFactory() }

    override val layoutId: Int
        get() = R.layout.dialog_share_favorite_list

    override fun observeDataChanges() {
        // Only Failure and IdleState change the views here; any other state type matches no branch
        // and leaves the progress layout and button as they are.
        observe(viewModel.stateLiveData) { state ->
            when (state) {
                is Failure -> {
                    getBinding().relLayProgress.visibility = View.GONE
                    getBinding().btnSendFavoriteList.isEnabled = true
                }
                is IdleState -> {
                    getBinding().relLayProgress.visibility = View.GONE
                    getBinding().btnSendFavoriteList.isEnabled = true
                }
            }
        }

        observe(viewModel.errorLiveData) { message -> showError(message) }

        // showResponse runs before dismiss, so the result message is shown before the dialog goes
        // away.
        observe(viewModel.shareFavoriteListResponse) { baseResponseMessage ->
            showResponse(baseResponseMessage)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().viewModel = viewModel

        getBinding().btnSendFavoriteList.setOnClickListener {
            viewModel.shareFavoriteList()
        }

        getBinding().btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString returns null when the key is absent, and setListId accepts null, so a dialog
        // opened without "listId" still opens but never sends a request.
        arguments?.let { bundle ->
            bundle.getString("listId").also {
                viewModel.setListId(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
