/*
 * Click action that sends the deep link of one dialog entry to a LambdaDispatcher. Kind 0 reads
 * the entry at the stored index from the state's texts list, and any other kind reads it from the
 * images list. The dispatcher is called on every invocation, with null when the list is null, no
 * entry comes back or the entry has no link.
 */
package app.compose.lambda;

import callbacks.NoArgAction;

import collections.Unit;

import java.util.List;

import lambdas.LambdaDispatcher;

import stamp.StampImage;

import stamp.StampText;

public final class SelectedItemCallback implements NoArgAction {

    public final int kind;
    public final LambdaDispatcher $onSelectionChanged;
    public final SelectionDialogState $content;
    public final int $index;

    public SelectedItemCallback (LambdaDispatcher event, SelectionDialogState content, int index, int kind) {
        this.kind = kind;
        this.$onSelectionChanged = event;
        this.$content = content;
        this.$index = index;
    }

    @Override
    public final Object invoke () {
        // Stays null unless the image branch finds an entry; the dispatcher then receives this
        // value.
        String str = null;
        switch (this.kind) {
            case 0: {
                LambdaDispatcher dispatcher = this.$onSelectionChanged;
                List texts = this.$content.texts;
                StampText stampText;
                String deeplink;
                // The assignment inside the condition lets one test cover both a null list and a
                // null lookup result.
                if (texts != null && (stampText = (StampText) kotlin.collections.d_2.S(this.$index, texts)) != null) {
                    deeplink = stampText.deeplink;
                } else {
                    deeplink = null;
                }
                dispatcher.invoke(deeplink);
                return Unit.INSTANCE;
            }
            default: {
                LambdaDispatcher lambdaDispatcher = this.$onSelectionChanged;
                SelectionDialogState textRowData = this.$content;
                List list = textRowData.images;
                StampImage stampImage;
                if (list != null) {
                    stampImage = (StampImage) kotlin.collections.d_2.S(this.$index, list);
                } else {
                    stampImage = null;
                }
                if (stampImage != null) {
                    str = stampImage.deeplink;
                }
                lambdaDispatcher.invoke(str);
                return Unit.INSTANCE;
            }
        }
    }
}
