/*
 * Fills a product row: the item's name goes into the title, its purchased flag goes to
 * setupPurchasedIcon, and a click on the title passes the current item to the listener. setItem
 * and setListener set separate bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears those bits and redoes only the work that they call for.
 */
package com.torreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProductBindingImpl extends ItemProductBinding implements com.torreza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed because the root view itself is the title, at slot 0 of a one-slot
        // bindings array.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.itemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torreza.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first pass both attaches the listener and writes the item's text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 2 match the ids that setItem and setListener announce; any other id returns
        // false. A value of the wrong type fails the cast.
        if (1 == variableId) {
            setItem((com.torreza.data.remote.model.InAppProduct) variable);
        }
        else if (2 == variableId) {
            setListener((com.torreza.ui.products.ProductsAdapter.ProductsAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.torreza.data.remote.model.InAppProduct Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets 0x2, a bit that neither check in executeBindings tests. After setListener alone, 0x2 &
     * 0x5 and 0x2 & 0x4 are both 0, so no view is touched, and the next click simply reads the new
     * listener.
     */
    public void setListener(@Nullable com.torreza.ui.products.ProductsAdapter.ProductsAdapterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemPurchased = false;
        com.torreza.data.remote.model.InAppProduct item = mItem;
        com.torreza.ui.products.ProductsAdapter.ProductsAdapterListener listener = mListener;

        // 0x5 covers both a new item and the initial pass. With a null item, the name stays null
        // and purchased stays false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.purchased
                    itemPurchased = item.getPurchased();
                }
        }
        // Attached only on the first pass or after invalidateAll. The same listener object then
        // serves every item this row later shows.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemTitle.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemName);
            com.torreza.ui.products.ProductsBindingAdaptersKt.setupPurchasedIcon(this.itemTitle, itemPurchased);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.torreza.data.remote.model.InAppProduct item = mItem;
        // listener
        com.torreza.ui.products.ProductsAdapter.ProductsAdapterListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped. The item is passed as it stands, so it is null if
        // setItem was never called or was given null.
        if (listenerJavaLangObjectNull) {



            listener.onProductItemClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
