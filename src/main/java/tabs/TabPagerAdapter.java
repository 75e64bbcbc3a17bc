/*
 * Supplies the fragments for a two-page ViewPager2, choosing the page set by the mode fixed at
 * construction. getItemCount is 2 in every mode.
 */
package tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velvevex.categories.R;
import java.util.Arrays;
import java.util.List;

import com.velvevex.categories.ui.brand.BrandFragment;
import com.velvevex.categories.ui.category.layerone.CategoryLayerOneFragment;
import com.telvonia.v2.search.ui.barcode.BarcodeScreenType;
import com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberFragment;
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

// Mode 0 pages the category and brand tabs, any other mode the barcode scanner and barcode number tabs.
public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Read on each call of getItemCount and createFragment; 0 picks the category and brand pages.
     */
    public final int mode;
    /** The category and brand tabs' titles, which BaseCategoryBrandFragment puts on its tabs. */
    public final List<String> tabList;

    public TabPagerAdapter(Fragment fragment, int mode) {
        super(fragment);
        this.mode = mode;
        // Built in every mode, so the category and brand strings are looked up even for the
        // barcode pages.
        tabList = Arrays.asList(fragment.getString(R.string.tab_categories), fragment.getString(R.string.tab_brands));
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.mode) {
            case 0:
                // Position 1 is the brand page. Any other position, including out-of-range ones,
                // yields the category page.
                if (position == 1) {
                    return new BrandFragment();
                }
                CategoryLayerOneFragment categoryLayerOneFragment = new CategoryLayerOneFragment();
                // The category page always gets an empty Bundle as its arguments, never null.
                Bundle bundle = new Bundle();
                categoryLayerOneFragment.setArguments(bundle);
                return categoryLayerOneFragment;
            default:
                BarcodeScreenType barcodeScreenType = BarcodeScreenType.BARCODE_SCANNER;
                // Position 0 is the scanner and 1 the number entry. Anything else throws; for
                // example, position 2 gives "Undefined tab index: 2".
                if (position == 0) {
                    return new SearchWithBarcodeScannerFragment();
                }
                if (position != 1) {
                    throw new IllegalArgumentException("Undefined tab index: " + position);
                }
                return new SearchWithBarcodeNumberFragment();
        }
    }
}
