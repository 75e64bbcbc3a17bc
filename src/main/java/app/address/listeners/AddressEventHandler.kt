/*
 * Handles events for the add-address fragment as an (Any?) -> Unit. The type chosen at
 * construction fixes what each event is cast to, and a mismatched event throws ClassCastException.
 * These cases cover binding setup, progress display, a save result, errors and the three location
 * pickers. The picker cases build single-choice dialogs whose clicks go to AddressPickerListener
 * with a matching type.
 */
package app.address.listeners

import androidx.appcompat.app.AlertDialog
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.common3.CommonUtils
import app.ui.binding2.AddressFormContentBinding
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

class AddressEventHandler(
    private val fragment: AccountAddAddressFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when(type) {
            0 -> {
                // The Boolean's value is not read; any event of this type only binds the view
                // model to the layout.
                event as Boolean
                (fragment.binding as AddressFormContentBinding).viewModel =
                    fragment.viewModel
            }
            1 -> {
                event as ViewState
                // Any ViewState other than loading or idle is ignored.
                when (event) {
                    is LoadingState -> CommonUtils.showProgressDialog(
                        fragment,
                        true
                    )
                    is IdleState -> CommonUtils.dismissProgressDialog(fragment)
                }
            }
            2 -> {
                event as BaseResponseMessage
                fragment.showResponseMessage(event)
                // The listener is told about the save before the fragment leaves the screen.
                fragment.listener?.onAddressSaved()
                fragment.activity?.onBackPressed()
            }
            3 -> {
                event as ErrorData
                fragment.handleError(event)
            }
            4 -> {
                // The nullable cast lets a null event through without throwing; null simply shows
                // no dialog.
                event as List<*>?

                if (event != null) {
                    AlertDialog.Builder(fragment.requireContext()).apply {
                        setTitle(fragment.getString(R.string.choose_city_title))
                        // The list is only a gate: the choices come from locationItems, and the
                        // preselected row comes from cityPosition.
                        setSingleChoiceItems(
                            fragment.viewModel.locationItems.value?.toTypedArray(),
                            fragment.viewModel.cityPosition,
                            AddressPickerListener(fragment, 0)
                        )
                    }.show()
                }
            }
            5 -> {
                event as List<*>?

                if (event != null) {
                    AlertDialog.Builder(fragment.requireContext()).apply {
                        setTitle(fragment.getString(R.string.address_town))
                        // Same pattern for towns: the choices come from townSelection and the
                        // preselected row from townPosition, and clicks go to picker type 1.
                        setSingleChoiceItems(
                            fragment.viewModel.townSelection.value?.toTypedArray(),
                            fragment.viewModel.townPosition,
                            AddressPickerListener(fragment, 1)
                        )
                    }.show()
                }
            }
            else -> {
                event as List<*>?

                if (event != null) {
                    AlertDialog.Builder(fragment.requireContext()).apply {
                        setTitle(fragment.getString(R.string.address_district))
                        // Districts use districtSelection and districtPosition, with clicks going
                        // to picker type 2.
                        setSingleChoiceItems(
                            fragment.viewModel.districtSelection.value?.toTypedArray(),
                            fragment.viewModel.districtPosition,
                            AddressPickerListener(fragment, 2)
                        )
                    }.show()
                }
            }
        }
    }
}
