/*
 * Shows one filter's entries in a full-screen dialog where the user can search them by label and
 * change their selection, then hands the edited entity back to the parent fragment. newInstance
 * packs the entity into the arguments, onCreate unpacks it and records each entry's opening
 * selection, and onViewCreated builds the list adapter and wires the buttons and search box.
 * filterItemEntity holds the full entry list while filterSearchEntity holds what the list
 * currently shows; item clicks address the shown list, while Done, Cancel and Clear all work on
 * the full one. The parent is reached through a cast to FilterV2Fragment on Done, on Cancel and on
 * dismissal.
 */
package com.velvevex.listing.ui.filterv2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.module.common.util.ext.getStatusBarHeight
import app.module.core.base.BaseDialogFragment
import app.module.listing.R
import app.module.listing.databinding.FragmentFilterDetailV2Binding
import app.module.listing.ui.filter.adapter.FilterEntryAdapter
import com.velvevex.repository.model.entities.listing.EntryEntity
import com.velvevex.repository.model.entities.listing.FilterItemEntity
import com.velvevex.repository.model.enums.FilterType
import com.velvevex.repository.shared.SharedValues
import java.util.Locale

class FilterDetailV2Fragment : BaseDialogFragment<FragmentFilterDetailV2Binding>() {
    lateinit var sharedValues: SharedValues
    /**
     * Set in onAttach to the parent fragment; each notification casts it to FilterV2Fragment, so
     * the parent must be that class and not merely implement the interface.
     */
    private var listener: OnFilterDetailFragmentInteractionListener? = null
    /**
     * The entity the list currently shows: a copy built from filterItemEntity and narrowed by the
     * search text, or filterItemEntity itself when the query is empty.
     */
    lateinit var filterSearchEntity: FilterItemEntity
    /**
     * The filter as read from the arguments; selections are written into its entries, and it is
     * what the parent receives.
     */
    lateinit var filterItemEntity: FilterItemEntity
    // Each entry's selection as the dialog opened with it, which Cancel puts back
    private var openedSelection: List<Boolean> = emptyList()

    override val layoutId: Int
        get() = R.layout.fragment_filter_detail_v2

    private var filterType: FilterType? = null
    /**
     * Gives the window a white background and lets the keyboard resize it, so the window shrinks
     * rather than being covered when the keyboard opens.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }

        val window1 = dialog.window
        if (window1 != null) {
            window1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    /**
     * Any close, including a back press or the dismiss called by Done and Cancel, sends the
     * current full entity to the parent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            (listener as FilterV2Fragment).notifyItemSelected(filterItemEntity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = filterItemEntity.title
        // If the stored type maps to no FilterType, no adapter is set and the list stays empty.
        filterType = FilterType.fromInt(filterItemEntity.type)
        filterType?.let { type ->
            binding.recyclerView.adapter = FilterEntryAdapter(
                type, filterSearchEntity.entries,
                this::onShowSearchBar,
                this::onItemClicked
            )
        }
        // The ids 0, 1 and 2 select Done, Cancel and Clear all in ButtonClickListener.
        binding.btnDone.setOnClickListener(ButtonClickListener(0, this))
        binding.btnCancel.setOnClickListener(ButtonClickListener(1, this))
        binding.btnClearAll.setOnClickListener(ButtonClickListener(2, this))

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Rebuilds the shown list on each edit: an entry stays if its label, upper-cased in
            // the default locale, contains the upper-cased query, so "ab" keeps "Cabin". A null
            // label throws here.
            override fun afterTextChanged(editable: Editable?) {
                filterSearchEntity = FilterItemEntity(
                    filterItemEntity.type,
                    filterItemEntity.entries,
                    filterItemEntity.title,
                    filterItemEntity.multiSelect
                )
                val list = filterSearchEntity.entries
                val listTemp = ArrayList<EntryEntity>()
                for (entryEntity in list) {
                    if (entryEntity.label!!.uppercase(Locale.getDefault())
                            .contains(editable.toString().uppercase(Locale.getDefault()))
                    ) {
                        listTemp.add(entryEntity)
                    }
                }
                filterSearchEntity.entries = listTemp

                // An empty query shows the full entity again, so clicks then address
                // filterItemEntity's own entries.
                if (editable == null || editable.isEmpty()) {
                    filterSearchEntity = filterItemEntity
                }

                // A fresh adapter is made on every edit and uses the search-checkbox type whatever
                // filterType is.
                binding.recyclerView.adapter = FilterEntryAdapter(
                    FilterType.SEARCH_CHECKBOX,
                    filterSearchEntity.entries,
                    this@FilterDetailV2Fragment::onShowSearchBar,
                    this@FilterDetailV2Fragment::onItemClicked)
            }
        })
    }

    /**
     * Only a parent fragment implementing the listener is accepted; if there is none, or it does
     * not implement the interface, attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        if (fragment is OnFilterDetailFragmentInteractionListener) {
            listener = fragment
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    /**
     * Sizes the dialog to the full display width and to the display height less the status bar,
     * e.g. 2400 px less 80 px gives 2320 px.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels - getStatusBarHeight(this@FilterDetailV2Fragment)
        val width = displayMetrics.widthPixels
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initObservers() {}

    /**
     * Only ever shows the search bar; a false value leaves it as it was.
     */
    private fun onShowSearchBar(showSearchBar: Boolean) {
        if (showSearchBar) {
            binding.llSearch.visibility = View.VISIBLE
        }
    }

