package com.velvevex.product_detail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common3.ImageLoadingKt;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velvevex.productdetail.R;

/**
 * Data binding of res/layout/fragment_product_detail_slider_item.xml, one page of the legacy
 * product detail screen's image slider (written out, as the build runs no data-binding compiler):
 * the video player and the image, which shows the page's fullImage.
 */
public class ProductDetailSliderItemBinding extends ViewDataBinding {
  public final YouTubePlayerView youtubePlayer;
  public final ImageView iv;
  @Nullable protected String mFullImage;
  private long mDirtyFlags = 1;

  public ProductDetailSliderItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    youtubePlayer = root.findViewById(R.id.youtubePlayer);
    iv = root.findViewById(R.id.iv);
  }

  public void setFullImage(@Nullable String fullImage) {
    mFullImage = fullImage;
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Nullable
  public String getFullImage() {
    return mFullImage;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ImageLoadingKt.loadScaledImageDefault(iv, mFullImage, ImageView.ScaleType.FIT_CENTER);
  }
}
