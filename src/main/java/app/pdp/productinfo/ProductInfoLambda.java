package app.pdp.productinfo;

import app.functions.Callback;
import app.functions.TwoArgCallback;

import app.common3.ViewBindings;
import app.util2.ComposableLambdaHelper;
import app.util3.LocationUtilsKt;

import androidx.compose.runtime.d_2;

import kotlin.Unit;

import com.telvonia.v2.pdp.ui.productinfo.ProductDetailProductInfoView;

/**
 * One class serves as two composable lambdas, chosen by kind. Kind 0 renders the product info
 * content. Any other kind wraps a kind-0 lambda in ContentWrapper.
 */
public final class ProductInfoLambda implements TwoArgCallback {
    public final int kind;

    public final ProductDetailProductInfoViewState content;
    public final ProductDetailProductInfoView view;

    public ProductInfoLambda(
            final ProductDetailProductInfoViewState content,
            final ProductDetailProductInfoView view,
            final int kind) {
        this.kind = kind;
        this.content = content;
        this.view = view;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (kind) {
            case 0: {
                final d_2 renderer = (d_2) composer;
                final int changedFlags = ((Number) changed).intValue();

                // When the changed bits under mask 11 equal 2 and renderer.C() holds, only
                // renderer.O() runs and the content call is bypassed.
                if ((changedFlags & 11) == 2 && renderer.C()) {
                    renderer.O();
                } else {
                    // The listener is read from view on every run, so a listener replaced on the
                    // view is picked up.
                    final Callback callback = view.shortcutItemClickListener;

                    ViewBindings.ViewStateContent(
                            content,
                            callback,
                            renderer,
                            0
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                final d_2 renderer = (d_2) composer;
                final int changedFlags = ((Number) changed).intValue();

                if ((changedFlags & 11) == 2 && renderer.C()) {
                    renderer.O();
                } else {
                    // The inner lambda is remembered under a fixed key and uses the same content
                    // and view as this instance.
                    LocationUtilsKt.ContentWrapper(
                            ComposableLambdaHelper.rememberComposableLambda(
                                    renderer,
                                    -1648025917,
                                    new ProductInfoLambda(content, view, 0)
                            ),
                            renderer,
                            6
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
