/*
 * Turns layout resource ids into data binding objects. The static table layoutIds gives each of
 * seven layouts a type from 1 to 7. b looks up that type, checks that the root view's tag is the
 * exact string for that layout, and then builds the matching binding. c takes several root views
 * but never builds a binding; it only enforces that a known layout's first view has a tag. a
 * returns a list of other mappers, holding just one androidx library mapper.
 */
package com.zendavia.jedy_core_sdk;

import A.b_2;
import A.i_2;

import B.a_2;

import resources.LayoutIds;

import bindings.AdPlaceholderBinding;
import bindings.ExitDialogBinding;
import bindings.ProgressBarLayoutBinding;
import bindings.RateUsDialogBinding;
import bindings.RateUsFilterDialogBinding;
import bindings.NativeTemplateBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
   // maps layout resource ids to the binding kind created in b()
   public static final SparseIntArray layoutIds = new SparseIntArray(7);

   static {
      // Types start at 1 because SparseIntArray.get returns 0 for a missing key, and b and c treat
      // any value of 0 or less as a layout this mapper does not handle.
      layoutIds.put(LayoutIds.ad_placeholder, 1);
      layoutIds.put(LayoutIds.zendavia_dialog_fragment_exit, 2);
      layoutIds.put(LayoutIds.zendavia_dialog_fragment_rate_us, 3);
      layoutIds.put(LayoutIds.zendavia_dialog_fragment_rate_us_filter, 4);
      layoutIds.put(LayoutIds.zendavia_layout_progress_bar, 5);
      layoutIds.put(LayoutIds.zendavia_native_medium_view, 6);
      layoutIds.put(LayoutIds.zendavia_native_small_view, 7);
   }

   @Override
   public final List a() {
      // A new library mapper instance is created on every call to a, so callers do not share one
      // list or one instance.
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final i_2 b(int layoutId, View view) {
      // An id outside the table yields 0 and returns null here, before the view is touched, so a
      // foreign layout never throws.
      int layoutType = layoutIds.get(layoutId);
      if(layoutType <= 0) {
         return null;
      } else {
         // The tag check comes before the switch, so every handled layout fails with
         // RuntimeException when its root has no tag at all.
         Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch(layoutType) {
            case 1: {
               // The tag must be a String equal to "layout/ad_placeholder_0". Any other value,
               // including a non-String tag, fails equals and throws with the received tag in the
               // message.
               if(!"layout/ad_placeholder_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for ad_placeholder is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               // S is asked for 1 entry, and index 0 is cast, so a view of another type throws
               // ClassCastException.
               ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)i_2.S(view, 1, null)[0];
               AdPlaceholderBinding binding = new AdPlaceholderBinding(view, shimmerLayout);
               // mDirtyFlags is set to -1L, every bit set, while the child's tag is cleared and
               // the binding is stored on the root under the a_2.dataBinding key.
               binding.mDirtyFlags = -1L;
               binding.shimmerLayout.setTag(null);
               view.setTag(a_2.dataBinding, binding);
               // The flags are then reset to 1L while holding the binding's own lock, before T
               // runs.
               synchronized(binding) {
                  binding.mDirtyFlags = 1L;
               }

               binding.T();
               return binding;
            }
            case 2:
               if(!"layout/zendavia_dialog_fragment_exit_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for zendavia_dialog_fragment_exit is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               // Layout types 2, 3 and 5 only check the tag and pass the root view to the
               // binding's constructor, with no flag handling here.
               return new ExitDialogBinding(view);
            case 3:
               if(!"layout/zendavia_dialog_fragment_rate_us_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for zendavia_dialog_fragment_rate_us is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               return new RateUsDialogBinding(view);
            case 4: {
               if(!"layout/zendavia_dialog_fragment_rate_us_filter_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for zendavia_dialog_fragment_rate_us_filter is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               // Of the 11 entries, the constructor receives those at index 10, 3, 4, 8 and 9 as
               // button, divider, image, secondImage and imageButton, and index 0 is the root
               // ConstraintLayout.
               Object[] views = i_2.S(view, 11, RateUsFilterDialogBinding.sIncludes);
               Guideline firstGuideline = (Guideline)views[7];
               Guideline secondGuideline = (Guideline)views[2];
               Guideline thirdGuideline = (Guideline)views[1];
               Button button = (Button)views[10];
               View divider = (View)views[3];
               ImageView image = (ImageView)views[4];
               TextView firstText = (TextView)views[6];
               TextView secondText = (TextView)views[5];
               ImageView secondImage = (ImageView)views[8];
               ImageButton imageButton = (ImageButton)views[9];
               RateUsFilterDialogBinding binding = new RateUsFilterDialogBinding(view, button, divider, image, secondImage, imageButton);
               binding.mDirtyFlags = -1L;
               ((ConstraintLayout)views[0]).setTag(null);
               // Unlike cases 1, 6 and 7, the root is handed to V rather than being tagged
               // directly with setTag.
               binding.V(view);
               synchronized(binding) {
                  binding.mDirtyFlags = 1L;
               }

               binding.T();
               return binding;
            }
            case 5:
               if(!"layout/zendavia_layout_progress_bar_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for zendavia_layout_progress_bar is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               return new ProgressBarLayoutBinding(view);
            case 6: {
               if(!"layout/zendavia_native_medium_view_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for zendavia_native_medium_view is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               TemplateView template = (TemplateView)i_2.S(view, 1, null)[0];
               // The medium and small native layouts share NativeTemplateBinding and differ only
               // in this last argument, 0 here and 1 for the small view.
               NativeTemplateBinding binding = new NativeTemplateBinding(view, template, 0);
               binding.mDirtyFlags = -1L;
               binding.nativeTemplate.setTag(null);
               view.setTag(a_2.dataBinding, binding);
               synchronized(binding) {
                  binding.mDirtyFlags = 1L;
               }

               binding.T();
               return binding;
            }
            case 7: {
               if(!"layout/zendavia_native_small_view_0".equals(tag)) {
                  StringBuilder message = new StringBuilder("The tag for zendavia_native_small_view is invalid. Received: ");
                  message.append(tag);
                  throw new IllegalArgumentException(message.toString());
               }

               TemplateView template = (TemplateView)i_2.S(view, 1, null)[0];
               NativeTemplateBinding binding = new NativeTemplateBinding(view, template, 1);
               binding.mDirtyFlags = -1L;
               binding.nativeTemplate.setTag(null);
               view.setTag(a_2.dataBinding, binding);
               synchronized(binding) {
                  binding.mDirtyFlags = 1L;
               }

               binding.T();
               return binding;
            }
            // Reached only if layoutIds maps an id to a value above 7.
            default:
               return null;
            }
         }
      }
   }

   @Override
   public final i_2 c(int layoutId, View[] views) {
      // An empty array returns null. Otherwise it throws only when the layout is known and
      // views[0] lacks a tag, and every remaining case returns null.
      if(views.length == 0) {
         return null;
      } else if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }
}
