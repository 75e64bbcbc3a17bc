package com.velvevex.common.masked_edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.velvevex.common.R;

/**
 * A text field that shows its input through a mask: each '#' of the mask takes one typed
 * character, the other characters are fixed, and a '#' not typed yet shows as '_'. For example,
 * with the mask "(5##)###-##-##" typing 3212345678 shows "(532)123-45-67". The typed characters
 * alone are the raw text. Without a mask it is a plain text field.
 */
public class MaskedEditText extends TextInputEditText {
    private static final char SLOT = '#';
    private static final char EMPTY_SLOT = '_';

    private String mask;
    private final StringBuilder raw = new StringBuilder();
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
            String fromXml = a.getString(R.styleable.MaskedEditText_mask);
            a.recycle();
            if (fromXml != null) {
                setMask(fromXml);
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mask == null || formatting) {
                    return;
                }
                readRaw(s.toString());
                show();
            }
        });
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        if (mask != null) {
            setInputType(InputType.TYPE_CLASS_PHONE);
            readRaw(String.valueOf(getText()));
            show();
        }
    }

    /**
     * A whole text set at once (a data binding's) shows through the mask straight away, so the
     * field's watchers see only what it shows: the bare mask "(5__)___-__-__" shows, and reads, as
     * an empty field, and leaves it as it is.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mask == null || formatting || text == null) {
            super.setText(text, type);
            return;
        }
        readRaw(text.toString());
        show();
    }

    /** The typed characters without the mask; the whole text when there is no mask. */
    public String getRawText() {
        return mask == null ? String.valueOf(getText()) : raw.toString();
    }

    private int slots() {
        int n = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == SLOT) {
                n++;
            }
        }
        return n;
    }

    /**
     * Takes the typed characters from the shown text: the characters at the mask's slots when the
     * text still has the mask's shape, else every letter or digit that is not a fixed character
     * of the mask at that place. A whole number given as plain digits, the mask's fixed digits
     * first (5321234567 for "(5##)###-##-##", as a saved address gives it), is read as that number.
     */
    private void readRaw(String text) {
        raw.setLength(0);
        int max = slots();
        String fixed = mask.substring(0, Math.max(mask.indexOf(SLOT), 0)).replaceAll("\\D", "");
        if (!fixed.isEmpty() && text.matches("\\d+") && text.length() == fixed.length() + max && text.startsWith(fixed)) {
            raw.append(text.substring(fixed.length()));
            return;
        }
        for (int i = 0, m = 0; i < text.length() && raw.length() < max; i++) {
            char c = text.charAt(i);
            if (m < mask.length() && mask.charAt(m) != SLOT && c == mask.charAt(m)) {
                m++;
                continue;
            }
            while (m < mask.length() && mask.charAt(m) != SLOT) {
                m++;
            }
            if (Character.isLetterOrDigit(c)) {
                raw.append(c);
                m++;
            }
        }
    }

    private void show() {
        formatting = true;
        String shown = "";
        int cursor = 0;
        if (raw.length() > 0) {
            StringBuilder out = new StringBuilder(mask.length());
            for (int i = 0, r = 0; i < mask.length(); i++) {
                char m = mask.charAt(i);
                if (m == SLOT) {
                    out.append(r < raw.length() ? raw.charAt(r) : EMPTY_SLOT);
                    r++;
                    if (r <= raw.length()) {
                        cursor = i + 1;
                    }
                } else {
                    out.append(m);
                }
            }
            shown = out.toString();
        }
        if (!shown.contentEquals(getText() == null ? "" : getText())) {
            setText(shown);
        }
        setSelection(Math.min(cursor, length()));
        formatting = false;
    }
}