    interface OnFilterDetailFragmentInteractionListener

    /**
     * Without arguments both entities stay uninitialized, and onViewCreated then throws on reading
     * filterItemEntity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The !! and the cast throw if the key is missing or holds another type.
            filterItemEntity =
                requireArguments().getParcelable<Parcelable>(KEY_FILTER_ITEM_ENTITY)!! as FilterItemEntity
            filterSearchEntity = FilterItemEntity(
                filterItemEntity.type,
                filterItemEntity.entries,
                filterItemEntity.title,
                filterItemEntity.multiSelect
            )
            // Recorded by index, so Cancel relies on the entry count not changing while the dialog
            // is open.
            openedSelection = filterItemEntity.entries.map { it.selected }
        }
    }

    /**
     * position indexes the shown list, not the full one; only radio-button filters change
     * selection here.
     */
    private fun onItemClicked(position: Int) {
        when (filterType) {
            FilterType.SEARCH_RADIOBUTTON -> {
                // only one entry may stay selected: clear the last selected one first, in the full
                // list, as a query may hide it; only a shown one is redrawn
                for (i in filterItemEntity.entries.indices.reversed()) {
                    val itemEntity = filterItemEntity.entries[i]
                    if (itemEntity.selected) {
                        filterItemEntity.entries[i].selected = false
                        val shown = filterSearchEntity.entries.indexOf(itemEntity)
                        if (shown >= 0) binding.recyclerView.adapter?.notifyItemChanged(shown)
                        break
                    }
                }
                // With entries [A, B selected, C] and a click on C, B is cleared and redrawn if
                // shown, then C is set and redrawn.
                filterSearchEntity.entries[position].selected = true
                binding.recyclerView.adapter?.notifyItemRangeChanged(position, 1)
            }
            else -> {}
        }
    }

    /**
     * Holds the fragment as view and picks its action by id.
     */
    private class ButtonClickListener(private val id: Int, private val view: FilterDetailV2Fragment) : View.OnClickListener {
        override fun onClick(v: View) {

            when (id) {
                0 -> {
                    // done
                    if( view.listener != null ) {
                        (view.listener as FilterV2Fragment).notifyItemSelected(view.filterItemEntity)
                    }
                    // dismiss also fires onDismiss, which notifies the parent again with the same
                    // entity.
                    view.dismiss()
                }
                1 -> {
                    // cancel: the entries are edited in place, so their selection is put back
                    // before the parent hears of them
                    view.filterItemEntity.entries.forEachIndexed { i, entry -> entry.selected = view.openedSelection[i] }
                    if( view.listener != null ) {
                        (view.listener as FilterV2Fragment).notifyItemSelected(view.filterItemEntity)
                    }
                    view.dismiss()
                }
                2 -> {
                    // clear all
                    for (i in view.filterItemEntity.entries.indices) {
                        val itemEntity = view.filterItemEntity.entries[i]
                        if (itemEntity.selected) {
                            itemEntity.selected = false
                            view.binding.recyclerView.adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_FILTER_ITEM_ENTITY = "filterItemEntity"

        /**
         * Stores the entity in the arguments so onCreate reads it back, including when the
         * fragment is recreated.
         */
        fun newInstance(filterItemEntity: FilterItemEntity): FilterDetailV2Fragment {
            val fragment = FilterDetailV2Fragment()
            val args = Bundle()
            args.putParcelable(KEY_FILTER_ITEM_ENTITY, filterItemEntity)
            fragment.arguments = args
            return fragment
        }
    }
}
