/*
 * Abstract base for one notification preference row. It keeps the row's switch and description
 * text in final fields and holds the preference that a subclass binds into them. The constructor
 * registers no observed slots. The static inflate goes through DataBindingUtil, which picks the
 * concrete binding class for item_notification_preferences. The preference field has no setter
 * here, so assigning it does not by itself schedule a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationPreferenceBinding extends ViewDataBinding {
    public final TextView descriptionText;
    /**
     * The subclass reads this field in executeBindings. A null preference is allowed and binds
     * null texts and an unchecked switch.
     */
    public NotificationPreference preference;
    public static final int ROW_INDEX;
    public final SwitchCompat toggle;

    static {
        ROW_INDEX = 0;
    }

    public NotificationPreferenceBinding(final DataBindingComponent dataBindingComponent, final View view, final SwitchCompat toggle, final TextView descriptionText) {
        // The 0 matches the subclass's onFieldChange, which accepts no slot.
        super(dataBindingComponent, view, 0);
        // Each view is assigned once, so the references stay fixed for the binding's life.
        this.toggle = toggle;
        this.descriptionText = descriptionText;
    }

    /** Inflates item_notification_preferences through the app's data-binding mapper. */
    public static NotificationPreferenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_notification_preferences, root, attachToRoot);
    }
}
