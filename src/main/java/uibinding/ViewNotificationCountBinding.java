/*
 * Inflates the unread badge's layout straight into a parent and binds its count text. The
 * binding's root is the parent itself, because the layout is merged into it.
 */
package uibinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvonia.uicomponents.R;

/**
 * View binding of view_notification_count (the unread badge), merged into its parent view.
 */
public final class ViewNotificationCountBinding implements ViewBinding {
    public final View rootView;
    public final TextView countText;

    private ViewNotificationCountBinding(View rootView, TextView countText) {
        this.rootView = rootView;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewNotificationCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate always attaches to parent, whatever attachToParent says.
        // countText is then looked up anywhere under parent.
        inflater.inflate(R.layout.view_notification_count, parent);
        return new ViewNotificationCountBinding(parent, parent.findViewById(R.id.countText));
    }
}
