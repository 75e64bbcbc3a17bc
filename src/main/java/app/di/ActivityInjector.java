/*
 * Runs when the activity's context becomes available. BaseActivity registers two instances, one
 * per mode, and the mode fixed at construction picks the branch. The injecting branch casts the
 * activity to MainActivity and its generated component to ViewModelComponent, and either cast
 * throws ClassCastException if the types differ.
 */
package app.di;

import com.velvevex.telvonia.MainActivity;
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;
import app.keyboard.KeyboardDismisser;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

// Mode 0 injects the main activity's dependencies once; any other mode sets up the compat delegate.
public final class ActivityInjector implements OnContextAvailableListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityInjector(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // Guards against injecting twice if this listener fires again on the same
                // activity. The flag is set before any field is filled.
                if (!mainActivity.initialized) {
                    mainActivity.initialized = true;
                    AppComponent appComponent = ((ViewModelComponent) (EntryPoint) mainActivity.generatedComponent()).appComponent;
                    mainActivity.deeplinkNavigator = AppComponent.createCommonUtils(appComponent);
                    mainActivity.editTextOutsideTouchKeyboardDismisser = (KeyboardDismisser) appComponent.keyboardDismisserProvider.get();
                    mainActivity.sizeVariantSelectionDialog = new SizeVariantSelectionDialogLauncher();
                    return;
                }
                return;
            default:
                BaseActivity baseActivity = this.activity;
                AppCompatDelegate delegate = baseActivity.compatDelegate();
                // installViewFactory comes before delegate.onCreate. consumeRestoredStateForKey
                // returns null when nothing was saved, and it removes the entry once it has been
                // read.
                delegate.installViewFactory();
                // Uses the same key BaseActivity registers; the delegate is created from the state
                // saved under it.
                delegate.onCreate(baseActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
