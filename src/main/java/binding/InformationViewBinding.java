package binding;

import android.view.View;

import com.velvevex.common.ui.infoview.InformationView;

import o2.a_2;

public final class InformationViewBinding implements a_2 {
    public final InformationView rootView;

    public final InformationView infoView;

    /**
     * rootView and infoView share a type. c() always returns rootView.
     */
    public InformationViewBinding(InformationView rootView, InformationView infoView) {
        this.rootView = rootView;
        this.infoView = infoView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
