/*
 * An edit text that reports each key event seen before the input method handles it to an optional
 * KeyImeChangeListener, without consuming it.
 */
package com.velvevex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import listeners.KeyImeChangeListener;

public class ListenerEditText extends AppCompatEditText {

    /**
     * Null means no one is told; setKeyImeChangeListener replaces any earlier listener.
     */
    public KeyImeChangeListener keyImeListener;

    public ListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        KeyImeChangeListener keyImeListener = this.keyImeListener;
        if (keyImeListener != null) {
            keyImeListener.onKeyIme(event);
        }
        return false; // pass on to other listeners.
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        this.keyImeListener = listener;
    }
}
