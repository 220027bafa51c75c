/*
 * Abstract binding for the home layout, holding its views and the model variable. Every static
 * inflate and bind overload ends in the base class with R.layout.fragment_home, and uses the
 * default data-binding component when none is passed. A subclass fills the view fields through the
 * constructor and implements setModel.
 */
package com.torreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cleversolutions.ads.android.CASBannerView;
import com.torreza.R;
import com.torreza.ui.home.HomeViewModel;

/**
 * Binding for the home layout; the view fields are fixed at construction and mModel is the single
 * bindable variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CASBannerView homeBannerView;

  @NonNull
  public final FrameLayout homeButtonsContainer;

  @NonNull
  public final ToggleButton homeDefaultToggleButton;

  @NonNull
  public final Guideline homeGuideline;

  @NonNull
  public final ImageButton homeSettingsButton;

  @NonNull
  public final ToggleButton homeSosToggleButton;

  @NonNull
  public final ProgressBar homeTimerProgress;

  @NonNull
  public final TextView homeTimerText;

  @NonNull
  public final ImageButton homeWhiteScreenButton;

  /**
   * Null until setModel is called; getModel returns it as it stands.
   */
  @Bindable
  protected HomeViewModel mModel;

  /**
   * Receives each view already found in the inflated layout; _localFieldCount is the number of
   * observable fields the base class tracks for this binding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CASBannerView homeBannerView, FrameLayout homeButtonsContainer,
      ToggleButton homeDefaultToggleButton, Guideline homeGuideline,
      ImageButton homeSettingsButton, ToggleButton homeSosToggleButton,
      ProgressBar homeTimerProgress, TextView homeTimerText, ImageButton homeWhiteScreenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBannerView = homeBannerView;
    this.homeButtonsContainer = homeButtonsContainer;
    this.homeDefaultToggleButton = homeDefaultToggleButton;
    this.homeGuideline = homeGuideline;
    this.homeSettingsButton = homeSettingsButton;
    this.homeSosToggleButton = homeSosToggleButton;
    this.homeTimerProgress = homeTimerProgress;
    this.homeTimerText = homeTimerText;
    this.homeWhiteScreenButton = homeWhiteScreenButton;
  }

  /**
   * Implemented by the concrete binding class; null is accepted.
   */
  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home and binds it in one step; component may be null.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home inflation, because the layout id passed below
   * selects the binding class that is returned.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
