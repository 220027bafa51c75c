/*
 * Exposes typed references to the five views of the dialog_rating layout: a rating bar, an image,
 * a title text, and OK and cancel buttons. Callers get a binding from the static inflate or bind
 * methods. The short forms supply DataBindingUtil's default component and defer to the deprecated
 * overloads, which have ViewDataBinding inflate R.layout.dialog_rating or bind an existing root
 * and return the concrete subclass.
 */
package com.torreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ratingCancelButton;

  @NonNull
  public final AppCompatRatingBar ratingCompatRatingBar;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final MaterialButton ratingOkButton;

  @NonNull
  public final TextView ratingTitleText;

  /**
   * The concrete subclass passes the views it located in the inflated tree in this parameter
   * order, and each is stored once in a final public field.
   */
  protected DialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ratingCancelButton, AppCompatRatingBar ratingCompatRatingBar,
      ImageView ratingImageView, MaterialButton ratingOkButton, TextView ratingTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingCancelButton = ratingCancelButton;
    this.ratingCompatRatingBar = ratingCompatRatingBar;
    this.ratingImageView = ratingImageView;
    this.ratingOkButton = ratingOkButton;
    this.ratingTitleText = ratingTitleText;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_rating tells ViewDataBinding which layout to inflate and which binding class
    // to create for it; when attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_rating layout, since the result is cast to
    // DialogRatingBinding.
    return (DialogRatingBinding)bind(component, view, R.layout.dialog_rating);
  }
}
