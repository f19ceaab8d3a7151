/*
 * Builds the data-binding object for a layout root view. A static table turns a layout resource id
 * into a case number from 1 to 11, and getDataBinder switches on that number. Each case checks the
 * root view's tag against an expected decoded string, builds the matching binding from the array
 * returned by ViewDataBinding.wN, and stores the binding on the view. collectDependencies lists
 * the mappers of six other modules, which the data-binding library can query for layouts missing
 * from this table. The multi-view overload only checks for a missing tag; it otherwise returns
 * null.
 */
package com.prirerex.lite.vibe.app.live;

import StringDecoder.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MiscUtils;

import app.live.mic2.FullPageBinding;
import databinding.FullPageContentBinding;
import databinding.FullPageFooterBinding;
import app.live.mic2.ImageOnlyBinding;
import app.live.mic2.ImageViewBinding;
import app.live.mic2.LiveMicSeatGiftBinding;
import app.live.mic2.LiveMicSeatLottieBinding;
import app.live.mic2.LottieMicItemBinding;
import app.live.mic2.MicBadgeBinding;
import app.live.mic2.MicNameBinding;
import app.live.mic2.MicRoleBinding;
import app.live.mic2.MicUserAvatarBinding;
import app.live.mic2.MicVolumeLottieBinding;
import databinding.SeatGiftBadgeBinding;
import databinding.SeatGiftInfoBinding;
import databinding.SeatGiftStateBinding;
import databinding.SeatLottieBadgeBinding;
import databinding.SeatLottieInfoBinding;
import databinding.SeatLottieStateBinding;

/**
 * Extends the data-binding library's DataBinderMapper and keeps no instance state, so all
 * per-layout data lives in the static table.
 */
