/*
 * Shows a dialog of ordering options and reports the picked position to its parent fragment.
 * newInstance stores the options in arguments, onCreate reads them back, and onViewCreated hands
 * them to an OrderByAdapter. onAttach takes the listener from the parent fragment.
 */
package com.velvevex.listing.ui.order

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.module.common.base.BaseDialogFragment
import app.module.listing.R
import app.module.listing.databinding.OrderBinding
import app.module.listing.ui.order.OrderByAdapter
import com.velvevex.repository.model.entities.listing.OrderByEntity

class OrderFragment : BaseDialogFragment<OrderBinding>() {

    private var listener: OnOrderFragmentInteractionListener? = null

    private lateinit var orderByEntityList: List<OrderByEntity>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismiss() }
        // A selection closes the dialog first and then passes the row position rather than the
        // entity, so the parent maps the position back to an option itself.
        binding.recyclerView.adapter = OrderByAdapter(orderByEntityList) { position ->
            dismiss()
            listener?.onOrderSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderByEntityList =
                it.getParcelableArrayList<OrderByEntity>(ARG_PARAM1)!!.toList()

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return dialog
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent also fails the is-check, so showing this dialog straight from an activity
        // throws.
        parentFragment.run {
            if (this !is OnOrderFragmentInteractionListener) {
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

    interface OnOrderFragmentInteractionListener {
        fun onOrderSelected(position: Int)
    }


    companion object {

        private const val ARG_PARAM1 = "orderByEntityList"

        fun newInstance(orderByEntityList: List<OrderByEntity>): OrderFragment {

            return OrderFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the Bundle stores parcelable
                    // lists only in that type.
                    putParcelableArrayList(ARG_PARAM1, ArrayList(orderByEntityList))
                }
            }
        }
    }
}
