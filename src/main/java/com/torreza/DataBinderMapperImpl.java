/*
 * Maps seven layouts to their binding classes for the androidx data binding runtime, and maps
 * bindable ids back to their names. A static SparseIntArray turns an app layout id into a small
 * local constant. getDataBinder switches on that constant and checks the root view's tag before it
 * builds the binding. getLayoutId goes the other way, from a tag string to a layout id, through a
 * HashMap in a nested holder class. The base adapters mapper is returned as the only dependency.
 */
package com.torreza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.databinding.DialogProductsBindingImpl;
import com.torreza.databinding.DialogRatingBindingImpl;
import com.torreza.databinding.DialogRationaleBindingImpl;
import com.torreza.databinding.FragmentHomeBindingImpl;
import com.torreza.databinding.FragmentPolicyBindingImpl;
import com.torreza.databinding.FragmentScreenBindingImpl;
import com.torreza.databinding.ItemProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGPRODUCTS = 1;

  private static final int LAYOUT_DIALOGRATING = 2;

  private static final int LAYOUT_DIALOGRATIONALE = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTPOLICY = 5;

  private static final int LAYOUT_FRAGMENTSCREEN = 6;

  private static final int LAYOUT_ITEMPRODUCT = 7;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.dialog_products, LAYOUT_DIALOGPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.dialog_rationale, LAYOUT_DIALOGRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.fragment_screen, LAYOUT_FRAGMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.R.layout.item_product, LAYOUT_ITEMPRODUCT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.dialog_rating this gives 2 and leads to the DialogRatingBindingImpl case; for a
    // layout id not in the table it gives 0, the branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout known here must carry a tag on its root, so an untagged view throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPRODUCTS: {
          // The string literal comes first in equals; any tag value other than the _0 form throws
          // IllegalArgumentException, and the message includes the tag that was received.
          if ("layout/dialog_products_0".equals(tag)) {
            return new DialogProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_products is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATIONALE: {
          if ("layout/dialog_rationale_0".equals(tag)) {
            return new DialogRationaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rationale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREEN: {
          if ("layout/fragment_screen_0".equals(tag)) {
            return new FragmentScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and no case builds a binding from
    // several roots, so a tagged view array still ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, which is turned into 0 here instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so the table is filled the first time convertBrIdToString reads it; its ids must
   * match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "model");
    }
  }

  /**
   * Keys are the root tags that getDataBinder checks, and values are the layout ids in
   * INTERNAL_LAYOUT_ID_LOOKUP, so both tables must list the same seven layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_products_0", com.torreza.R.layout.dialog_products);
      sKeys.put("layout/dialog_rating_0", com.torreza.R.layout.dialog_rating);
      sKeys.put("layout/dialog_rationale_0", com.torreza.R.layout.dialog_rationale);
      sKeys.put("layout/fragment_home_0", com.torreza.R.layout.fragment_home);
      sKeys.put("layout/fragment_policy_0", com.torreza.R.layout.fragment_policy);
      sKeys.put("layout/fragment_screen_0", com.torreza.R.layout.fragment_screen);
      sKeys.put("layout/item_product_0", com.torreza.R.layout.item_product);
    }
  }
}
