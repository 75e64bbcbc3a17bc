/*
 * Holds a RelativeLayout root with a CircleIndicator and a HackyViewPager; c() from a_2 returns
 * the root, and the indicator and pager are reached by field.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.velvevex.common.hackyviewpager.HackyViewPager;

import me.relex.circleindicator.CircleIndicator;

import o2.a_2;

public final class ViewPagerIndicatorBinding implements a_2 {
    public final RelativeLayout rootView;

    public final CircleIndicator indicator;

    public final HackyViewPager viewPager;

    public ViewPagerIndicatorBinding(RelativeLayout rootView, CircleIndicator indicator, HackyViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
