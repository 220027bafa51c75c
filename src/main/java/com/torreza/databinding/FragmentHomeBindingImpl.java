/*
 * Keeps the home screen views in step with a HomeViewModel and sends view events back to it.
 * setModel stores the model and marks it dirty. Each value pass registers an observer on the
 * model's ObservableField state, so a later change to that field marks the state dirty through
 * onFieldChange. executeBindings takes the dirty bits, reads every value of the current
 * HomeViewState and pushes them to the views; it attaches the click and checked listeners only
 * after invalidateAll. Each listener carries a source id, and the two _internalCallback methods
 * switch on that id to call the matching model method.
 */
package com.torreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.BR;
import com.torreza.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.torreza.generated.callback.OnCheckedChangeListener.Listener, com.torreza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 are found by view id; the buttons container and the guideline are never
        // touched in executeBindings.
        sViewsWithIds.put(R.id.home_buttons_container, 10);
        sViewsWithIds.put(R.id.home_guideline, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;
    private final android.view.View.OnClickListener mCallback9;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the root at 0, the bound views at 1 to 9, and the two id lookups
        // at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, index 0, which updateRegistration and
        // onFieldChange use for model.state.
        super(bindingComponent, root, 1
            , (com.cleversolutions.ads.android.CASBannerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ToggleButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            );
        // Clears the tags that mapBindings read to locate each view.
        this.homeBannerView.setTag(null);
        this.homeDefaultToggleButton.setTag(null);
        this.homeSettingsButton.setTag(null);
        this.homeSosToggleButton.setTag(null);
        this.homeTimerProgress.setTag(null);
        this.homeTimerText.setTag(null);
        this.homeWhiteScreenButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView3 are bound here but have no base-class field, so this class
        // holds them privately.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.torreza.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback9 = new com.torreza.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.torreza.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback6 = new com.torreza.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4, so the first pass both binds values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidate. executeBindings tests 0x7 for values and 0x4 for
                // listeners, so this one bit makes the next pass do both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the model variable, the same id that setModel passes to notifyPropertyChanged;
        // any other id returns false to show the value was not applied.
        if (3 == variableId) {
            setModel((com.torreza.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 0x2, which reruns the value bindings from the new model's state
     * but does not reattach the listeners. The listeners read mModel when they fire, so they still
     * reach the new model.
     */
    public void setModel(@Nullable com.torreza.ui.home.HomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, model.state; any other slot reports no change.
            case 0 :
                return onChangeModelState((androidx.databinding.ObservableField<com.torreza.ui.home.HomeViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelState(androidx.databinding.ObservableField<com.torreza.ui.home.HomeViewState> ModelState, int fieldId) {
        // ObservableField.set reports BR._all, which dirties the state; notifications for any
        // other field id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means changes made while binding set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreza.ui.home.HomeViewModel model = mModel;
        int homeTimerTextColor = 0;
        int modelStateTimerColorRes = 0;
        boolean modelStateAdBannerRequired = false;
        boolean homeBannerViewVisible = false;
        boolean modelStateTimerProgressIsVisible = false;
        boolean modelStateSettingsButtonIsVisible = false;
        int modelStateBatteryPercentage = 0;
        int modelStateTimerProgress = 0;
        int modelStateBackgroundDesignStyle = 0;
        boolean modelStateDefaultModeButtonChecked = false;
        boolean modelStateSosModeButtonChecked = false;
        androidx.databinding.ObservableField<com.torreza.ui.home.HomeViewState> modelState = null;
        com.torreza.ui.home.HomeViewState modelStateGet = null;
        java.lang.String modelStateTimerText = null;
        java.lang.String modelStateBatteryPercentageJavaLangStringInt = null;
        boolean modelStateBatteryPercentageIsVisible = false;

        // Any of the three bits reruns every value read below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
            // This runs on each value pass, so the observer follows the current model's state
            // field; with a new model, the registration moves to that model's field.
            updateRegistration(0, modelState);


                if (modelState != null) {
                    // read model.state.get()
                    modelStateGet = modelState.get();
                }


                // All eleven state reads happen together. If state.get() returns null, none of
                // them run and every local keeps its default.
                if (modelStateGet != null) {
                    // read model.state.timerColorRes
                    modelStateTimerColorRes = modelStateGet.getTimerColorRes();
                    // read model.state.adBannerRequired
                    modelStateAdBannerRequired = modelStateGet.getAdBannerRequired();
                    // read model.state.timerProgressIsVisible
                    modelStateTimerProgressIsVisible = modelStateGet.getTimerProgressIsVisible();
                    // read model.state.settingsButtonIsVisible
                    modelStateSettingsButtonIsVisible = modelStateGet.getSettingsButtonIsVisible();
                    // read model.state.batteryPercentage
                    modelStateBatteryPercentage = modelStateGet.getBatteryPercentage();
                    // read model.state.timerProgress
                    modelStateTimerProgress = modelStateGet.getTimerProgress();
                    // read model.state.backgroundDesignStyle
                    modelStateBackgroundDesignStyle = modelStateGet.getBackgroundDesignStyle();
                    // read model.state.defaultModeButtonChecked
                    modelStateDefaultModeButtonChecked = modelStateGet.getDefaultModeButtonChecked();
                    // read model.state.sosModeButtonChecked
                    modelStateSosModeButtonChecked = modelStateGet.getSosModeButtonChecked();
                    // read model.state.timerText
                    modelStateTimerText = modelStateGet.getTimerText();
                    // read model.state.batteryPercentageIsVisible
                    modelStateBatteryPercentageIsVisible = modelStateGet.getBatteryPercentageIsVisible();
                }


            // read !model.state.adBannerRequired
            homeBannerViewVisible = !modelStateAdBannerRequired;
            // read modelStateBatteryPercentage + "%"
            modelStateBatteryPercentageJavaLangStringInt = modelStateBatteryPercentage + "%";
            // read context.getColor(model.state.timerColorRes)
            homeTimerTextColor = getRoot().getContext().getColor(modelStateTimerColorRes);
        }

        // This second test on the same mask applies what the block above read, so every view
        // update runs together whenever any bit is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // api target 21
            if (getBuildSdkInt() >= 21) {
                // setProgressTintList exists only from API 21, hence the check. The progress tint
                // uses the same resolved color as the timer text.
                this.homeTimerProgress.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(homeTimerTextColor));
            }
            com.torreza.ui.CommonBindingAdaptersKt.bindBannerVisibility(this.homeBannerView, homeBannerViewVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.homeDefaultToggleButton, modelStateDefaultModeButtonChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.homeSosToggleButton, modelStateSosModeButtonChecked);
            this.homeTimerProgress.setProgress(modelStateTimerProgress);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.homeTimerProgress, modelStateTimerProgressIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTimerText, modelStateTimerText);
            // homeTimerTextColor is a color value resolved from the state's resource id through
            // the root context's getColor.
            this.homeTimerText.setTextColor(homeTimerTextColor);
            com.torreza.ui.home.HomeBindingAdaptersKt.bindBackgroundDesignStyle(this.mboundView0, modelStateBackgroundDesignStyle);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.mboundView1, modelStateSettingsButtonIsVisible);
            // The text is the percentage followed by a percent sign, so 57 becomes "57%";
            // bindBatDrawableTop gets the raw 57.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStateBatteryPercentageJavaLangStringInt);
            com.torreza.ui.home.HomeBindingAdaptersKt.bindBatDrawableTop(this.mboundView3, modelStateBatteryPercentage);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.mboundView3, modelStateBatteryPercentageIsVisible);
        }
        // Listeners are attached only on a full invalidate (bit 0x4), which the constructor
        // triggers, and not on state or model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is null, so checking a toggle does not write back into the
            // state; only the model callback hears the change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.homeDefaultToggleButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback7, (androidx.databinding.InverseBindingListener)null);
            this.homeSettingsButton.setOnClickListener(mCallback6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.homeSosToggleButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback8, (androidx.databinding.InverseBindingListener)null);
            this.homeWhiteScreenButton.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // model
        com.torreza.ui.home.HomeViewModel model = null;


        // The model is read at event time, and a null model makes the event a no-op.
        switch(sourceId) {
            case 2: {
                // model.onDefaultModeToggleCheckedChanged(callbackArg_1)
                model = mModel;
                if ((model) != (null)) {
                    model.onDefaultModeToggleCheckedChanged(callbackArg_1);
                }
            }
            break;
            case 3: {
                // model.onSosModeToggleCheckedChanged(callbackArg_1)
                model = mModel;
                if ((model) != (null)) {
                    model.onSosModeToggleCheckedChanged(callbackArg_1);
                }
            }
            break;
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.torreza.ui.home.HomeViewModel model = null;


        // Ids 1 and 4 belong to the click listeners built in the constructor; ids 2 and 3 go to
        // the checked-change method instead.
        switch(sourceId) {
            case 1: {
                // model.onSettingsButtonClicked()
                model = mModel;
                if ((model) != (null)) {
                    model.onSettingsButtonClicked();
                }
            }
            break;
            case 4: {
                // model.onWhiteScreenButtonClicked()
                model = mModel;
                if ((model) != (null)) {
                    model.onWhiteScreenButtonClicked();
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.state
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
