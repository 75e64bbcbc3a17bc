package app.common;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;

/**
 * What InAppUpdateManager last learnt from Play: the update info of its last check and the
 * install state of an update under way. Both stay null until Play answers.
 */
public final class UpdateStatus {
    public AppUpdateInfo appUpdateInfo;
    public InstallState installState;
}
