package viewmodel2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.AppComponent;
import app.di.ServiceComponent;
import app.di2.ComponentViewModel;
import app.di2.ExtrasHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Makes the retained ComponentViewModel of an activity: a new retained component over the app's
 * component, and an empty holder for the activity's view model creation extras.
 */
public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentActivity context;
    public final int mode;

    public RetainedViewModelFactory(ComponentActivity context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        AppComponent appComponent = (AppComponent) ((GeneratedComponentManager<?>) context.getApplication()).generatedComponent();
        return modelClass.cast(new ComponentViewModel(new ServiceComponent(appComponent), new ExtrasHolder()));
    }
}
