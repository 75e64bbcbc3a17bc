/*
 * Wraps the notification permission dialog's LinearLayout root and keeps direct references to its
 * button and image view. inflate builds the view tree and hands it to bind, which looks up both
 * children and throws at once if either is absent; callers then work through the public fields and
 * getRoot.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonia.v2.R;

/**
 * View binding of dialog_notification_permission (the notification permission prompt).
 */
public final class DialogNotificationPermissionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatButton button;
    public final AppCompatImageView imageView;

    private DialogNotificationPermissionBinding(LinearLayout rootView, AppCompatButton button, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view itself when asked; attachToParent true therefore needs a non-null parent.
     */
    public static DialogNotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNotificationPermissionBinding bind(View rootView) {
        AppCompatButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        // Both lookups run before this check, so when both views are missing the message names the
        // button, because it is tested first.
        if (button == null || imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(button == null ? R.id.button : R.id.imageView)));
        }
        return new DialogNotificationPermissionBinding((LinearLayout) rootView, button, imageView);
    }
}
