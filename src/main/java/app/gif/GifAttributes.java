/*
 * Reads GIF view attributes: a flag, an int that defaults to -1, and the src and background
 * resource ids. Building from XML also tries to load those resources as GIFs into the view, so an
 * id stays nonzero only where that load failed. The no-argument constructor gives the same
 * defaults without a view.
 */
package app.gif;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

public final class GifAttributes {

    public final boolean enabledFlag;
    public final int intAttr;
    public final int srcResId;
    public final int backgroundResId;

    public GifAttributes() {
        this.enabledFlag = false;
        this.intAttr = -1;
        this.srcResId = 0;
        this.backgroundResId = 0;
    }

    public GifAttributes(GifImageView gifImageView, AttributeSet attrs) {
        TypedArray styledAttributes = gifImageView.getContext().obtainStyledAttributes(attrs, GifStyleable.STYLEABLE_ATTRS, 0, 0);
        // Indices 0 and 1 follow the order of GifStyleable.STYLEABLE_ATTRS, so that array and
        // these reads must change together.
        this.enabledFlag = styledAttributes.getBoolean(0, false);
        this.intAttr = styledAttributes.getInt(1, -1);
        // Recycled right after the two reads; the TypedArray must not be touched after this.
        styledAttributes.recycle();
        this.srcResId = resolveResourceId(gifImageView, attrs, true);
        this.backgroundResId = resolveResourceId(gifImageView, attrs, false);
    }

    // Returns the resource id only when it is a supported type that could not be loaded as a GIF.
    public static int resolveResourceId(GifImageView gifImageView, AttributeSet attributeSet, boolean z) {
        // An absent attribute returns the default 0, and any id of 0 or below ends in 0.
        int attributeResourceValue = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", z ? "src" : "background", 0);
        if (attributeResourceValue <= 0) {
            return 0;
        }
        String resourceTypeName = gifImageView.getResources().getResourceTypeName(attributeResourceValue);
        // A successful load returns 0 but has already set the image or background as a side
        // effect. An unsupported type such as a layout returns 0 without any load.
        return (!GifResourceLoader.SUPPORTED_RESOURCE_TYPES.contains(resourceTypeName) || GifResourceLoader.setGifFromResource(gifImageView, z, attributeResourceValue)) ? 0 : attributeResourceValue;
    }
}
