/*
 * Turns a list of brand page modules into RecyclerView rows, one row per module, with the module's
 * type number as its view type. onCreateViewHolder maps each type number to a holder and binding.
 * onBindViewHolder casts the module at that position to the entity class its holder expects, then
 * passes the module's items into a nested adapter, a carousel or a text binding. The search row
 * keeps one text watcher per holder in a map, so rebinding it does not stack listeners. setList
 * replaces the whole list and redraws every row.
 */
package com.velvevex.categories.ui.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.TextChangeDispatcher
import app.content.adapter.ContentItemAdapter
import app.content.adapter.ModularItemAdapter
import app.di2.LayoutInflaterContextWrapper
import views.inflateLayout
import app.ui.content.BrandCallBacks
import app.viewholder.BackKeyListener
import app.viewholder.BrandViewHolder
import app.viewholder.ContextViewHolder
import app.viewholder.DescriptionViewHolder
import app.viewholder.FragmentViewHolder
import app.viewholder.SearchViewHolder
import app.viewholder.TopBannerViewHolder
import checkout.payment.creditcardatdoor.CreditCardAtDoorItemDecoration
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.repository.model.entities.brand.BrandAlphabetModuleEntity
import com.velvevex.repository.model.entities.brand.BrandBannerModuleEntity
import com.velvevex.repository.model.entities.brand.BrandDescriptionModuleEntity
import com.velvevex.repository.model.entities.brand.BrandModuleEntity
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import com.velvevex.repository.model.entities.brand.TopBrandModuleEntity
import com.velvevex.repository.model.enums.BrandModuleType
import ui.binding.ItemBrandTopBinding
import ui.binding.RecyclerHolderBinding
import ui.binding.RecyclerListBinding
import ui.binding.RecyclerOnlyBinding
import ui.binding.SearchInputBinding
import ui.binding.TitleBindingImpl

/**
 * Each module in modules becomes one row, and its brandModuleType.type is the row's view type. The
 * fragment hands in the context, itself, the searched text and its callbacks; setList the modules.
 */
class BrandAdapter(var clickListener: LayoutInflaterContextWrapper, var fragment: BrandFragment, var searchText: String, var handlers: BrandCallBacks): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is public, so code can assign it directly instead of calling setList. Doing so leaves
     * the rows stale until something notifies the adapter.
     */
    var modules: List<BrandModuleEntity> = emptyList()
    /**
     * Holds one dispatcher per search holder. It is created on the first bind and reused
     * afterwards, so the same object can be removed and added again each time the holder is
     * rebound.
     */
    private val searchWatchers = HashMap<SearchViewHolder, TextChangeDispatcher>()

    /** The page's modules, as the view model's state gives them. */
    fun setList(list: List<BrandModuleEntity>) {
        modules = list
        // Every row is rebound, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = modules.size

    /**
     * This number must be one of the BrandModuleType values matched in onCreateViewHolder; any
     * other value fails there.
     */
    override fun getItemViewType(position: Int) = modules[position].brandModuleType.type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts modules[position] to the entity class that matches its holder. If a
        // module's type number and its class disagree, the cast throws ClassCastException.
        when(holder) {
            is TopBannerViewHolder -> {
                val topBanners = (modules[position] as TopBrandModuleEntity).items
                holder.binding.secondCarousel.setModuleItems(topBanners, handlers.onTopBrandClick)
            }
            is FragmentViewHolder -> {
                // A new nested adapter is built on every bind, over a fresh mutable copy of the
                // module's items.
                holder.binding.recyclerView.adapter = ModularItemAdapter(
                    (modules[position] as BrandsModuleEntity).items.toMutableList(),
                    handlers.onBrandClick,
                    0
                )
            }
            is BrandViewHolder -> {
                holder.binding.recyclerView.adapter = ContentItemAdapter((modules[position] as BrandAlphabetModuleEntity).items, holder.onItemClick, 0)
            }
            is ContextViewHolder -> {
                with(holder.binding) {
                    recyclerView.adapter = ContentItemAdapter((modules[position] as BrandBannerModuleEntity).items, holder.onContextClick, 1)
                    // A recycled holder keeps its decoration across rebinds, so it is added only
                    // once. Without this check, each bind would add another decoration and the
                    // spacing would stack.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(CreditCardAtDoorItemDecoration(holder, 1))
                    }
                }
            }
            is DescriptionViewHolder -> {
                holder.binding.text = (modules[position] as BrandDescriptionModuleEntity).content
                // Runs the data binding now instead of on the next frame, so a recycled row shows
                // this module's text right away.
                holder.binding.executePendingBindings()
            }
            is SearchViewHolder -> {
                with(holder.binding) {
                    val watcher = searchWatchers.getOrPut(holder) { TextChangeDispatcher(holder, 6) }
                    // The watcher is detached before setText so that restoring the holder's
                    // searchedValue does not fire it as if the user had typed. It is reattached
                    // afterwards.
                    editText.removeTextChangedListener(watcher)
                    editText.setText(holder.searchedValue)
                    editText.setOnKeyListener(BackKeyListener(holder, 0))
                    editText.addTextChangedListener(watcher)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A view type not listed here yields null, which the !! turns into a NullPointerException.
        return when(viewType) {
            BrandModuleType.TOP_BANNER.type -> TopBannerViewHolder(inflateLayout(parent, ItemBrandTopBinding::inflate))
            BrandModuleType.BANNER.type -> ContextViewHolder(RecyclerOnlyBinding.inflate(inflater, parent, false), clickListener, handlers.openFragmentWithDeeplinkUrl)
            BrandModuleType.BRAND.type -> FragmentViewHolder(RecyclerHolderBinding.inflate(inflater, parent, false), fragment, this)
            BrandModuleType.ALPHABET.type -> BrandViewHolder(RecyclerListBinding.inflate(inflater, parent, false), clickListener, handlers.onWordSelected)
            BrandModuleType.SEARCH.type -> SearchViewHolder(SearchInputBinding.inflate(inflater, parent, false), searchText, handlers.onSearch, handlers.hideKeyboard)
            BrandModuleType.DESCRIPTION.type -> DescriptionViewHolder(TitleBindingImpl.inflate(inflater, parent, false))
            else -> null
        }!!
    }
}
