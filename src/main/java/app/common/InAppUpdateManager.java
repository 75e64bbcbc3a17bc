package app.common;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.dispatch3.CheckedChangeListener;
import app.dispatch3.DispatchHolder;
import app.ui.helpers.ContextModule;
import app.ui.helpers.ListenerRegistry;
import app.ui.helpers.UiUtils;
import app.ui.helpers.UpdateClient;
import app.ui.helpers.UpdateComponent;
import app.ui.helpers.UpdateService;
import app.ui.helpers.UpdateTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.velvevex.common.utils.updateinapp.InAppUpdateManager$UpdateMode;

import connection.InstanceProvider;
import connection.ServiceConnector;

import core.SqlQuery;

/**
 * Process-wide singleton. Later getInstance calls return it and ignore their own activity and
 * requestCode.
 */
public final class InAppUpdateManager implements LifecycleObserver {
    public static InAppUpdateManager instance;
    public FragmentActivity activity;
    public UpdateCallback callback;

    public UpdateClient appUpdateManager;

    public InAppUpdateManager$UpdateMode updateMode;

    public int requestCode;
    public DispatchHolder updateInfo;

    public UpdateStateListener listener;

    /**
     * Only the first call builds the manager. instance is assigned after the first update check
     * has started.
     */
    public static InAppUpdateManager getInstance(FragmentActivity activity, int requestCode) {
        if (instance == null) {
            InAppUpdateManager object = new InAppUpdateManager();
            object.updateMode = InAppUpdateManager$UpdateMode.FLEXIBLE;
            object.updateInfo = new DispatchHolder(11);
            object.listener = new UpdateStateListener(object);
            object.activity = activity;
            object.requestCode = requestCode;
            // Lazily create the shared update component on the application context
            UpdateComponent component;
            // Locking on UiUtils.class keeps a single UpdateComponent across callers.
            synchronized (UiUtils.class) {
                if (UiUtils.component == null) {
                    Context applicationContext = activity.getApplicationContext();
                    // Prefers the application context and falls back to the activity when
                    // getApplicationContext returns null.
                    ContextModule module = new ContextModule(applicationContext == null ? activity : applicationContext);
                    UiUtils.component = new UpdateComponent(module);
                }
                component = UiUtils.component;
            }
            object.appUpdateManager = (UpdateClient) ((InstanceProvider) component.provider).get();
            // Observing the lifecycle is what lets onDestroy unregister the listener later.
            activity.getLifecycle().addObserver(object);
            // Always true here, because updateMode was set to FLEXIBLE above.
            if (object.updateMode == InAppUpdateManager$UpdateMode.FLEXIBLE) {
                UpdateClient $this$registerForFlexibleUpdates$iv = object.appUpdateManager;
                // Locks the client, then the registry. onDestroy uses the same order; keep the two
                // in step.
                synchronized ($this$registerForFlexibleUpdates$iv) {
                    ListenerRegistry this_$iv = $this$registerForFlexibleUpdates$iv.registry;
                    synchronized (this_$iv) {
                        this_$iv.logger.info("registerListener");
                        this_$iv.listeners.add(object.listener);
                        this_$iv.refresh();
                    }
                }
            }
            object.checkForUpdate(false);
            instance = object;
        }
        return instance;
    }

    /**
     * Requests update info asynchronously. Success goes to ListenerHolder with showCompleteDialog,
     * and failure goes to CheckedChangeListener.
     */
    public final void checkForUpdate(boolean showCompleteDialog) {
        UpdateClient $this$requestUpdateInfo$iv = this.appUpdateManager;
        String packageName = $this$requestUpdateInfo$iv.context.getPackageName();
        SqlQuery logger = UpdateService.LOGGER;
        UpdateService service = $this$requestUpdateInfo$iv.service;
        ServiceConnector connector = service.connector;
        Task task;
        // Without a connector, the task fails at once with InstallException(-9) instead of posting
        // a request.
        if (connector == null) {
            Object[] objArr = new Object[]{-9};
            // 6 is Log.ERROR, so the message is written only when the PlayCore tag allows error
            // level.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", SqlQuery.format(logger.prefix, "onError(%d)", objArr));
            }
            task = Tasks.forException(new InstallException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            UpdateTask request = new UpdateTask(service, source, packageName, source);
            UpdateTask post = new UpdateTask(connector, source, source, request);
            // The request runs on the connector's handler, and the returned task completes later,
            // not within this call.
            connector.getHandler().post(post);
            task = source.getTask();
        }
        task.addOnSuccessListener(new ListenerHolder(0, this, showCompleteDialog)).addOnFailureListener(new CheckedChangeListener(this, 12));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removes the listener that getInstance added, under the same lock order. The instance and
        // activity fields are left as they are.
        UpdateClient $this$unregisterForFlexibleUpdates$iv;
        UpdateClient updateClient = this.appUpdateManager;
        if (updateClient != null) {
            UpdateStateListener updateStateListener = this.listener;
            if (updateStateListener != null) {
                $this$unregisterForFlexibleUpdates$iv = updateClient;
                synchronized ($this$unregisterForFlexibleUpdates$iv) {
                    ListenerRegistry this_$iv = $this$unregisterForFlexibleUpdates$iv.registry;
                    synchronized (this_$iv) {
                        this_$iv.logger.info("unregisterListener");
                        this_$iv.listeners.remove(updateStateListener);
                        this_$iv.refresh();
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {}
}
