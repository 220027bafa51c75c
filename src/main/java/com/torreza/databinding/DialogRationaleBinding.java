/*
 * Exposes typed references to the four views of the dialog_rationale layout: title and message
 * texts plus OK and cancel buttons. The short inflate and bind forms supply DataBindingUtil's
 * default component and defer to the deprecated overloads. Those have ViewDataBinding inflate
 * R.layout.dialog_rationale or bind an existing root, and return the concrete subclass.
 */
package com.torreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogRationaleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton rationaleCancelButton;

  @NonNull
  public final TextView rationaleMessageText;

  @NonNull
  public final MaterialButton rationaleOkButton;

  @NonNull
  public final TextView rationaleTitleText;

  /**
   * The subclass passes the views found in the inflated tree in this parameter order, cancel
   * button first, and each is kept in a final public field.
   */
  protected DialogRationaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton rationaleCancelButton, TextView rationaleMessageText,
      MaterialButton rationaleOkButton, TextView rationaleTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rationaleCancelButton = rationaleCancelButton;
    this.rationaleMessageText = rationaleMessageText;
    this.rationaleOkButton = rationaleOkButton;
    this.rationaleTitleText = rationaleTitleText;
  }

  @NonNull
  public static DialogRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRationaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRationaleBinding>inflateInternal(inflater, R.layout.dialog_rationale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must
    // place it, for example as a dialog's content view.
    return ViewDataBinding.<DialogRationaleBinding>inflateInternal(inflater, R.layout.dialog_rationale, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRationaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_rationale layout, since the result is cast to
    // DialogRationaleBinding.
    return (DialogRationaleBinding)bind(component, view, R.layout.dialog_rationale);
  }
}
