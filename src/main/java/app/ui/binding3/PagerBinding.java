/*
 * Groups a LinearLayoutCompat root and a HackyViewPager under the o2.a_2 interface, whose c method
 * returns the root layout rather than the pager.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velvevex.common.hackyviewpager.HackyViewPager;

public final class PagerBinding implements o2.a_2 {
    public final LinearLayoutCompat rootView;
    public final HackyViewPager viewPager;

    public PagerBinding(LinearLayoutCompat linearLayoutCompat, HackyViewPager hackyViewPager) {
        this.rootView = linearLayoutCompat;
        this.viewPager = hackyViewPager;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
