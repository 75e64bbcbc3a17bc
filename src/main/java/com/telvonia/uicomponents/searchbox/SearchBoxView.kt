/*
 * Builds a search bar from an inflated binding, reads five styled attributes into a
 * SearchBoxViewState and applies it through the viewState setter, which toggles the icons, layout
 * and containers and sets the hint. Outside edit mode the constructor wires clicks, editor
 * actions, text changes and the clear button to nullable callback properties. Each callback is
 * read when its event fires, so the host can assign it at any time after construction.
 */
package com.telvonia.uicomponents.searchbox

import android.content.Context
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.filters.SanitizingInputFilter
import com.telvonia.uicomponents.R
import com.telvonia.uicomponents.databinding.ViewSearchBoxBinding
import searchbox.SearchBoxViewState
import app.helpers.isGooglePlayServicesAvailable

class SearchBoxView : FrameLayout {
    val binding =
        ViewSearchBoxBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The setter pushes every field to the bound views, but this initial value does not run the
     * setter, so the views keep their layout defaults until the constructor assigns a state.
     * searchLayout and searchIcon are always opposite: showLayout true shows the layout and hides
     * the icon.
     */
    private var viewState: SearchBoxViewState =
        SearchBoxViewState(true, true, false, true, R.string.com_search_field_hint)
        set(value) {
            field = value
            binding.barcodeIcon.isVisible = value.barcodeEnabled
            binding.voiceIcon.isVisible = field.voiceEnabled
            binding.searchLayout.isVisible = field.showLayout
            binding.searchIcon.isGone = field.showLayout
            binding.barcodeContainer.isVisible = field.showContainers
            binding.searchText.hint = context.getString(field.hintResId)
        }

    var onSearchClicked: (() -> Unit)? = null
    var onSearchVoiceClicked: (() -> Unit)? = null
    var onSearchBarcodeClicked: (() -> Unit)? = null
    var onTextSearchActionListener: ((String) -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null
    var onTextCleared: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = getContext().theme.obtainStyledAttributes(
            attrs,
            R.styleable.SearchBoxView,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )
        val barcodeEnabled = array.getBoolean(0, true)
        // Voice stays off unless the attribute at index 4 is true, speech recognition is available
        // and the Play Services check passes; the first false skips the later checks.
        val voiceEnabled = array.getBoolean(4, true) &&
                SpeechRecognizer.isRecognitionAvailable(context) &&
                isGooglePlayServicesAvailable(context)

        val showLayout = array.getBoolean(2, false)
        val showContainers = array.getBoolean(1, true)
        val hintResId = array.getResourceId(
            3,
            R.string.com_search_field_hint
        )
        // All values are copied out before the typed array is recycled, so it is not read after
        // this point.
        array.recycle()
        val newViewState = SearchBoxViewState(
            barcodeEnabled,
            voiceEnabled,
            showLayout,
            showContainers,
            hintResId
        )

        if (isInEditMode) {
            // Layout preview only; no listeners are attached
            View.inflate(context, R.layout.view_search_box, this)
        } else {
            binding.searchLabel.setOnClickListener { onSearchClicked?.invoke() }
            binding.searchIcon.setOnClickListener { onSearchClicked?.invoke() }
            binding.barcodeIcon.setOnClickListener { onSearchBarcodeClicked?.invoke() }
            binding.voiceIcon.setOnClickListener { onSearchVoiceClicked?.invoke() }

            // Appending with += keeps any filters already set on the field, and the two added
            // filters run in array order.
            binding.searchText.filters += SanitizingInputFilter(1)
            binding.searchText.filters += SanitizingInputFilter(0)

            binding.searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Runs after every edit, including setText from setSearchText and the clear
                // button, so clearing first reports an empty string to onTextChanged and then
                // calls onTextCleared.
                override fun afterTextChanged(s: Editable?) {
                    setClearSearchVisibility(s)
                    this@SearchBoxView.onTextChanged?.invoke(s.toString())
                }
            })

            binding.searchText.setOnEditorActionListener { textView, i, _ ->
                return@setOnEditorActionListener if (i == EditorInfo.IME_ACTION_SEARCH) {
                    onTextSearchActionListener?.invoke(textView.text.toString())
                    true
                } else {
                    false
                }
            }
            binding.imageViewClearSearch.setOnClickListener {
                binding.searchText.setText("")
                onTextCleared?.invoke()
            }

            // Assigned last, after the listeners are wired; in edit mode this line is skipped and
            // the preview keeps the layout defaults.
            viewState = newViewState
        }
    }

    private fun setClearSearchVisibility(charSequence: CharSequence?) {
        // Hidden for null or empty text, so the clear button shows only once the field holds at
        // least one character.
        binding.imageViewClearSearch.isGone = charSequence.isNullOrEmpty()
    }

    fun setSearchText(charSequence: CharSequence?) {
        binding.searchText.setText(charSequence)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
