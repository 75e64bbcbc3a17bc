/*
 * Screen for naming a new favorite list or renaming an existing one. setupViews routes six
 * view-model streams to FavoriteAddListCallback. onViewCreated binds the view model, wires the
 * close and image icons and fixes the mode through the view model. It then tracks the screen under
 * the matching name, restricts what can be typed and opens the keyboard on the name field.
 */
package com.velvevex.common.dialog.favorite.add

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.velvevex.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.FavoriteAddContentBinding
import app.common3.FragmentResultHelper
import app.favorite.add.AllowedCharsInputFilter
import app.favorite.add.FavoriteAddClickListener
import app.favorite.add.FavoriteAddListCallback

@AndroidEntryPoint
class FavoriteAddListFragment : Hilt_FavoriteAddListFragment<FavoriteAddContentBinding>() {

    val viewModel: FavoriteAddListViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_my_favorite_add

    /**
     * Automatic tracking is off because onViewCreated tracks one of two names depending on the
     * mode.
     */
    override fun shouldTrackScreen(): Boolean = false

    override fun setupViews() {
        FragmentResultHelper.observe(this, viewModel.stateLiveData, FavoriteAddListCallback(this, 0))
        FragmentResultHelper.observe(this, viewModel.errorLiveData, FavoriteAddListCallback(this, 1))
        FragmentResultHelper.observe(this, viewModel.closeLiveData, FavoriteAddListCallback(this, 2))
        FragmentResultHelper.observe(this, viewModel.deleteVisibleLiveData, FavoriteAddListCallback(this, 3))
        FragmentResultHelper.observe(this, viewModel.toastLiveData, FavoriteAddListCallback(this, 4))
        FragmentResultHelper.observe(this, viewModel.nameLiveData, FavoriteAddListCallback(this, 5))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        getBinding().closeIcon.setOnClickListener(FavoriteAddClickListener(this, 0))
        getBinding().imageIcon.setOnClickListener(FavoriteAddClickListener(this, 1))

        // New-list mode is chosen when the name's text is "null": a missing wishlist or a missing
        // name both give that, e.g. editedWishlist = null gives null.toString() = "null", so the
        // argument is true.
        viewModel.updateFavoriteListFragment(viewModel.editedWishlist?.name.toString().equals("null"))

        // The call above sets editedWishlist to null in new-list mode, so this branch follows the
        // mode already chosen.
        if (viewModel.editedWishlist != null && viewModel.editedWishlist?.name.equals("null").not()) {
            trackScreen("Liste Düzenle")
        } else {
            trackScreen("Yeni Liste Ekle")
        }

        val allowedChars = getString(R.string.alphanumeric)
        val filter = AllowedCharsInputFilter(allowedChars)
        val maxLengthFilter = InputFilter.LengthFilter(30)

        // Characters outside the allowed set are dropped first, then input is capped at 30
        // characters.
        getBinding().nameInput.filters = arrayOf(filter, maxLengthFilter)

        // Focus the name field, move the cursor to the end and open the keyboard
        with(getBinding().nameInput) {
            requestFocus()
            // Places the cursor after any name already in the field.
            setSelection(text.toString().length)
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                showSoftInput(
                    getBinding().nameInput,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}
