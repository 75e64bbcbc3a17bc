package com.velvevex.common.dialog.favorite.send_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.main.common.R
import com.velvevex.core.base.lifecycle.BaseDialogFragment
import app.main.common.databinding.DialogShareFavoriteListBinding
import app.checkout.state.ViewState
import app.main.util.helper.ext.observe

class FavoriteListSendDialogFragment : BaseDialogFragment<DialogShareFavoriteListBinding>() {

    companion object

    private val viewModel: FavoriteListSendDialogViewModel by viewModels { viewModelFactory() }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_favorite_list
    }

    override fun observeDataChanges() {
        // Only Error and IdleState change the progress overlay and the button; any other state
        // leaves them as they are.
        observe(viewModel.viewState) { state ->
            when (state) {
                is ViewState.Error -> {
                    binding.relLayProgress.visibility = View.VISIBLE
                    binding.btnSendFavoriteList.isEnabled = false
                }
                is ViewState.IdleState -> {
                    binding.relLayProgress.visibility = View.GONE
                    binding.btnSendFavoriteList.isEnabled = true
                }
            }
        }

        observe(viewModel.errorMessage) { message -> showError(message) }

        // Fires only on a share response; the message is shown before the dialog closes.
        observe(viewModel.shareFavoriteListResponse) { baseResponseMessage ->
            showResponse(baseResponseMessage)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.btnSendFavoriteList.setOnClickListener {
            viewModel.shareFavoriteList()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the list id reaches the view model before any click. Without
        // arguments or a "listId" entry, the id stays null and sending does nothing.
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
