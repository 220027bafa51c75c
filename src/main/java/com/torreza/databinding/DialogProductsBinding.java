/*
 * Holds the view reference for the dialog_products layout and offers static entry points that
 * inflate that layout or attach to an already inflated view. The short inflate and bind forms
 * fetch DataBindingUtil's default component and hand off to the deprecated overloads. Those pass
 * R.layout.dialog_products to ViewDataBinding, so the library builds the concrete binding and
 * fills productsRecyclerView.
 */
package com.torreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreza.R;

public abstract class DialogProductsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * The concrete subclass passes the RecyclerView it found in the inflated tree; the field is
   * final, so the reference cannot change after construction.
   */
  protected DialogProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsRecyclerView = productsRecyclerView;
  }

  @NonNull
  public static DialogProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductsBinding>inflateInternal(inflater, R.layout.dialog_products, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a container or a dialog itself.
    return ViewDataBinding.<DialogProductsBinding>inflateInternal(inflater, R.layout.dialog_products, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProductsBinding)bind(component, view, R.layout.dialog_products);
  }
}
