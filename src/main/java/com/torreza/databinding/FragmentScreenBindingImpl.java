/*
 * Keeps the screen layout in step with a ScreenViewModel. Calling setModel, or changing the
 * model's observable state, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads a single ScreenViewState snapshot and pushes its background colour, progress values and
 * visibility flags into the views through binding adapters. Click listeners are attached on the
 * pass that follows invalidateAll, and they route taps into _internalCallbackOnClick, which calls
 * the matching model method. mDirtyFlags is guarded by synchronizing on this, so setters can mark
 * work while a rebind is clearing it.
 */
package com.torreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreza.R;

public class FragmentScreenBindingImpl extends FragmentScreenBinding implements com.torreza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the seekbar container is found by id, at slot 8. Slots 1 to 7 come from binding
        // tags on the bound views and slot 0 is the root, so mapBindings is given a size of 9.
        sViewsWithIds.put(R.id.screen_seekbar_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * There is one listener per button. Each carries the source id that _internalCallbackOnClick
     * switches on: 1 for blink, 2 for party, 3 for settings and 4 for back.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the model's state field. The
        // slots map to views as follows: 6 back, 7 banner, 3 blink, 1 brightness bar, 2 colour
        // bar, 4 party, 8 container and 5 settings.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.cleversolutions.ads.android.CASBannerView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.torreza.utils.view.VerticalSeekBar) bindings[1]
            , (com.torreza.utils.view.VerticalColorPickerBar) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on views 1 to 7 removes their binding markers. The
        // container is left alone because it was found by id, not by tag.
        this.mboundView0.setTag(null);
        this.screenBackButton.setTag(null);
        this.screenBannerView.setTag(null);
        this.screenBlinkButton.setTag(null);
        this.screenBrightnessSeekbar.setTag(null);
        this.screenColorSeekbar.setTag(null);
        this.screenPartyButton.setTag(null);
        this.screenSettingsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.torreza.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torreza.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torreza.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torreza.generated.callback.OnClickListener(this, 1);
        // This must run after the listeners are built. It sets flag 0x4, so the first
        // executeBindings attaches the listeners and reads whatever model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough for a full pass, because both masks tested in
                // executeBindings include that bit.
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
        // Only variable id 3, the id that setModel announces, is accepted; any other id returns
        // false and changes nothing. A value that is not a ScreenViewModel fails the cast.
        if (3 == variableId) {
            setModel((com.torreza.ui.screen.ScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets 0x2. That bit triggers a full state read on the next pass but does
     * not reattach the click listeners, which read mModel at click time. A null model is allowed
     * and leaves every view at its default values.
     */
    public void setModel(@Nullable com.torreza.ui.screen.ScreenViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelState((androidx.databinding.ObservableField<com.torreza.ui.screen.ScreenViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the only registered observable. A field id of 0 means the whole ObservableField
     * value was replaced, as ObservableField.set reports it; in that case 0x1 is set and true is
     * returned so the base class schedules a rebind. Any other id is ignored.
     */
    private boolean onChangeModelState(androidx.databinding.ObservableField<com.torreza.ui.screen.ScreenViewState> ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, its state field or the state value is null: colour
        // 0, progress 0 and every flag false.
        int modelStateBackgroundColor = 0;
        int modelStateBrightnessProgress = 0;
        com.torreza.ui.screen.ScreenViewState modelStateGetValue = null;
        boolean modelStateColorBarIsVisible = false;
        boolean modelStatePartyButtonIsVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelStateAdBannerRequired = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelStateBlinkButtonIsVisible = false;
        com.torreza.ui.screen.ScreenViewModel model = mModel;
        int modelStateColorProgress = 0;
        boolean modelStateSettingsButtonIsVisible = false;
        boolean modelStateBrightnessBarIsVisible = false;
        androidx.databinding.ObservableField<com.torreza.ui.screen.ScreenViewState> modelState = null;

        // Any of the three bits forces a full reread. For example, setModel alone leaves
        // dirtyFlags at 0x2: 0x2 & 0x7 is 2, so the state is read again, while 0x2 & 0x4 is 0, so
        // the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
                // This runs even when modelState is null, so switching to a model without state,
                // or to no model, drops the observer from the previous field. A non-null field
                // gets an observer that reports through onFieldChange slot 0.
                updateRegistration(0, modelState);


                if (modelState != null) {
                    // read model.state.get()
                    modelStateGetValue = modelState.get();
                }


                if (modelStateGetValue != null) {
                    // read model.state.get().settingsButtonIsVisible
                    modelStateSettingsButtonIsVisible = modelStateGetValue.getSettingsButtonIsVisible();
                    // read model.state.get().colorBarIsVisible
                    modelStateColorBarIsVisible = modelStateGetValue.getColorBarIsVisible();
                    // read model.state.get().backgroundColor
                    modelStateBackgroundColor = modelStateGetValue.getBackgroundColor();
                    // read model.state.get().brightnessProgress
                    modelStateBrightnessProgress = modelStateGetValue.getBrightnessProgress();
                    // read model.state.get().partyButtonIsVisible
                    modelStatePartyButtonIsVisible = modelStateGetValue.getPartyButtonIsVisible();
                    // read model.state.get().adBannerRequired
                    androidxDatabindingViewDataBindingSafeUnboxModelStateAdBannerRequired = modelStateGetValue.getAdBannerRequired();
                    // read model.state.get().colorProgress
                    modelStateColorProgress = modelStateGetValue.getColorProgress();
                    // read model.state.get().brightnessBarIsVisible
                    modelStateBrightnessBarIsVisible = modelStateGetValue.getBrightnessBarIsVisible();
                    // read model.state.get().blinkButtonIsVisible
                    androidxDatabindingViewDataBindingSafeUnboxModelStateBlinkButtonIsVisible = modelStateGetValue.getBlinkButtonIsVisible();
                }
            // read !model.state.get().adBannerRequired
            androidxDatabindingViewDataBindingSafeUnboxModelStateAdBannerRequired = !androidxDatabindingViewDataBindingSafeUnboxModelStateAdBannerRequired;
        }
    if ((dirtyFlags & 0x7L) != 0) {

            // The state's int colour is wrapped in a drawable and set as the root background. The
            // default of 0 applies when there is no state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStateBackgroundColor));
            // The settingsButtonIsVisible flag feeds two views through different adapters:
            // bindGoneIf on the back button and bindVisibleIf on the settings button.
            com.torreza.ui.base.BaseBindingAdaptersKt.bindGoneIf(this.screenBackButton, modelStateSettingsButtonIsVisible);
            // The banner adapter receives the negation of adBannerRequired. A state value of true
            // arrives here as false, and with no state the default false becomes true.
            com.torreza.ui.CommonBindingAdaptersKt.bindBannerVisibility(this.screenBannerView, androidxDatabindingViewDataBindingSafeUnboxModelStateAdBannerRequired);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.screenBlinkButton, androidxDatabindingViewDataBindingSafeUnboxModelStateBlinkButtonIsVisible);
            com.torreza.ui.screen.ScreenBindingAdaptersKt.bindVerticalProgress(this.screenBrightnessSeekbar, modelStateBrightnessProgress);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.screenBrightnessSeekbar, modelStateBrightnessBarIsVisible);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.screenColorSeekbar, modelStateColorProgress);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.screenColorSeekbar, modelStateColorBarIsVisible);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.screenPartyButton, modelStatePartyButtonIsVisible);
            com.torreza.ui.base.BaseBindingAdaptersKt.bindVisibleIf(this.screenSettingsButton, modelStateSettingsButtonIsVisible);
        }
        // Among the setters only invalidateAll sets 0x4. This block therefore runs on the first
        // pass and after any later invalidateAll, never on an ordinary model or state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.screenBackButton.setOnClickListener(mCallback4);
            this.screenBlinkButton.setOnClickListener(mCallback1);
            this.screenPartyButton.setOnClickListener(mCallback2);
            this.screenSettingsButton.setOnClickListener(mCallback3);
        }
    }
    /**
     * Runs when one of the four listeners fires, with that listener's source id. A click while no
     * model is set does nothing, and an id outside 1 to 4 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.torreza.ui.screen.ScreenViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onBlinkButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.torreza.ui.screen.ScreenViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onPartyButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.torreza.ui.screen.ScreenViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSettingsButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.torreza.ui.screen.ScreenViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onBackToFlashlightButtonClicked();
                }
                break;
            }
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
