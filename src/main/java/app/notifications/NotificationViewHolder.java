/*
 * Row holder for a notification list. It passes the two-text row binding's root view to
 * BaseSearchState and keeps the NotificationCenterAdapter in the field named binding.
 */
package app.notifications;

import binding.ConstraintTwoTextBinding;

import app.list.BaseSearchState;

import com.telvonia.v2.notificationcenter.NotificationCenterAdapter;

public final class NotificationViewHolder extends BaseSearchState {

    public final ConstraintTwoTextBinding item;
    public final NotificationCenterAdapter binding;

    public NotificationViewHolder(NotificationCenterAdapter binding, ConstraintTwoTextBinding item) {
        super(item.root);
        this.binding = binding;
        this.item = item;
    }

}
