/*
 * Bottom-sheet list picker whose items arrive through navigation arguments and are filtered by
 * ListSearchViewModel. The composable forwards filter, select and clear events to the view model,
 * and expand events to the sheet. Search requests expand the sheet, and a clear request posts a
 * selection result and then dismisses. Every dismissal posts a dismiss result to the parent
 * fragment manager.
 */
package com.velvevex.common.v2.compose.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.compose.lambdas2.DialogFragmentArgs
import app.dialog.list.ListSearchViewModel
import theme.AppTheme

@AndroidEntryPoint
class DialogFragment : OHBaseComposeBottomDialog() {

    val viewModel: ListSearchViewModel by viewModels()

    override fun isTrackingEnabled() = false
    private val args by navArgs<DialogFragmentArgs>()

    /**
     * The bundle is empty when value is null; otherwise value becomes the key, so value "city"
     * with no selectedValue gives {"city": -1}.
     */
    fun sendFragmentResult(key: String, value: String? = null, selectedValue: Int? = null) {
        val result = bundleOf().apply {
            if (value != null) {
                putInt(value, selectedValue ?: -1)
            }
        }
        parentFragmentManager.setFragmentResult(key, result)
    }

    private fun expandBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun PageContent() {
        val filteredItems by viewModel.filteredItems.collectAsStateWithLifecycle()
        AppTheme {
            DialogPageContent(
                modifier = Modifier, filteredItems = filteredItems,
                onFilter = viewModel::filter,
                onSelect = viewModel::select,
                onClear = viewModel::clear,
                onExpand = ::expandBottomSheet
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posts an empty bundle under this key on every dismissal, whatever caused it.
        sendFragmentResult("request_key_dismiss")
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are seeded only when itemsState is empty, so a view model kept across view
        // recreation keeps its current list.
        args.dialogArguments.items?.let {
            //orijinali burada set ediyoruz. Çünkü tiklama oldugunda filtre içerisinde
            //originerlist initialize edilmemis oluyor.
            if (viewModel.itemsState.value.isEmpty()) {
                viewModel.itemsState.value = it
                viewModel.originalList = it
            }


        }
        launchAndRepeatWithViewLifecycle {
            viewModel.searchRequestFlow.collect {
                this@DialogFragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.clearRequestFlow.collect {
                // The emitted value becomes the bundle key with -1. dismiss() then also triggers
                // onDismiss, so the parent receives this result before the dismiss one.
                sendFragmentResult("request_key_selected", it, -1)
                dismiss()
            }
        }
    }
}
