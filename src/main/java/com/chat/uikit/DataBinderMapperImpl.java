/*
 * Turns layout resource IDs into generated binding objects for two layouts, the chat screen and
 * the pinned list. getDataBinder maps the resource ID through INTERNAL_LAYOUT_ID_LOOKUP and checks
 * the root view's tag. It then collects the views with mapBindings and builds the binding,
 * including nested bindings for included layouts. collectDependencies adds the base adapters
 * mapper. convertBrIdToString and getLayoutId only read the BindingBrIds and LayoutIds tables. The
 * static block fills the lookup table before any method can run.
 */
package com.chat.uikit;

import text.MessageBuilder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.IncludedLayoutBinder;
import binding.RemindLayoutBinding;
import binding.ActChatLayoutBinding;
import binding.ActPinnedListBinding;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.ui.components.CounterView;
import com.chat.base.ui.components.RadialProgressView;
import com.chat.base.views.blurview.ShapeBlurView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.e0_2;

import lookup.BindingBrIds;
import lookup.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
    * layout does not belong to this mapper.
    */
   private static final int LAYOUT_ACTCHATLAYOUT = 1;
   private static final int LAYOUT_ACTPINNEDLIST = 2;
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chat_layout, LAYOUT_ACTCHATLAYOUT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pinned_list, LAYOUT_ACTPINNEDLIST);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final String convertBrIdToString(int id) {
      return (String) BindingBrIds.keys.get(id);
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // An unknown layoutId gives 0 here, fails the check below and falls through to return null
      // at the end.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if (localizedLayoutId == LAYOUT_ACTCHATLAYOUT) {
            // Only the variant-0 tag is accepted. Any other tag, for example one ending in _1,
            // throws IllegalArgumentException built from the received tag.
            if (!"layout/act_chat_layout_0".equals(tag)) {
               throw new IllegalArgumentException(
                     MessageBuilder.withPrefix(tag, "The tag for act_chat_layout is invalid. Received: "));
            }

            // The slot count 37 matches the highest index read below (36) plus one. Each slot
            // holds the view found for that binding index, or null.
            Object[] boundViews = ViewDataBinding.mapBindings(component, view, 37, null, ActChatLayoutBinding.sViewsWithIds);
            ShapeBlurView blurView = (ShapeBlurView) boundViews[7];
            LinearLayout linearLayout20 = (LinearLayout) boundViews[20];
            FrameLayout frameLayout21 = (FrameLayout) boundViews[21];
            // Slot 3 is the included remind layout, whose binding is built by hand from its
            // children.
            Object remindObject = boundViews[3];
            RemindLayoutBinding remindBinding;
            // Binds the included remind layout, failing if one of its required children is absent
            remind: {
               if (remindObject != null) {
                  View remindView = (View) remindObject;
                  RelativeLayout remindRoot = (RelativeLayout) remindView;
                  // missingId is set before each lookup so that, when a lookup returns null, the
                  // exception names that child. For example, a null msgCountTv leaves missingId at
                  // R.id.msgCountTv.
                  int missingId = R.id.approveCountTv;
                  CounterView approveCountTv = (CounterView) e0_2.e(missingId, remindView);
                  if (approveCountTv != null) {
                     missingId = R.id.groupApproveLayout;
                     FrameLayout groupApproveLayout = (FrameLayout) e0_2.e(missingId, remindView);
                     if (groupApproveLayout != null) {
                        missingId = R.id.msgCountTv;
                        CounterView msgCountTv = (CounterView) e0_2.e(missingId, remindView);
                        if (msgCountTv != null) {
                           missingId = R.id.msgDownIv;
                           AppCompatImageView msgDownIv = (AppCompatImageView) e0_2.e(missingId, remindView);
                           if (msgDownIv != null) {
                              missingId = R.id.newMsgLayout;
                              FrameLayout newMsgLayout = (FrameLayout) e0_2.e(missingId, remindView);
                              if (newMsgLayout != null) {
                                 missingId = R.id.progress;
                                 RadialProgressView progress = (RadialProgressView) e0_2.e(missingId, remindView);
                                 if (progress != null) {
                                    missingId = R.id.remindCountTv;
                                    CounterView remindCountTv = (CounterView) e0_2.e(missingId, remindView);
                                    if (remindCountTv != null) {
                                       missingId = R.id.remindLayout;
                                       FrameLayout remindLayout = (FrameLayout) e0_2.e(missingId, remindView);
                                       if (remindLayout != null) {
                                          remindBinding = new RemindLayoutBinding();
                                          remindBinding.rootView = remindRoot;
                                          remindBinding.approveCountTv = approveCountTv;
                                          remindBinding.groupApproveLayout = groupApproveLayout;
                                          remindBinding.msgCountTv = msgCountTv;
                                          remindBinding.msgDownIv = msgDownIv;
                                          remindBinding.newMsgLayout = newMsgLayout;
                                          remindBinding.progress = progress;
                                          remindBinding.remindCountTv = remindCountTv;
                                          remindBinding.remindLayout = remindLayout;
                                          // Leaving the labelled block skips both the exception
                                          // and the null assignment below.
                                          break remind;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  // Reached only when the remind view exists but one of its eight children was not
                  // found.
                  StringBuilder message = new StringBuilder("Missing required view with ID: ");
                  message.append(remindView.getResources().getResourceName(missingId));
                  throw new NullPointerException(message.toString());
               }

               // Reached only when slot 3 is null, so the binding is created without a remind
               // binding.
               remindBinding = null;
            }

            LinearLayout linearLayout23 = (LinearLayout) boundViews[23];
            AppCompatImageView imageView15 = (AppCompatImageView) boundViews[15];
            RelativeContentContainer contentContainer = (RelativeContentContainer) boundViews[5];
            ContactEditText editText = (ContactEditText) boundViews[28];
            AppCompatImageView imageView27 = (AppCompatImageView) boundViews[27];
            View view32 = (View) boundViews[32];
            AppCompatImageView imageView30 = (AppCompatImageView) boundViews[30];
            FrameLayout frameLayout19 = (FrameLayout) boundViews[19];
            TextView textView29 = (TextView) boundViews[29];
            AppCompatImageView imageView6 = (AppCompatImageView) boundViews[6];
            AppCompatImageView imageView31 = (AppCompatImageView) boundViews[31];
            AppCompatImageView imageView26 = (AppCompatImageView) boundViews[26];
            LinearLayout linearLayout25 = (LinearLayout) boundViews[25];
            LinearLayout linearLayout24 = (LinearLayout) boundViews[24];
            LinearLayout linearLayout16 = (LinearLayout) boundViews[16];
            TextView textView17 = (TextView) boundViews[17];
            PanelContainer panelContainer = (PanelContainer) boundViews[35];
            PanelView panelView = (PanelView) boundViews[36];
            PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) boundViews[4];
            FrameLayout frameLayout22 = (FrameLayout) boundViews[22];
            RecyclerView recyclerView11 = (RecyclerView) boundViews[11];
            LinearLayout linearLayout10 = (LinearLayout) boundViews[10];
            AppCompatImageView imageView14 = (AppCompatImageView) boundViews[14];
            ViewPager2 viewPager = (ViewPager2) boundViews[13];
            AppCompatImageView imageView12 = (AppCompatImageView) boundViews[12];
            RecyclerView recyclerView8 = (RecyclerView) boundViews[8];
            FrameLayout frameLayout9 = (FrameLayout) boundViews[9];
            RelativeLayout relativeLayout1 = (RelativeLayout) boundViews[1];
            LinearLayout rootLayout = (LinearLayout) boundViews[0];
            AppCompatImageView imageView33 = (AppCompatImageView) boundViews[33];
            TextView textView18 = (TextView) boundViews[18];
            RecyclerView recyclerView34 = (RecyclerView) boundViews[34];
            Object includeObject = boundViews[2];
            IncludedLayoutBinder includeBinding;
            // Slot 2 holds the included layout. It gets its own binder only when the view is
            // present; otherwise the binding receives null.
            if (includeObject != null) {
               includeBinding = IncludedLayoutBinder.bind((View) includeObject);
            } else {
               includeBinding = null;
            }

            ActChatLayoutBinding binding = new ActChatLayoutBinding(component, view, blurView, linearLayout20,
                  remindBinding, imageView15, editText, view32, imageView6, linearLayout16, textView17,
                  recyclerView11, linearLayout10, imageView14, viewPager, recyclerView8, relativeLayout1,
                  rootLayout, textView18, includeBinding);
            // -1L sets all 64 bits, so every tracked field starts out dirty and the first rebind
            // updates everything.
            binding.mDirtyFlags = -1L;
            // Clears the tags used to locate these views, since mapping is done and the tags are
            // no longer needed.
            binding.topLayout.setTag(null);
            binding.rootLayout.setTag(null);
            // Stores this binding on the root view so that a later binding lookup for the view
            // returns this object.
            binding.setRootTag(view);
            // Schedules a full rebind, which applies the dirty flags set above.
            binding.invalidateAll();
            return binding;
         }

         if (localizedLayoutId == LAYOUT_ACTPINNEDLIST) {
            if (!"layout/act_pinned_list_0".equals(tag)) {
               throw new IllegalArgumentException(
                     MessageBuilder.withPrefix(tag, "The tag for act_pinned_list is invalid. Received: "));
            }

            // Three slots: 0 is the root layout, 1 the included layout and 2 the list.
            Object[] boundViews = ViewDataBinding.mapBindings(component, view, 3, null, ActPinnedListBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) boundViews[2];
            LinearLayout rootLayout = (LinearLayout) boundViews[0];
            Object includeObject = boundViews[1];
            IncludedLayoutBinder includeBinding;
            if (includeObject != null) {
               includeBinding = IncludedLayoutBinder.bind((View) includeObject);
            } else {
               includeBinding = null;
            }

            ActPinnedListBinding binding = new ActPinnedListBinding(component, view, recyclerView, rootLayout, includeBinding);
            // As with the chat layout, all dirty bits are set, the mapping tag is cleared, and the
            // binding is attached to the root before the first rebind.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
         }
      }

      // Returned for any layout not in INTERNAL_LAYOUT_ID_LOOKUP.
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // This multi-root variant never builds a binding. It throws only when the array is
      // non-empty, the layout is known and the first view has no tag; in every other case,
      // including a null or empty array, it returns null.
      if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public final int getLayoutId(String tag) {
      // A null tag maps to 0, the same value used for an unknown layout.
      if (tag == null) {
         return 0;
      } else {
         // The tag is looked up in LayoutIds, and a missing entry gives 0, so callers cannot tell
         // a missing tag from an unknown one.
         Integer layoutId = (Integer) LayoutIds.keys.get(tag);
         return layoutId != null ? layoutId : 0;
      }
   }
}
