/*
 * Loads a raw, drawable or mipmap resource as a GifDrawable and places it on a GifImageView as
 * image or background. Returns true only when the drawable was set. Null resources, an unsupported
 * type, an undecodable resource or a missing id all return false, and neither caught exception
 * type escapes.
 */
package app.gif;

import android.content.res.Resources;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public abstract class GifResourceLoader {

    public static final List SUPPORTED_RESOURCE_TYPES = Arrays.asList("raw", "drawable", "mipmap");

    public static boolean setGifFromResource(GifImageView gifImageView, boolean z, int i) {
        Resources resources = gifImageView.getResources();
        if (resources == null) {
            return false;
        }
        try {
            String resourceTypeName = resources.getResourceTypeName(i);
            if (!SUPPORTED_RESOURCE_TYPES.contains(resourceTypeName)) {
                return false;
            }
            GifDrawable drawable = new GifDrawable(resources, i);
            // z picks setImageDrawable for true and setBackground for false, matching what
            // GifAttributes passes for src and background.
            if (z) {
                gifImageView.setImageDrawable(drawable);
            } else {
                gifImageView.setBackground(drawable);
            }
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
