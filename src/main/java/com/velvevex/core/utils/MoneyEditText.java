package com.velvevex.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MoneyEditText extends TextInputEditText {

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the cursor in front of the last two characters once the text is longer than two
    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // Example: with "1250" the cursor is moved to index 2, between "12" and "50", wherever
            // the user placed it.
            if (text.length() > 2) setSelection(text.length() - 2, text.length() - 2);
            else super.onSelectionChanged(selStart, selEnd);
        } else super.onSelectionChanged(selStart, selEnd);
    }
}
