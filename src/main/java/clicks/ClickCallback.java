package clicks;

import android.view.View;

import callbacks.DataBindingContract;

/**
 * The click listener a binding sets on a view with a click expression; it hands the tap to the
 * binding with the view's source id.
 */
public final class ClickCallback implements View.OnClickListener {
    private final DataBindingContract listener;
    private final int sourceId;

    public ClickCallback(DataBindingContract listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
