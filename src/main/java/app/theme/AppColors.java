/*
 * Fixed Compose colors for the app theme, each built once at class load as a packed Color long;
 * the last one is derived from primaryBlue.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    /**
     * ColorKt.Color(long) reads the low 32 bits of its argument as ARGB, which is why these
     * values, larger than an int can hold, are passed as longs.
     */
    public static final long primaryBlue = ColorKt.Color(4285164138L);
    public static final long secondaryBlue = ColorKt.Color(4282861383L);
    public static final long darkNavy = ColorKt.Color(4280690214L);
    public static final long orangeAccent = ColorKt.Color(4294929420L);
    public static final long yellowAccent = ColorKt.Color(4294959822L);
    /**
     * white, whiteSurface and whiteOnPrimary are built from the same argument, so they are equal
     * values under three names.
     */
    public static final long white = ColorKt.Color(4294967295L);
    public static final long redAlert = ColorKt.Color(4294905615L);
    public static final long pinkBackground = ColorKt.Color(4294701298L);
    public static final long peachBackground = ColorKt.Color(4294368994L);
    public static final long whiteSurface = ColorKt.Color(4294967295L);
    public static final long whiteOnPrimary = ColorKt.Color(4294967295L);
    public static final long grayLight = ColorKt.Color(4242398685L);
    public static final long grayMedium = ColorKt.Color(4284328966L);
    public static final long grayPale = ColorKt.Color(4292866773L);
    public static final long pureWhite = ColorKt.Color(16777215);
    public static final long grayBorder = ColorKt.Color(4293479963L);
    public static final long backgroundWhite = ColorKt.Color(4294554163L);
    public static final long greenSuccess = ColorKt.Color(4281696779L);
    public static final long greenDark = ColorKt.Color(4282427944L);
    /**
     * Keeps bits 48–55, 40–47 and 32–39 of primaryBlue, where a Compose sRGB Color stores red,
     * green and blue, and sets alpha to (int)(0.54 × 255 + 0.5) = (int)138.2 = 138. It must stay
     * below primaryBlue, because static fields initialize in text order.
     */
    public static final long primaryDisabled = ColorKt.Color((int) (primaryBlue >>> 48) & 0xFF, (int) (primaryBlue >>> 40) & 0xFF, (int) (primaryBlue >>> 32) & 0xFF, (int) (0.54f * 255.0f + 0.5f));
}
