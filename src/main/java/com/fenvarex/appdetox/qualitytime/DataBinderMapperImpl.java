/*
 * Resolves data-binding objects for two layouts. layoutIds maps a layout resource id to a kind, 1
 * or 2. getDataBinder looks up that kind and checks that the root view's tag names the expected
 * layout. It then builds the binding from the mapped views, stores it on the root view under a
 * fixed tag key and invalidates it, so the first bind runs. getLayoutId goes the other way, from
 * tag to resource id. collectDependencies adds the base adapters mapper so its bindings resolve as
 * well.
 */
package com.fenvarex.appdetox.qualitytime;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityBlockBinding;
import bindings.FragmentBlockBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Sized for the two entries that the static block puts in.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(2);

   @Override
   public final List collectDependencies() {
      ArrayList result = new ArrayList(1);
      // The base adapters mapper is the only dependency, so its bindings are looked up next to
      // these.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a missing key, so any layout id not registered here gives
      // null below.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId <= 0) {
         return null;
      } else {
         Object tag = view.getTag();
         // The layout tag is the only proof of which layout the view came from, so an untagged
         // root throws instead of guessing.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch (localizedLayoutId) {
               case 1:
                  if (!"layout/activity_block_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for activity_block is invalid. Received: " + tag);
                  }

                  // map fills the array with the views found in the layout; slot 0 holds the
                  // fragment container.
                  Object[] dataBinding = new Object[1];
                  ActivityBlockBinding.map(mapperComponent, view, dataBinding);
                  ActivityBlockBinding activityBlockBinding = new ActivityBlockBinding(mapperComponent, view, (FragmentContainerView)dataBinding[0]);
                  // The -1 set during setup is replaced with 1 under the binding's lock before
                  // invalidateAll. Other threads that read the flags under that lock therefore see
                  // a defined value.
                  activityBlockBinding.dirtyFlags = -1L;
                  activityBlockBinding.fragmentContainer.setTag((Object)null);
                  // Storing the binding on the root view under this key lets later lookups for the
                  // same view find it.
                  view.setTag(2131296462, activityBlockBinding);
                  synchronized(activityBlockBinding) {
                     activityBlockBinding.dirtyFlags = 1L;
                  }

                  activityBlockBinding.invalidateAll();
                  return activityBlockBinding;
               case 2:
                  if (!"layout/fragment_block_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for fragment_block is invalid. Received: " + tag);
                  }

                  Object viewsWithIdsRef = FragmentBlockBinding.viewsWithIds;
                  Object[] fragmentBindings = new Object[4];
                  FragmentBlockBinding.map(mapperComponent, view, fragmentBindings);
                  // Slots 2, 1 and 3 hold the ComposeView, MaxAdView and Space. Slot 0 is the root
                  // ConstraintLayout, whose tag is cleared next.
                  FragmentBlockBinding fragmentBlockBinding = new FragmentBlockBinding(mapperComponent, view, (ComposeView)fragmentBindings[2], (MaxAdView)fragmentBindings[1], (Space)fragmentBindings[3]);
                  fragmentBlockBinding.dirtyFlags = -1L;
                  fragmentBlockBinding.boundView.setTag((Object)null);
                  ((ConstraintLayout)fragmentBindings[0]).setTag((Object)null);
                  view.setTag(2131296462, fragmentBlockBinding);
                  synchronized(fragmentBlockBinding) {
                     fragmentBlockBinding.dirtyFlags = 2L;
                  }

                  fragmentBlockBinding.invalidateAll();
                  return fragmentBlockBinding;
            }

            // Reached only for a registered id whose kind is neither 1 nor 2; the static block
            // registers no such id.
            return null;
         }
      }
   }

   /**
    * An empty view array gives null instead of an index error.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
      // Both layouts have a single root view.
      return views.length == 0 ? null : getDataBinder(mapperComponent, views[0], layoutId);
   }

   @Override
   public final int getLayoutId(String tag) {
      // Any tag other than the two known layouts maps to 0.
      if ("layout/activity_block_0".equals(tag)) {
         return 2131492892;
      }
      return "layout/fragment_block_0".equals(tag) ? 2131492924 : 0;
   }

   @Override
   public final String convertBrIdToString(int localId) {
      // Only BR id 0 has a name, "_all"; every other id gives null.
      return localId == 0 ? "_all" : null;
   }

   // Maps layout resource ids to the binding kinds handled above.
   static {
      layoutIds.put(2131492892, 1);
      layoutIds.put(2131492924, 2);
   }
}
