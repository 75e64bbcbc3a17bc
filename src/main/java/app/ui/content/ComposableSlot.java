/*
 * Composable slot that draws a carousel of items with a content callback, selected by kind. Kind 0
 * draws ProductCarousel and kind 2 draws CategoryCarousel. Kind 1 and any other value wrap a new
 * slot of kind 0 or 2 in a remembered lambda with a fixed key, then place it in a Container. Every
 * branch skips drawing and calls O() when the change bits allow it.
 */
package app.ui.content;

import androidx.compose.runtime.d_2;

import app.helpers.CategoryUtils;
import app.ui.helpers3.ComposeWidgets;
import app.util2.ComposableLambdaHelper;
import app.util3.LocationUtilsKt;

import functions.Callback;
import functions.TwoArgCallback;

import java.util.List;

public final class ComposableSlot implements TwoArgCallback {
    public final int kind;
    public final List items;

    public final Callback content;

    public ComposableSlot(List items, Callback content, int kind) {
        this.kind = kind;
        this.items = items;

        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        d_2 $composer = (d_2) o;
        // Mask 0xb keeps bits 1, 2 and 8. Example: changed 2 gives 2, so it may skip; changed 3
        // gives 3, so it draws.
        int $changed = ((Number) o2).intValue();
        switch (kind) {
            case 0: {
                // Nothing changed and the composer may skip: jump to the end of the group
                if (($changed & 0xb) == 2 && $composer.C()) {
                    $composer.O();
                } else {
                    ComposeWidgets.ProductCarousel(8, content, null, (d_2) $composer, items);
                }
                break;
            }
            case 1: {
                if (($changed & 0xb) == 2 && $composer.C()) {
                    $composer.O();
                } else {
                    // Each wrapper passes its own fixed key, keeping the two remembered lambdas
                    // apart.
                    LocationUtilsKt.Container(ComposableLambdaHelper.rememberComposableLambda($composer, 430299513, new ComposableSlot(items, content, 0)), $composer, 6);
                }
                break;
            }
            case 2: {
                if (($changed & 0xb) == 2 && $composer.C()) {
                    $composer.O();
                } else {
                    CategoryUtils.CategoryCarousel(8, content, null, $composer, items);
                }
                break;
            }
            default: {
                if (($changed & 0xb) == 2 && $composer.C()) {
                    $composer.O();
                } else {
                    // The local copies the field, and the inner kind 2 slot receives the same
                    // items and callback.
                    Callback content = this.content;
                    LocationUtilsKt.Container(ComposableLambdaHelper.rememberComposableLambda($composer, -765173395, new ComposableSlot(items, content, 2)), $composer, 6);
                }
                break;
            }
        }
        return vk.k_2.a;
    }
}
