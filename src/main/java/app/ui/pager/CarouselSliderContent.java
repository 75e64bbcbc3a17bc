/*
 * Captures every argument of one CarouselAutoSlider call, including the content lambda and the
 * onItemSelect callback, and replays the call when invoked with a composer. The stored
 * changedFlags go through h_2.J with bit 0 set, and the result returned is vk.k_2.a.
 */
package app.ui.pager;

import Ik.k_2;
import Ik.n_2;

import O.h_2;

import Z.i;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.internal.a_2;

import com.velvevex.common.v2.composecarouselslider.CarouselAutoSliderKt;

public final class CarouselSliderContent implements n_2 {
    public final i modifier;
    public final long backgroundColor;
    public final a_2 content;
    public final k_2 onItemSelect;
    public final int itemCount;
    public final float spacing;
    public final float padding;
    public final boolean enabled;
    public final int changedFlags;

    public CarouselSliderContent(i modifier, long backgroundColor, a_2 content, k_2 onItemSelect, int itemCount, float spacing, float padding, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.onItemSelect = onItemSelect;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.padding = padding;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to the composer; obj2 is only checked, throwing NullPointerException if null
        // and ClassCastException if it is not an Integer.
        d_2 composer = (d_2) obj;
        ((Integer) obj2).getClass();
        a_2 composableLambda = this.content;
        // The eight stored values are passed in field order, followed by the composer; bit 0 of
        // changedFlags is set first, so a stored 0 becomes 1.
        CarouselAutoSliderKt.CarouselAutoSlider(modifier, backgroundColor, composableLambda, onItemSelect, itemCount, spacing, padding, enabled, composer, h_2.J(changedFlags | 1));
        return vk.k_2.a;
    }
}
