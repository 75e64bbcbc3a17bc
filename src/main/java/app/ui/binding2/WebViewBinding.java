/*
 * Abstract binding that holds a web-view screen's nested toolbar and loading bindings, its WebView
 * and a title string that WebContentBinding reads.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * A plain field: setting it marks nothing dirty, so the toolbar only picks it up on a pass
     * with bit 4 or 16 set.
     */
    public String title;
    public final AppBarBinding model;
    public final RelativeLayoutBindingImpl viewModel;
    public final WebView webView;

    public WebViewBinding(DataBindingComponent dataBindingComponent, View root, RelativeLayoutBindingImpl layoutLoading, AppBarBinding layoutToolbar, WebView webView) {
        // Two local field ids, matching onFieldChange ids 0 and 1 in WebContentBinding.
        super(dataBindingComponent, root, 2);
        // The loading binding is kept in viewModel and the toolbar binding in model; subclasses go
        // by these field names.
        this.viewModel = layoutLoading;
        this.model = layoutToolbar;
        this.webView = webView;
    }
}
