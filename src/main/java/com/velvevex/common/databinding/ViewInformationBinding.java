package com.velvevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvevex.telvonia.R;

/**
 * The binding of InformationView's own layout (view_information, merged into the view): an image
 * beside a text.
 */
public final class ViewInformationBinding implements ViewBinding {
    public final View rootView;

    public final ImageView imageView;

    public final TextView textView;

    public ViewInformationBinding(View rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The layout is a merge, so it always goes into [parent]. */
    public static ViewInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.view_information, parent);
        return new ViewInformationBinding(parent, parent.findViewById(R.id.imageView), parent.findViewById(R.id.textView));
    }
}
