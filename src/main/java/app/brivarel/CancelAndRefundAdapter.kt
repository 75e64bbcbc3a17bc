/*
 * Shows a cancel, return or change order screen as one RecyclerView list that mixes four kinds of
 * rows: product lines, info or warning texts, a reason group row and a return date slot.
 * getItemViewType picks a number from each element's runtime class, and onCreateViewHolder builds
 * the matching holder, handing it the constructor callbacks and cellType. onBindViewHolder fills
 * each binding and wires its clicks. CHANGE product rows also get nested variant and size lists,
 * whose selection flags are written back into the item objects so they survive rebinding. The
 * nested list's scroll state is saved in onViewRecycled, keyed by the row's position, and restored
 * at the end of the next bind.
 */
package app.brivarel

import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import theme.ThemeUtils
import app.ui.binding.CancelReturnProductBinding
import app.ui.binding.CancelReturnProductBindingBase
import app.ui.binding.CancelReturnTextBinding
import app.ui.binding.CancelReturnTextBindingBase
import app.ui.binding.SelectableItemBinding
import app.ui.binding.SelectableItemBindingBase
import app.ui.binding.TimeSlotBinding
import app.ui.binding.TimeSlotBindingBase
import app.viewholder2.ChangeProductAdapter
import app.viewholder2.SizeVariantAdapter
import com.velvevex.common.ui.custom.CustomLinearLayoutForSmootScroll
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts

/**
 * products holds the mixed row objects. The lambdas are not called here; they are passed into the
 * view holders, and cellType becomes the type that the reason and date holders compare against.
 */
