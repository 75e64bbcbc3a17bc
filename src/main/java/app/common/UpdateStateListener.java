package app.common;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * onDestroy removes this exact object from the registry, so its identity matters.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public UpdateStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    /** Play's install progress: kept in the manager's status, which goes to its callback. */
    @Override
    public void onStateUpdate(InstallState state) {
        manager.updateInfo.installState = state;
        if (manager.callback != null) {
            manager.callback.onUpdateInfo(manager.updateInfo);
        }
    }
}
