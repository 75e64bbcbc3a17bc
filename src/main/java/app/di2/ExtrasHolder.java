package app.di2;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by the retained ComponentViewModel: the view model creation extras of the activity that is
 * alive now (set in BaseActivity.onCreate, cleared in onDestroy).
 */
public final class ExtrasHolder {
    public CreationExtras payload;
}
