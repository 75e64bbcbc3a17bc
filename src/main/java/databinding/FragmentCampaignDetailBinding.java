/*
 * Holds the campaign detail views and pushes three string variables into them: each setter stores
 * its value and marks the binding dirty, and the data binding runtime later calls executeBindings,
 * which writes title and text and loads the image. The dirty flag is the only state the setters
 * and the binding pass share, and each access to it is synchronized on the binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.velvevex.home.R;

import views.ViewContentKt;

/**
 * The campaign detail screen (fragment_campaign_detail): its back button, and the campaign's
 * title, image and text, bound from the variables the screen sets from the server's campaign;
 * the video's web view, which the screen shows for a campaign with a video.
 */
public final class FragmentCampaignDetailBinding extends ViewDataBinding {

    /**
     * 1 means a rebind is pending and 0 means none; invalidateAll sets it and executeBindings
     * clears it.
     */
    public long dirtyFlags;
    public final AppCompatImageView buttonBack;
    public final TextView campaignTitle;
    public final ImageView campaignImage;
    public final TextView campaignText;
    public final WebView wvVideo;
    private String imgUrl;
    private String text;
    private String title;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slots run 1 to 5, so
     * the array needs a size of 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.campaignTitle, 2);
        sViewsWithIds.put(R.id.campaignImage, 3);
        sViewsWithIds.put(R.id.campaignText, 4);
        sViewsWithIds.put(R.id.wvVideo, 5);
    }

    public FragmentCampaignDetailBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private FragmentCampaignDetailBinding(View root, Object[] bindings) {
        super((androidx.databinding.DataBindingComponent) null, root, 0);
        this.buttonBack = (AppCompatImageView) bindings[1];
        this.campaignTitle = (TextView) bindings[2];
        this.campaignImage = (ImageView) bindings[3];
        this.campaignText = (TextView) bindings[4];
        this.wvVideo = (WebView) bindings[5];
        // The root's tag is cleared before setRootTag records this binding on it.
        root.setTag(null);
        setRootTag(root);
        // Marking the binding dirty at construction makes the first pass bind whatever the
        // variables hold, nulls included.
        invalidateAll();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        invalidateAll();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidateAll();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set only through the typed setters, so the generic path reports none as
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // A null title or text shows as empty, since TextView treats null as empty text.
        campaignTitle.setText(title);
        campaignText.setText(text);
        // With no URL the image view is left as it was.
        if (imgUrl != null) {
            ViewContentKt.loadImage(campaignImage, imgUrl);
        }
    }
}
