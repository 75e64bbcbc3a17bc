/*
 * Abstract holder for a screen made of a toolbar binding, a progress binding and a web view, all
 * passed in by a subclass. The 2 given to the super constructor reserves one observed local field
 * slot for each nested binding.
 */
package app.checkout.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;
import app.ui.binding2.AppBarBinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressWebBinding extends ViewDataBinding {

    public final RelativeLayoutBindingImpl progressViewModel;
    public final AppBarBinding toolbarViewModel;
    public final WebView webView;

    public ProgressWebBinding(DataBindingComponent component, View root, RelativeLayoutBindingImpl progressViewModel, AppBarBinding toolbarViewModel, WebView webView) {
        super(component, root, 2);
        this.progressViewModel = progressViewModel;
        this.toolbarViewModel = toolbarViewModel;
        this.webView = webView;
    }
}
