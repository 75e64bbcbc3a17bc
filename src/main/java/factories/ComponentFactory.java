/*
 * Produces one object per invoke call, chosen by the variant fixed at construction, so one
 * NoArgAction class serves as many separate factories. Variants 0 to 2 assemble vector icons node
 * by node and return the built ImageVector; most later ones return a new adapter, listener or
 * tracker, while 13 to 15 throw and any number outside 0 to 28 gets the default adapter. Only the
 * final variant field is kept, so nothing is cached between calls; the icon holders wrap instances
 * in a lazy to build each icon once.
 */
package factories;

import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.facets.ProductInfoFacetsView;
import com.telvonia.v2.pdp.ui.promotions.ProductPromotionsView;
import com.telvonia.v2.pdp.ui.recommendation.ProductDetailRecommendedWidgetsView;
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.ProductDetailReviewView;
import com.telvonia.v2.productreview.ui.form.ratingstar.RatingStarView;
import com.telvonia.v2.search.ui.suggestion.autocomplete.SearchAutoCompleteView;
import com.telvonia.v2.search.ui.suggestion.elledex.ElleDexView;
import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemsView;
import com.telvonia.v2.productreview.ui.form.ratingstar.RatingStarAdapter;
import com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsAdapter;
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.facets.ProductInfoFacetsAdapter;
import com.telvonia.v2.pdp.ui.promotions.ProductPromotionsAdapter;
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaAdapter;
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.ProductReviewSliderAdapter;
import com.telvonia.v2.search.ui.suggestion.autocomplete.SearchAutoCompleteAdapter;
import com.telvonia.v2.search.ui.suggestion.elledex.ElleDexAdapter;
import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemAdapter;
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter;
import com.useinsider.insider.Insider;

import analytics2.WishlistTracker;
import app.api.InfiniteScrollListener;
import app.ui.base.ItemDiffCallback;
import flow.FlowFactory;
import daldanex.DaldaNexAdapter;
import lists.ListItemCallbacks;
import payment.PaymentDescriptionAdapter;
import payment.PaymentTypeAdapter;
import pdp.PdpItemCallbacks;
import productinfo.ProductInfoItemCallbacks;
import results.ResultAdapter;
import sections.SectionAdapter;

import functions.NoArgAction;

import graphics.ColorUtils;
import graphics.Palette;
import graphics.SolidColor;

import path.PathBuilder;

import vector.CloseNode;
import vector.CurveToNode;
import vector.HorizontalToNode;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineToNode;
import vector.MoveToNode;
import vector.RelativeHorizontalToNode;
import vector.RelativeLineToNode;
import vector.RelativeMoveToNode;
import vector.RelativeVerticalToNode;
import vector.VectorDefaults;
import vector.VerticalToNode;

