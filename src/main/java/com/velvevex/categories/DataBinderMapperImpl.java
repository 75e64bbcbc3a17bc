/*
 * Turns inflated category and brand layouts into their data-binding objects. The static table maps
 * fourteen layout resource ids to case numbers 1 to 14. getDataBinder looks up the id, requires a
 * tag on the root view, and compares that tag with the expected layout name, then either builds
 * the matching binding or throws IllegalArgumentException. Most cases split the view tree into a
 * slot array with BoundViews.map, pass chosen slots to a constructor, set dirtyFlags, clear tags,
 * store the binding on the root and call invalidateAll. collectDependencies names three further
 * mappers.
 */
package com.velvevex.categories;

import ui.binding.CardImageBinding;
// Kept out: bindings.ConstsFailureHandler (the shimmer placeholders' styling) is declared nowhere, and its calls
// give only the view, not what it sets, so it can't be written (README; app/di/ConstsFailureHandler.kt is another class):
// import bindings.ConstsFailureHandler;
// Kept out: a second copy: the decompiler's name for the search row's binding, built as SearchInputBindingImpl (case 13):
// import app.di.ConstsSuccessHandler;
import ui.binding.LayerThreeItemBindingImpl;
import ui.binding.LayerTwoItemBindingImpl;
import ui.binding.PlainTextBindingImpl;
import ui.binding.ProgressHeaderBindingImpl;
import ui.binding.RecyclerHolderBinding;
import ui.binding.RecyclerListBindingImpl;
import ui.binding.RecyclerOnlyBinding;
import ui.binding.SearchInputBindingImpl;
import ui.binding.SearchTabsBindingImpl;
import ui.binding.ShimmerListBindingImpl;
import ui.binding.SingleTextViewBinding;
import ui.binding.TextWithLabelBindingImpl;
import ui.binding.TitleBindingImpl;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

import app.ui.text.BaseSource;
import app.categories.layertwo.CategorySearchViewModel;

import com.velvevex.common.BoundViews;

