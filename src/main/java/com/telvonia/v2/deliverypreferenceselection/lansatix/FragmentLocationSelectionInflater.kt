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

/** Inflater for [FragmentLocationSelectionBinding]. */
internal object FragmentLocationSelectionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationSelectionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentLocationSelectionBinding {
        // Inflating without attaching lets parent supply layout params; attaching happens only
        // when asked.
        val root =
            inflater.inflate(
                2131558536,
                parent,
                false,
            )
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent!!.addView(root)
        }
        // Views that must exist in the layout but are not kept in the binding.
        ViewBindings.findChildViewById<AppBarLayout>(root, 2131361957)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        2131361957,
                    ),
                ),
            )
        // Every lookup throws NullPointerException with the ID's resource name, so a layout
        // missing any listed view fails at inflation, not at first use.
        val searchEditText: AppCompatEditText =
            ViewBindings.findChildViewById(root, 2131362365)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            2131362365,
                        ),
                    ),
                )
        val backButton: AppCompatImageView =
            ViewBindings.findChildViewById(root, 2131362607)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            2131362607,
                        ),
                    ),
                )
        val recyclerView: RecyclerView =
            ViewBindings.findChildViewById(root, 2131363170)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            2131363170,
                        ),
                    ),
                )
        // Checked only for presence; the result is dropped.
        ViewBindings.findChildViewById<RelativeLayout>(root, 2131363244)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        2131363244,
                    ),
                ),
            )
        // The layout root must be a StateLayout. The lookups above run first, so a missing view is
        // reported before a wrong root type.
        val stateLayout = root as StateLayout
        val screenTitle: AppCompatTextView =
            ViewBindings.findChildViewById(root, 2131363678)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            2131363678,
                        ),
                    ),
                )
        val subTitle: AppCompatTextView =
            ViewBindings.findChildViewById(root, 2131363683)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            2131363683,
                        ),
                    ),
                )
        // Checked only for presence; the result is dropped.
        ViewBindings.findChildViewById<Toolbar>(root, 2131363733)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        2131363733,
                    ),
                ),
            )
        // stateLayout is passed twice, so both of those binding fields refer to the same root
        // view.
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
