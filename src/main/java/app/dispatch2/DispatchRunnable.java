/*
 * Runs one of thirty small deferred actions, chosen in run() by the kind fixed at construction;
 * each branch gets its inputs by casting the two untyped fields arg and target. Instances are
 * built with the pair a branch needs and handed to whatever executes them. The kind-0 form is
 * built by SwipeDismissDragCallback and posted on the animation frame, where it reposts itself.
 * The branches cover swipe settling, loader completion, list-diff publication, activity recreation
 * helpers, text-watcher removal, coroutine resumption, guarded task execution, typeface delivery,
 * package cleanup for recognition requests, network callback removal, a batching task loop and
 * forwarding of call and listener events. Only kind 18 changes a field of the instance, rewriting
 * target as it moves through its queue.
 */
package app.dispatch2;

import app.diff.BadRequestFailure;
import app.diff.ListDiffer;
import app.diff.SdkUtil;

import app.recreate.ActivityRecreator;
import app.recreate.CreditCardViewModel;

import app.textinput.CardAddCallback;
import app.textinput.EditTextDelegate;
import app.textinput.NoNetworkFailure;
import app.textinput.TextInputListener;
import app.textinput.WatchedTextDelegate;

import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.loader.content.ModernAsyncTask;

import app.compat.CallStream;
import app.compat.ListenerDispatcher;
import app.compat.ReadyListener;
import app.compat.StreamWrapper;
import app.connectivity.ConnectivityReceiver;
import app.connectivity.NetworkMonitor;
import app.executor.AccountAddAddressViewModel;
import app.dispatch4.ScrollTarget;
import app.function.SavedFlowState;
import app.loader.BackgroundLoadTask;
import app.log.AppLog;
import app.network.NetworkCallbackImpl;
import app.protobuf.ProtoInputStream;
import app.recognition.RecognitionClient;
import app.recognition.RecognitionClientHolder;
import app.scheduling.EmptyBodyFailure;
import app.ui.helpers.DispatchHolder;
import app.widget3.SavedCreditCardsViewModel;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.protobuf.C1_2;

import app.coroutines.ContinuationHolder;
import app.coroutines.CoroutineExceptions;
import app.coroutines.TaskDispatcher;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.WeakHashMap;

import app.rpc.AccountLockedFailure;
import app.rpc.AddressUpdate;
import app.rpc.Headers;
import app.rpc.ResolutionResult;
import app.rpc.StateInfo;
import app.rpc.Status;

import kotlin.coroutines.EmptyCoroutineContext;

import app.view.ViewCompat;
import app.view.ViewTags;

/** Runnable that performs one of several small tasks, chosen by its kind. */
public final class DispatchRunnable implements Runnable {
    /**
     * Second input of the chosen branch; its type depends on kind, and a mismatched type fails
     * with ClassCastException inside run().
     */
    public final Object arg;
    /**
     * Not final because kind 18 replaces it with each next task it takes from the queue.
     */
    public Object target;
    /**
     * Selects the branch in run(); 0 to 28 have their own cases and any other value takes the
     * default status-forwarding path.
     */
    public final int kind;

