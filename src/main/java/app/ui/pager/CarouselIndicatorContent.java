/*
 * Stores the arguments of one CarouselIndicators call and replays that call each time it is
 * invoked with a composer and an Integer. The stored changedFlags pass through h_2.J with bit 0
 * set, and the call returns k_2.a.
 */
package app.ui.pager;

import Ik.n_2;

import O.h_2;

import Z.i;

import androidx.compose.runtime.d_2;

import com.velvevex.common.v2.composecarouselslider.CarouselAutoSliderKt;

import collections.k_2;

public final class CarouselIndicatorContent implements n_2 {
    public final i modifier;
    public final int itemCount;
    public final int selectedIndex;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final int changedFlags;

    public CarouselIndicatorContent(i modifier, int itemCount, int selectedIndex, long backgroundColor, long contentColor, float elevation, int changedFlags) {
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.selectedIndex = selectedIndex;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a d_2 or the cast throws; the getClass() call on the next line makes a null
        // obj2 throw NullPointerException and a non-Integer one throw ClassCastException, and its
        // value is otherwise unused.
        d_2 composer = (d_2) obj;
        ((Integer) obj2).getClass();
        // changedFlags | 1 sets bit 0 before h_2.J sees it: a stored 6 is passed as 7, and a
        // stored 7 stays 7.
        CarouselAutoSliderKt.CarouselIndicators(modifier, itemCount, selectedIndex, backgroundColor, contentColor, elevation, composer, h_2.J(changedFlags | 1));
        return k_2.a;
    }
}