import collections.Unit;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class ComponentFactory implements NoArgAction {
    // selects which object invoke() creates
    public final int variant;

    /**
     * Any int is accepted unchecked; invoke sends negatives and numbers above 28 to the default
     * branch.
     */
    public ComponentFactory(int i) {
        this.variant = i;
    }

    /**
     * Each case returns or throws, so no case falls through; callers cast the Object result to
     * what their variant builds, as EmpbroideryIconHolder casts variant 1 to ImageVector.
     */
    @Override
    public final Object invoke() {
        ImageVector imageVector;
        switch (this.variant) {
            case 0:
                // Variant 0 is one filled path: a circle with an X inside, every coordinate
                // between 1 and 24.
                ImageVectorBuilder cancelVector = new ImageVectorBuilder("circlecancel", 23.0f, 23.0f, 25.0f, 25.0f, 0L, 0, false, 224);
                // This group is paired with the clearGroup call just before build, as in variant
                // 2.
                cancelVector.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, VectorDefaults.emptyPath);
                SolidColor cancelFill = new SolidColor(ColorUtils.fromArgb(4289967027L));
                PathBuilder cancelPath = new PathBuilder(4);
                // The outer circle is two arcs of radius 11.5: a large arc from (12.5, 1) to (24,
                // 12.5), then a small one back; both points lie 11.5 from (12.5, 12.5), so
                // together they close a full circle around it.
                cancelPath.moveTo(12.5f, 1.0f);
                cancelPath.arcTo(11.5f, 11.5f, true, false, 24.0f, 12.5f);
                cancelPath.arcTo(11.5f, 11.5f, false, false, 12.5f, 1.0f);
                cancelPath.close();
                // Same list object as cancelPath.nodes, not a copy, so the direct adds below and
                // the final addPath all use the builder's node list.
                ArrayList cancelNodes = cancelPath.nodes;
                // Under SVG path rules a relative move after close starts from the subpath's first
                // point (12.5, 1), so this lands at (16.875, 15.791), one tip of the X.
                cancelNodes.add(new RelativeMoveToNode(4.375f, 14.791f));
                // Arcs of radius 0.767 round the X's tips: this one steps (-1.084, 1.084) to
                // (15.791, 16.875), then lines run in to (12.5, 13.584) beside the centre.
                cancelPath.arcToRelative(0.767f, 0.767f, true, true, -1.084f, 1.084f);
                cancelPath.lineTo(12.5f, 13.584f);
                cancelPath.lineTo(9.209f, 16.875f);
                cancelPath.arcToRelative(0.767f, 0.767f, true, true, -1.084f, -1.084f);
                cancelPath.lineTo(11.416f, 12.5f);
                cancelPath.lineTo(8.125f, 9.209f);
                // The one absolute arc among the tips, from (8.125, 9.209) to (9.209, 8.125), the
                // same 1.084 step as the relative ones.
                cancelPath.arcTo(0.767f, 0.767f, true, true, 9.209f, 8.125f);
                cancelPath.lineTo(12.5f, 11.416f);
                // From (12.5, 11.416) this reaches (15.791, 8.125); after the last arc and line,
                // close draws the edge from (13.584, 12.5) back to (16.875, 15.791).
                cancelNodes.add(new RelativeLineToNode(3.291f, -3.291f));
                cancelPath.arcToRelative(0.767f, 0.767f, true, true, 1.084f, 1.084f);
                cancelPath.lineTo(13.584f, 12.5f);
                cancelPath.close();
                // Circle and X form a single path painted with cancelFill and no stroke paint.
                ImageVectorBuilder.addPath(cancelVector, cancelNodes, cancelFill, null, 0.0f, 0, 0, 4.0f);
                cancelVector.clearGroup();
                imageVector = cancelVector.build();
                return imageVector;
            case 1:
                // Variant 1 is stroke only: three four-pointed stars with curved sides, every
                // coordinate between 0.5 and 16.75.
                ImageVectorBuilder vector = new ImageVectorBuilder("Empbroidery", 18.0f, 18.0f, 18.0f, 18.0f, 0L, 0, false, 224);
                SolidColor stroke = new SolidColor(Palette.primary);
                EmptyList emptyList = VectorDefaults.emptyPath;
                PathBuilder pathBuilder = new PathBuilder(4);
                // The largest star, centred on (6.125, 8.625), has tips at y 3 and 14.25 and x 0.5
                // and 11.75; each pair of curves between tips bows in toward the centre.
                pathBuilder.moveTo(6.802f, 11.878f);
                pathBuilder.lineTo(6.125f, 14.25f);
                pathBuilder.lineTo(5.448f, 11.878f);
                pathBuilder.curveTo(5.272f, 11.266f, 4.944f, 10.708f, 4.494f, 10.257f);
                pathBuilder.curveTo(4.043f, 9.807f, 3.485f, 9.478f, 2.872f, 9.303f);
                pathBuilder.lineTo(0.5f, 8.625f);
                pathBuilder.lineTo(2.872f, 7.948f);
                pathBuilder.curveTo(3.484f, 7.772f, 4.042f, 7.444f, 4.493f, 6.994f);
                pathBuilder.curveTo(4.943f, 6.543f, 5.272f, 5.985f, 5.447f, 5.372f);
                pathBuilder.lineTo(6.125f, 3.0f);
                pathBuilder.lineTo(6.802f, 5.372f);
                pathBuilder.curveTo(6.978f, 5.984f, 7.306f, 6.542f, 7.756f, 6.993f);
                pathBuilder.curveTo(8.207f, 7.443f, 8.765f, 7.772f, 9.377f, 7.947f);
                pathBuilder.lineTo(11.75f, 8.625f);
                pathBuilder.lineTo(9.378f, 9.302f);
                pathBuilder.curveTo(8.766f, 9.478f, 8.208f, 9.806f, 7.757f, 10.257f);
                pathBuilder.curveTo(7.307f, 10.707f, 6.978f, 11.265f, 6.803f, 11.877f);
                // A new subpath: a smaller star on (13.625, 3.625), tips at y 0.5 and 6.75 and x
                // 10.5 and 16.75.
                pathBuilder.moveTo(13.841f, 5.887f);
                pathBuilder.lineTo(13.625f, 6.75f);
                pathBuilder.lineTo(13.409f, 5.887f);
                pathBuilder.curveTo(13.285f, 5.393f, 13.03f, 4.942f, 12.669f, 4.581f);
                pathBuilder.curveTo(12.309f, 4.221f, 11.858f, 3.965f, 11.363f, 3.841f);
                pathBuilder.lineTo(10.5f, 3.625f);
                pathBuilder.lineTo(11.363f, 3.409f);
                pathBuilder.curveTo(11.858f, 3.285f, 12.309f, 3.029f, 12.669f, 2.669f);
                pathBuilder.curveTo(13.03f, 2.308f, 13.285f, 1.857f, 13.409f, 1.362f);
                pathBuilder.lineTo(13.625f, 0.5f);
                pathBuilder.lineTo(13.841f, 1.362f);
                pathBuilder.curveTo(13.965f, 1.857f, 14.221f, 2.308f, 14.581f, 2.669f);
                pathBuilder.curveTo(14.942f, 3.029f, 15.393f, 3.285f, 15.887f, 3.409f);
                pathBuilder.lineTo(16.75f, 3.625f);
                pathBuilder.lineTo(15.887f, 3.841f);
                pathBuilder.curveTo(15.393f, 3.965f, 14.942f, 4.221f, 14.581f, 4.581f);
                pathBuilder.curveTo(14.221f, 4.942f, 13.965f, 5.393f, 13.841f, 5.887f);
                pathBuilder.close();
                // The third star sits on (12.375, 14.25), each tip 2.5 from the centre.
                pathBuilder.moveTo(12.703f, 15.764f);
                pathBuilder.lineTo(12.375f, 16.75f);
                pathBuilder.lineTo(12.047f, 15.764f);
                pathBuilder.curveTo(11.955f, 15.488f, 11.8f, 15.237f, 11.594f, 15.031f);
                pathBuilder.curveTo(11.388f, 14.825f, 11.137f, 14.67f, 10.861f, 14.578f);
                pathBuilder.lineTo(9.875f, 14.25f);
                pathBuilder.lineTo(10.861f, 13.922f);
                pathBuilder.curveTo(11.137f, 13.83f, 11.388f, 13.675f, 11.594f, 13.469f);
                pathBuilder.curveTo(11.8f, 13.263f, 11.955f, 13.012f, 12.047f, 12.736f);
                pathBuilder.lineTo(12.375f, 11.75f);
                pathBuilder.lineTo(12.703f, 12.736f);
                pathBuilder.curveTo(12.795f, 13.012f, 12.95f, 13.263f, 13.156f, 13.469f);
                pathBuilder.curveTo(13.362f, 13.675f, 13.613f, 13.83f, 13.889f, 13.922f);
                pathBuilder.lineTo(14.875f, 14.25f);
                pathBuilder.lineTo(13.889f, 14.578f);
                pathBuilder.curveTo(13.613f, 14.67f, 13.362f, 14.825f, 13.156f, 15.031f);
                pathBuilder.curveTo(12.95f, 15.237f, 12.795f, 15.488f, 12.703f, 15.764f);
                pathBuilder.close();
                // All three stars are one path, with no fill and the primary palette colour as
                // stroke.
                ImageVectorBuilder.addPath(vector, pathBuilder.nodes, null, stroke, 1.0f, 1, 1, 4.0f);
                imageVector = vector.build();
                return imageVector;
            case 2:
                // Variant 2 strokes four separate paths in the secondary colour: a trapezoid with
                // a lead-in line, two small circles and a crossing pair of lines.
                ImageVectorBuilder builder = new ImageVectorBuilder("InlineAddToCart", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
                // The group gets a square from (0, 0) with relative sides of 20, spanning the
                // whole range the shapes use, where variant 0 gives its group the empty path.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveToNode(0.0f, 0.0f));
                arrayList.add(new RelativeHorizontalToNode(20.0f));
                arrayList.add(new RelativeVerticalToNode(20.0f));
                arrayList.add(new RelativeHorizontalToNode(-20.0f));
                // One shared CloseNode instance ends the square, the trapezoid and both circles.
                CloseNode close = CloseNode.INSTANCE;
                arrayList.add(close);
                builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, arrayList);
                long color = Palette.secondary;
                SolidColor stroke1 = new SolidColor(color);
                EmptyList emptyList2 = VectorDefaults.emptyPath;
                ArrayList arrayList2 = new ArrayList(32);
                // A line from (1.25, 2.5) to (2.708, 2.5) and on to (3.333, 5) leads into the
                // trapezoid with corners (3.333, 5), (5.417, 13.334), (16.25, 13.334) and (18.333,
                // 5).
                arrayList2.add(new MoveToNode(1.25f, 2.5f));
                arrayList2.add(new HorizontalToNode(2.708f));
                arrayList2.add(new LineToNode(3.333f, 5.0f));
                // Restarting the subpath at the point just reached makes close return to (3.333,
                // 5) rather than to (1.25, 2.5), so the lead-in line stays open.
                arrayList2.add(new MoveToNode(3.333f, 5.0f));
                arrayList2.add(new LineToNode(5.417f, 13.334f));
                arrayList2.add(new HorizontalToNode(16.25f));
                arrayList2.add(new LineToNode(18.333f, 5.0f));
                arrayList2.add(new HorizontalToNode(3.333f));
                arrayList2.add(CloseNode.INSTANCE);
                ImageVectorBuilder.addPath(builder, arrayList2, null, stroke1, 1.5f, 1, 1, 4.0f);
                SolidColor stroke2 = new SolidColor(color);
                ArrayList arrayList3 = new ArrayList(32);
                // Four cubic curves trace a circle of radius about 1.25 round (5.416, 16.251)
                // through (6.666, 16.251), (5.416, 15.002) and (4.166, 16.251); arrayList4 repeats
                // it round (16.25, 16.251).
                arrayList3.add(new MoveToNode(5.416f, 17.501f));
                arrayList3.add(new CurveToNode(6.106f, 17.501f, 6.666f, 16.942f, 6.666f, 16.251f));
                arrayList3.add(new CurveToNode(6.666f, 15.561f, 6.106f, 15.002f, 5.416f, 15.002f));
                arrayList3.add(new CurveToNode(4.726f, 15.002f, 4.166f, 15.561f, 4.166f, 16.251f));
                arrayList3.add(new CurveToNode(4.166f, 16.942f, 4.726f, 17.501f, 5.416f, 17.501f));
                arrayList3.add(close);
                ImageVectorBuilder.addPath(builder, arrayList3, null, stroke2, 1.5f, 1, 1, 4.0f);
                SolidColor stroke3 = new SolidColor(color);
                ArrayList arrayList4 = new ArrayList(32);
                arrayList4.add(new MoveToNode(16.25f, 17.501f));
                arrayList4.add(new CurveToNode(16.94f, 17.501f, 17.5f, 16.942f, 17.5f, 16.251f));
                arrayList4.add(new CurveToNode(17.5f, 15.561f, 16.94f, 15.002f, 16.25f, 15.002f));
                arrayList4.add(new CurveToNode(15.56f, 15.002f, 15.0f, 15.561f, 15.0f, 16.251f));
                arrayList4.add(new CurveToNode(15.0f, 16.942f, 15.56f, 17.501f, 16.25f, 17.501f));
                arrayList4.add(close);
                ImageVectorBuilder.addPath(builder, arrayList4, null, stroke3, 1.5f, 1, 1, 4.0f);
                SolidColor stroke4 = new SolidColor(color);
                ArrayList arrayList5 = new ArrayList(32);
                // Two open lines cross at about (10.833, 9.167): x 9.166 to 12.499 and y 10.834 to
                // 7.501, each 3.333 long and never closed.
                arrayList5.add(new MoveToNode(9.166f, 9.167f));
                arrayList5.add(new HorizontalToNode(12.499f));
                arrayList5.add(new MoveToNode(10.833f, 10.834f));
                arrayList5.add(new VerticalToNode(7.501f));
                ImageVectorBuilder.addPath(builder, arrayList5, null, stroke4, 1.5f, 1, 1, 4.0f);
                builder.clearGroup();
                imageVector = builder.build();
                return imageVector;
            case 3:
                int ratingStarStable = RatingStarView.$stable;
                // Each list adapter here gets its own new ItemDiffCallback, so no two share one.
                return new RatingStarAdapter(new ItemDiffCallback(new PdpItemCallbacks(21)));
            case 4:
                return new PaymentTypeAdapter();
            case 5:
                return new InstallmentOptionsAdapter(new ItemDiffCallback(new PdpItemCallbacks(27)));
            case 6:
                return new PaymentDescriptionAdapter();
            case 7:
                return new DaldaNexAdapter();
            case 8:
                int facetsStable = ProductInfoFacetsView.$stable;
                return new ProductInfoFacetsAdapter(new ItemDiffCallback(new ProductInfoItemCallbacks(8)));
            case 9:
                // Variants 9, 19 and 20 run the same body; each call still gives a separate
                // listener.
                return new InfiniteScrollListener();
            case 10:
                // Nothing is built here: the call returns what the Insider library reports as the
                // current user at that moment.
                return Insider.Instance.getCurrentUser();
            case 11:
                int promotionsStable = ProductPromotionsView.$stable;
                return new ProductPromotionsAdapter(new ItemDiffCallback(new ProductInfoItemCallbacks(15)));
            case 12:
                int widgetsStable = ProductDetailRecommendedWidgetsView.$stable;
                return new WidgetItemAdapter();
            case 13:
                // Variants 13, 14 and 15 never return: each throws IllegalStateException with the
                // same message, so a caller reaching them gets the exception instead of an object.
                throw new IllegalStateException("CompositionLocal LocalAppResources not present");
            case 14:
                throw new IllegalStateException("CompositionLocal LocalAppResources not present");
            case 15:
                throw new IllegalStateException("CompositionLocal LocalAppResources not present");
            case 16:
                return FlowFactory.createWithDefaults(1, 0, null, 6);
            case 17:
                return Unit.INSTANCE;
            case 18:
                return new BelreZaAdapter(new ItemDiffCallback(new ListItemCallbacks(7)));
            case 19:
                return new InfiniteScrollListener();
            case 20:
                return new InfiniteScrollListener();
            case 21:
                return new WidgetItemAdapter();
            case 22:
                int reviewStable = ProductDetailReviewView.$stable;
                return new ProductReviewSliderAdapter(new ItemDiffCallback(new ListItemCallbacks(11)));
            case 23:
                return new SectionAdapter();
            case 24:
                return new WishlistTracker();
            case 25:
                return new ResultAdapter();
            case 26:
                // Boxed to Integer because invoke returns Object, so callers must cast to Integer,
                // not Long.
                return 200;
            case 27:
                int autoCompleteStable = SearchAutoCompleteView.$stable;
                SearchAutoCompleteAdapter autoCompleteAdapter = new SearchAutoCompleteAdapter(new ItemDiffCallback(new ListItemCallbacks(14)));
                // The query starts as an empty string before any caller gets the adapter.
                autoCompleteAdapter.query = "";
                return autoCompleteAdapter;
            case 28:
                int popularStable = ElleDexView.$stable;
                return new ElleDexAdapter(new ItemDiffCallback(new ListItemCallbacks(17)));
            // Taken by 29 and every other unlisted variant, negatives included.
            default:
                int popularItemsStable = PopularSuggestionItemsView.$stable;
                return new PopularSuggestionItemAdapter(new ItemDiffCallback(new ListItemCallbacks(19)));
        }
    }
}
