/*
 * Plain view binding holder that pairs a constraint layout root with the web view inside it.
 * getRoot returns that root, and there is no binding pass or dirty state.
 */
package app.checkout.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.masterpass.attributes.MasterPassWebView;

import viewbinding.ViewBinding;

public final class MasterPassLayoutHolder implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final MasterPassWebView webView;

    public MasterPassLayoutHolder(ConstraintLayout rootLayout, MasterPassWebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
