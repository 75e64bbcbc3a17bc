/*
 * Binds one product row's views to two inputs, a nullable checked flag and a product item, using
 * data binding's dirty-flag scheme. The constructor fills a 30-slot view array through
 * BoundViews.map, passes typed slots to the base class, clears view tags and calls invalidateAll,
 * so the first executeBindings pass covers every view. executeBindings takes and clears the
 * pending bits, derives texts and visibilities from the item and the checked flag, then writes
 * only the view groups whose bits were set. The methods here touch dirtyFlags only inside
 * synchronized(this), so it can be marked from one thread and consumed on another.
 */
package app.databinding.productitem

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import app.common3.loadScaledImageDefault
import app.common3.PriceBindings as ViewBindings
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.velvevex.cart.R
import com.velvevex.common.BoundViews
import com.google.android.material.card.MaterialCardView
import com.velvevex.common.ui.custom.QuantityInput
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.home.AdditionalEntity
import com.velvevex.repository.model.entities.product_detail.DefiningAttributes

/**
 * Each base-class argument is a nullable cast of a fixed slot in the bindings array, so an empty
 * slot passes null; deliveryView (slot 8) is cast non-null in init, and that cast throws if the
 * slot is empty.
 */
class ProductItemBinding
private constructor(
  root: View,
  bindings: Array<Any?>
) :
  AbstractProductItemBinding(null, root, bindings[13] as AppCompatCheckBox?,
      bindings[1] as AppCompatCheckBox?, bindings[23] as ComposeView?,
      bindings[0] as MaterialCardView?, bindings[26] as FrameLayout?,
      bindings[9] as AppCompatTextView?, bindings[2] as AppCompatImageView?,
      bindings[4] as ImageView?, bindings[29] as ImageView?, bindings[12] as LinearLayout?,
      bindings[7] as LinearLayout?, bindings[14] as QuantityInput?,
      bindings[18] as RelativeLayout?, bindings[10] as TextView?, bindings[11] as TextView?,
      bindings[17] as TextView?, bindings[15] as AppCompatTextView?, bindings[5] as TextView?,
      bindings[6] as TextView?, bindings[27] as AppCompatTextView?,
      bindings[3] as AppCompatTextView?, bindings[16] as AppCompatTextView?) {
  // Dirty bits: 0x1 checked, 0x2 product item, 0x4 full rebind; higher bits are per-expression flags.
  var dirtyFlags: Long = -1

  // Kept out: of another version of the app: an inverse binding for the quantity field (FocusChangeListener's
  // kind 20), which this version's listeners.FocusChangeListener (the app's focus tracker, on an Application)
  // does not have and nothing in this version produces; TextChangeDispatcher's kind 1 (build/excluded/cart.txt)
  // watches the cart search's text (CartComposeHolder), not this field:
  // val quantityListener: FocusChangeListener? = FocusChangeListener(this, 20)

  val deliveryView: TextView

  // viewsWithIds tells BoundViews.map which slot, from 19 to 29, receives the view found under
  // each listed id.
  constructor(root: View) : this(root, BoundViews.map(root, 30, null, viewsWithIds))

  init {
    this.checkBox.setTag(null)
    this.favoriteCheckBox.setTag(null)
    this.cardView.setTag(null)
    this.stockView.setTag(null)
    this.productImage.setTag(null)
    this.overlayLayout.setTag(null)
    this.priceContainer.setTag(null)
    this.actionContainer.setTag(null)
    // deliveryView is the one view field declared here rather than handed to the base constructor.
    this.deliveryView = bindings[8] as TextView
    this.deliveryView.setTag(null)
    this.quantityInput.setTag(null)
    this.favoriteIcon.setTag(null)
    this.shippingView.setTag(null)
    this.badgeView.setTag(null)
    this.discountView.setTag(null)
    this.ratingView.setTag(null)
    this.brandView.setTag(null)
    this.nameView.setTag(null)
    this.labelView.setTag(null)
    this.oldPriceView.setTag(null)
    // setRootTag(root) runs before invalidateAll(), so the first full pass sees the binding attached to root.
    setRootTag(root)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending bits are dropped; 0x4 alone makes the next
      // executeBindings() recompute every expression.
      dirtyFlags = 0x4L
    }
    // The rebind is requested after the lock is released.
    requestRebind()
  }

  // This stays true from invalidateAll until executeBindings has swapped the bits to zero.
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  // No variable id is accepted here, so neither checked nor productItem can be set through this
  // generic path.
  public override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  // No observable field is tracked, so a change inside productItem reaches the views only when a
  // later pass has its bits set.
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    return false
  }

  public override fun executeBindings() {
    // The read and the reset happen under one lock, so a bit set by another thread during this
    // pass survives for the next one.
    var dirtyFlags: Long = synchronized(this) {
      val pending = this.dirtyFlags
      this.dirtyFlags = 0x0L
      pending
    }
    // Both inputs are read once, so the whole pass works from one consistent pair of values.
    val checked = this.checked
    val productItem = this.productItem
    var isFreeGift = false
    var isChecked: Boolean
    val notChecked: Boolean
    // 0x5 covers the checked bit and the full-rebind bit. A null checked unboxes to false, which
    // makes notChecked true.
    if ((dirtyFlags and 0x5L) != 0L) {
      isChecked = safeUnbox(checked)
      notChecked = !isChecked
    } else {
      isChecked = false
      notChecked = false
    }
    var maxQuantity: String? = null
    var stock: String? = null
    var promotions: List<AdditionalEntity>? = null
    var descriptionAttribute: List<AdditionalEntity>? = null
    var freeGiftMessage: String? = null
    var hasNoStock = false
    var promotionName: String? = null
    var imgUrl: String? = null
    var quantityMultiple: String? = null
    var isAlternative = false
    var deliveryType: String? = null
    var priceFormat: PriceEntity? = null
    var minQuantity: String? = null
    var name: String? = null
    var qtype: String? = null
    var isSelected = false
    var size: String? = null
    var currency: String? = null
    var oldPrice: String? = null
    var descriptionName: String? = null
    var color: String? = null
    var oldPriceVisibility = 0
    var nonGiftVisibility = 0
    var giftVisibility = 0
    var selectedQuantity: String? = null
    if ((dirtyFlags and 0x7L) != 0L) {
      // When productItem is null every field below stays null. stock is then null, so hasNoStock
      // is true, and oldPrice is null, so the old price is GONE.
      if ((dirtyFlags and 0x6L) != 0L) {
        var alternative: Boolean? = null
        var selected: Boolean? = null
        var definingAttributes: DefiningAttributes? = null
        if (productItem != null) {
          maxQuantity = productItem.maxQuantity
          selectedQuantity = productItem.selectedQuantity
          imgUrl = productItem.imgUrl
          quantityMultiple = productItem.quantityMultiple
          stock = productItem.stock
          promotions = productItem.promotions
          alternative = productItem.alternative
          deliveryType = productItem.deliveryType
          priceFormat = productItem.priceFormat
          descriptionAttribute = productItem.descriptionAttribute
          freeGiftMessage = productItem.freeGiftMessage
          minQuantity = productItem.minQuantity
          name = productItem.name
          qtype = productItem.qtype
          selected = productItem.selected
          definingAttributes = productItem.definingAttributes
        }
        hasNoStock = stock == null
        isAlternative = safeUnbox(alternative)
        isSelected = safeUnbox(selected)
        dirtyFlags = if (hasNoStock) dirtyFlags or 0x40L else dirtyFlags or 0x20L
        val firstPromotion = promotions?.getOrNull(0)
        if (priceFormat != null) {
          currency = priceFormat.currency
          oldPrice = priceFormat.oldPrice
        }
        val firstDescription = descriptionAttribute?.getOrNull(0)
        if (definingAttributes != null) {
          color = definingAttributes.color
          size = definingAttributes.size
        }
        promotionName = firstPromotion?.name
        val noOldPrice = oldPrice == null
        dirtyFlags = if (noOldPrice) dirtyFlags or 0x10L else dirtyFlags or 0x8L
        descriptionName = firstDescription?.name
        oldPriceVisibility = if (noOldPrice) View.GONE else View.VISIBLE
      }
      // freeGift is read under 0x7 but outside the 0x6 guard, so a change to checked alone still
      // sees it; a null item leaves it false.
      if (productItem != null) {
        isFreeGift = productItem.freeGift
      }
      dirtyFlags = if (isFreeGift) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
      if ((dirtyFlags and 0x6L) != 0L) {
        dirtyFlags = if (isFreeGift) dirtyFlags or 4313137152L else dirtyFlags or 2156568576L
      }
      if ((dirtyFlags and 0x6L) != 0L) {
        // A gift hides the overlay and discount views and shows the rating view. INVISIBLE keeps
        // their layout space.
        nonGiftVisibility = if (isFreeGift) View.INVISIBLE else View.VISIBLE
        giftVisibility = if (isFreeGift) View.VISIBLE else View.INVISIBLE
      }
    }
    // This is true only for a gift item whose freeGiftMessage is non-null.
    var freeGiftMessageVisible = (dirtyFlags and 0x100000000L) != 0L && freeGiftMessage != null
    var descriptionVisibility = 0
    if ((dirtyFlags and 0x8000L) != 0L) {
      // A null or empty list gives size 0, so the shipping view is INVISIBLE.
      val hasDescription = (descriptionAttribute?.size ?: 0) > 0
      dirtyFlags = if (hasDescription) dirtyFlags or 4194304L else dirtyFlags or 2097152L
      descriptionVisibility = if (hasDescription) View.VISIBLE else View.INVISIBLE
    }
    var promotionVisibility = 0
    if ((dirtyFlags and 0x800000L) != 0L) {
      // A null or empty promotions list hides the badge with GONE, freeing its space.
      val hasPromotion = (promotions?.size ?: 0) > 0
      dirtyFlags = if (hasPromotion) dirtyFlags or 1073741824L else dirtyFlags or 536870912L
      promotionVisibility = if (hasPromotion) View.VISIBLE else View.GONE
    }
    var hasStock = false
    var quantityInputVisibility = 0
    if ((dirtyFlags and 0x20800L) != 0L) {
      // The stock is read again from the live item when present; with no item the local stock is
      // null, so hasStock is false.
      hasStock = (if (productItem != null) productItem.stock else stock) != null
      if ((dirtyFlags and 0x800L) != 0L) {
        dirtyFlags = if (hasStock) dirtyFlags or 0x400L else dirtyFlags or 0x200L
      }
      if ((dirtyFlags and 0x20000L) != 0L) {
        dirtyFlags = if (hasStock) dirtyFlags or 268435456L else dirtyFlags or 134217728L
      }
      // Without stock the quantity input is GONE; otherwise it keeps 0, which is View.VISIBLE.
      if ((dirtyFlags and 0x20000L) != 0L && !hasStock) {
        quantityInputVisibility = View.GONE
      }
    }
    // Example: stock null and not a gift sets 0x40, so the favorite icon becomes VISIBLE.
    var showOutOfStock = (dirtyFlags and 0x40L) != 0L && !isFreeGift
    val outOfStockVisibility: Int
    val freeGiftMessageVisibility: Int
    // Being a free gift overrides the values computed above. The else branch's zeros are never
    // written to views, because every setVisibility that uses them runs only under 0x6.
    if ((dirtyFlags and 0x6L) != 0L) {
      if (!hasNoStock) {
        showOutOfStock = false
      }
      if (isFreeGift) {
        descriptionVisibility = View.INVISIBLE
      }
      if (isFreeGift) {
        quantityInputVisibility = View.GONE
      }
      if (isFreeGift) {
        promotionVisibility = View.GONE
      }
      if (!isFreeGift) {
        freeGiftMessageVisible = false
      }
      dirtyFlags = if (showOutOfStock) dirtyFlags or 256L else dirtyFlags or 128L
      dirtyFlags = if (freeGiftMessageVisible) dirtyFlags or 67108864L else dirtyFlags or 33554432L
      outOfStockVisibility = if (showOutOfStock) View.VISIBLE else View.INVISIBLE
      freeGiftMessageVisibility = if (freeGiftMessageVisible) View.VISIBLE else View.GONE
    } else {
      promotionVisibility = 0
      outOfStockVisibility = 0
      descriptionVisibility = 0
      freeGiftMessageVisibility = 0
      quantityInputVisibility = 0
    }
    // 0x400 is set only for a non-gift item with stock, so only then is the checked flag read
    // again.
    if ((dirtyFlags and 0x400L) != 0L) {
      isChecked = safeUnbox(checked)
    }
    // isChecked ends true only for a checked, in-stock, non-gift item. Example: checked true with
    // stock null gives false.
    if ((dirtyFlags and 0x800L) != 0L) {
      if (!hasStock) {
        isChecked = false
      }
      dirtyFlags = if (isChecked) dirtyFlags or 0x1000000000L else dirtyFlags or 0x800000000L
    } else {
      isChecked = false
    }
    var notBag = if ((dirtyFlags and 0x1000000000L) != 0L) {
      !safeUnbox(productItem?.isBag)
    } else {
      false
    }
    var quantityContainerVisibility = 0
    if ((dirtyFlags and 0x800L) != 0L) {
      if (!isChecked) {
        notBag = false
      }
      dirtyFlags = if (notBag) dirtyFlags or 17179869184L else dirtyFlags or 8589934592L
      // The price container shows only for a checked, in-stock, non-gift item that is not a bag;
      // otherwise it is INVISIBLE.
      quantityContainerVisibility = if (notBag) View.VISIBLE else View.INVISIBLE
    }
    val anyVariableChanged = (dirtyFlags and 0x7L) != 0L
    if (anyVariableChanged) {
      // For a gift, 0x800 is never set, so this forced INVISIBLE is the only value the container
      // gets.
      if (isFreeGift) {
        quantityContainerVisibility = View.INVISIBLE
      }
    } else {
      quantityContainerVisibility = 0
    }
    // Everything in this block depends only on productItem, so it runs on an item change or a full
    // rebind.
    if ((dirtyFlags and 0x6L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, isAlternative)
      CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, isSelected)
      TextViewBindingAdapter.setText(this.stockView, freeGiftMessage)
      this.stockView.setVisibility(freeGiftMessageVisibility)
      this.productImage.loadScaledImageDefault(imgUrl)
      this.overlayLayout.setVisibility(nonGiftVisibility)
      TextViewBindingAdapter.setText(this.deliveryView, deliveryType)
      // Only push the selected quantity when it differs from what the input already shows; a null
      // one empties the field (QuantityInput.setText would show a minimum not yet set for this item)
      val input = this.quantityInput
      if ((selectedQuantity ?: "") != input.getText()) {
        if (selectedQuantity != null) input.setText(selectedQuantity) else input.etQuantity.setText("")
      }
      this.quantityInput.setVisibility(quantityInputVisibility)
      // The quantity limits and type are assigned after the text, on every item pass, whether or
      // not the text changed.
      this.quantityInput.maxQuantity = maxQuantity
      this.quantityInput.minQuantity = minQuantity
      this.quantityInput.quantityMultiple = quantityMultiple
      this.quantityInput.quantityType = qtype
      this.favoriteIcon.setVisibility(outOfStockVisibility)
      this.shippingView.setVisibility(descriptionVisibility)
      TextViewBindingAdapter.setText(this.shippingView, descriptionName)
      this.badgeView.setVisibility(promotionVisibility)
      TextViewBindingAdapter.setText(this.badgeView, promotionName)
      ViewBindings.setFormattedPrice(this.discountView, priceFormat)
      this.discountView.setVisibility(nonGiftVisibility)
      this.ratingView.setVisibility(giftVisibility)
      TextViewBindingAdapter.setText(this.brandView, color)
      TextViewBindingAdapter.setText(this.nameView, size)
      TextViewBindingAdapter.setText(this.labelView, name)
      this.oldPriceView.setVisibility(oldPriceVisibility)
      ViewBindings.setCombinedText(this.oldPriceView, oldPrice, currency)
    }
    if (anyVariableChanged) {
      // This view depends on both checked and the item, so it is written whenever any input bit is
      // set.
      this.priceContainer.setVisibility(quantityContainerVisibility)
    }
    if ((dirtyFlags and 0x5L) != 0L) {
      // The action container depends only on checked; it is shown while the row is not checked,
      // and a null checked counts as not checked.
      ViewBindings.setVisible(this.actionContainer, notChecked)
    }
    // The text watcher is attached only when the full-rebind bit is set. The constructor triggers
    // that through invalidateAll().
    if ((dirtyFlags and 0x4L) != 0L) {
      // Kept out with quantityListener above (of another version of the app, see there):
      // val input = this.quantityInput
      // val listener = quantityListener
      // if (listener != null) {
      //   input.etQuantity.addTextChangedListener(TextChangeDispatcher(listener, 1))
      // }
    }
  }

  // viewsWithIds is filled once, when the companion object is initialised, and is shared by every
  // instance of this binding.
  companion object {
    @JvmField
    val viewsWithIds: SparseIntArray = SparseIntArray()

    init {
      viewsWithIds.put(R.id.product_item_slot_19, 19)
      viewsWithIds.put(R.id.product_item_slot_20, 20)
      viewsWithIds.put(R.id.product_item_slot_21, 21)
      viewsWithIds.put(R.id.product_item_slot_22, 22)
      viewsWithIds.put(R.id.product_item_compose, 23)
      viewsWithIds.put(R.id.cash_at_door_detail_binding_impl_id_05b3, 24)
      viewsWithIds.put(R.id.container_layout, 25)
      viewsWithIds.put(R.id.product_item_image_container, 26)
      viewsWithIds.put(R.id.product_item_quantity_label, 27)
      viewsWithIds.put(R.id.product_item_slot_28, 28)
      viewsWithIds.put(R.id.product_item_favorite, 29)
    }
  }
}
