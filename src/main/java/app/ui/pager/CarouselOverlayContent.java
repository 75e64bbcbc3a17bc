/*
 * Replays one IndicatorDot call with its stored modifier, spacing, background colour and flags
 * each time it is invoked with a composer.
 */
package app.ui.pager;

import Ik.n_2;

import O.h_2;

import Z.i;

import androidx.compose.runtime.d_2;

import com.velvevex.common.v2.composecarouselslider.CarouselAutoSliderKt;

import collections.k_2;

public final class CarouselOverlayContent implements n_2 {
    public final i modifier;
    public final float spacing;
    public final long backgroundColor;
    public final int changedFlags;

    public CarouselOverlayContent(i modifier, float spacing, long backgroundColor, int changedFlags) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails unless obj is a d_2, and the next line throws if obj2 is null or not an
        // Integer.
        d_2 composer = (d_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changedFlags is forced on before h_2.J, so a stored 4 is passed as 5.
        CarouselAutoSliderKt.IndicatorDot(modifier, spacing, backgroundColor, composer, h_2.J(changedFlags | 1));
        return k_2.a;
    }
}
