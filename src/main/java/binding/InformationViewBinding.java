/*
 * Stores two InformationView references, one of them as the root; the constructor accepts both as
 * passed in, and getRoot() never touches infoView.
 */
package binding;

import android.view.View;

import com.velvevex.common.ui.infoview.InformationView;

import androidx.viewbinding.ViewBinding;

public final class InformationViewBinding implements ViewBinding {
    public final InformationView rootView;

    public final InformationView infoView;

    /**
     * rootView and infoView share a type. getRoot() always returns rootView.
     */
    public InformationViewBinding(InformationView rootView, InformationView infoView) {
        this.rootView = rootView;
        this.infoView = infoView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
