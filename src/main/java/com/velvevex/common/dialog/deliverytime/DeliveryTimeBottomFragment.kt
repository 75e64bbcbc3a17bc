/*
 * Shows a bottom sheet with two lists, delivery days and their time slots, fed by
 * DeliveryTimeViewModel. Arguments from newInstance are copied into the view model in onCreate.
 * When deliveryTimeData arrives, the earlier choice of day and time is marked, or the first day if
 * there is none, and the time list shows that day's slots. Tapping a day moves the selection flags
 * and swaps in its times. Tapping a time reports the recorded date and the slot to a parent
 * fragment implementing DateSelectedListener, then dismisses.
 */
package com.velvevex.common.dialog.deliverytime

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.core.base.lifecycle.BaseBottomFragment
import com.velvevex.core.extensions.observe
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.checkout.DateOfSlot
import com.velvevex.repository.model.entities.checkout.TimeSlot
import com.velvevex.repository.model.entities.checkout.TimeSlotUi
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBottomDeliveryTimeBinding
import decoration.DayItemDecoration

@AndroidEntryPoint
class DeliveryTimeBottomFragment :
    BaseBottomFragment<FragmentBottomDeliveryTimeBinding>() {

    private val viewModel: DeliveryTimeViewModel by viewModels()
    private val dateAdapter by lazy { DeliveryDateAdapter() }
    /**
     * Built lazily from viewModel.firstLoad, so its first use must come after onCreate has copied
     * selectMode into firstLoad, or it would capture the earlier value.
     */
    private val timeAdapter by lazy { DeliveryTimeAdapter(viewModel.firstLoad) }

    private var dateSelectedListener: DateSelectedListener? = null
    /**
     * Read from arguments in onCreate and applied as the time adapter's readOnly flag when that
     * adapter is first attached.
     */
    private var isComingFromHome: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_bottom_delivery_time

    /**
     * date is the day value last recorded by updateDateAdapter and can be null if no day was ever
     * marked selected.
     */
    interface DateSelectedListener {
        fun onDateSelected(date: String?, timeSlot: TimeSlot)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            selectedDateTime: TimeSlotUi?,
            selectMode: Boolean = true,
            isComingFromHome: Boolean = false,
            orderStoreId: String? = null,
            isOrderPickup: String? = null
        ): DeliveryTimeBottomFragment {
            // These keys must match the ones read back in onCreate; omitted strings are stored as
            // null.
            return DeliveryTimeBottomFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isComingFromHome", isComingFromHome)
                    putParcelable("selectedDateTime", selectedDateTime)
                    putBoolean("selectMode", selectMode)
                    putString("orderStoreId", orderStoreId)
                    putString("isOrderPickup", isOrderPickup)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the parent fragment; any later time tap just dismisses, since the
        // call is made through a safe call.
        dateSelectedListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, so a host activity or a parent without the
        // interface leaves the listener null.
        val parent = parentFragment
        if (parent is DateSelectedListener) {
            dateSelectedListener = parent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // selectMode is stored as firstLoad, the value timeAdapter is later built with.
            viewModel.firstLoad = it.getBoolean("selectMode")
            viewModel.selectedTimeSlot = it.getParcelable("selectedDateTime")
            isComingFromHome = it.getBoolean("isComingFromHome", false)
            viewModel.productId = it.getString("orderStoreId", null)
            viewModel.marketPickUpOverride = it.getString("isOrderPickup", null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment view is not yet created while onCreateDialog runs, so its sheet container
        // is looked up only when the dialog shows, then forced fully expanded.
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                (view?.parent as? View)?.let { BottomSheetBehavior.from(it) }
            bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().viewModel = viewModel
        // Confirm only closes the sheet; a choice is reported only by tapping a time.
        requireBinding().footer.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    override fun observeViewModel() {
        // Both outcomes hide the progress indicator; any other state leaves it unchanged.
        observe(viewModel.loadState) {
            when (it) {
                is ErrorResult2.InteractorFailure -> {
                    requireBinding().loadingLayout.progress.visibility = View.GONE
                }

                is ErrorResult2.Loaded -> {
                    requireBinding().loadingLayout.progress.visibility = View.GONE
                }
            }
        }

        observe(viewModel.deliveryTimeData) { deliveryTime ->
            deliveryTime.dateOfSlots?.let { dateSlots ->
                // Preselect the previously chosen day and time; otherwise fall back to the first day
                run selection@{
                    // Example: if the saved slot matches the second day and that day's third time,
                    // selectedDayIndex becomes 1 and selectedTimeIndex becomes 2. Both flags are
                    // set, and return@selection leaves the block, which skips the first-day
                    // fallback.
                    viewModel.selectedTimeSlot?.let { slotTime ->
                        dateSlots.forEachIndexed { index, dateOfSlot ->
                            if (dateOfSlot.dateOfSlots == slotTime.timeSlotDate) {
                                dateOfSlot.timeSlots?.forEachIndexed { timeIndex, timeSlot ->
                                    if (timeSlot.timeSlotTime == slotTime.timeSlotTime) {
                                        dateOfSlot.isSelected = true
                                        viewModel.selectedDayIndex = index
                                        viewModel.selectedTimeIndex = timeIndex
                                        timeSlot.isSelected = true
                                        return@selection
                                    }
                                }
                            }
                        }
                        // Reached when no day held a matching time; the first day is then marked
                        // instead.
                        if (dateSlots.isNotEmpty()) {
                            // Only the day index is set here, so no time is marked as selected.
                            viewModel.selectedDayIndex = 0
                            dateSlots[0].isSelected = true
                        }
                    } ?: run {
                        // Reached only when there was no earlier choice; with an empty list
                        // nothing is marked.
                        if (dateSlots.isNotEmpty()) {
                            viewModel.selectedDayIndex = 0
                            dateSlots[0].isSelected = true
                        }
                    }
                }


                // Without a day index, neither list is filled or scrolled.
                viewModel.selectedDayIndex?.let { dayIndex ->
                    requireBinding().dateRecycler.addItemDecoration(DayItemDecoration(dateSlots))
                    updateDateAdapter(dateSlots)

                    // Selection is matched by the dateOfSlots value, so days sharing a value are
                    // marked together. The list is then re-pushed so deliveryDate follows the
                    // tapped day.
                    dateAdapter.clickListener = { date, position ->
                        dateAdapter.collection.forEach {
                            it.isSelected = (it.dateOfSlots == date.dateOfSlots)
                        }
                        updateDateAdapter(dateAdapter.collection)
                        updateTimeSlots(date.timeSlots)
                    }

                    // Relies on dayIndex pointing into dateSlots, as set by the selection block
                    // above.
                    updateTimeSlots(dateSlots[dayIndex].timeSlots)
                    // Posting defers the scroll until the recycler has had a pass to lay out the
                    // new items.
                    requireBinding().dateRecycler.post {
                        requireBinding().dateRecycler.scrollToPosition(dayIndex)
                    }

                    viewModel.selectedTimeIndex?.let { timeIndex ->
                        requireBinding().timeRecycler.post {
                            requireBinding().timeRecycler.scrollToPosition(timeIndex)
                        }
                    }
                }
            }
            deliveryTime.text?.let {
                requireBinding().infoText.text = it
            } ?: run {
                requireBinding().infoContainer.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // The lazily built adapters outlive the view; clearing them here lets the null checks in
        // updateDateAdapter and updateTimeSlots attach them again to a new view.
        requireBinding().timeRecycler.adapter = null
        requireBinding().dateRecycler.adapter = null
        super.onDestroyView()
    }

    private fun updateDateAdapter(slots: List<DateOfSlot>) {
        if (requireBinding().dateRecycler.adapter == null)
            requireBinding().dateRecycler.adapter = dateAdapter

        dateAdapter.collection = slots
        // deliveryDate ends as the last selected day in list order; if none is selected it keeps
        // its previous value.
        dateAdapter.collection.forEach {
            if (it.isSelected) {
                viewModel.deliveryDate = it.dateOfSlots
            }
        }
    }

    private fun updateTimeSlots(slots: List<TimeSlot>?) {
        slots?.let {
            // readOnly is applied only when the adapter is attached, not on later updates.
            if (requireBinding().timeRecycler.adapter == null) {
                timeAdapter.readOnly = isComingFromHome
                requireBinding().timeRecycler.adapter = timeAdapter
            }

            timeAdapter.collection = slots
            // Replaced on each day change; a tap sends the current deliveryDate with the tapped
            // slot, then closes the sheet.
            timeAdapter.clickListener = { time, position ->
                dateSelectedListener?.onDateSelected(viewModel.deliveryDate, time)
                dismiss()
            }
        }
    }

}
