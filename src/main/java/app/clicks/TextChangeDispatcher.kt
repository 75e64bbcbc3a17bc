/*
 * Reacts to text edits in many unrelated input fields through one TextWatcher, choosing the
 * behaviour by an integer mode and casting the shared target to the type that mode expects. Most
 * of the work happens in afterTextChanged. There, depending on the mode, it recolours apply
 * buttons by input length, validates and corrects quantity input, filters campaign and location
 * lists, flags exceeded point amounts, maintains text field decoration, or pushes the text into
 * view model state. onTextChanged acts only for modes 1 and 6 and for modes outside 0..14, which
 * drive a SearchView, while beforeTextChanged does nothing in any mode. A mode paired with a
 * target of the wrong type fails with ClassCastException on the first edit.
 */
package app.clicks

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.allcampaign.databinding.FragmentAllCampaignBinding
import app.barcode.state.BarcodeNumberViewModel
import app.cart.CartComposeHolder
import app.cart.CartItemView
import app.cart.CheckoutViewHolder
import app.embroidery.compose.CartItemHolder
import app.checkout2.CreditCardViewModel
import app.dispatch.AllCampaignAdapter
import app.dispatch.AllCampaignFilterAdapter
import app.events.EventUtils
import app.extensions.orZero
import app.extensions.valueOrZero
import app.lansatix.LansaTixFilter
import app.product.quantityinput.ProductQuantityInputViewModel
import app.quantity.QuantityFormatter
import app.suffix.SuffixTextHelper
import app.viewholder.SearchViewHolder
import com.google.android.material.textfield.TextInputLayout
import com.velvevex.cart.ui.promotionlist.CartPromotionListView
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.velvevex.common.dialog.verification.PhoneVerificationWithInputBottomDialogFragment
import com.velvevex.common.ui.custom.QuantityInput
import com.velvevex.home.ui.home.allcampaign.AllCampaignFragment
import com.velvevex.repository.model.entities.home.AllCampaignBannerItemEntity
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import com.velvevex.repository.model.enums.MarketSelectType
import com.velvevex.repository.model.enums.QuantityType
import com.telvonia.uicomponents.searchbox.SearchBoxView
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView
import com.telvonia.v2.productquantityinput.InputQuantityValidationException
import com.telvonia.v2.productquantityinput.InvalidQuantityException
import com.telvonia.v2.productquantityinput.MaxQuantityException
import com.telvonia.v2.productquantityinput.MinQuantityException
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialog
import com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberFragment
import kotlinx.coroutines.flow.update
import kotlin.math.round

/**
 * The mode is fixed at construction, so each instance serves exactly one field. The target is held
 * as Any and is cast inside each branch, never checked beforehand.
 */
