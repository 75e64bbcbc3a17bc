/*
 * Wraps view_search_box, whose root must be a LinearLayout, and exposes its eight child views as
 * public fields. bind looks them up by id in a fixed order and stops at the first one missing,
 * naming it in the exception.
 */
package com.telvonia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonia.uicomponents.R;

/**
 * View binding of view_search_box (SearchBoxView's field, its icons and the clear button).
 */
public final class ViewSearchBoxBinding implements ViewBinding {
    /**
     * The root is public here as well as through getRoot.
     */
    public final LinearLayout rootView;
    public final View searchIcon;
    public final View searchLabel;
    public final View searchLayout;
    public final EditText searchText;
    public final View imageViewClearSearch;
    public final View barcodeContainer;
    public final View barcodeIcon;
    public final View voiceIcon;

    private ViewSearchBoxBinding(LinearLayout rootView, View searchIcon, View searchLabel, View searchLayout, EditText searchText,
                                 View imageViewClearSearch, View barcodeContainer, View barcodeIcon, View voiceIcon) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.searchLabel = searchLabel;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.imageViewClearSearch = imageViewClearSearch;
        this.barcodeContainer = barcodeContainer;
        this.barcodeIcon = barcodeIcon;
        this.voiceIcon = voiceIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewSearchBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent without attaching so it gets the parent's layout
        // params; attaching is a separate step.
        View root = inflater.inflate(R.layout.view_search_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSearchBoxBinding bind(View rootView) {
        // The positions in this array are the positions of the constructor's arguments below.
        // Index 3 is cast to EditText, so reordering the ids means reordering that call too.
        int[] ids = {R.id.searchIcon, R.id.searchLabel, R.id.searchLayout, R.id.searchText, R.id.imageViewClearSearch,
                R.id.barcodeContainer, R.id.barcodeIcon, R.id.voiceIcon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // No binding is built when any id is absent. If both the clear button and the voice
            // icon are missing, only the clear button is named, since it comes first.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ViewSearchBoxBinding((LinearLayout) rootView, views[0], views[1], views[2], (EditText) views[3], views[4],
                views[5], views[6], views[7]);
    }
}
