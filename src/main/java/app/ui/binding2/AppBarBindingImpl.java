package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.velvevex.telvonia.R;

/**
 * The app bar's binding over an AppBarLayout that holds the back button (imageView) and the
 * title (titleView): the text set through setText is shown as the title.
 */
public final class AppBarBindingImpl extends AppBarBinding {

    public AppBarBindingImpl(View root) {
        super(null, root, (AppBarLayout) root, (AppCompatImageView) root.findViewById(R.id.imageView), (AppCompatTextView) root.findViewById(R.id.titleView));
    }

    @Override
    public void setText(String text) {
        this.text = text;
        titleView.setText(text);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
