/*
 * Abstract binding for a web page screen: a WebView alongside an included toolbar binding and an
 * included progress binding, plus the text the implementation forwards to the toolbar.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebToolbarBinding extends ViewDataBinding {
    public WebToolbarBinding(DataBindingComponent component, View root, RelativeLayoutBindingImpl progressBinding, AppBarBinding toolbarBinding, WebView webView) {
        // The 2 matches the two local field ids, 0 and 1, that WebToolbarBindingImpl.onFieldChange handles.
        super(component, root, 2);
        this.progressBinding = progressBinding;
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }

    /**
     * Plain field. The implementation copies it into toolbarBinding only on a rebind that follows
     * invalidateAll.
     */
    public String text;

    public final RelativeLayoutBindingImpl progressBinding;

    public final AppBarBinding toolbarBinding;

    public final WebView webView;
}