class CancelAndRefundAdapter(
    private val products: List<Any>,
    private val itemSelected: () -> Unit,
    private val reasonViewSelected: (BrivaRelOrderProduct) -> Unit,
    private val countViewSelected: (BrivaRelOrderProduct) -> Unit,
    private val productSelected: (BrivaRelOrderProduct, List<VariantProductForChangeProduct>, VariantProductForChangeProduct, VariantProductForChangeProduct?) -> Unit,
    private val callback: (Int) -> Unit,
    private val allSelected: (ReasonGroupItem) -> Unit,
    private val allReasonViewSelected: (ReasonGroupItem) -> Unit,
    private val onShowBottomDeliveryTimeFragment: () -> Unit,
    private val cellType: String,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Every read of rows and counts goes through this getter, so positions always index straight
     * into products.
     */
    private val items get() = products
    /**
     * Holds the nested variant list's layout manager state for each adapter position.
     * onViewRecycled writes it and the end of onBindViewHolder reads it.
     */
    private val savedLayoutStates = HashMap<Int, Parcelable?>()
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These numbers must match the branches of onCreateViewHolder. Any class not listed falls back
     * to 1, the product row.
     */
    override fun getItemViewType(position: Int): Int {

        var itemViewType = when (items[position]) {
            is BrivaRelOrderProduct ->   1
            is BrivaRelOrderTexts ->   2
            is ReasonGroupItem ->   3
            is ReturnDateTime ->   4
            else -> 1
        }
        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Each branch casts items[position] to the class that its holder type was created for in
        // getItemViewType.
        when(holder){

            is CancelItemViewHolder -> {

                val item = items[position] as BrivaRelOrderProduct
                // recyclerView and pos are stored on the holder so that onViewRecycled knows which
                // list to save and under which position.
                holder.recyclerView = holder.binding.sizeList
                holder.pos = position

                with(holder.binding as CancelReturnProductBinding){
                    this.setProduct(item)
                }
                // Runs the data binding now, so the texts set by hand below are not overwritten
                // later by pending binding values.
                holder.binding.executePendingBindings()
                // A chosen reason takes priority over the generic text for the cell type; a
                // cellType outside the three values leaves the subtitle as the binding set it.
                if (item.cancelAndRefundReason != null){

                    holder.binding.subtitleView.text = item.cancelAndRefundReason

                }else if (item.cellType != null){
                       when(item.cellType){
                           "CANCEL" -> {
                               holder.binding.subtitleView.text = holder.binding.subtitleView.context.getString(R.string.canceled_product_expanded)
                           }
                           "RETURN" -> {
                               holder.binding.subtitleView.text = holder.binding.subtitleView.context.getString(R.string.returned_product_expanded)
                           }
                           "CHANGE" -> {
                               holder.binding.subtitleView.text = holder.binding.subtitleView.context.getString(R.string.changed_product_expanded)
                           }
                       }
                }

                // A chosen count replaces the title: with count 3 and unit AD the title comes from
                // canceled_count_text_unit with "3", and with KG from canceled_count_text. Any
                // other unit leaves the title unchanged.
                if (item.cancelAndRefundCount != null){
                    if (item.weightOfMeasure == "AD"){
                        holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.canceled_count_text_unit,"${item.cancelAndRefundCount}")
                    }else if (item.weightOfMeasure == "KG"){
                        holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.canceled_count_text,"${item.cancelAndRefundCount}")
                    }

                }else if (item.cellType != null){
                    when(item.cellType){
                        "CANCEL" -> {
                            holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.canceled_product)
                        }
                        "RETURN" -> {
                            holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.returned_product)
                        }
                        "CHANGE" -> {
                            holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.changed_product)
                        }
                    }
                }


                // The last argument tells the shared listener class which area was tapped: 0 for
                // the card, 1 for the stock card, 2 for the image card.
                holder.binding.cardView.setOnClickListener(CancelRefundProductClickListener(holder, item, 0))

                holder.binding.stockCard.setOnClickListener(CancelRefundProductClickListener(holder, item, 1))

                // Out-of-stock items and this specific product cannot be selected
                holder.binding.selectCheckBox.visibility =
                    when(item.isOutOfStock?:true || "11800141" == item.productId) {
                        // A null isOutOfStock counts as out of stock, so the box is shown only
                        // when it is explicitly false.
                        false -> View.VISIBLE
                        else -> View.GONE
                    }
                holder.binding.imageCard.setOnClickListener(CancelRefundProductClickListener(holder, item, 2))
                // Inside apply, the bare isSelected and isAnimated further down read and write
                // this item's fields.
                item.apply {
                    // Only CHANGE rows show the variant and size pickers; every other row hides
                    // both layouts.
                    if (item.cellType == "CHANGE"){

                        val variantProductList = item.variantProductList
                        if (!variantProductList.isNullOrEmpty()){

                            holder.binding.sizeLayout.visibility = View.VISIBLE

                            // A new adapter is built on each bind, but it is given the item's own
                            // variantProductList, so selected flags set by taps persist across
                            // rebinds.
                            val sizeAdapter = ChangeProductAdapter()

                            sizeAdapter.items = variantProductList

                            // The layout manager is also replaced on each bind, which is why
                            // restoring the saved scroll state has to wait until the end of
                            // onBindViewHolder.
                            holder.binding.sizeList.layoutManager = CustomLinearLayoutForSmootScroll(holder.binding.sizeList.context)

                            holder.binding.sizeList.adapter = sizeAdapter

                            // On a variant tap, every selected flag is cleared and only the tapped
                            // one is set. For example, tapping index 2 of 4 clears 0 to 3, then
                            // sets 2. The price then shows its value, and the size list is rebuilt
                            // from that variant's sizeVariants or hidden when there are none.
                            sizeAdapter.clickListener = { value ,index->
                                holder.setVariantProduct(value.variantValue?:"")
                                variantProductList.forEachIndexed { variantIndex, _ ->
                                    variantProductList[variantIndex].selected = false
                                }
                                variantProductList[index].selected = true
                                holder.binding.sizeList.adapter?.notifyDataSetChanged()
                                holder.binding.priceView.text = value.variantValue

                                holder.binding.sizeList.smoothScrollToPosition(index)

                                val sizeVariants = value.sizeVariants
                                if (!sizeVariants.isNullOrEmpty()){
                                    holder.binding.colorLayout.visibility = View.VISIBLE
                                    val colorAdapter = SizeVariantAdapter()

                                    holder.binding.variantList.adapter = colorAdapter

                                    colorAdapter.items = sizeVariants

                                    // A size tap clears every size's isSelected, marks only the
                                    // tapped one and shows its value in stockView. It also resets
                                    // holder.sizeVariant to false.
                                    colorAdapter.inStockClickListener = { value2,index2 ->
                                        holder.setSizeVariant(value2.variantValue?:"-")
                                        holder.sizeVariant = false
                                        sizeVariants.forEachIndexed { sizeIndex, _ ->
                                            sizeVariants[sizeIndex].isSelected = false
                                        }
                                        sizeVariants[index2].isSelected = true

                                        colorAdapter.notifyDataSetChanged()
                                        holder.binding.stockView.text = value2.variantValue
                                    }

                                }else {
                                    holder.binding.colorLayout.visibility = View.GONE
                                    holder.binding.variantList.adapter?.notifyDataSetChanged()
                                }

                                if (index == 0){
                                    if (value.sizeVariants.isNullOrEmpty()){
                                        holder.setVariantProduct(value.variantValue?:"")
                                    }
                                }

                            }

                            // The auto scroll runs at most once per item, because isAnimated is
                            // set before scrolling and stays true on later binds. isAnimated must
                            // be non-null when the item is selected.
                            if (isSelected && !isAnimated!!){
                                isAnimated = true
                                        // If several variants are flagged, the last flagged index
                                        // wins; if none is flagged, the index stays 0.
                                        var selectedIndex = 0
                                        variantProductList.forEachIndexed { index, variant ->
                                            if (variant.selected) {
                                                selectedIndex = index
                                            }
                                        }
                                        val adapter = holder.binding.sizeList.adapter!!
                                        val lastIndex = adapter.itemCount - 1
                                        val list = holder.binding.sizeList


                                        // 1. Önce yan yana kaydır
                                        list.postDelayed({
                                            list.smoothScrollToPosition(selectedIndex)
                                        }, 0)

                                        // 2. Sonra en sona kaydır
                                        list.postDelayed({
                                            list.smoothScrollToPosition(lastIndex)
                                        }, 200)

                            }

                            // Restores the row from the stored flags. A selected variant gives the
                            // price text; if none is selected, the price and stock texts are
                            // cleared and the size area is hidden.
                            val subproduct = variantProductList.firstOrNull { it.selected != null && it.selected == true }

                            subproduct?.let {product ->
                                holder.binding.priceView.text = product.variantValue
                            }?:kotlin.run {
                                holder.binding.priceView.text = ""
                                holder.binding.colorLayout.visibility = View.GONE
                                holder.binding.stockView.text = ""
                            }

                            // Unlike the tap handler, this branch checks only for null, so an
                            // empty sizeVariants list still shows the size layout, just with no
                            // entries.
                            subproduct?.let {product ->
                                val sizeVariants = product.sizeVariants
                                if (sizeVariants != null){
                                    holder.binding.colorLayout.visibility = View.VISIBLE
                                    val colorAdapter = SizeVariantAdapter()

                                    holder.binding.variantList.adapter = colorAdapter

                                    colorAdapter.items = sizeVariants

                                    // Besides updating the flags, this handler writes sizeVariants
                                    // back into the currently selected variant entry, so the
                                    // choice is kept on the item.
                                    colorAdapter.inStockClickListener = { value,index ->
                                        holder.setSizeVariant(value.variantValue?:"")
                                        holder.sizeVariant = false
                                        sizeVariants.forEachIndexed { sizeIndex, _ ->
                                            sizeVariants[sizeIndex].isSelected = false
                                        }
                                        sizeVariants[index].isSelected = true
                                        variantProductList[variantProductList.indexOfFirst { it.selected }].sizeVariants = sizeVariants
                                        colorAdapter.notifyDataSetChanged()
                                        holder.binding.stockView.text = value.variantValue
                                    }

                                    // Each size's isSelected must be non-null here. The first
                                    // selected size fills stockView; if none is selected,
                                    // stockView is cleared.
                                    sizeVariants.find { it.isSelected!! }?.let { selectedSize ->
                                        holder.binding.stockView.text = selectedSize.variantValue
                                    }?:kotlin.run {
                                        holder.binding.stockView.text = ""
                                    }

                                }else {
                                    holder.binding.colorLayout.visibility = View.GONE
                                    holder.binding.variantList.adapter?.notifyDataSetChanged()
                                }
                            }

                        }else {

                            holder.binding.sizeLayout.visibility = View.GONE
                            holder.binding.colorLayout.visibility = View.GONE

                        }
                    }else run {

                        holder.binding.sizeLayout.visibility = View.GONE
                        holder.binding.colorLayout.visibility = View.GONE

                    }
                }
            }

            is CancelAndReturnsTextsViewHolder -> {
                // Only "info" and "warning" get their own icon, background and text colour; other
                // type values keep whatever the binding and any previous use of this holder left.
                val item = items[position] as BrivaRelOrderTexts

                with(holder.binding as CancelReturnTextBinding){
                    textsModel = item
                }
                holder.binding.executePendingBindings()

                if (item.type == "info"){
                    holder.binding.iconView.setImageResource(R.drawable.ic_light_info)
                    // Clearing the filter matters because a recycled holder may still carry the
                    // red tint from a warning row.
                    holder.binding.iconView.clearColorFilter()
                    holder.binding.containerLayout.background = holder.binding.iconView.context!!.getDrawable(R.drawable.background_return_dates_grey)
                    holder.binding.messageView.setTextColor(ThemeUtils.resolveColor(R.attr.colorIdentityGray1000, holder.binding.iconView.context!!))

                }else if (item.type == "warning"){
                    holder.binding.iconView.setImageResource(R.drawable.ic_shipment_info)
                    // The red tint is applied only for warnings. The info branch clears the color
                    // filter.
                    holder.binding.iconView.setColorFilter(holder.binding.iconView.context.getColor(R.color.colorSemanticRed500), PorterDuff.Mode.SRC_IN);
                    holder.binding.containerLayout.background = holder.binding.iconView.context!!.getDrawable(R.drawable.background_return_dates_red)
                    holder.binding.messageView.setTextColor(holder.binding.iconView.context!!.resources.getColor(R.color.colorSemanticRed500))
                }

            }


            is ReasonTypeViewHolder -> {
                // The title falls back to a text chosen by the adapter's cellType when no reason
                // is set; for CHANGE there is no fallback text.
                val item = items[position] as ReasonGroupItem

                with(holder.binding as SelectableItemBinding){
                    this.setSelectionModel(item)
                }
                holder.binding.executePendingBindings()
                if (item.reason != null){
                    holder.binding.titleView.text = item.reason
                }else if (holder.type == "CANCEL"){
                    holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.canceled_product_expanded)
                }else if (holder.type == "RETURN"){
                    holder.binding.titleView.text = holder.binding.titleView.context.getString(R.string.returned_product_expanded)
                }
                // The row (its tick) ticks or unticks every line; the card, shown once ticked, asks
                // for one reason for all of them.
                holder.binding.containerLayout.setOnClickListener {
                   holder.onAllSelected(item)
                }
                holder.binding.cardView.setOnClickListener {

                    holder.onAllReasonViewSelected(item)
                }

            }

            is ReturnDateTimeViewHolder -> {

                // For CHANGE the header text is replaced; both tap areas open the same picker
                // through ReturnDateClickListener.
                val item = items[position] as ReturnDateTime

                if (holder.type == "CHANGE") {
                    holder.binding.statusView.text = holder.binding.statusView.context.getString(R.string.product_change_text_header)
                }

                with(holder.binding as TimeSlotBinding){
                    this.setTimeSlot(item.timeSlot)
                }

                holder.binding.leftLayout.setOnClickListener(ReturnDateClickListener(holder, 0))

                holder.binding.titleView.setOnClickListener(ReturnDateClickListener(holder, 1))

            }

        }
        // Restore the scroll position of the variant list saved when this row was recycled
        if (holder is CancelItemViewHolder) {

        // The restore runs only if a state was saved for this position. Because it comes after
        // binding, it reaches the layout manager attached during this bind.
        if (savedLayoutStates[position] != null) {
                holder.recyclerView?.layoutManager?.onRestoreInstanceState(savedLayoutStates[position])
        }
            }


        }

    /**
     * Product holders receive the five item callbacks. Reason and date holders receive cellType
     * along with their own callbacks.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder
    {
        return when (viewType) {
            (1) -> CancelItemViewHolder(
                CancelReturnProductBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                itemSelected, reasonViewSelected, countViewSelected, productSelected, callback)
            (2) -> CancelAndReturnsTextsViewHolder(
                CancelReturnTextBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            (3)-> ReasonTypeViewHolder(
                SelectableItemBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                cellType,
                allSelected, allReasonViewSelected)
            (4) -> ReturnDateTimeViewHolder(
                TimeSlotBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                cellType,
                onShowBottomDeliveryTimeFragment)
            else -> null
        }!!
    }
    /**
     * Saves the nested list's layout manager state under the position recorded at bind time. If
     * recyclerView was never set, it falls back to sizeList.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CancelItemViewHolder){
            val position = holder.pos
            if (holder.recyclerView == null){
                holder.recyclerView = holder.binding.sizeList
            }
            savedLayoutStates[position] = holder.recyclerView?.layoutManager?.onSaveInstanceState()
        }

    }
}