public class DataBinderMapperImpl
  extends DataBinderMapper
{
  // Maps each layout resource to the index of its binding in getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(11);
  
  /**
   * Values start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads any value above 0 as a known layout.
   */
  static
  {
    layoutIds.put(R.layout.gpm, 1);
    layoutIds.put(R.layout.gpr, 2);
    layoutIds.put(R.layout.ggt, 3);
    layoutIds.put(R.layout.ggm, 4);
    layoutIds.put(R.layout.ggr, 5);
    layoutIds.put(R.layout.ggk, 6);
    layoutIds.put(R.layout.ggx, 7);
    layoutIds.put(R.layout.ggq, 8);
    layoutIds.put(R.layout.sbg, 9);
    layoutIds.put(R.layout.s6t, 10);
    layoutIds.put(R.layout.s6m, 11);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies()
  {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> localArrayList = new ArrayList<>(6);
    localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localArrayList.add(new com.prirerex.lib.appjoint.DataBinderMapperImpl());
    localArrayList.add(new com.prirerex.lib.frame_base.DataBinderMapperImpl());
    localArrayList.add(new com.prirerex.lib.frame_network.DataBinderMapperImpl());
    localArrayList.add(new com.prirerex.lib.perfreport.DataBinderMapperImpl());
    localArrayList.add(new com.prirerex.lib.statistics.DataBinderMapperImpl());
    return localArrayList;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // For example, R.layout.s6m looks up to 11 and takes case 11, while a layout id not in the
    // table looks up to 0 and skips straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0)
    {
      Object tag = view.getTag();
      // This check runs before the switch, so every known layout needs a non-null tag on its root
      // view, whichever case it takes.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
      }
      switch (localizedLayoutId)
      {
      case 11: 
      {
        // The decoded string is the receiver of equals, so a tag that is not an equal String fails
        // the check rather than throwing a NullPointerException. The actual tag is passed to
        // buildMessage along with the message template.
        if (!StringDecoder.decode("ltsltca/e0_mesm__ua_tloimyai").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tf_tiii isllvamsnctmad: _a e eomRrsd_ i.cel hviegaee t",
              new StringBuilder(), tag));
        }
        Object[] mapped;
        // mapped is assigned while the first argument is evaluated. Java evaluates arguments left
        // to right, so the later mapped[i] reads see the array. The array slots do not follow
        // constructor order: here the info include is slot 5, the state include slot 7 and the
        // badge include slot 6.
        LiveMicSeatLottieBinding binding = new LiveMicSeatLottieBinding(component, view,
            (ConstraintLayout) (mapped = ViewDataBinding.wN(component, view, 8, LiveMicSeatLottieBinding.sIncludes))[0],
            (AvatarImageView) mapped[2], (SeatLottieInfoBinding) mapped[5], (LottieAnimationView) mapped[1],
            (AnimEffectView) mapped[4], (SeatLottieStateBinding) mapped[7], (TextView) mapped[3],
            (SeatLottieBadgeBinding) mapped[6]);
        // -1L sets every bit, so every field is marked dirty before the first evaluation.
        binding.mDirtyFlags = -1L;
        // The tags have already served for the check above; clearing them leaves the binding under
        // R.id.dti as the root view's only tag.
        binding.rootView.setTag(null);
        binding.avatarView.setTag(null);
        // Each include binding is linked back to this parent. The null check skips an include that
        // was not present in the mapped array.
        ViewDataBinding infoInclude = (SeatLottieInfoBinding) binding.infoInclude;
        if (infoInclude != null) {
          infoInclude.mContainingBinding = binding;
        }
        binding.lottieView.setTag(null);
        binding.animEffectView.setTag(null);
        ViewDataBinding stateInclude = (SeatLottieStateBinding) binding.stateInclude;
        if (stateInclude != null) {
          stateInclude.mContainingBinding = binding;
        }
        binding.textView.setTag(null);
        ViewDataBinding badgeInclude = (SeatLottieBadgeBinding) binding.badgeInclude;
        if (badgeInclude != null) {
          badgeInclude.mContainingBinding = binding;
        }
        // The binding is stored on the root view before invalidateAll, so code that reads the tag
        // during that call can already find it.
        view.setTag(R.id.dti, binding);
        // Together with the dirty flags set above, this requests a full evaluation of every
        // binding expression.
        binding.invalidateAll();
        return binding;
      }
      case 10: 
      {
        // Same tag check as case 11, against this layout's own expected string.
        if (!StringDecoder.decode("ltsom0m__y_iutaa/citee").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tf_tachrc  :o_netmseaildtieei avsieevigR.  i  dm",
              new StringBuilder(), tag));
        }
        Object[] mapped;
        // Slot order differs from case 11: the info include is slot 7, the state include slot 5,
        // and the two TextViews are slots 4 and 3.
        LiveMicSeatGiftBinding binding = new LiveMicSeatGiftBinding(component, view,
            (ConstraintLayout) (mapped = ViewDataBinding.wN(component, view, 8, LiveMicSeatGiftBinding.sIncludes))[0],
            (AvatarImageView) mapped[1], (SeatGiftInfoBinding) mapped[7], (SeatGiftStateBinding) mapped[5],
            (AnimEffectView) mapped[2], (TextView) mapped[4], (SeatGiftBadgeBinding) mapped[6],
            (TextView) mapped[3]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        binding.avatarView.setTag(null);
        // Include fields are cast, then linked back to the parent only when present.
        ViewDataBinding infoInclude = (SeatGiftInfoBinding) binding.infoInclude;
        if (infoInclude != null) {
          infoInclude.mContainingBinding = binding;
        }
        ViewDataBinding stateInclude = (SeatGiftStateBinding) binding.stateInclude;
        if (stateInclude != null) {
          stateInclude.mContainingBinding = binding;
        }
        binding.animEffectView.setTag(null);
        binding.primaryText.setTag(null);
        ViewDataBinding badgeInclude = (SeatGiftBadgeBinding) binding.badgeInclude;
        if (badgeInclude != null) {
          badgeInclude.mContainingBinding = binding;
        }
        binding.secondaryText.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 9: 
      {
        if (!StringDecoder.decode("lt_t/e_ecomaayiia_g_metusm0").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tf_csdvttmi.d aaleoe e g cgiahmve_Rinri  _ etei:meisa",
              new StringBuilder(), tag));
        }
        Object[] mapped;
        // This layout uses six slots. Its include fields are read without casts before being
        // linked back to the parent.
        FullPageBinding binding = new FullPageBinding(component, view,
            (ConstraintLayout) (mapped = ViewDataBinding.wN(component, view, 6, FullPageBinding.sIncludes))[0],
            (FullPageContentBinding) mapped[5], (ImageView) mapped[2], (FullPageFooterBinding) mapped[4],
            (AnimEffectView) mapped[3], (TextView) mapped[1]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        ViewDataBinding contentInclude = binding.contentInclude;
        if (contentInclude != null) {
          contentInclude.mContainingBinding = binding;
        }
        binding.imageView.setTag(null);
        ViewDataBinding footerInclude = binding.footerInclude;
        if (footerInclude != null) {
          footerInclude.mContainingBinding = binding;
        }
        binding.animEffectView.setTag(null);
        binding.textView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 8: 
      {
        // Cases 8 to 1 share one shape: check the tag, then build a binding around a single view.
        if (!StringDecoder.decode("lxntsl8oceca0tim_6ucml_aem0__6t_9re3d9l_u4ieast5/i_yat").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_t93achr_isl4littdcl ddonmai erts0Rai_6i casvxi8etmv ene_e_il ee_ :56.gme 9c",
              new StringBuilder(), tag));
        }
        // Single-view layouts pass 1 and no includes, and only slot 0 is used: the root view, cast
        // to the one field type.
        ImageOnlyBinding binding = new ImageOnlyBinding(component, view, (ImageView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 7: 
      {
        if (!StringDecoder.decode("lxntsl1oceca9tim_1ucml_aem0__3t_7re6d3l_u1ieast2/i_yat").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_t36achr_isl1littdcl ddonmai erts9Rai_1i casvxi1etmv ene_e_il ee_ :23.gme 7c",
              new StringBuilder(), tag));
        }
        // Same single-view pattern as case 8, with slot 0 cast to TextView.
        MicBadgeBinding binding = new MicBadgeBinding(component, view, (TextView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 6: 
      {
        if (!StringDecoder.decode("lxntsl8yadim7otia10ce_8/ue1e_a_ct5lltm8m2_usit41a__cr_e").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_t18ve ot__l8nceecmm8aiact_7lerls4idxiaie e_i ns te1R_l i2hc.mdi:1rgs vtae 5d",
              new StringBuilder(), tag));
        }
        // Same single-view pattern, with slot 0 cast to TextView.
        MicRoleBinding binding = new MicRoleBinding(component, view, (TextView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 5: 
      {
        if (!StringDecoder.decode("lxnts10tl__9/cm8acit_tm4te1u_7a_oiycr3d_02euaei7e").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_t7i dgrdi8 ivac_s7vettt_iRete3ne e1a _c0ix_  l2:c9 m.nlidmh4eeri1ceaos",
              new StringBuilder(), tag));
        }
        // Same single-view pattern, with slot 0 cast to TextView.
        MicNameBinding binding = new MicNameBinding(component, view, (TextView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 4: 
      {
        if (!StringDecoder.decode("lxnts10tl__8/cm5acit_tm7te1u_5a_oiycr4d_86euaei0e").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_t0i dgrdi5 ivac_s5vettt_iRete4ne e1a _c8ix_  l6:c8 m.nlidmh7eeri1ceaos",
              new StringBuilder(), tag));
        }
        // Same single-view pattern, with slot 0 cast to LottieAnimationView.
        MicVolumeLottieBinding binding = new MicVolumeLottieBinding(component, view, (LottieAnimationView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 3: 
      {
        if (!StringDecoder.decode("lxnts90tl__1/cm4acit_tm7te1u_8a_oiycr2d_35euaei9e").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_t9i dgrdi4 ivac_s8vettt_iRete2ne e1a _c3ix_  l5:c1 m.nlidmh7eeri9ceaos",
              new StringBuilder(), tag));
        }
        // Same single-view pattern, with slot 0 cast to ImageView.
        ImageViewBinding binding = new ImageViewBinding(component, view, (ImageView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 2: 
      {
        if (!StringDecoder.decode("lxnt_t0ut_e_2elge5tdm1ocm7/isau_ye0ccria6e00a_a_i_4mt").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_c0 lee itm6idegc__1 Rhxde7ni na_vdeiesvtm0.aet rm2 e5tii_0r4tag easi:lcc_o",
              new StringBuilder(), tag));
        }
        // Same single-view pattern, with slot 0 cast to AvatarImageView.
        MicUserAvatarBinding binding = new MicUserAvatarBinding(component, view, (AvatarImageView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      case 1: 
      {
        if (!StringDecoder.decode("lxnt_t7ocema0tim_6ucg__aee0_e1t_8rm1d0l1u2aeasc1/i_yit").equals(tag)) {
          throw new IllegalArgumentException(MiscUtils.buildMessage("Tfau_c01achr_i__2littdmt ddongai erts0Raie6i cisvxa7etev mne1e_il ee_ :11.gme 8c",
              new StringBuilder(), tag));
        }
        // Same single-view pattern as the other single-view cases, with slot 0 cast to
        // LottieAnimationView.
        LottieMicItemBinding binding = new LottieMicItemBinding(component, view, (LottieAnimationView) ViewDataBinding.wN(component, view, 1, null)[0]);
        binding.mDirtyFlags = -1L;
        binding.rootView.setTag(null);
        view.setTag(R.id.dti, binding);
        binding.invalidateAll();
        return binding;
      }
      // The table holds only the values 1 to 11, each with its own case, so this branch is reached
      // only if the table gains a value that has no case.
      default: 
        break;
      }
    }
    // Returns null for any layout id missing from the table, meaning this mapper has no binding
    // for it.
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // An empty array returns here, before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. A known layout with an untagged first view fails with
    // the same message as the single-view overload.
    if ((layoutIds.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException(StringDecoder.decode("vt m  asgv weuaathie"));
    }
    // No case builds a binding from several root views, so every call that gets past the check
    // above returns null.
    return null;
  }
}
