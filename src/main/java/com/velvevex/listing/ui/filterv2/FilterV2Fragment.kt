/*
 * Shows a dialog listing filter items and passes the user's choices up to its parent fragment.
 * newInstance packs the items and a count string into arguments, onCreate unpacks them, and
 * onViewCreated binds them to a FilterV2Adapter and the apply button label. Tapping a row opens a
 * FilterDetailV2Fragment for that item. Selections reported back through notifyItemSelected
 * refresh the list and go on to the listener, which onAttach takes from the parent fragment.
 */
package com.velvevex.listing.ui.filterv2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.module.common.base.BaseDialogFragment
import app.module.core.util.FragmentUtils
import app.module.listing.R
import app.module.listing.databinding.FilterV2Binding
import app.module.listing.ui.filter.adapter.FilterV2Adapter
import com.velvevex.repository.model.entities.listing.FilterItemEntity

class FilterV2Fragment : BaseDialogFragment<FilterV2Binding>(),
    FilterDetailV2Fragment.OnFilterDetailFragmentInteractionListener {

    private var listener: OnFilterFragmentInteractionListener? = null

    /**
     * These are set only from arguments in onCreate, so a fragment not built through newInstance
     * throws when onViewCreated first reads them.
     */
    private lateinit var filterItemList: List<FilterItemEntity>
    private lateinit var itemCount: String

    override fun onStart() {
        super.onStart()

        // Full width, and the screen height minus the navigation bar
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // The dialog is full width and leaves room for the navigation bar, so a 1080x2340 display
        // with a 126 px bar gives a 1080x2214 dialog.
        val height = displayMetrics.heightPixels - FragmentUtils.getNavigationBarHeight(this)
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row click gets its item and shows a detail dialog for it in the same fragment
        // manager that holds this dialog.
        binding.recyclerView.adapter =
            FilterV2Adapter(filterItemList) {
                FilterDetailV2Fragment
                    .newInstance(it)
                    .show(requireFragmentManager(), FilterDetailV2Fragment::class.java.toString())
            }
        updateApplyButton(itemCount)
        binding.btnClose.setOnClickListener { dismiss() }
        // Apply only closes the dialog, so the listener hears of it only through onDismissed, the
        // same as for close.
        binding.btnApply.setOnClickListener { dismiss() }
        binding.btnReset.setOnClickListener { listener?.onResetClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The double-bang makes a missing key fail here with a NullPointerException instead of
            // later, when the view is bound.
            filterItemList = it.getParcelableArrayList(ARG_PARAM1)!!
            itemCount = it.getString(ARG_PARAM2)!!
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_filter_v2

    private fun updateApplyButton(count: String) {
        binding.btnApply.text = getString(R.string.apply_filter, count)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The title feature has to be requested before the dialog's content is set, which is why
        // this happens here and not in onViewCreated.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun notifyItemSelected(filterItemEntity: FilterItemEntity) {
        // The whole list is redrawn because only the selected entity is known here, not its row
        // position.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        listener?.onItemSelected(filterItemEntity)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inside run, this is the nullable parent fragment, so a null parent, as when an activity
        // shows the dialog directly, also fails the check and throws.
        parentFragment.run {
            if (this !is OnFilterFragmentInteractionListener) {
                throw RuntimeException(
                    "$context" + " must implement OnFragmentInteractionListener"
                )
            }
            listener = this
        }

    }

    override fun initViews() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnFilterFragmentInteractionListener {
        fun onItemSelected(filterItemEntity: FilterItemEntity)
        fun onResetClicked()
        fun onDismissed()
    }


    companion object {

        private const val ARG_PARAM1 = "filterItemList"
        private const val ARG_PARAM2 = "itemCount"

        fun newInstance(filterItemList: List<FilterItemEntity>, itemCount: String)
                : FilterV2Fragment {

            return FilterV2Fragment().apply {
                arguments = Bundle().apply {
                    // Bundle stores parcelable lists only as ArrayList, so the list is wrapped in
                    // one.
                    putParcelableArrayList(ARG_PARAM1, ArrayList(filterItemList))
                    putString(ARG_PARAM2, itemCount)
                }
            }
        }
    }


}
