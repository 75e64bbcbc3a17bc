/*
 * Inflates widget_header into itself and fills the title and an optional navigation link from a
 * WidgetHeaderViewState. The binding is created once at construction. After that, setViewState can
 * be called again and again, and each call re-binds text, visibility and the navigation click
 * handler.
 */
package com.telvonia.widgets.ui.items.topheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding3.WidgetHeaderBinding
import functions.Callback
import com.google.android.material.textview.MaterialTextView
import com.telvonia.widgets.R
import header.WidgetHeaderViewState
import androidx.viewbinding.ViewBindings as ViewFinder

class WidgetHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onNavigationTitleClickListener: Callback? = null

    val binding: WidgetHeaderBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_header, this, false)
        addView(view)
        // missingId tracks the ID being looked up, so the exception names the first of
        // navigationContainer, navigationTitle and title that is absent.
        var missingId = R.id.navigationContainer
        val navigationContainer = ViewFinder.findChildViewById<LinearLayout>(view, R.id.navigationContainer)
        if (navigationContainer != null) {
            val root = view as ConstraintLayout
            missingId = R.id.navigationTitle
            val navigationTitle = ViewFinder.findChildViewById<MaterialTextView>(view, R.id.navigationTitle)
            if (navigationTitle != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildViewById<MaterialTextView>(view, R.id.title)
                if (title != null) {
                    return@run WidgetHeaderBinding(root, navigationContainer, navigationTitle, title).also {
                        // The navigation area starts hidden until setViewState shows it for a
                        // non-empty navigation title.
                        it.navigationContainer.visibility = GONE
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            )
        )
    }

    fun setViewState(widgetHeaderViewState: WidgetHeaderViewState) {
        // binding.root is the inflated child view, so hiding it leaves this view's own visibility
        // unchanged.
        binding.root.isVisible = widgetHeaderViewState.isVisible
        val header = widgetHeaderViewState.header
        binding.title.text = header?.title.orEmpty()
        val navigationTitle = header?.widgetNavigation?.title
        binding.navigationTitle.apply {
            text = navigationTitle.orEmpty()
            isVisible = navigationTitle.isNullOrEmpty().not()
        }
        binding.navigationContainer.apply {
            // Container and title are shown only for a non-null, non-empty navigation title, so an
            // empty string hides both.
            isVisible = navigationTitle.isNullOrEmpty().not()
            // The listener is replaced on each call and captures this call's state, while
            // onNavigationTitleClickListener is read at click time, so assigning it later still
            // takes effect.
            setOnClickListener {
                onNavigationTitleClickListener
                    ?.invoke(widgetHeaderViewState)
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
