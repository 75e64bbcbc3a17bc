package app.di;

import com.velvevex.telvonia.MainActivity;
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;
import app.keyboard.KeyboardDismisser;
import appcompat.CompatDelegate;
import contextaware.ContextListener;

// Mode 0 injects the main activity's dependencies once; any other mode sets up the compat delegate.
public final class ActivityInjector implements ContextListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityInjector(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(androidx.activity.k_2 context) {
        switch (this.mode) {
            case 0:
                // Mode 0 is only valid for a MainActivity; any other activity fails this cast.
                MainActivity mainActivity = (MainActivity) this.activity;
                // The flag limits field assignment to once per activity instance, even if the
                // callback runs again.
                if (!mainActivity.initialized) {
                    mainActivity.initialized = true;
                    // component() must return a ViewModelComponent, or the cast throws.
                    AppComponent appComponent = ((ViewModelComponent) (EntryPoint) mainActivity.component()).appComponent;
                    mainActivity.deeplinkNavigator = AppComponent.createCommonUtils(appComponent);
                    mainActivity.editTextOutsideTouchKeyboardDismisser = (KeyboardDismisser) appComponent.storeInitRepository.get();
                    mainActivity.sizeVariantSelectionDialog = new SizeVariantSelectionDialogLauncher();
                    return;
                }
                return;
            default:
                BaseActivity baseActivity = this.activity;
                CompatDelegate delegate = baseActivity.compatDelegate();
                delegate.prepare();
                // Uses the same key BaseActivity registers; the saved state is consumed between
                // prepare() and create().
                baseActivity.getSavedStateRegistry().consumeRestoredState("androidx:appcompat");
                delegate.create();
                return;
        }
    }
}
