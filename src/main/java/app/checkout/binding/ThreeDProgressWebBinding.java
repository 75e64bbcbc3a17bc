/*
 * Abstract holder for a web screen with a toolbar binding, a nested TextInputBinding used as its
 * progress part, and a web view. The 2 given to the super constructor reserves one observed slot
 * for each nested binding.
 */
package app.checkout.binding;

import app.ui.binding2.TextInputBinding;
import app.ui.binding2.AppBarBinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeDProgressWebBinding extends ViewDataBinding {

    public final TextInputBinding threeDProgressViewModel;
    public final AppBarBinding toolbarViewModel;
    public final WebView webView;

    public ThreeDProgressWebBinding(DataBindingComponent component, View root, TextInputBinding threeDProgressViewModel, AppBarBinding toolbarViewModel, WebView webView) {
        super(component, root, 2);
        this.threeDProgressViewModel = threeDProgressViewModel;
        this.toolbarViewModel = toolbarViewModel;
        this.webView = webView;
    }
}
