/*
 * Fills, once at class load, an array sized to DeepLinkType.values(). Twelve constants get labels
 * 1 to 12 in the order listed, and every other constant keeps 0, so it matches no case.
 */
package deeplink;

import com.velvevex.repository.model.enums.DeepLinkType;

// Maps DeepLinkType ordinals to switch case labels.
public abstract class DeepLinkSwitchMap {
    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$DeepLinkType;

    static {
        // Sized by the current constant count, so an added constant only gets a 0 slot rather than
        // an out-of-bounds index.
        int[] map = new int[DeepLinkType.values().length];
        try {
            // For example, if HOME had ordinal 3, map[3] would become 1, and a switch on that
            // value would jump to its first case.
            map[DeepLinkType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.ALLCAMPAIGN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.SECPOLICY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.CART_DETAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.RESETPASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.WEBURL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.EXTERNAL_WEB_URL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.LISTING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.ORDER_DETAIL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.PRODUCT_DETAIL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.CART.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkType.CAMPAIGNDETAIL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$repository$model$enums$DeepLinkType = map;
    }
}
