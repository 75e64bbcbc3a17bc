package app.pdp.productinfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common3.ProductInfoContentKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import theme.ContentHostKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import com.telvonia.v2.pdp.ui.productinfo.ProductDetailProductInfoView;

/**
 * One class serves as two composable lambdas, chosen by kind. Kind 0 renders the product info
 * content. Any other kind wraps a kind-0 lambda in the theme (ContentHost; the decompiler named it
 * ContentWrapper, declared nowhere).
 */
public final class ProductInfoLambda implements Function2 {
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
                final Composer renderer = (Composer) composer;
                final int changedFlags = ((Number) changed).intValue();

                // When the changed bits under mask 11 equal 2 and renderer.getSkipping() holds, only
                // renderer.skipToGroupEnd() runs and the content call is bypassed.
                if ((changedFlags & 11) == 2 && renderer.getSkipping()) {
                    renderer.skipToGroupEnd();
                } else {
                    // The listener is read from view on every run, so a listener replaced on the
                    // view is picked up.
                    final Function1 callback = view.shortcutItemClickListener;

                    ProductInfoContentKt.ViewStateContent(
                            content,
                            callback,
                            renderer,
                            0
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer renderer = (Composer) composer;
                final int changedFlags = ((Number) changed).intValue();

                if ((changedFlags & 11) == 2 && renderer.getSkipping()) {
                    renderer.skipToGroupEnd();
                } else {
                    // The inner lambda is remembered under a fixed key and uses the same content
                    // and view as this instance.
                    ContentHostKt.ContentHost(
                            (Function2) ComposableLambdaKt.composableLambda(
                                    renderer,
                                    -1648025917,
                                    true,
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