import androidx.databinding.InverseBindingListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telvonia.uicomponents.searchbox.SearchBoxView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static initializer and only read afterwards; both getDataBinder overloads
     * use it to tell these layouts from all others.
     */
    public static final SparseIntArray layoutIds;

    // Maps layout resource ids to the binding kinds handled below.
    static {
        // The capacity of 14 matches the entries below. The values 1 to 14 are the case labels in
        // getDataBinder, and SparseIntArray.get returns 0 for an id that is not present.
        layoutIds = new SparseIntArray(14);
        // Example: inflating categories_main_item yields its resource id, which maps to 1 and so
        // to the LayerTwoItemBindingImpl case.
        DataBinderMapperImpl.layoutIds.put(R.layout.categories_main_item, 1);
        DataBinderMapperImpl.layoutIds.put(R.layout.categories_sub_item, 2);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_base_category_brand, 3);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_brand, 4);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_category_layer_two, 5);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_alphabet, 6);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_alphabet_view, 7);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_banner, 8);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_banner_view, 9);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_by_word, 10);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_by_word_view, 11);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_description, 12);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_search, 13);
        // The numbers must stay in step with the case labels; renumbering an entry without its
        // case would build the wrong binding or none at all.
        DataBinderMapperImpl.layoutIds.put(R.layout.item_brand_text, 14);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 3 matches the three mappers added: the library's base adapters mapper, then the
        // mappers in the common and core packages.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.velvevex.common.DataBinderMapperImpl());
        arrayList.add(new com.velvevex.core.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // The layout id parameter is overwritten with its case number; an id not in the table
        // yields 0, skips the switch and ends in the final return null.
        i = DataBinderMapperImpl.layoutIds.get(i);
        if (i > 0) {
            Object object = view.getTag();
            // For any known layout, a root without a tag fails with RuntimeException before the
            // tag text is compared.
            if (object == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (i) {
                // Not reached for values from the table, which all lie between 1 and 14; it would
                // fall through to return null.
                default: {
                    break;
                }
                case 14: {
                    // Each case compares the tag with the layout name plus the _0 suffix; a tag
                    // for another layout or variant is rejected below.
                    if ("layout/item_brand_text_0".equals(object)) {
                        // Two slots: slot 1 becomes the binding's text view, and slot 0 is the
                        // RelativeLayout whose tag is cleared below.
                        Object[] bindings = BoundViews.map(view, 2, null, null);
                        TextView textView = (TextView) bindings[1];
                        PlainTextBindingImpl binding = new PlainTextBindingImpl(null, view, textView);
                        // -1L sets all 64 bits of the mask, so every expression in the binding
                        // counts as changed before the first bind.
                        binding.dirtyFlags = -1L;
                        binding.textView.setTag(null);
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // Keyed under R.id.dataBinding, so the binding can be fetched back from
                        // the root view without using the view's plain tag.
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll marks the whole binding dirty and requests a rebind, so
                        // the views receive their first values on the next pending-binding pass.
                        binding.invalidateAll();
                        return binding;
                    }
                    // The message carries the received tag, which shows the layout that was
                    // actually inflated when the tags do not match.
                    throw new IllegalArgumentException("The tag for item_brand_text is invalid. Received: " + object);
                }
                // The search row's binding (the decompiler named its Impl ConstsSuccessHandler, the
                // start's Firestore handler); its layout has no view ids.
                case 13: {
                    if ("layout/item_brand_search_0".equals(object)) {
                        Object[] bindings = BoundViews.map(view, 2, null, null);
                        // Slot 1 holds the edit text given to the binding; in this case only slot
                        // 0's LinearLayout has its tag cleared.
                        EditText searchText = (EditText) bindings[1];
                        SearchInputBindingImpl binding = new SearchInputBindingImpl(null, view, searchText);
                        // As in every slot-array case, the mask is set before the root tag is
                        // stored and invalidateAll runs, so the first rebind covers every
                        // expression.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_brand_search is invalid. Received: " + object);
                }
                case 12: {
                    if ("layout/item_brand_description_0".equals(object)) {
                        // This binding is built from the root view alone, so this method sets no
                        // slot array, dirty mask or root tag for it.
                        return new TitleBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_brand_description is invalid. Received: " + object);
                }
                case 11: {
                    if ("layout/item_brand_by_word_view_0".equals(object)) {
                        // A single slot: index 0 is the RecyclerView, which the binding keeps as
                        // recyclerView and whose tag is cleared next.
                        RecyclerView recyclerView = (RecyclerView) BoundViews.map(view, 1, null, null)[0];
                        RecyclerHolderBinding binding = new RecyclerHolderBinding(null, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        // Example: item_brand_by_word_view maps to 11, its single slot holds the
                        // list, and the root receives the RecyclerHolderBinding under
                        // R.id.dataBinding.
                        binding.recyclerView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_brand_by_word_view is invalid. Received: " + object);
                }
                case 10: {
                    if ("layout/item_brand_by_word_0".equals(object)) {
                        // Same shape as case 12: only the root view is passed on.
                        return new TextWithLabelBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_brand_by_word is invalid. Received: " + object);
                }
                case 9: {
                    if ("layout/item_brand_banner_view_0".equals(object)) {
                        RecyclerView recyclerView = (RecyclerView) BoundViews.map(view, 1, null, null)[0];
                        // Same single-slot shape as case 11, but the list goes to a
                        // RecyclerOnlyBinding.
                        RecyclerOnlyBinding binding = new RecyclerOnlyBinding(null, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        binding.recyclerView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_brand_banner_view is invalid. Received: " + object);
                }
                case 8: {
                    if ("layout/item_brand_banner_0".equals(object)) {
                        // CardImageBinding likewise takes just the root view.
                        return new CardImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_brand_banner is invalid. Received: " + object);
                }
                case 7: {
                    if ("layout/item_brand_alphabet_view_0".equals(object)) {
                        Object viewsWithIds = RecyclerListBindingImpl.viewIds;
                        // Two slots, with RecyclerListBindingImpl.viewIds as the last argument;
                        // slot 1 is the list handed to the binding, and slot 0 is the LinearLayout
                        // whose tag is cleared.
                        Object[] bindings = BoundViews.map(view, 2, null, RecyclerListBindingImpl.viewIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        RecyclerListBindingImpl binding = new RecyclerListBindingImpl(null, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_brand_alphabet_view is invalid. Received: " + object);
                }
                case 6: {
                    if ("layout/item_brand_alphabet_0".equals(object)) {
                        // One slot, cast to AppCompatTextView, which the binding stores as
                        // textView.
                        AppCompatTextView textView = (AppCompatTextView) BoundViews.map(view, 1, null, null)[0];
                        SingleTextViewBinding binding = new SingleTextViewBinding(null, view, textView);
                        binding.dirtyFlags = -1L;
                        binding.textView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_brand_alphabet is invalid. Received: " + object);
                }
                case 5: {
                    if ("layout/fragment_category_layer_two_0".equals(object)) {
                        Object includes = ProgressHeaderBindingImpl.includedLayouts;
                        // Nine slots, 0 to 8. Slot 4 is the included progress_view's binding, not a
                        // plain view.
                        Object[] bindings = BoundViews.map(view, 9, ProgressHeaderBindingImpl.includedLayouts, ProgressHeaderBindingImpl.viewIds);
                        // Slot use in this layout: 1 is the title text, 2 and 7 are images, 4 is
                        // the included app bar's binding and 8 is the list; 5 and 6 are cast to
                        // RelativeLayout, and 0 and 3 only have their tags cleared.
                        AppCompatImageView iconImage = (AppCompatImageView) bindings[2];
                        AppCompatImageView actionImage = (AppCompatImageView) bindings[7];
                        RecyclerView recyclerView = (RecyclerView) bindings[8];
                        RelativeLayout listLayout = (RelativeLayout) bindings[6];
                        RelativeLayout headerLayout = (RelativeLayout) bindings[5];
                        MaterialTextView titleText = (MaterialTextView) bindings[1];
                        // Casting slot 4 requires the included layout to have produced a
                        // RelativeLayoutBindingImpl; any other class throws ClassCastException.
                        RelativeLayoutBindingImpl appBar = (RelativeLayoutBindingImpl) bindings[4];
                        ProgressHeaderBindingImpl binding = new ProgressHeaderBindingImpl(null, view, iconImage, actionImage, recyclerView, titleText, appBar);
                        // Two-way title: the title's text goes back into the view model's
                        // headerText.
                        binding.adapter = new InverseBindingListener() {
                            @Override
                            public void onChange() {
                                // Runs when the title view reports a text change. Example: with a
                                // view model whose headerText is set, the new text becomes
                                // headerText's value; with no view model yet, or a null
                                // headerText, the text is dropped.
                                String text = BaseSource.getTextString(binding.titleView);
                                CategorySearchViewModel viewModel = binding.viewModel;
                                if (viewModel != null && viewModel.getHeaderText() != null) {
                                    viewModel.getHeaderText().setValue(text);
                                }
                            }
                        };
                        binding.dirtyFlags = -1L;
                        // leftIcon and titleView are fields of the new binding, so their tags are
                        // cleared through it rather than through the slot array.
                        binding.leftIcon.setTag(null);
                        ((RelativeLayout) bindings[0]).setTag(null);
                        ((FrameLayout) bindings[3]).setTag(null);
                        binding.titleView.setTag(null);
                        // The included binding keeps its own root tag; the container binding
                        // drives its lifecycle owner and pending bindings.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_layer_two is invalid. Received: " + object);
                }
                case 4: {
                    if ("layout/fragment_brand_0".equals(object)) {
                        Object includes = ShimmerListBindingImpl.includedLayouts;
                        Object[] bindings = BoundViews.map(view, 30, ShimmerListBindingImpl.includedLayouts, ShimmerListBindingImpl.viewIds);
                        // Of the 30 slots, 27 is the included header binding, 28 the list and 29
                        // the shimmer layout; only these reach the constructor, and slots 0 and 1
                        // have their tags cleared.
                        RecyclerView recyclerView = (RecyclerView) bindings[28];
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[29];
                        // The cast expects slot 27's included layout to have produced an
                        // AppBarBinding.
                        AppBarBinding headerBinding = (AppBarBinding) bindings[27];
                        ShimmerListBindingImpl binding = new ShimmerListBindingImpl(null, view, recyclerView, shimmerLayout, headerBinding);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        // Slots 3 to 9, seven in all, go through bindPrimary. A null slot is
                        // skipped rather than passed on.
                        // Kept out: bindings.ConstsFailureHandler (the shimmer placeholders' styling) is declared nowhere and can't be written from these calls (see the imports):
                        // if (bindings[3] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[3]);
                        // }
                        // if (bindings[4] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[4]);
                        // }
                        // if (bindings[5] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[5]);
                        // }
                        // if (bindings[6] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[6]);
                        // }
                        // if (bindings[7] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[7]);
                        // }
                        // if (bindings[8] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[8]);
                        // }
                        // if (bindings[9] != null) {
                            // ConstsFailureHandler.bindPrimary((View) bindings[9]);
                        // }
                        // ((LinearLayout) bindings[2]).setTag(null);
                        // // Slots 10 to 26, seventeen in all, go through bindSecondary. The order is
                        // // 10, then 19 to 26, then 11 to 18, and each null slot is skipped.
                        // if (bindings[10] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[10]);
                        // }
                        // if (bindings[19] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[19]);
                        // }
                        // if (bindings[20] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[20]);
                        // }
                        // if (bindings[21] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[21]);
                        // }
                        // if (bindings[22] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[22]);
                        // }
                        // if (bindings[23] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[23]);
                        // }
                        // if (bindings[24] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[24]);
                        // }
                        // if (bindings[25] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[25]);
                        // }
                        // if (bindings[26] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[26]);
                        // }
                        // if (bindings[11] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[11]);
                        // }
                        // if (bindings[12] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[12]);
                        // }
                        // if (bindings[13] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[13]);
                        // }
                        // if (bindings[14] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[14]);
                        // }
                        // if (bindings[15] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[15]);
                        // }
                        // if (bindings[16] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[16]);
                        // }
                        // if (bindings[17] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[17]);
                        // }
                        // if (bindings[18] != null) {
                            // ConstsFailureHandler.bindSecondary((View) bindings[18]);
                        // }
                        // The included toolbar's containing binding is set by the library's setContainedBinding, which only a subclass reaches:
                        // ViewDataBinding includedBinding = binding.includedBinding;
                        // if (includedBinding != null) {
                            // includedBinding.j = binding;
                        // }
                        view.setTag(R.id.dataBinding, binding);
                        // On this path only slots 0, 1, 27, 28 and 29 are read before the binding
                        // is stored and invalidated.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_brand is invalid. Received: " + object);
                }
                case 3: {
                    if ("layout/fragment_base_category_brand_0".equals(object)) {
                        Object viewsWithIds = SearchTabsBindingImpl.viewIds;
                        // Six slots: 1 is a RelativeLayout, 2 a SearchBoxView, 3 a LinearLayout, 4
                        // a TabLayout and 5 a ViewPager2; the box, tabs and pager go to the
                        // constructor, and slot 0's tag is cleared.
                        Object[] bindings = BoundViews.map(view, 6, null, SearchTabsBindingImpl.viewIds);
                        LinearLayout contentLayout = (LinearLayout) bindings[3];
                        RelativeLayout searchLayout = (RelativeLayout) bindings[1];
                        SearchBoxView searchBox = (SearchBoxView) bindings[2];
                        TabLayout tabLayout = (TabLayout) bindings[4];
                        ViewPager2 viewPager = (ViewPager2) bindings[5];
                        SearchTabsBindingImpl binding = new SearchTabsBindingImpl(null, view, searchBox, tabLayout, viewPager);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_category_brand is invalid. Received: " + object);
                }
                case 2: {
                    if ("layout/categories_sub_item_0".equals(object)) {
                        Object viewsWithIds = LayerThreeItemBindingImpl.viewIds;
                        Object[] bindings = BoundViews.map(view, 3, null, LayerThreeItemBindingImpl.viewIds);
                        View separatorView = (View) bindings[2];
                        RelativeLayout itemLayout = (RelativeLayout) bindings[0];
                        MaterialTextView titleText = (MaterialTextView) bindings[1];
                        // This constructor takes the root view first and null last, whereas the
                        // other constructors here take null first, so the argument order must
                        // follow its own signature.
                        LayerThreeItemBindingImpl binding = new LayerThreeItemBindingImpl(view, separatorView, itemLayout, titleText, null);
                        binding.dirtyFlags = -1L;
                        // Tags are cleared through the binding's container and nameView fields
                        // rather than through the slot array.
                        binding.container.setTag(null);
                        binding.nameView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for categories_sub_item is invalid. Received: " + object);
                }
                case 1: {
                    if ("layout/categories_main_item_0".equals(object)) {
                        Object viewsWithIds = LayerTwoItemBindingImpl.viewIds;
                        // Three slots, as in case 2: 0 is a RelativeLayout, 1 a MaterialTextView
                        // and 2 a plain View, passed to the constructor in the same order as case
                        // 2.
                        Object[] bindings = BoundViews.map(view, 3, null, LayerTwoItemBindingImpl.viewIds);
                        MaterialTextView titleText = (MaterialTextView) bindings[1];
                        View separatorView = (View) bindings[2];
                        RelativeLayout itemLayout = (RelativeLayout) bindings[0];
                        LayerTwoItemBindingImpl binding = new LayerTwoItemBindingImpl(view, separatorView, itemLayout, titleText, null);
                        binding.dirtyFlags = -1L;
                        // Here the cleared fields are divider and nameView, not container and
                        // nameView as in case 2.
                        binding.divider.setTag(null);
                        binding.nameView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for categories_main_item is invalid. Received: " + object);
                }
            }
        }
        // Null signals that this mapper has no binding for the given id.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int n) {
        // Handles layouts bound from several root views; an empty array returns null before the
        // table is consulted.
        if (views.length == 0) {
            return null;
        }
        // A known layout still needs a tag on its first root view; after that check the result is
        // null for every id, because this overload builds no bindings.
        if (DataBinderMapperImpl.layoutIds.get(n) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** No layout tag names were kept with this mapper. */
    @Override
    public final int getLayoutId(String tag) {
        // 0 is also what layoutIds returns for an unknown id, so every tag is treated as unknown
        // here.
        return 0;
    }

    /** No binding variable names were kept with this mapper. */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
