/*
 * A favourite toggle view whose click, unless a load is showing, notifies onFavoriteClicked,
 * replaces the state and then calls the remove or add callback according to isFavorite. Every
 * state change goes through setViewState, which stores the state and derives spinner and icon
 * visibility, icon drawable and root enablement from it. Callers settle a pending action with
 * setChecked or reset.
 */
package com.telvonia.uicomponents.favoritelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.telvonia.uicomponents.R
import com.telvonia.uicomponents.databinding.ViewFavoriteBinding
import app.favorite.FavoriteViewState
import views.inflateCustomView

class FavoriteView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private val binding = inflateCustomView(ViewFavoriteBinding::inflate)

    private var viewState = FavoriteViewState(
        R.drawable.ic_favorite_undefined,
        R.drawable.ic_favorite_empty,
        false,
        false
    )

    /**
     * Each callback is nullable, and an unset one is skipped.
     */
    var onFavoriteClicked: (() -> Unit)? = null

    var onAddFavoriteClicked: (() -> Unit)? = null

    var onRemoveFavoriteClick: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener { handleClick() }
    }

    private fun handleClick() {
        if (!viewState.showLoading) {
            onFavoriteClicked?.invoke()
            setViewState(
                FavoriteViewState.`copy$default`(viewState, false, true, 0, 0, 13)
            )
            // This reads the state just set, not the one the click started with.
            if (viewState.isFavorite) {
                onRemoveFavoriteClick?.invoke()
            } else {
                onAddFavoriteClicked?.invoke()
            }
        }
    }

    /**
     * Spinner and icon never show together; while showLoading is true the root is disabled, so
     * clicks stop arriving.
     */
    private fun setViewState(value: FavoriteViewState) {
        this.viewState = value
        binding.loading.visibility = INVISIBLE
        binding.loading.visibility = if (viewState.showLoading) VISIBLE else GONE
        binding.icon.visibility = if (!viewState.showLoading) VISIBLE else GONE
        binding.icon.setImageResource(if (viewState.isFavorite) viewState.checkedDrawable else viewState.unCheckedDrawable)
        binding.root.isEnabled = !viewState.showLoading
    }

    fun reset() {
        setViewState(
            FavoriteViewState.`copy$default`(viewState, false, false, R.drawable.ic_favorite_undefined, R.drawable.ic_favorite_filled, 3)
        )
    }

    fun setChecked(isFavorite: Boolean) {
        setViewState(
            FavoriteViewState.`copy$default`(viewState, isFavorite, false, 0, 0, 12)
        )
    }

}
