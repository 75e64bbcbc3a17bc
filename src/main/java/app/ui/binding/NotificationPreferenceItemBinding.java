/*
 * Writes a preference's title, allowed flag and description into the row when a rebind runs. Of
 * the dirty bits 0x1 and 0x2 it tests, only invalidateAll's 0x2 is set in this class.
 * executeBindings snapshots and clears the flags under the lock, then sets all three views
 * together. hasPendingBindings reads the same flags under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.text.BaseSource;

import androidx.databinding.DataBindingComponent;

/**
 * Shows a preference's title on the switch itself, its allowed state as the check, and its
 * description beside it. It has no observed fields, so onFieldChange refuses every report.
 */
public final class NotificationPreferenceItemBinding extends NotificationPreferenceBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.item_notification_preferences_v3, 3);
        NotificationPreferenceItemBinding.viewIdMap.put(R.id.notificationPreferenceSwitch, 4);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so generic setVariable calls leave preference unchanged.
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NotificationPreference preference = this.preference;
        String desc;
        boolean allowed;
        String title;
        // Without a dirty bit, or with a null preference, title and description stay null and
        // allowed stays false. When a bit is set but the preference is null, the views are then
        // given null texts and the switch is unchecked.
        if ((dirtyFlags & 0x3L) != 0x0L && preference != null) {
            desc = preference.getDesc();
            allowed = preference.isAllowed();
            title = preference.getTitle();
        }
        else {
            desc = null;
            allowed = false;
            title = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The title goes onto the switch's own text, not onto a separate label.
            BaseSource.setText(toggle, title);
            // The adapter changes the switch only when the value differs, so rebinding the same
            // state does not fire its change listener again.
            CompoundButtonBindingAdapter.setChecked(toggle, allowed);
            BaseSource.setText(descriptionText, desc);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The value 2 passes the 0x3 masks, so the next pass
            // rewrites all three views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public NotificationPreferenceItemBinding(final DataBindingComponent dataBindingComponent, final View view, final SwitchCompat switchCompat, final TextView textView) {
        super(dataBindingComponent, view, switchCompat, textView);
    }
}