    /**
     * Takes target first; the three-argument form below takes kind first and arg before target, so
     * callers must match the order they use.
     */
    public DispatchRunnable(Object target, int kind, Object arg, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public DispatchRunnable(int kind, Object arg, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Builds the kind-0 settle step with the behavior in arg and the view in target, as created in
     * SwipeDismissDragCallback.onViewReleased.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.kind = 0;
        this.arg = behavior;
        this.target = view;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.arg;
                SavedCreditCardsViewModel dragHelper = swipeDismissBehavior.a;
                // While continueSettling() returns true, the same runnable reposts itself for the
                // next animation frame, so the view moves one step per frame until settling stops.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap weakHashMap = ViewTags.viewTags;
                    ViewCompat.postOnAnimation((View) this.target, this);
                    return;
                }
                return;
            }
            case 1: {
                BackgroundLoadTask loadTask = (BackgroundLoadTask) this.arg;
                Object obj = this.target;
                // A task flagged as cancelled reports through dispatchOnCancelled instead of
                // dispatchOnLoadComplete; either way the status becomes FINISHED afterwards.
                if (loadTask.cancelled.get()) {
                    loadTask.loader.dispatchOnCancelled(loadTask, obj);
                } else {
                    loadTask.loader.dispatchOnLoadComplete(loadTask, obj);
                }
                loadTask.status = ModernAsyncTask.Status.FINISHED;
                return;
            }
            case 2: {
                BadRequestFailure badRequestFailure = (BadRequestFailure) this.arg;
                ListDiffer differ = badRequestFailure.differ;
                // Applies the result only if no newer list was submitted after this one was
                // computed; a stale generation is dropped silently, so an older diff never
                // overwrites a newer list.
                if (differ.latestGeneration == badRequestFailure.generation) {
                    differ.list = badRequestFailure.newList;
                    // readOnlyList is an unmodifiable view over the same new list, so both fields
                    // show the same content.
                    differ.readOnlyList = Collections.unmodifiableList(badRequestFailure.newList);
                    ((SdkUtil) this.target).dispatchTo(differ.updateCallback);
                    // Runs after the diff events have gone to the update callback, so the list is
                    // already swapped in when it is called.
                    differ.onListChanged();
                    return;
                }
                return;
            }
            case 3: {
                CreditCardViewModel creditCardViewModel = (CreditCardViewModel) this.target;
                // Stores arg as the model's activity reference; nothing else on the model changes.
                creditCardViewModel.activity = this.arg;
                return;
            }
            case 4:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((CreditCardViewModel) this.arg);
                return;
            case 5: {
                Object activity = this.arg;
                Object obj2 = this.target;
                try {
                    // Prefers the three-argument stop method when it was found, otherwise calls
                    // the two-argument one with the activity and false.
                    Method method = ActivityRecreator.stopWithReason;
                    if (method != null) {
                        method.invoke(obj2, new Object[]{activity, Boolean.FALSE, "AppCompat recreation"});
                        return;
                    }
                    ActivityRecreator.stop.invoke(obj2, new Object[]{activity, Boolean.FALSE});
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; any other RuntimeException is swallowed silently, and other
                    // throwables, including reflection failures, are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            }
            // Kinds 6, 8 and 9 each detach a text watcher from a field; they differ only in the
            // delegate type the callback's delegate is cast to.
            case 6:
                ((EditText) this.target).removeTextChangedListener(((EditTextDelegate) ((CardAddCallback) this.arg).delegate).textWatcher);
                return;
            case 7: {
                // Visibility is read when the runnable runs; the owner is notified before
                // popupShowing is stored, so the callback still sees the previous value.
                boolean isPopupShowing = ((AutoCompleteTextView) this.target).isPopupShowing();
                TextInputListener listener = (TextInputListener) this.arg;
                ((NoNetworkFailure) listener.owner).onPopupShowingChanged(isPopupShowing);
                ((NoNetworkFailure) listener.owner).popupShowing = isPopupShowing;
                return;
            }
            case 8:
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((NoNetworkFailure) ((CardAddCallback) this.arg).delegate).textWatcher);
                return;
            case 9:
                ((EditText) this.target).removeTextChangedListener(((WatchedTextDelegate) ((CardAddCallback) this.arg).delegate).textWatcher);
                return;
            // Kinds 10 and 11 both resume a continuation on a dispatcher, with the roles of arg
            // and target swapped.
            case 10: {
                ContinuationHolder continuation = (ContinuationHolder) this.arg;
                continuation.resumeOn((TaskDispatcher) this.target);
                return;
            }
            case 11: {
                ContinuationHolder continuation = (ContinuationHolder) this.target;
                continuation.resumeOn((kotlinx.coroutines.android.a_2) this.arg);
                return;
            }
            case 12: {
                AccountAddAddressViewModel task = (AccountAddAddressViewModel) this.arg;
                // The thread policy is set before the task runs, so any network access from the
                // task kills the process through penaltyDeath.
                if (task.strictNetworkPolicy) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Any throwable from the task stops here and never leaves run(); it is logged only
                // when ERROR level (6) is loggable for the tag.
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Throwable th) {
                    task.throwableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            }
            case 13: {
                ScrollTarget callback = (ScrollTarget) ((DispatchHolder) this.target).typefaceCallback;
                // With no callback registered the typeface is dropped.
                if (callback != null) {
                    callback.onTypefaceReady((Typeface) this.arg);
                    return;
                }
                return;
            }
            case 14:
                ((SavedFlowState) this.target).accept(this.arg);
                return;
            case 15: {
                RecognitionClientHolder holder = (RecognitionClientHolder) this.arg;
                String str = (String) this.target;
                // Steps run in order: remove the package's update and transition mappings,
                // reschedule the timer, drop the package record, then stop the handler's looper;
                // an exception stops the sequence where it occurs and is only logged.
                try {
                    AppLog.debug("ActivityRecognitionClientImpl", "uninstall:" + str + " remove AR and AT request start");
                    holder.client.service.getRecognitionRequestMapping().removeActivityUpdatesMappingInfoByPackageName(str);
                    RecognitionClient client = holder.client;
                    client.service.getTransitionMappingManager().removeActivityTransitionMappingInfoByPackageName(str);
                    client.service.scheduleTimer();
                    client.packageRecords.remove(str);
                    // quitSafely lets messages already due run, then stops the looper behind the
                    // client's handler.
                    client.handler.getLooper().quitSafely();
                    AppLog.info("ActivityRecognitionClientImpl", "uninstall:" + str + " remove AR and AT request success!");
                    return;
                } catch (Exception e2) {
                    AppLog.error("ActivityRecognitionClientImpl", "uninstall:" + str + " remove AR and AT exception");
                    return;
                }
            }
            case 16:
                ((NetworkMonitor) this.arg).connectivityManager.unregisterNetworkCallback((NetworkCallbackImpl) this.target);
                return;
            case 17:
                ((NetworkMonitor) this.arg).context.unregisterReceiver((ConnectivityReceiver) this.target);
                return;
            case 18: {
                // Counts tasks run in this pass; the first task comes from target and later ones
                // from nextTask().
                int i = 0;
                EmptyBodyFailure emptyBodyFailure;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th2) {
                        // A failing task is reported through the coroutine exception handler with
                        // an empty context, and the loop goes on to the next task.
                        CoroutineExceptions.handleException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    emptyBodyFailure = (EmptyBodyFailure) this.arg;
                    Runnable runnable = emptyBodyFailure.nextTask();
                    // An empty queue ends the loop without handing this runnable to the
                    // dispatcher.
                    if (runnable == null) {
                        return;
                    }
                    // target doubles as the current-task slot, so when this runnable runs again it
                    // starts with the task just taken.
                    this.target = runnable;
                    // After 16 tasks, yield to the dispatcher when it wants to take over.
                    if (++i >= 16 && emptyBodyFailure.dispatcher.b0(emptyBodyFailure)) {
                        // Example: after the 16th task i is 16 and the b0 check is consulted; if
                        // it returns false the loop continues and asks again after every later
                        // task.
                        break;
                    }
                }
                emptyBodyFailure.dispatcher.I(emptyBodyFailure, this);
                return;
            }
            case 19: {
                // The failure status takes the accumulated text as its description, and the stream
                // is finished with it and true.
                Status status = Status.failureStatus.withDescription(((StringBuilder) this.target).toString());
                ((StreamWrapper) this.arg).finish(status, true);
                return;
            }
            case 20: {
                // Cancels the underlying call with the description and cause carried by the status
                // in target.
                AccountLockedFailure call = ((StreamWrapper) this.arg).call;
                Status status = (Status) this.target;
                call.cancel(status.description, status.cause);
                return;
            }
            // Kinds 21 to 28 and the default each forward target once: 21 as a message on the
            // call, the rest to one listener method.
            case 21:
                ((StreamWrapper) this.arg).call.sendMessage(this.target);
                return;
            case 22:
                ((ReadyListener) this.arg).listener.onHeaders((Headers) this.target);
                return;
            case 23:
                ((ReadyListener) this.arg).listener.onMessage((C1_2) this.target);
                return;
            case 24: {
                CallStream stream = (CallStream) this.arg;
                Status status = (Status) this.target;
                stream.listener.onClose(status);
                return;
            }
            case 25: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.arg;
                StateInfo stateInfo = (StateInfo) this.target;
                dispatcher.listener.onStateInfo(stateInfo);
                return;
            }
            case 26: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.arg;
                AddressUpdate addressUpdate = (AddressUpdate) this.target;
                dispatcher.listener.onAddressUpdate(addressUpdate);
                return;
            }
            case 27: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.arg;
                ResolutionResult resolutionResult = (ResolutionResult) this.target;
                dispatcher.listener.onResolutionResult(resolutionResult);
                return;
            }
            case 28: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.arg;
                ProtoInputStream stream = (ProtoInputStream) this.target;
                dispatcher.listener.onStream(stream);
                return;
            }
            // Any kind not matched above, including negatives and values over 28, lands here and
            // needs a ListenerDispatcher arg and a Status target.
            default: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.arg;
                Status status = (Status) this.target;
                dispatcher.listener.onStatus(status);
                return;
            }
        }
    }
}
