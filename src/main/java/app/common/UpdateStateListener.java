package app.common;

/**
 * onDestroy removes this exact object from the registry, so its identity matters.
 */
public final class UpdateStateListener {
    public final InAppUpdateManager manager;

    public UpdateStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }
}
