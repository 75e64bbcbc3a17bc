/*
 * Text input filter that keeps only the characters listed in allowedChars and replaces the typed
 * text with the filtered copy; a null source gives an empty result.
 */
package app.favorite.add;

import android.text.InputFilter;
import android.text.Spanned;

public final class AllowedCharsInputFilter implements InputFilter {
    public final String allowedChars;

    public AllowedCharsInputFilter(String allowedChars) {
        this.allowedChars = allowedChars;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result;
        String allowed = this.allowedChars;
        if (charSequence != null) {
            StringBuilder sb = new StringBuilder();
            int length = charSequence.length();
            // Scans the whole source from index 0. The start, end and destination arguments are
            // not read.
            for (int i = 0; i < length; i++) {
                char charAt = charSequence.charAt(i);
                // The match is case-sensitive. With allowed "0123456789", typing "a1b2" yields
                // "12".
                if (kotlin.text.StringsKt.contains((CharSequence) allowed, charAt, false)) {
                    sb.append(charAt);
                }
            }
            result = sb;
        } else {
            result = "";
        }
        return result;
    }
}
