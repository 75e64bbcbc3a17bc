package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.compose.lambdas2.DialogFragmentState
import com.velvevex.telvonia.R
import java.io.Serializable

/**
 * Opens the confirmation dialog (nav destination confirmationDialog) that [build] fills in; the
 * builder travels in the arguments, as DialogFragmentArguments carries its webViewBuilder.
 */
fun confirmationDialogDirections(fragment: Fragment, build: (DialogFragmentState) -> Unit): NavDirections =
    object : NavDirections {
        override val actionId = R.id.confirmationDialog
        override val arguments = Bundle().apply { putSerializable("builder", build as Serializable) }
    }

/** Asks a yes/no question: its title, message and subtitle, with the state's positive and negative actions. */
class ConfirmationDialog : DialogFragment() {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state = DialogFragmentState()
        (requireArguments().getSerializable("builder") as (DialogFragmentState) -> Unit)(state)
        isCancelable = state.cancelable
        return AlertDialog.Builder(requireContext())
            .setTitle(state.title)
            .setMessage(listOfNotNull(state.message, state.subtitle).joinToString("\n"))
            .setPositiveButton(R.string.dialog_yes) { _, _ -> state.positiveAction?.invoke() }
            .setNegativeButton(R.string.dialog_no) { _, _ -> state.negativeAction?.invoke() }
            .create()
    }
}
