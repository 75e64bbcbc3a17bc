/*
 * Builds Android toasts from a custom inflated layout: a nine-patch frame tinted with the
 * background colour, an icon tinted with the text colour, and condensed text. makeIconToast and
 * makeTextToast pick an icon and colours from resources, and both go through makeToast. Static
 * constants fix tinting, queueing, text size and position, and lastToast is the only mutable
 * shared state.
 */
package toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.ui.text.BaseSource;
import com.velvevex.telvonia.R;

public abstract class ToastHelper {
    /**
     * Style 0 is Typeface.NORMAL. The typeface is created once and reused for every toast.
     */
    public static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", 0);
    // When false, a new toast cancels the previously shown one.
    public static final boolean allowQueue = true;
    /**
     * Here and in xOffset and yOffset, -1 means keep the value the platform Toast already has.
     */
    public static final int gravityOverride = -1;
    public static Toast lastToast = null;
    public static final int textSizeSp = 16;
    public static final boolean tintIcon = true;
    public static final int xOffset = -1;
    public static final int yOffset = -1;

    public static Toast makeIconToast(Context context, CharSequence charSequence, int duration) {
        return makeToast(context, charSequence, BaseSource.getDrawable(context, R.drawable.ic_toast_icon), ContextCompat.getColor(context, R.color.toast_icon_background), ContextCompat.getColor(context, R.color.toast_text_color), duration);
    }

    /**
     * The caller still has to call show() on the returned toast, because nothing here displays it.
     */
    public static Toast makeToast(Context context, CharSequence charSequence, Drawable drawable, int backgroundColor, int textColor, int duration) {
        // Created with empty text because the message is shown by the custom view set below, not
        // by the toast's own text.
        Toast makeText = Toast.makeText(context, "", duration);
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.toast_view, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.toast_container);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_image);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        boolean tint = tintIcon;
        // Cast to NinePatchDrawable, so a resource of another type throws ClassCastException.
        // SRC_IN keeps the frame's shape and replaces its colour.
        Drawable drawable2 = (NinePatchDrawable) BaseSource.getDrawable(context, R.drawable.toast_frame);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        drawable2.setColorFilter(backgroundColor, mode);
        view.setBackground(drawable2);
        // A null icon is rejected with IllegalArgumentException before any text is set.
        if (drawable != null) {
            if (tint) {
                drawable.setColorFilter(textColor, mode);
            }
            imageView.setBackground(drawable);
        } else {
            throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
        }
        textView.setText(charSequence);
        textView.setTextColor(textColor);
        textView.setTypeface(condensedTypeface);
        // In sp, so the 16 scales with the user's font-size
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSizeSp);
        makeText.setView(view);
        if (!allowQueue) {
            Toast toast = lastToast;
            if (toast != null) {
                toast.cancel();
            }
            lastToast = makeText;
        }
        // With the -1 defaults, each value is read back from the toast, so setGravity reapplies
        // the platform's own gravity and offsets.
        int gravity = gravityOverride;
        if (gravity == -1) {
            gravity = makeText.getGravity();
        }
        int x = xOffset;
        if (x == -1) {
            x = makeText.getXOffset();
        }
        int y = yOffset;
        if (y == -1) {
            y = makeText.getYOffset();
        }
        makeText.setGravity(gravity, x, y);
        return makeText;
    }

    public static Toast makeTextToast(Context context, String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        return makeToast(context, message, BaseSource.getDrawable(context, R.drawable.ic_toast_text), ContextCompat.getColor(context, R.color.toast_text_background), ContextCompat.getColor(context, R.color.toast_text_color), 0);
    }
}
