package app.databinding.productitem;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a label plus boxed max and progress values. ProgressBarBinding binds a null value as 0.
 */
public abstract class TextProgressBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public Integer maxValue;
    public Integer progressValue;

    public TextProgressBinding(Object bindingComponent, View view, TextView label) {
        super(bindingComponent, view, 0);
        this.label = label;
    }


    public final TextView label;

    /** The free-delivery threshold: the progress bar's maximum. */
    public void setMinPurchase(Integer minPurchase) {
        this.maxValue = minPurchase;
        invalidateAll();
    }

    /** The cart's share of it: the progress bar's progress. */
    public void setRate(Integer rate) {
        this.progressValue = rate;
        invalidateAll();
    }
}
