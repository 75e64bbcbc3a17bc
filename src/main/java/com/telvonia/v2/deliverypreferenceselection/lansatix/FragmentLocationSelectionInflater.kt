/*
 * Inflates the location selection layout and builds a FragmentLocationSelectionBinding from it.
 * The layout is inflated unattached and only added to the parent when asked. Each required child
 * is then looked up by ID, and a missing one throws a NullPointerException that names the
 * resource. Some lookups only check that a view exists and keep no result. The root itself is cast
 * to StateLayout and handed to the binding together with the views that were found.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentLocationSelectionBinding
import com.dorredor.statelayout.StateLayout
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings
import com.telvonia.v2.R

/** Inflater for [FragmentLocationSelectionBinding]. */
internal object FragmentLocationSelectionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationSelectionBinding {
    /**
     * This has the (inflater, parent, attach) shape that a binding base class can call with. When
     * attachToParent is true, parent must be non-null, or the !! below throws.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentLocationSelectionBinding {
        // Inflating with attachToRoot false returns the layout's own root view, so the casts and
        // lookups below work on it. The parent still supplies the layout params.
        val root =
            inflater.inflate(
                R.layout.fragment_location_selection,
                parent,
                false,
            )
        // Adding the view by hand after inflation keeps root pointing at the layout root.
        // Inflating with attach true would instead return the parent.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Views that must exist in the layout but are not kept in the binding.
        ViewBindings.findChildViewById<AppBarLayout>(root, R.id.serverErrorAppBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.serverErrorAppBar,
                    ),
                ),
            )
        // findChildViewById searches root's descendants and returns null when the ID is absent.
        // The elvis operator turns that null into an exception whose message carries the full
        // resource name.
        val searchEditText: AppCompatEditText =
            ViewBindings.findChildViewById(root, R.id.locationSearchEditText)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.locationSearchEditText,
                        ),
                    ),
                )
        val backButton: AppCompatImageView =
            ViewBindings.findChildViewById(root, R.id.backButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.backButton,
                        ),
                    ),
                )
        val recyclerView: RecyclerView =
            ViewBindings.findChildViewById(root, R.id.recyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.recyclerView,
                        ),
                    ),
                )
        // This lookup is a presence check only, so its result is discarded.
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.fragment_location_selection_inflater_id_05ac)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.fragment_location_selection_inflater_id_05ac,
                    ),
                ),
            )
        // Throws ClassCastException if the layout root is not a StateLayout. The cast runs before
        // the title lookups, so a wrong root type is reported first.
        val stateLayout = root as StateLayout
        val screenTitle: AppCompatTextView =
            ViewBindings.findChildViewById(root, R.id.screenTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.screenTitle,
                        ),
                    ),
                )
        val subTitle: AppCompatTextView =
            ViewBindings.findChildViewById(root, R.id.subTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.subTitle,
                        ),
                    ),
                )
        ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.toolbar,
                    ),
                ),
            )
        // The same StateLayout instance fills both the first and the fifth constructor arguments,
        // so those two binding properties refer to one view.
        return FragmentLocationSelectionBinding(
            stateLayout,
            searchEditText,
            backButton,
            recyclerView,
            stateLayout,
            screenTitle,
            subTitle,
        )
    }
}
