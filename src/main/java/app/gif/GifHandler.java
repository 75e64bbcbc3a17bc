/*
 * Handler with two behaviours fixed by the constructor. Mode 0 runs on the main looper and holds a
 * GifDrawable weakly. For each message it either invalidates that drawable or notifies its
 * listeners, and it ignores messages once the drawable is collected. Mode 1 uses the calling
 * thread's looper and dispatches dialog click and dismiss messages carried in message.obj.
 */
package app.gif;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import helpers.RestCallHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public final class GifHandler extends Handler {

    public final int mode;
    public WeakReference ownerRef;

    public GifHandler() {
        super();
        this.mode = 1;
    }

    public GifHandler(GifDrawable drawable) {
        super(Looper.getMainLooper());
        this.mode = 0;
        // A weak reference lets the drawable be garbage-collected while messages are still queued.
        this.ownerRef = new WeakReference(drawable);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                GifDrawable drawable = (GifDrawable) this.ownerRef.get();
                if (drawable != null) {
                    // A what of -1 requests a redraw. Any other what is passed as
                    // onAnimationCompleted's argument to each listener in the drawable's h
                    // collection.
                    if (message.what == -1) {
                        drawable.invalidateSelf();
                        return;
                    }
                    Iterator it = drawable.h.iterator();
                    while (it.hasNext()) {
                        Object listener = it.next();
                        RestCallHelper.checkElement(listener);
                        ((AnimationListener) listener).onAnimationCompleted(message.what);
                    }
                    return;
                }
                return;
            default:
                int what = message.what;
                // For -3, -2 and -1, the OnClickListener in obj gets ownerRef's referent as the
                // dialog and what as the button. A value of 1 dismisses the DialogInterface in
                // obj, and all other values do nothing.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) this.ownerRef.get(), message.what);
                    return;
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                    return;
                } else {
                    return;
                }
        }
    }
}
