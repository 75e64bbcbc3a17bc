package listener;

import android.view.View;

import ui.message.OnClickHandler;

/**
 * A view's click listener that hands the click to its binding.
 */
public final class OnClickCallback implements View.OnClickListener {
    public final OnClickHandler handler;

    public OnClickCallback(OnClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.onClick(0);
    }
}
