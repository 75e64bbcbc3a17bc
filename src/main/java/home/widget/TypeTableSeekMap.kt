/*
 * Implements SeekMap over a single list whose contents and behaviour depend on an integer kind
 * fixed at construction. One constructor fills the list with protobuf types, one takes a caller's
 * list, and one builds either an empty list or a fixed list of widget types. Only kind 2 changes
 * the answers of the seek methods. insert and pollMin keep the list as a binary heap with the
 * largest Int at index 0. They cast every element to Int, so they suit a list holding only Ints,
 * such as the empty list made for kind 1.
 */
package home.widget

import app.home.widget.CarouselBanner
import app.home.widget.CircledSliderBanner
import app.home.widget.ExpressOrder
import app.home.widget.ListingBanner
import app.home.widget.ListingProduct
import app.home.widget.ShowcaseProduct
import app.home.widget.SingleBanner
import app.home.widget.SliderBanner
import app.home.widget.SliderMediumProduct
import app.home.widget.SliderProduct
import app.media.SeekMap
import com.telvonia.widgets.ui.items.banner.item.BannerWidgetItemType
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerWidgetItem
import com.telvonia.widgets.ui.items.expressorder.ExpressOrderWidgetViewItem
import com.telvonia.widgets.ui.items.loading.LoadingWidgetItem
import com.telvonia.widgets.ui.items.productcard.item.ProductWidgetItem
import com.telvonia.widgets.ui.items.showcase.ShowcaseProductsWidgetItem
import com.telvonia.widgets.ui.items.singlebanner.SingleBannerWidgetItem
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class TypeTableSeekMap : SeekMap {
    /**
     * Selects the branch taken in each seek method and in the kind-only constructor.
     */
    private var kind = 0
    private var list: MutableList<Any>

    /**
     * Both branches return 1, so the count is 1 for every kind.
     */
    override fun getSeekPointCount(): Int {
        when (kind) {
            (1) -> return 1
            else -> return 1

        }
    }

    constructor(list: MutableList<Any>,kind: Int) {
        this.kind = kind
        this.list=list
    }

    /**
     * For kind 2, a negative time maps to index 0 and any other time maps to -1. All other kinds
     * always return -1.
     */
    override fun findPositionIndex(timeUs: Long): Int {
        when (kind) {
            2 -> return if (timeUs < 0) 0 else -1
            else -> return -1
        }
    }

    /**
     * Returns 0 for every kind. Kind 2 also requires index 0 and throws IllegalArgumentException
     * for any other index.
     */
    override fun getTimeUs(index: Int): Long {
        when (kind) {
            (2) -> {
                require(index == 0)
                return 0
            }
            else -> return 0

        }

    }

    /**
     * Casts the element to ProtoBuf.Type, so it only works on the list built from a type table.
     */
    fun getType(index: Int): ProtoBuf.Type {
        return list.get(index) as ProtoBuf.Type
    }
    /**
     * Returns the list object itself rather than a copy, so changes made by the caller affect this
     * map.
     */
    override fun getSeekPoints(timeUs: Long): List<*> {
        when (kind) {
            2 -> return if (timeUs >= 0) list else emptyList<Any>()
            else -> return list

        }

    }

    /**
     * Sets kind 4, so the seek methods take their default branches.
     */
    constructor(typeTable: ProtoBuf.TypeTable) {
        this.kind = 4
        // Types from the first nullable index onward are rebuilt as nullable.
        this.list = run {
            val originalTypes = typeTable.typeList
            if (typeTable.hasFirstNullable()) {
                val firstNullable = typeTable.firstNullable
                // Example: with four types and firstNullable 2, indices 2 and 3 are rebuilt with
                // nullable set, while indices 0 and 1 are kept as they are.
                originalTypes.mapIndexed { index, type ->
                    if (index >= firstNullable) {
                        ProtoBuf.Type.newBuilder(type).setNullable(true).build()
                    } else type
                }
            } else originalTypes
        } as MutableList<Any>
    }

    /**
     * Kind 1 gets an empty list, kind 5 gets ten widget objects, and every other kind, kind 2
     * included, gets ten widget item instances. Each element's index is its position in the fixed
     * order written here.
     */
    constructor(kind:Int) {
        this.kind = kind
        when (kind) {
            (1) -> list= mutableListOf()
            (5) -> list= mutableListOf(CircledSliderBanner, CarouselBanner, SliderBanner, ListingBanner, SingleBanner, SliderProduct, ListingProduct, SliderMediumProduct, ShowcaseProduct, ExpressOrder)
            else -> {
                list= mutableListOf(
                    BannerWidgetItemType(2),
                    BannerWidgetItemType(1),
                    SingleBannerWidgetItem(),
                    BannerWidgetItemType(0),
                    CarouselBannerWidgetItem(),
                    ProductWidgetItem(0),
                    ProductWidgetItem(1),
                    ShowcaseProductsWidgetItem(),
                    ExpressOrderWidgetViewItem(),
                    LoadingWidgetItem())
            }
        }
    }
    fun insert(value: Int) {
        // Skips the insert when the value equals the element at either end of the list, which
        // rejects repeats of the current largest value.
        if (!list.isEmpty() && ((list.get(0) as Int?) == value || (list.get(
                list.size - 1
            ) as Int?)== value)
        ) {
            return
        }

        var parent: Int
        var pos = list.size
        list.add(value)
        // Sift the new value up while it is larger than its parent.
        while (pos > 0) {
            // This is the same as (pos - 1) / 2. Trace for [9,5,7] plus 8: pos 3 has parent 1
            // (value 5), so 5 moves down and pos becomes 1. Parent 0 holds 9, so the loop stops
            // and the list becomes [9,8,7,5].
            parent = ((pos + 1) ushr 1) - 1
            val parentValue = list.get(parent) as Int
            if (value <= parentValue) {
                break
            }
            list.set(pos, parentValue as Any)
            pos = parent
        }
        // Writes the value once at its final slot, because the loop above only shifted the parents
        // down.
        list.set(pos, value as Any)
    }

    /**
     * Despite its name, this returns the root, which insert keeps as the largest value. On an
     * empty list it throws NoSuchElementException.
     */
    fun pollMin(): Int {
        if (list.size <= 0) {
            throw NoSuchElementException("Set is empty")
        }
        val top = list.get(0) as Int

        // Repeats the removal while the root still equals the value being returned, so every copy
        // of that value is removed in one call.
        while (!list.isEmpty() && (list.get(0) as Int) == top) {
            list.set(0, list.get(list.size - 1))
            list.removeAt(list.size - 1)
            val size = list.size
            var index = 0
            // Only indices below size / 2 have a left child, so the sift-down stops there.
            val half = list.size ushr 1
            // Sift the moved value down, swapping with the larger child.
            while (index < half) {
                val value = list.get(index) as Int
                // The children of index i sit at 2i + 1 and 2i + 2. The right child is checked
                // against size because it may not exist.
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = list.get(left) as Int
                if (right < size) {
                    val rightValue = list.get(right) as Int
                    if (rightValue > leftValue) {
                        if (rightValue <= value) {
                            break
                        }
                        list.set(index, rightValue as Any)
                        list.set(right, value as Any)
                        index = right
                        continue
                    }
                }
                if (leftValue <= value) {
                    break
                }
                list.set(index, leftValue as Any)
                list.set(left, value as Any)
                index = left
            }

        }
        // If one element was present, moving the last element to the root and removing it leaves
        // the list empty and ends the outer loop.
        return top
    }
}
