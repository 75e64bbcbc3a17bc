/*
 * Shows a mixed list of LayerOne, LayerTwo and LayerThree elements in one RecyclerView, with a
 * different row layout for each kind. getItemViewType maps each element's runtime class to an enum
 * ordinal. onCreateViewHolder inflates the matching data-binding row for that ordinal.
 * onBindViewHolder casts the element back to its class, binds it and wires the row click to one of
 * three replaceable listener lambdas.
 */
package com.velvevex.categories.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.categories.databinding.CategoriesMainRowBinding
import com.velvevex.categories.databinding.CategoriesRowBinding
import com.velvevex.categories.databinding.CategoriesSubRowBinding
import com.velvevex.repository.model.entities.categories.LayerOne
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
import com.velvevex.repository.model.enums.CategoryAdapterViewType

/**
 * The elements may be of any type, because their runtime class alone decides which layout and
 * listener each position gets.
 */
class CategoryAdapter(
    private var listData: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the LayerOne of a tapped base row. The empty default means taps do nothing until a
     * caller assigns a listener.
     */
    var clickListenerL1: (LayerOne) -> Unit = { _ -> }
    var clickListenerHeader: (LayerTwo) -> Unit = { _ -> }
    /**
     * Receives the LayerThree of a tapped sub row.
     */
    var clickListenerL2: (LayerThree) -> Unit = { _ -> }
    /**
     * Holds the holder most recently built by onCreateViewHolder, which returns it.
     */
    private lateinit var vh: RecyclerView.ViewHolder

    class BaseViewHolder(val binding: CategoriesRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: CategoriesMainRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SubViewHolder(val binding: CategoriesSubRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // BASE and DEFAULT both inflate the same row layout into a BaseViewHolder.
            CategoryAdapterViewType.BASE.ordinal -> {
                val binding = CategoriesRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                vh = BaseViewHolder(binding)
            }
            CategoryAdapterViewType.HEADER.ordinal -> {
                val binding = CategoriesMainRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                vh = HeaderViewHolder(binding)
            }
            CategoryAdapterViewType.SUB.ordinal -> {
                val binding = CategoriesSubRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                vh = SubViewHolder(binding)
            }
            CategoryAdapterViewType.DEFAULT.ordinal -> {
                val binding = CategoriesRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                vh = BaseViewHolder(binding)
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseViewHolder -> {
                val item = listData[position] as LayerOne
                // The listener is copied into a local at bind time. Replacing clickListenerL1
                // later therefore reaches only rows bound after the change.
                val clickListener = clickListenerL1
                holder.binding.item = item
                holder.binding.categoryRow.setOnClickListener { clickListener(item) }
                // Applies the new item to the views at once instead of on the next frame, so a
                // recycled row never shows the previous element.
                holder.binding.executePendingBindings()
            }
            is HeaderViewHolder -> {
                val item = listData[position] as LayerTwo
                val clickListener = clickListenerHeader
                holder.binding.item = item
                holder.binding.mainCategoryRow.setOnClickListener { clickListener(item) }
                holder.binding.executePendingBindings()
            }
            is SubViewHolder -> {
                val item = listData[position] as LayerThree
                val clickListener = clickListenerL2
                holder.binding.item = item
                holder.binding.subCategoryRow.setOnClickListener { clickListener(item) }
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * For example, a LayerTwo at position 3 yields HEADER.ordinal. onCreateViewHolder turns that
     * into a HeaderViewHolder, and onBindViewHolder casts position 3 back to LayerTwo.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listData[position]) {
            is LayerOne -> {
                CategoryAdapterViewType.BASE.ordinal
            }
            is LayerTwo -> {
                CategoryAdapterViewType.HEADER.ordinal
            }
            is LayerThree -> {
                CategoryAdapterViewType.SUB.ordinal
            }
            else -> {
                CategoryAdapterViewType.DEFAULT.ordinal
            }
        }
    }
}
