/*
 * Receives the shared update status each time install progress is reported.
 */
package app.common;

public interface UpdateCallback {
    void onUpdateInfo(UpdateStatus status);

    void onUpdateCleared();
}