class TextChangeDispatcher(
    val target: Any,
    val mode: Int
) : TextWatcher {

    // Empty callbacks of the individual watchers that have nothing to do there.
    private fun beforeTextChangedMode0(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode1(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode2(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode3(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode4(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode5(start: Int, before: Int, count: Int, sequence: CharSequence) {}

    private fun afterTextChangedMode1(editable: Editable) {}
    private fun afterTextChangedMode6(editable: Editable) {}
    private fun afterTextChangedSearchView(editable: Editable) {}

    private fun beforeTextChangedMode6(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode7(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode8(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode9(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode10(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode11(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode12(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode13(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedMode14(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun beforeTextChangedSearchView(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode0(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode2(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode3(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode4(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode5(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode7(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode8(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode9(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode10(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode11(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode12(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode13(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onTextChangedMode14(start: Int, before: Int, count: Int, sequence: CharSequence) {}

    /**
     * Each branch returns as soon as it finishes. Many branches call editable.toString(), which in
     * Kotlin turns a null Editable into the four-character string "null" rather than throwing.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                val txt = editable.toString()
                val view = target as CartPromotionListView
                val binding = view.binding
                // Only the length decides the colour. For example, "AB" gets the second colour and
                // "ABC" the first.
                if (txt.length > 0 && txt.length >= 3) {
                    binding.applyButton.setBackgroundColor(ContextCompat.getColor(view.context, 2131099818))
                } else {
                    binding.applyButton.setBackgroundColor(ContextCompat.getColor(view.context, 2131099834))
                }
                return
            }

            1 -> {
                return
            }

            // Quantity field. Stray dots are dealt with first, then values above the maximum are
            // clamped, and the cart item is notified of a clamped value.
            2 -> {
                if (editable != null) {
                    val text = editable.toString()
                    if (text.length > 0) {
                        var dotCount = 0
                        // Counts every dot in the text, so "1.2." yields 2.
                        for (index in 0 until text.length) {
                            if (text[index] == '.') {
                                dotCount++
                            }
                        }
                        val input = target as QuantityInput
                        // With two or more dots, a trailing dot is dropped, so "1.5." becomes
                        // "1.5". Any other placement, such as "1.2.3", resets the field to the
                        // formatted minimum. minQuantity must be non-null here, or the !! throws.
                        if (dotCount > 1) {
                            // A second dot typed at the end is simply removed again.
                            if (text[text.length - 1] == '.') {
                                val trimmed = text.substring(0, text.length - 1)
                                input.etQuantity.setText(trimmed)
                                // Moving the cursor to the end keeps typing continuous after
                                // setText replaces the whole content.
                                input.etQuantity.setSelection(trimmed.length)
                                return
                            }
                            val minQuantity = input.minQuantity!!
                            val formatted = QuantityFormatter.format(minQuantity, input.quantityType())
                            // If the formatter yields null, the multi-dot text is left as it is
                            // and falls through to the clamping below.
                            if (formatted != null) {
                                input.etQuantity.setText(formatted)
                                input.etQuantity.setSelection(formatted.length)
                                return
                            }
                        }
                        input.refreshButtons()
                        // maxQuantity must be set whenever a non-empty text reaches this point, or
                        // the !! throws.
                        val maxQuantity = input.maxQuantity!!
                        val type = input.quantityType()
                        // Values above the maximum are clamped to it.
                        val corrected = if ((text.toDoubleOrNull() ?: 0.0) > maxQuantity.toDouble()) {
                            when (type) {
                                QuantityType.PIECE -> maxQuantity.toDouble().toInt().toString()
                                QuantityType.KG -> maxQuantity.toDouble().toString()
                                else -> text
                            }
                        } else if (text == ".") {
                            "0."
                        } else {
                            text
                        }
                        // The field is rewritten only when a correction happened. A lone "."
                        // becomes "0." without notifying anyone, whereas a clamped value is passed
                        // to the cart item's onQuantityChanged callback.
                        if (corrected != text) {
                            input.etQuantity.setText(corrected)
                            input.etQuantity.setSelection(corrected.length)
                            if (text != ".") {
                                val listener = input.quantityInputListener
                                if (listener != null) {
                                    // The listener is cast to CartItemHolder and its cartItemView
                                    // to CartItemView. convertedQuantityType must already be set,
                                    // or the !! throws.
                                    val convertedQuantityType = input.convertedQuantityType!!
                                    ((listener as CartItemHolder).cartItemView as CartItemView)
                                        .callbacks.onQuantityChanged.invoke(corrected, convertedQuantityType)
                                }
                            }
                        }
                    }
                }
                return
            }

            // Same three-character rule as mode 0, applied to the checkout holder's button, with
            // colours resolved through its contextWrapper.
            3 -> {
                val text1 = editable.toString()
                val holder = target as CheckoutViewHolder
                val context = holder.contextWrapper
                val binding = holder.binding
                if (text1.length > 0 && text1.length >= 3) {
                    binding.applyButton.setBackgroundColor(ContextCompat.getColor(context, 2131099818))
                } else {
                    binding.applyButton.setBackgroundColor(ContextCompat.getColor(context, 2131099834))
                }
                return
            }

            // Campaign search. Nothing happens while the campaign data or its bannerList is still
            // null.
            4 -> {
                val text2 = editable.toString()
                val fragment = target as AllCampaignFragment
                val entity: AllCampaignEntity? = fragment.getCampaignViewModel().allCampaign.value
                if (entity != null) {
                    val bannerList: List<AllCampaignBannerItemEntity>? = entity.bannerList
                    if (bannerList != null) {
                        // There are three cases by length: empty restores the full list, two or
                        // more characters filter, and exactly one character only updates the
                        // result title.
                        if (text2.length == 0) {
                            val selectedFilter = fragment.getCampaignViewModel().selectedFilter
                            // Clearing the search restores everything only when no filter or the
                            // all-label filter is selected. With another filter active, the list
                            // stays as it was.
                            if (selectedFilter.isNullOrEmpty()
                                || fragment.getCampaignViewModel().selectedFilter == fragment.getString(2131951874)
                            ) {
                                // Search cleared: show every campaign again.
                                val viewModel = fragment.getCampaignViewModel()
                                val allLabel = fragment.getString(2131951874)
                                viewModel.selectFilter(allLabel)
                                (fragment.requireBinding() as FragmentAllCampaignBinding).searchResultLayout.visibility =
                                    View.GONE
                                val campaignAdapter =
                                    (fragment.requireBinding() as FragmentAllCampaignBinding).campaignList.adapter as AllCampaignAdapter
                                campaignAdapter.items = bannerList
                                campaignAdapter.notifyDataSetChanged()
                                val filterAdapter =
                                    (fragment.requireBinding() as FragmentAllCampaignBinding).filterList.adapter as AllCampaignFilterAdapter
                                filterAdapter.items = fragment.getCampaignViewModel().filters
                                filterAdapter.notifyDataSetChanged()
                            }
                        } else if (text2.length > 1) {
                            val viewModel = fragment.getCampaignViewModel()
                            val allLabel = fragment.getString(2131951874)
                            // Selecting the all-label filter before showing results means a search
                            // always runs over every banner, not over a previously chosen filter.
                            viewModel.selectFilter(allLabel)
                            // A banner matches when any of its link names contains the query,
                            // ignoring case. For example, "sum" matches "Summer Sale". Banners
                            // with a null linkNameList are skipped.
                            val filtered = ArrayList<AllCampaignBannerItemEntity>()
                            for (banner in bannerList) {
                                val linkNameList = banner.linkNameList ?: continue
                                if (linkNameList.any { it.contains(text2, ignoreCase = true) }) {
                                    filtered.add(banner)
                                }
                            }
                            val binding = fragment.requireBinding() as FragmentAllCampaignBinding
                            val format = fragment.getString(2131952580)
                            // The title is built from a format string resource with the query
                            // inserted.
                            binding.searchResultTitle.text = String.format(format, text2)
                            fragment.showCampaigns(filtered)
                            val filterAdapter =
                                (fragment.requireBinding() as FragmentAllCampaignBinding).filterList.adapter as AllCampaignFilterAdapter
                            filterAdapter.items = fragment.getCampaignViewModel().filters
                            filterAdapter.notifyDataSetChanged()
                        } else {
                            // A single character only refreshes the title. The list keeps whatever
                            // it showed before.
                            val binding = fragment.requireBinding() as FragmentAllCampaignBinding
                            val format = fragment.getString(2131952580)
                            binding.searchResultTitle.text = String.format(format, text2)
                        }
                    }
                }
                return
            }

            5 -> {
                // Forwards the full text to the view's callback, if one is set.
                val callback = (target as FilterAttributeListView).onSearchTermChanged
                callback?.invoke(editable.toString())
                return
            }

            6 -> {
                return
            }

            7 -> {
                val view = target as SearchBoxView
                // The clear icon is updated before the callback runs, so it reflects the new text
                // even if no callback is set.
                SearchBoxView.updateClearIcon(view, editable)
                val cb = view.onTextChanged
                cb?.invoke(editable.toString())
                return
            }

            8 -> {
                // Quantity dialog validation. The raw text is stored and any earlier error is
                // cleared before checking.
                val dialog = target as ProductQuantityInputDialog
                val vm: ProductQuantityInputViewModel = dialog.getViewModel()
                val text = editable.toString()
                vm.state.update { it.copy(inputText = text) }
                vm.state.update { it.copy(error = null) }
                var matched = ""
                try {
                    // At most two decimal places are accepted.
                    val match = Regex("^\\d*\\.?\\d{0,2}").find(text)
                    if (match != null) {
                        matched = match.value
                    }
                    // When the input had extra characters, only the truncated prefix is written
                    // back to the state, and no validation runs on this pass.
                    if (matched != text) {
                        vm.state.update { it.copy(inputText = matched) }
                    } else {
                        // Missing picker properties make both bounds 0. In that case any non-zero
                        // quantity fails the maximum check.
                        val minQuantity = vm.state.value.pickerProperties?.minimumQuantity.orZero()
                        val maxQuantity = vm.state.value.pickerProperties?.maxQuantity.orZero()
                        val unitType = vm.state.value.pickerProperties?.productUnitInfo?.type
                        val isPiece = unitType == QuantityType.PIECE.type
                        // Weighed quantities are compared in grams.
                        val quantity = if (isPiece) {
                            // Piece units need whole numbers, and text that isn't an Int does not
                            // parse here.
                            matched.toIntOrNull().valueOrZero()
                        } else {
                            // Weighed input is converted to grams with rounding. For example,
                            // "1.25" becomes 1250.
                            round((matched.toDoubleOrNull() ?: 0.0) * 1000).toInt()
                        }
                        // Checks run in order: empty or zero, then below minimum, then above
                        // maximum. The first failure wins.
                        if (matched.length == 0 || quantity == 0) {
                            throw InvalidQuantityException()
                        }
                        if (quantity < minQuantity) {
                            throw MinQuantityException()
                        }
                        if (quantity > maxQuantity) {
                            throw MaxQuantityException()
                        }
                        // The stored quantity uses the state's own isKg flag: grams when it is
                        // true, the plain integer otherwise.
                        vm.state.update {
                            it.copy(quantity = if (it.isKg()) round(matched.toDouble() * 1000).toInt() else matched.toInt())
                        }
                    }
                } catch (e: InputQuantityValidationException) {
                    // On a validation failure the error event fires and the raw text is kept
                    // alongside the error. Exceptions of other types propagate.
                    EventUtils.trigger(vm.validationErrorEvent)
                    vm.state.update { it.copy(inputText = text, error = e) }
                }
                return
            }

            9 -> {
                val text3 = editable.toString()
                // Filters the list that matches the current selection type.
                val fragment = target as LansaTixDialogFragment
                val selection = fragment.getPickerViewModel().selectionState.value
                // POINTOFSERVICE filters the pickup points adapter. Any other type, or a null
                // selection, filters the locations adapter.
                if (selection?.selectType == MarketSelectType.POINTOFSERVICE) {
                    LansaTixFilter(fragment.pickUpPointsAdapter, 1).filter(text3)
                } else {
                    LansaTixFilter(fragment.locationsAdapter, 0).filter(text3)
                }
                return
            }

            10 -> {
                val fragment = target as CreditCardPointQueryBottomFragment
                val vm: CreditCardViewModel = fragment.getViewModel()
                // The separators are normalised before parsing. For example, with "." as the
                // decimal and "," as the grouping separator, "1,234.5" becomes "1234.5".
                val enteredPoints = CreditCardViewModel.sanitizeAmount(
                    editable.toString()
                        .replace(vm.decimalSeparator(), ".")
                        .replace(vm.groupingSeparator(), "")
                ).toDouble()
                val pointValue = vm.rewardablePoint?.amount?.value?.toDouble()
                val limitValue = vm.payableAmount?.value?.toDouble()
                // The flag is only raised, never cleared, here, and only when both the points and
                // the payable amount are known.
                if (pointValue != null && limitValue != null) {
                    // Exceeding either limit is enough. For example, with 500 points and 300
                    // payable, an entry of 400 sets the flag, provided point query is enabled.
                    if ((enteredPoints > pointValue || enteredPoints > limitValue) && vm.isPointQueryEnabled) {
                        vm.pointLimitExceeded.value = true
                    }
                }
                return
            }

            11 -> {
                val helper = target as SuffixTextHelper
                // The suffix is applied only while none is shown, so later edits don't rebuild it.
                if (helper.textInputLayout.suffixText == null) {
                    helper.applySuffix(SuffixTextHelper.createSuffix(helper))
                }
                return
            }

            12 -> {
                val inputLayout = target as TextInputLayout
                // The label state is updated with animation unless saved state is being restored.
                // When enabled, the counter and placeholder follow the text length, and the !!
                // calls require a non-null editable.
                inputLayout.updateLabelState(!inputLayout.restoringSavedState, false)
                if (inputLayout.counterEnabled) {
                    inputLayout.updateCounter(editable!!.length)
                }
                if (inputLayout.placeholderEnabled) {
                    inputLayout.updatePlaceholderText(editable!!.length)
                }
                return
            }

            13 -> {
                val dialog2 = target as PhoneVerificationWithInputBottomDialogFragment
                // Passes every edit, including an empty one, to the view model.
                dialog2.getViewModel().onPhoneNumberChanged(editable.toString())
                return
            }

            14 -> {
                val fragment2 = target as SearchWithBarcodeNumberFragment
                val vm: BarcodeNumberViewModel = fragment2.viewModel
                val text = editable.toString()
                // Mirrors the raw text into the barcode state without validation.
                vm.state.update { it.copy(barcodeNumber = text) }
                return
            }

            else -> {
                // Modes without a branch ignore the edit.
                return
            }
        }
    }

    /**
     * No mode reacts before a change.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> return
            else -> return
        }
    }

    /**
     * Only modes 1 and 6 and modes outside 0..14 react during a change. All other modes do their
     * work in afterTextChanged.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> return
            1 -> {
                (target as CartComposeHolder).onSearchTextChanged()
                return
            }
            6 -> {
                val holder = target as SearchViewHolder
                // The query callback fires only when the text differs from the last stored query,
                // so setting identical text again causes no second call.
                if (holder.lastQuery != sequence.toString()) {
                    holder.lastQuery = sequence.toString()
                    holder.onQueryChanged.invoke(sequence.toString())
                }
                return
            }
            2, 3, 4, 5 -> return
            else -> {
                // What remains are modes below 0 or above 14, which treat the target as a
                // SearchView.
                if (mode in 7..14) return

                val view = target as SearchView
                // The query is read from the view's own text field, and that text becomes the user
                // query.
                val text = view.mSearchSrcTextView.text
                view.mUserQuery = text
                val empty = TextUtils.isEmpty(text)
                view.updateSubmitButton(!empty)
                // The voice button replaces the go button while the query is empty.
                var visibility = View.GONE
                // The voice button replaces the go button only when voice is enabled, the view is
                // expanded and the query is empty. Otherwise the voice button is hidden.
                if (view.mVoiceButtonEnabled && !view.isIconified && empty) {
                    view.mGoButton.visibility = View.GONE
                    visibility = View.VISIBLE
                }
                view.mVoiceButton.visibility = visibility
                view.updateCloseButton()
                view.updateSubmitArea()
                // The sequence must be non-null here, or the !! throws.
                val newText = sequence!!.toString()
                val listener = view.mOnQueryChangeListener
                // The listener is called only when the text actually changed. The old query is
                // updated either way, so the next comparison is against this text.
                if (listener != null && !TextUtils.equals(newText, view.mOldQueryText)) {
                    listener.onQueryTextChange(newText)
                }
                view.mOldQueryText = newText
                return
            }
        }
    }
}
