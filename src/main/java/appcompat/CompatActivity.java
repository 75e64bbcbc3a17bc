package appcompat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;

/**
 * The AppCompat activity base less its constructor set-up, which BaseActivity (with
 * ActivityInjector) performs itself: the delegate's saved state provider and its creation when the
 * context is available. Everything else is forwarded to the delegate as an AppCompat activity
 * does, and, as AppCompatActivity, the window's decor view gets this activity as its lifecycle,
 * view model store and saved state owners before any content is set (ComposeView needs them).
 */
public abstract class CompatActivity extends FragmentActivity implements AppCompatCallback {
    private AppCompatDelegate delegate;

    public final AppCompatDelegate compatDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(compatDelegate().attachBaseContext2(newBase));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        compatDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        initializeViewTreeOwners();
        compatDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        initializeViewTreeOwners();
        compatDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initializeViewTreeOwners();
        compatDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        initializeViewTreeOwners();
        compatDelegate().addContentView(view, params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) compatDelegate().findViewById(id);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return compatDelegate().getMenuInflater();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        compatDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        compatDelegate().onStart();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        compatDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        compatDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compatDelegate().onDestroy();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        compatDelegate().setTitle(title);
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }
}
