/*
 * Binds the fragment_screen layout through typed fields for its four floating action buttons, the
 * banner view, the two vertical bars and their container. One bindable variable holds the
 * ScreenViewModel that drives these views. The subclass implements setModel, which stores the
 * model, flags a rebind and announces the change; getModel returns the last stored value and is
 * null until a model is set. The static inflate and bind overloads all end in inflateInternal or
 * the base bind with the fragment_screen layout id, and they supply DataBindingUtil's default
 * component when the caller gives none.
 */
package com.torreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cleversolutions.ads.android.CASBannerView;
import com.torreza.R;
import com.torreza.ui.screen.ScreenViewModel;
import com.torreza.utils.view.VerticalColorPickerBar;
import com.torreza.utils.view.VerticalSeekBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentScreenBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton screenBackButton;

  @NonNull
  public final CASBannerView screenBannerView;

  @NonNull
  public final FloatingActionButton screenBlinkButton;

  @NonNull
  public final VerticalSeekBar screenBrightnessSeekbar;

  @NonNull
  public final VerticalColorPickerBar screenColorSeekbar;

  @NonNull
  public final FloatingActionButton screenPartyButton;

  @NonNull
  public final LinearLayout screenSeekbarContainer;

  @NonNull
  public final FloatingActionButton screenSettingsButton;

  /**
   * Written by the subclass's setModel. It is read both by the rebind pass and by the click
   * handlers, so a replacement already affects the next click before any rebind runs.
   */
  @Bindable
  protected ScreenViewModel mModel;

  /**
   * Each view argument must come from an inflated fragment_screen tree. The subclass passes 1 as
   * the local field count because it watches one observable, the model's state field.
   */
  protected FragmentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton screenBackButton, CASBannerView screenBannerView,
      FloatingActionButton screenBlinkButton, VerticalSeekBar screenBrightnessSeekbar,
      VerticalColorPickerBar screenColorSeekbar, FloatingActionButton screenPartyButton,
      LinearLayout screenSeekbarContainer, FloatingActionButton screenSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenBackButton = screenBackButton;
    this.screenBannerView = screenBannerView;
    this.screenBlinkButton = screenBlinkButton;
    this.screenBrightnessSeekbar = screenBrightnessSeekbar;
    this.screenColorSeekbar = screenColorSeekbar;
    this.screenPartyButton = screenPartyButton;
    this.screenSeekbarContainer = screenSeekbarContainer;
    this.screenSettingsButton = screenSettingsButton;
  }

  public abstract void setModel(@Nullable ScreenViewModel model);

  @Nullable
  public ScreenViewModel getModel() {
    return mModel;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters and the
   * view stays detached.
   */
  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenBinding>inflateInternal(inflater, R.layout.fragment_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenBinding>inflateInternal(inflater, R.layout.fragment_screen, null, false, component);
  }

  /**
   * Uses the default component, so bind(view) and bind(view, null) behave differently only when a
   * default component has been set.
   */
  public static FragmentScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScreenBinding)bind(component, view, R.layout.fragment_screen);
  }
}
