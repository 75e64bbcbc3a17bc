/*
 * Copies what the user types into the review form view's state. The final kind picks the target: 0
 * writes the text as the comment, any other value as the title. Only afterTextChanged acts; the
 * other two callbacks do nothing. Each edit first updates the current state object in place, then
 * hands view.setViewState a copy.
 */
package app.review.rating;

import android.text.Editable;
import android.text.TextWatcher;

import app.review.data.ProductReviewFormData;

import com.telvonia.v2.productreview.ui.form.ProductReviewRatingFormView;

public final class RatingTextWatcher implements TextWatcher {
    /**
     * 0 selects the comment; every other value, not just 1, selects the title, since
     * afterTextChanged branches on default.
     */
    public final int kind;
    public final ProductReviewRatingFormView view;

    public RatingTextWatcher(ProductReviewRatingFormView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                // Not Used
                break;
            case 1:
                // Not Used
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                // Not Used
                break;
            case 1:
                // Not Used
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                final ProductReviewFormViewState viewState = view.getViewState();

                // A null Editable becomes an empty string, so neither the review data nor the
                // comment receives null.
                String text = s != null ? s.toString() : null;
                if (text == null) {
                    text = "";
                }

                // copy$default mask 30 is binary 11110: arguments two to five fall back to the
                // current values, so only the first field becomes the text.
                viewState.setProductReview(
                        ProductReviewFormData.copy$default(
                                viewState.getProductReview(),
                                text,
                                null,
                                0,
                                false,
                                null,
                                30
                        ));

                // The comment is also kept on the view state itself, beside the copied review
                // data.
                viewState.setComment(text);

                // setViewState receives a copy of view.viewState built with false, read after the
                // setters above have run.
                view.setViewState(
                        ProductReviewFormViewState.copy(
                                view.viewState,
                                false
                        )
                );
                break;
            }

            default: {
                final ProductReviewFormViewState viewState = view.getViewState();

                String text = s != null ? s.toString() : null;
                if (text == null) {
                    text = "";
                }

                // Mask 29 is binary 11101: only the second argument is taken, so the text replaces
                // the second field and the rest stay as they were.
                viewState.setProductReview(
                        ProductReviewFormData.copy$default(
                                viewState.getProductReview(),
                                null,
                                text,
                                0,
                                false,
                                null,
                                29
                        ));

                viewState.setTitle(text);

                view.setViewState(
                        ProductReviewFormViewState.copy(
                                view.viewState,
                                false
                        )
                );
                break;
            }
        }
    }

    private void onCountChanged(final int start, final int before, final int count, final CharSequence text) {
    }

    private void onSelectionChanged(final int start, final int before, final int count, final CharSequence text) {
    }

    private void onRangeStart(final int start, final int before, final int count, final CharSequence text) {
    }

    private void onRangeEnd(final int start, final int before, final int count, final CharSequence text) {
    }
}
