package savedstate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import appcompat.CompatActivity;

/**
 * Saves the AppCompat delegate's state under "androidx:appcompat"; ActivityInjector hands it back
 * to the delegate when the activity is recreated.
 */
public final class CompatStateProvider implements SavedStateRegistry.SavedStateProvider {
    private final CompatActivity activity;

    public CompatStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        activity.compatDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
