/*
 * Binds the item_product layout, which is a single title text view, to two bindable variables: the
 * InAppProduct shown and the ProductsAdapter.ProductsAdapterListener that is told about clicks.
 * The subclass implements the setters, which store the value and schedule a rebind. The getters
 * here return the last stored value and are null until a setter runs. All inflate and bind
 * overloads resolve to inflateInternal or the base bind with the item_product layout id, and they
 * substitute DataBindingUtil's default component when none is given.
 */
package com.torreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.R;
import com.torreza.data.remote.model.InAppProduct;
import com.torreza.ui.products.ProductsAdapter;

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected InAppProduct mItem;

  /**
   * Read at click time rather than during a rebind, so a new listener takes effect on the next tap
   * without any view update.
   */
  @Bindable
  protected ProductsAdapter.ProductsAdapterListener mListener;

  /**
   * The local field count is 0 because neither variable is watched as an observable. Changes
   * inside an InAppProduct therefore reach the view only when setItem is called again.
   */
  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
  }

  public abstract void setItem(@Nullable InAppProduct item);

  @Nullable
  public InAppProduct getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ProductsAdapter.ProductsAdapterListener listener);

  @Nullable
  public ProductsAdapter.ProductsAdapterListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
