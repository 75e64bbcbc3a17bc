/*
 * Draws an icon whose painter IconResources.painterFor builds from the captured resId, unless the
 * changed flags and the composer show the call can be skipped.
 */
package app.ui.card;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;

import app.ui.res.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final int variant;
    public final Integer resId;

    public IconContentLambda(int variant,
            Integer resId) {
        this.variant = variant;
        this.resId = resId;
    }

    @Override
    public Object invoke(Object composerObject,
            Object changedObject) {
        // Case 0 and every other variant value run the same steps.
        switch ((variant)) {
        case 0:
            int changed2 = ((Number) changedObject).intValue();
            Composer composer = (Composer) composerObject;
            // Mask 0xB keeps bits 0, 1 and 3, and drawing is skipped only when that gives 2 and
            // the composer is skipping. Example: changed 6 gives 2 and skips when skipping;
            // changed 3 gives 3 and draws.
            if ((changed2 & 0xB) != 2 || !composer.getSkipping()) {
                // The painter is built with the same composer, then passed to IconKt.a with null,
                // null, 0L and the ints 56 and 12 as they stand.
                IconKt.a(IconResources.painterFor(resId,
                        composer),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12);
            } else {
                // skipToGroupEnd keeps the composer's group structure in step when nothing is
                // emitted.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        default:
            changed2 = ((Number) changedObject).intValue();
            composer = (Composer) composerObject;
            if ((changed2 & 0xB) != 2 || !composer.getSkipping()) {
                IconKt.a(IconResources.painterFor(resId,
                        composer),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
