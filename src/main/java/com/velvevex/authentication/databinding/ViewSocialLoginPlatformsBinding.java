/*
 * Binds the social login row: a LinearLayout root holding a Google and a Facebook
 * SocialLoginButtonView. inflate builds view_social_login_platforms and passes it to bind. bind
 * looks up both buttons by id and either returns the binding or throws, naming the first button it
 * could not find.
 */
package com.velvevex.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.authentication.ui.login.socialloginplatforms.SocialLoginButtonView;
import com.velvevex.authentication.R;

/**
 * Generated from res/layout/view_social_login_platforms.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewSocialLoginPlatformsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocialLoginButtonView buttonGoogleLogin;

  @NonNull
  public final SocialLoginButtonView buttonFacebookLogin;

  private ViewSocialLoginPlatformsBinding(@NonNull LinearLayout rootView, @NonNull SocialLoginButtonView buttonGoogleLogin, @NonNull SocialLoginButtonView buttonFacebookLogin) {
    this.rootView = rootView;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.buttonFacebookLogin = buttonFacebookLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialLoginPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialLoginPlatformsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to size the root's layout params. Attaching is left to the addView
    // below, so bind always sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_social_login_platforms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialLoginPlatformsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, Google then Facebook, and a break carries the failing lookup's id
    // out of the block. If Google's button exists but Facebook's does not, id is
    // R.id.button_facebook_login when the exception is built.
    missingId: {
      id = R.id.button_google_login;
      SocialLoginButtonView buttonGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.button_facebook_login;
      SocialLoginButtonView buttonFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookLogin == null) {
        break missingId;
      }


      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here.
      return new ViewSocialLoginPlatformsBinding((LinearLayout) rootView, buttonGoogleLogin, buttonFacebookLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
