package theme;

import ui.font.BaseFontFamily;
import fonts.FontResources;

public abstract class PaletteHolder {
    /**
     * Built once. Weights are passed in the order regular, medium, semi-bold, bold.
     */
    public static final BaseFontFamily palette = new BaseFontFamily(FontResources.regular, FontResources.medium, FontResources.semiBold, FontResources.bold);
}
