package app.common;

import app.dispatch3.DispatchHolder;

/**
 * Receives update details, or notice that they were cleared.
 */
public interface UpdateCallback {
    void onUpdateInfo(DispatchHolder dispatchHolder);

    void onUpdateCleared();
}
