/*
 * Holds direct references to every view of the call panel layout, so callers can reach them
 * without repeated lookups. The inflate methods turn the layout resource into a view tree and pass
 * it to bind. bind finds each required child by id in a fixed order, wraps the included bar in its
 * own nested binding, and hands everything to the constructor. The root view serves as both
 * rootView and localVideoView, so those two fields point at the same DragSmallVideoLayout. If a
 * looked-up view is absent, bind stops at the first one and throws, so it never returns a partly
 * filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrovia.chat.im.widget.DragSmallVideoLayout;
import com.noober.background.view.BLConstraintLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.AppResources;
import app.ui.binding2.ImageItemBinding;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. It keeps no state
 * beyond the final view references set once in the constructor.
 */
public final class CallPanelBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind passes this same object as
   * localVideoView.
   */
  @NonNull
  public final DragSmallVideoLayout rootView;

  /**
   * The ConstraintLayout containers from bottomPanel to topMicContainer are the first views bind
   * searches for, in this field order.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout microPanelRoot;

  @NonNull
  public final ConstraintLayout soundHealthPanel;

  @NonNull
  public final ConstraintLayout topControlBar;

  @NonNull
  public final ConstraintLayout topMicContainer;

  /**
   * leftCard and rightCard must really be BLConstraintLayout instances in the layout.
   * findChildViewById's generic result is checked only when it is assigned, so a view of another
   * class throws ClassCastException in bind.
   */
  @NonNull
  public final BLConstraintLayout leftCard;

  @NonNull
  public final BLConstraintLayout rightCard;

  /**
   * bind fills the nineteen CheckedTextView fields from checkOptionOne to checkOptionNineteen in
   * numeric order. A missing one ends the search there, so the exception names the lowest-numbered
   * absent option.
   */
  @NonNull
  public final CheckedTextView checkOptionOne;

  @NonNull
  public final CheckedTextView checkOptionTwo;

  @NonNull
  public final CheckedTextView checkOptionThree;

  @NonNull
  public final CheckedTextView checkOptionFour;

  @NonNull
  public final CheckedTextView checkOptionFive;

  @NonNull
  public final CheckedTextView checkOptionSix;

  @NonNull
  public final CheckedTextView checkOptionSeven;

  @NonNull
  public final CheckedTextView checkOptionEight;

  @NonNull
  public final CheckedTextView checkOptionNine;

  @NonNull
  public final CheckedTextView checkOptionTen;

  @NonNull
  public final CheckedTextView checkOptionEleven;

  @NonNull
  public final CheckedTextView checkOptionTwelve;

  @NonNull
  public final CheckedTextView checkOptionThirteen;

  @NonNull
  public final CheckedTextView checkOptionFourteen;

  @NonNull
  public final CheckedTextView checkOptionFifteen;

  @NonNull
  public final CheckedTextView checkOptionSixteen;

  @NonNull
  public final CheckedTextView checkOptionSeventeen;

  @NonNull
  public final CheckedTextView checkOptionEighteen;

  @NonNull
  public final CheckedTextView checkOptionNineteen;

  /**
   * This field is not looked up by id. bind casts the root itself, so this field and rootView are
   * the same instance, and a change made through one is seen through the other.
   */
  @NonNull
  public final DragSmallVideoLayout localVideoView;

  @NonNull
  public final RelativeLayout rightList;

  @NonNull
  public final FaceUnityEffectsView faceUnityView;

  @NonNull
  public final FrameLayout callActionsContainer;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView micCheatIcon;

  @NonNull
  public final ImageView optionsIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView sysIcon;

  @NonNull
  public final ImageView topSignal;

  /**
   * Holds a nested ImageItemBinding rather than a raw view. The included layout's children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ImageItemBinding includedBar;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final MarqueeView microMarqueeView;

  /**
   * bind sets no adapter or layout manager on optionRecycler or itemRecycler, so callers must
   * configure both after binding.
   */
  @NonNull
  public final RecyclerView optionRecycler;

  @NonNull
  public final RecyclerView itemRecycler;

  /**
   * remoteVideoView and localVideoTexture are TextureViews found by id. localVideoTexture is a
   * different object from localVideoView, which is the root container.
   */
  @NonNull
  public final TextureView remoteVideoView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView signalQualityLabel;

  @NonNull
  public final TextView localScreenOption;

  @NonNull
  public final TextView remoteVideoWaitingText;

  @NonNull
  public final TextureView localVideoTexture;

  /**
   * bind only stores the Chronometer and does not start it. Setting its base and starting it is
   * left to callers.
   */
  @NonNull
  public final Chronometer callTimer;

  @NonNull
  public final TextView signalStrengthLabel;

  @NonNull
  public final TextView statusText;

  /**
   * dividerLine and microPanelDivider are typed as plain View, so bind only requires that some
   * view with each id exists, whatever its class.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final View microPanelDivider;

  /**
   * Stores each argument with no lookups and no checks. Code that calls this directly instead of
   * going through bind is responsible for passing non-null views that match the layout.
   */
  public CallPanelBinding(@NonNull DragSmallVideoLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout microPanelRoot,
      @NonNull ConstraintLayout soundHealthPanel, @NonNull ConstraintLayout topControlBar,
      @NonNull ConstraintLayout topMicContainer, @NonNull BLConstraintLayout leftCard,
      @NonNull BLConstraintLayout rightCard, @NonNull CheckedTextView checkOptionOne,
      @NonNull CheckedTextView checkOptionTwo, @NonNull CheckedTextView checkOptionThree,
      @NonNull CheckedTextView checkOptionFour, @NonNull CheckedTextView checkOptionFive,
      @NonNull CheckedTextView checkOptionSix, @NonNull CheckedTextView checkOptionSeven,
      @NonNull CheckedTextView checkOptionEight, @NonNull CheckedTextView checkOptionNine,
      @NonNull CheckedTextView checkOptionTen, @NonNull CheckedTextView checkOptionEleven,
      @NonNull CheckedTextView checkOptionTwelve, @NonNull CheckedTextView checkOptionThirteen,
      @NonNull CheckedTextView checkOptionFourteen, @NonNull CheckedTextView checkOptionFifteen,
      @NonNull CheckedTextView checkOptionSixteen, @NonNull CheckedTextView checkOptionSeventeen,
      @NonNull CheckedTextView checkOptionEighteen, @NonNull CheckedTextView checkOptionNineteen,
      @NonNull DragSmallVideoLayout localVideoView, @NonNull RelativeLayout rightList,
      @NonNull FaceUnityEffectsView faceUnityView, @NonNull FrameLayout callActionsContainer,
      @NonNull ImageView filterIcon, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView micCheatIcon, @NonNull ImageView optionsIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView sysIcon, @NonNull ImageView topSignal,
      @NonNull ImageItemBinding includedBar, @NonNull LinearLayout leftList,
      @NonNull LinearLayout llLayout, @NonNull MarqueeView microMarqueeView,
      @NonNull RecyclerView optionRecycler, @NonNull RecyclerView itemRecycler,
      @NonNull TextureView remoteVideoView, @NonNull TextView filterText,
      @NonNull TextView settingText, @NonNull TextView signalQualityLabel,
      @NonNull TextView localScreenOption, @NonNull TextView remoteVideoWaitingText,
      @NonNull TextureView localVideoTexture, @NonNull Chronometer callTimer,
      @NonNull TextView signalStrengthLabel, @NonNull TextView statusText,
      @NonNull View dividerLine, @NonNull View microPanelDivider) {
    // These are plain assignments, and the @NonNull annotations are not enforced at runtime here.
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.microPanelRoot = microPanelRoot;
    this.soundHealthPanel = soundHealthPanel;
    this.topControlBar = topControlBar;
    this.topMicContainer = topMicContainer;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.checkOptionOne = checkOptionOne;
    this.checkOptionTwo = checkOptionTwo;
    this.checkOptionThree = checkOptionThree;
    this.checkOptionFour = checkOptionFour;
    this.checkOptionFive = checkOptionFive;
    this.checkOptionSix = checkOptionSix;
    this.checkOptionSeven = checkOptionSeven;
    this.checkOptionEight = checkOptionEight;
    this.checkOptionNine = checkOptionNine;
    this.checkOptionTen = checkOptionTen;
    this.checkOptionEleven = checkOptionEleven;
    this.checkOptionTwelve = checkOptionTwelve;
    this.checkOptionThirteen = checkOptionThirteen;
    this.checkOptionFourteen = checkOptionFourteen;
    this.checkOptionFifteen = checkOptionFifteen;
    this.checkOptionSixteen = checkOptionSixteen;
    this.checkOptionSeventeen = checkOptionSeventeen;
    this.checkOptionEighteen = checkOptionEighteen;
    this.checkOptionNineteen = checkOptionNineteen;
    this.localVideoView = localVideoView;
    this.rightList = rightList;
    this.faceUnityView = faceUnityView;
    this.callActionsContainer = callActionsContainer;
    this.filterIcon = filterIcon;
    this.avatarImage = avatarImage;
    this.micCheatIcon = micCheatIcon;
    this.optionsIcon = optionsIcon;
    this.settingIcon = settingIcon;
    this.sysIcon = sysIcon;
    this.topSignal = topSignal;
    this.includedBar = includedBar;
    this.leftList = leftList;
    this.llLayout = llLayout;
    this.microMarqueeView = microMarqueeView;
    this.optionRecycler = optionRecycler;
    this.itemRecycler = itemRecycler;
    this.remoteVideoView = remoteVideoView;
    this.filterText = filterText;
    this.settingText = settingText;
    this.signalQualityLabel = signalQualityLabel;
    this.localScreenOption = localScreenOption;
    this.remoteVideoWaitingText = remoteVideoWaitingText;
    this.localVideoTexture = localVideoTexture;
    this.callTimer = callTimer;
    this.signalStrengthLabel = signalStrengthLabel;
    this.statusText = statusText;
    this.dividerLine = dividerLine;
    this.microPanelDivider = microPanelDivider;
  }

  /**
   * Returns the DragSmallVideoLayout type, which is narrower than ViewBinding's View, so callers
   * get the concrete root class without casting.
   */
  @Override
  @NonNull
  public DragSmallVideoLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout params are therefore not
   * generated from any parent, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static CallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so that layout params are generated from it. When
   * attachToParent is true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static CallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated root, when it attaches. bind needs the layout's own root.
    View root = inflater.inflate(AppResources.LayoutIds.callPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws when the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks that every required view is present before building the binding. The first missing id
   * stops the search and becomes the exception message.
   */
  @NonNull
  public static CallPanelBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    // A successful pass returns from inside the block, so the lines after the block run only after
    // a break.
    missingId: {
      // Lookups run in field order. For example, if both bottomPanel and checkOptionFive are
      // absent, only bottomPanel is reported, because the search stops at the first failure.
      id = AppResources.IdRes.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = AppResources.IdRes.microPanelRoot;
      ConstraintLayout microPanelRoot = ViewBindings.findChildViewById(rootView, id);
      if (microPanelRoot == null) {
        break missingId;
      }

      id = AppResources.IdRes.soundHealthPanel;
      ConstraintLayout soundHealthPanel = ViewBindings.findChildViewById(rootView, id);
      if (soundHealthPanel == null) {
        break missingId;
      }

      id = AppResources.IdRes.topControlBar;
      ConstraintLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
      if (topControlBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.topMicContainer;
      ConstraintLayout topMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (topMicContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.leftCard;
      BLConstraintLayout leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = AppResources.IdRes.rightCard;
      BLConstraintLayout rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      // For example, if the layout has only checkOptionOne through checkOptionEighteen, the first
      // eighteen lookups succeed. id then becomes checkOptionNineteen's id, and the break reports
      // that option.
      id = AppResources.IdRes.checkOptionOne;
      CheckedTextView checkOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionOne == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionTwo;
      CheckedTextView checkOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionTwo == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionThree;
      CheckedTextView checkOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionThree == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionFour;
      CheckedTextView checkOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionFour == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionFive;
      CheckedTextView checkOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionFive == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionSix;
      CheckedTextView checkOptionSix = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionSix == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionSeven;
      CheckedTextView checkOptionSeven = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionSeven == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionEight;
      CheckedTextView checkOptionEight = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionEight == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionNine;
      CheckedTextView checkOptionNine = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionNine == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionTen;
      CheckedTextView checkOptionTen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionTen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionEleven;
      CheckedTextView checkOptionEleven = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionEleven == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionTwelve;
      CheckedTextView checkOptionTwelve = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionTwelve == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionThirteen;
      CheckedTextView checkOptionThirteen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionThirteen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionFourteen;
      CheckedTextView checkOptionFourteen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionFourteen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionFifteen;
      CheckedTextView checkOptionFifteen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionFifteen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionSixteen;
      CheckedTextView checkOptionSixteen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionSixteen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionSeventeen;
      CheckedTextView checkOptionSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionSeventeen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionEighteen;
      CheckedTextView checkOptionEighteen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionEighteen == null) {
        break missingId;
      }

      id = AppResources.IdRes.checkOptionNineteen;
      CheckedTextView checkOptionNineteen = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionNineteen == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so localVideoView needs no id of its
      // own. A root that is not a DragSmallVideoLayout throws ClassCastException at this cast,
      // after all the lookups above have succeeded.
      DragSmallVideoLayout localVideoView = (DragSmallVideoLayout) rootView;

      id = AppResources.IdRes.rightList;
      RelativeLayout rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      id = AppResources.IdRes.faceUnityView;
      FaceUnityEffectsView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = AppResources.IdRes.callActionsContainer;
      FrameLayout callActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (callActionsContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.micCheatIcon;
      ImageView micCheatIcon = ViewBindings.findChildViewById(rootView, id);
      if (micCheatIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.optionsIcon;
      ImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.sysIcon;
      ImageView sysIcon = ViewBindings.findChildViewById(rootView, id);
      if (sysIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.topSignal;
      ImageView topSignal = ViewBindings.findChildViewById(rootView, id);
      if (topSignal == null) {
        break missingId;
      }

      id = AppResources.IdRes.includedBar;
      // Fetched as a plain View because only its presence is checked here. Its own children are
      // resolved on the next step.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The nested binding is built before leftList and the later views are searched. Any
      // exception thrown by ImageItemBinding.bind leaves this method directly rather than through
      // the break.
      ImageItemBinding binding_includedBar = ImageItemBinding.bind(includedBar);

      id = AppResources.IdRes.leftList;
      LinearLayout leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = AppResources.IdRes.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.microMarqueeView;
      MarqueeView microMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (microMarqueeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.optionRecycler;
      RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycler == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemRecycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = AppResources.IdRes.remoteVideoView;
      TextureView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = AppResources.IdRes.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingText;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = AppResources.IdRes.signalQualityLabel;
      TextView signalQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalQualityLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.localScreenOption;
      TextView localScreenOption = ViewBindings.findChildViewById(rootView, id);
      if (localScreenOption == null) {
        break missingId;
      }

      id = AppResources.IdRes.remoteVideoWaitingText;
      TextView remoteVideoWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoWaitingText == null) {
        break missingId;
      }

      // This lookup is separate from the root cast above, so this TextureView needs its own id in
      // the layout.
      id = AppResources.IdRes.localVideoTexture;
      TextureView localVideoTexture = ViewBindings.findChildViewById(rootView, id);
      if (localVideoTexture == null) {
        break missingId;
      }

      id = AppResources.IdRes.callTimer;
      Chronometer callTimer = ViewBindings.findChildViewById(rootView, id);
      if (callTimer == null) {
        break missingId;
      }

      id = AppResources.IdRes.signalStrengthLabel;
      TextView signalStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Any view class with this id passes, because the variable is typed as View.
      id = AppResources.IdRes.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.microPanelDivider;
      View microPanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (microPanelDivider == null) {
        break missingId;
      }

      // The root appears twice in this call, first as rootView and again as localVideoView, and
      // both are the object cast above.
      return new CallPanelBinding(localVideoView, bottomPanel, microPanelRoot,
          soundHealthPanel, topControlBar, topMicContainer, leftCard, rightCard, checkOptionOne,
          checkOptionTwo, checkOptionThree, checkOptionFour, checkOptionFive, checkOptionSix,
          checkOptionSeven, checkOptionEight, checkOptionNine, checkOptionTen, checkOptionEleven,
          checkOptionTwelve, checkOptionThirteen, checkOptionFourteen, checkOptionFifteen,
          checkOptionSixteen, checkOptionSeventeen, checkOptionEighteen, checkOptionNineteen,
          localVideoView, rightList, faceUnityView, callActionsContainer, filterIcon, avatarImage,
          micCheatIcon, optionsIcon, settingIcon, sysIcon, topSignal, binding_includedBar,
          leftList, llLayout, microMarqueeView, optionRecycler, itemRecycler, remoteVideoView,
          filterText, settingText, signalQualityLabel, localScreenOption, remoteVideoWaitingText,
          localVideoTexture, callTimer, signalStrengthLabel, statusText, dividerLine,
          microPanelDivider);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which matches the @NonNull return. No binding with
    // missing views ever leaves this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
