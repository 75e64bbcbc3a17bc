package com.velvevex.common.dialog.savedcards

import E3.observe
import Kb.FragmentSavedCardsBinding
import Oh.KeyDismissListener
import Yb.SavedCardsAdapter
import Yb.SavedCardsObserver
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import dagger.hilt.android.AndroidEntryPoint
import gg.VerificationDialogs
import kotlinx.parcelize.Parcelize

/**
 * A [androidx.fragment.app.DialogFragment] to view the [SavedCardEntity]s!
 */
@AndroidEntryPoint
class SavedCardsFragment : Hilt_SavedCardsFragment<FragmentSavedCardsBinding>() {

    //region Scaffolding
    override fun getLayoutResId(): Int = 2131558568
    //endregion Scaffolding

    //region Business
    /** Reads the result callback from the arguments */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is read again on every attach and cleared in onDetach. It stays null when
        // there are no arguments or no entry under the key.
        arguments?.let {
            callback = it.getParcelable(RESULT_CALLBACK_KEY)
        }
    }

    /** @see [androidx.fragment.app.DialogFragment] */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, 2132017520)

        arguments?.let {
            // getBoolean returns false when the key is absent, so no result is reported on close
            // unless the caller set it.
            viewModel.willCloseDialog = it.getBoolean(WILL_CLOSE_DIALOG_KEY)
        }
    }

    /** @see [androidx.fragment.app.DialogFragment] */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(KeyDismissListener(this, 3))
        return dialog
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /**
     * Runs the dialog full screen
     * @see [androidx.fragment.app.DialogFragment]
     */
    override fun onResume() {
        super.onResume()
        // Runs after the base onResume, so this full-screen size wins over any layout set there.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
    //endregion Business

    //region Initializations
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Creates the view model before the clicks are wired
            viewModel
        }
        binding.closeButton.setOnClickListener {
            confirmSelection()
        }
    }
    //endregion Initializations

    //region Public routine(s)
    /**
     * Data changes regarding states from [SavedCardsViewModel]
     */
    override fun observeDataChanges() {
        observe(viewModel.cardSelection, SavedCardsObserver(this, 0))

        //region Initial [SavedCardEntity]s
        observe(viewModel.cards) { cards ->
            adapter = SavedCardsAdapter(cards, this::onDeleteIconClicked, this::selectedCreditCard)
            // A new adapter is built for each emission, so the selection comes only from the
            // entities' isSelected values.
            binding.recyclerView.adapter = adapter
        }
        //endregion Initial [SavedCardEntity]s

        observe(viewModel.deleteResult, SavedCardsObserver(this, 1))

        observe(viewModel.errorState, SavedCardsObserver(this, 2))
    }

    /** ANNOUNCE SELECTED CARD */
    fun confirmSelection() {
        // Every selected card is reported, one call each. onTokenSelected(null) runs only when the
        // list value itself is null. An empty list, or one with nothing selected, reports nothing.
        // The dialog is dismissed either way.
        if (viewModel.willCloseDialog) {
            viewModel.savedCards.value?.forEach { cardEntity ->
                if (cardEntity?.isSelected == true) {
                    callback?.onTokenSelected(cardEntity, viewModel.selectionChanged)
                }
            } ?: callback?.onTokenSelected(null /* If there are no cards */, viewModel.selectionChanged)
        }
        dismiss()
    }
    //endregion Public routine(s)

    //region Private routine(s)
    private fun selectedCreditCard(cardEntity: SavedCardEntity) {
        with(viewModel) {
            selectedCardToken.value = cardEntity.cardToken
            // A card picked directly resets selectionChanged to false.
            selectionChanged = false
        }

        /** Mark only the chosen card as selected */
        adapter?.let { cardsAdapter ->
            val cardToken = cardEntity.cardToken
            // Exactly the entities whose token matches the chosen one end up selected. The adapter
            // is refreshed once per entity.
            cardsAdapter.entities?.forEach { dotCo ->
                dotCo?.isSelected = dotCo?.cardToken == cardToken
                cardsAdapter.refreshItems()
            }
        }

        /** Close and report the selection when requested */
        if (viewModel.willCloseDialog) {
            dismiss()
            // The reported flag is the false just set above.
            callback?.onTokenSelected(cardEntity, viewModel.selectionChanged)
        }
    }

    /** Asks for confirmation before deleting the card */
    private fun onDeleteIconClicked(cardEntity: SavedCardEntity) {
        VerificationDialogs.newInstance(
            getString(2131951791),
            getString(2131952142),
            getString(2131952143),
            callback = object : SelriViaDialogListener() {
                override fun onDeleteConfirmed() {
                    // Deletion only starts after the user confirms in the verification dialog.
                    viewModel.deleteCreditCard(cardEntity.cardToken)
                }
            }
        ).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
    }
    //endregion Private routine(s)

    //region Communication
    /** Used to produce the callback result */
    @Parcelize
    open class SavedCreditCardTokenCallback : Parcelable {

        open fun onTokenSelected(credit: SavedCardEntity?, selectionChanged: Boolean) {}
    }

    var callback: SavedCreditCardTokenCallback? = null
    //endregion Communication

    //region __SUB__
    val viewModel: SavedCardsViewModel by viewModels()

    var adapter: SavedCardsAdapter? = null

    private companion object {
        /** Bundle key of [SavedCardsViewModel.willCloseDialog] */
        const val WILL_CLOSE_DIALOG_KEY = "will_close_dialog"

        /** Bundle key of the [SavedCreditCardTokenCallback] */
        const val RESULT_CALLBACK_KEY = "result_callback_argument_key"
    }
    //endregion __SUB__
}
