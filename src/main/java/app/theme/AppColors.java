package app.theme;

import f0.D_2;
import f0.r_2;

/**
 * `white`, `whiteSurface` and `whiteOnPrimary` share one literal but are separate constants.
 * Changing one leaves the others unchanged.
 */
public abstract class AppColors {
    public static final long primaryBlue = D_2.c(4285164138L);
    public static final long secondaryBlue = D_2.c(4282861383L);
    public static final long darkNavy = D_2.c(4280690214L);
    public static final long orangeAccent = D_2.c(4294929420L);
    public static final long yellowAccent = D_2.c(4294959822L);
    public static final long white = D_2.c(4294967295L);
    public static final long redAlert = D_2.c(4294905615L);
    public static final long pinkBackground = D_2.c(4294701298L);
    public static final long peachBackground = D_2.c(4294368994L);
    public static final long whiteSurface = D_2.c(4294967295L);
    public static final long whiteOnPrimary = D_2.c(4294967295L);
    public static final long grayLight = D_2.c(4242398685L);
    public static final long grayMedium = D_2.c(4284328966L);
    public static final long grayPale = D_2.c(4292866773L);
    /**
     * Unlike its neighbours, `pureWhite` is built from an int through a different factory.
     */
    public static final long pureWhite = D_2.b(16777215);
    public static final long grayBorder = D_2.c(4293479963L);
    public static final long backgroundWhite = D_2.c(4294554163L);
    public static final long greenSuccess = D_2.c(4281696779L);
    public static final long greenDark = D_2.c(4282427944L);
    /**
     * This must stay below `primaryBlue`, because static fields initialize in textual order. It
     * applies 0.54f to `primaryBlue`.
     */
    public static final long primaryDisabled = r_2.b(primaryBlue, 0.54f);
}
