package app.common;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Process-wide singleton. Later getInstance calls return it and ignore their own activity and
 * requestCode.
 */
public final class InAppUpdateManager implements LifecycleObserver {
    /** How an offered update is installed: downloaded in the background, or in Play's full-screen flow. */
    public enum UpdateMode { FLEXIBLE, IMMEDIATE }

    public static InAppUpdateManager instance;
    public FragmentActivity activity;
    public UpdateCallback callback;

    public AppUpdateManager appUpdateManager;

    public UpdateMode updateMode;

    public int requestCode;
    public UpdateStatus updateInfo;

    public UpdateStateListener listener;

    /**
     * Only the first call builds the manager. instance is assigned after the first update check
     * has started.
     */
    public static InAppUpdateManager getInstance(FragmentActivity activity, int requestCode) {
        if (instance == null) {
            InAppUpdateManager object = new InAppUpdateManager();
            object.updateMode = UpdateMode.FLEXIBLE;
            object.updateInfo = new UpdateStatus();
            object.listener = new UpdateStateListener(object);
            object.activity = activity;
            object.requestCode = requestCode;
            // Play's update client, on the application context.
            object.appUpdateManager = AppUpdateManagerFactory.create(activity);
            // Observing the lifecycle is what lets onDestroy unregister the listener later.
            activity.getLifecycle().addObserver(object);
            // Always true here, because updateMode was set to FLEXIBLE above.
            if (object.updateMode == UpdateMode.FLEXIBLE) {
                object.appUpdateManager.registerListener(object.listener);
            }
            object.checkForUpdate(false);
            instance = object;
        }
        return instance;
    }

    /**
     * Requests update info asynchronously. Success goes to UpdateInfoListener with
     * showCompleteDialog; a failed check (no Play Store on the device) is only logged.
     */
    public final void checkForUpdate(boolean showCompleteDialog) {
        Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(new UpdateInfoListener(this, showCompleteDialog))
                .addOnFailureListener(e -> Log.e("InAppUpdateManager", "checkForAppUpdate(): " + e));
    }

    /** Forgets the shared instance, so the next getInstance builds one for its own activity. */
    public void destroyInstance() {
        instance = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removes the listener that getInstance added. The instance and activity fields are left as
        // they are.
        AppUpdateManager updateClient = this.appUpdateManager;
        if (updateClient != null) {
            UpdateStateListener updateStateListener = this.listener;
            if (updateStateListener != null) {
                updateClient.unregisterListener(updateStateListener);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {}
}
