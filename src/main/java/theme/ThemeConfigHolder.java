/*
 * One shared ColorScheme, built at class load from eighteen AppColors constants passed by
 * position, so reordering the arguments changes which colour fills each role.
 * ThemeProvider.getColorScheme hands out this same instance.
 */
package theme;

import app.theme.AppColors;
import ui.font.ColorScheme;

public abstract class ThemeConfigHolder {
    public static final ColorScheme themeConfig = new ColorScheme(AppColors.primaryBlue, AppColors.secondaryBlue, AppColors.darkNavy, AppColors.orangeAccent, AppColors.yellowAccent, AppColors.white, AppColors.redAlert, AppColors.pinkBackground, AppColors.peachBackground, AppColors.grayMedium, AppColors.grayPale, AppColors.whiteOnPrimary, AppColors.whiteSurface, AppColors.grayLight, AppColors.pureWhite, AppColors.grayBorder, AppColors.backgroundWhite, AppColors.primaryDisabled);
}
