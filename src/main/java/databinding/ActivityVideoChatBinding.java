/*
 * Turns the inflated video call layout into typed references. bind finds 49 views by id plus the
 * included charge notice, then hands them to a private constructor that casts each array slot to
 * its field type. Both inflate methods end in bind, so every entry point runs the same lookups and
 * fails the same way. The ids array in bind and the indexes in the constructor share one order,
 * and the nested LayoutChargeNoticeBinding is built from the included view before this object
 * exists. A missing view ends in a NullPointerException naming that view's resource, never in a
 * partially filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.TextureView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.garrovia.chat.im.widget.DragSmallVideoLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * View binding for activity_video_chat, the video call screen (written from VideoChatActivity, its only
 * user): the views it looks up, and the included charge notice.
 */
public final class ActivityVideoChatBinding implements ViewBinding {
    /**
     * The inflated root itself, passed in rather than looked up; bind casts it to
     * ConstraintLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and each view field after it, up to faceUnityView, takes its value from one slot
     * of the views array, in the same order as the ids list in bind.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextureView tvBigPlayer;

    @NonNull
    public final DragSmallVideoLayout dragLayout;

    @NonNull
    public final TextureView tvSmallPlayer;

    @NonNull
    public final ImageView ivSmallAvatar;

    @NonNull
    public final ImageView ivLeftAvatar;

    @NonNull
    public final TextView tvCallStatus;

    @NonNull
    public final TextView tvCallContent;

    @NonNull
    public final TextView tvExperiencePrice;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final ImageView btnFloating;

    @NonNull
    public final ImageView btnSwitchCamera;

    @NonNull
    public final TextView btnRechargeTop;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final RecyclerView rvTipList;

    @NonNull
    public final RecyclerView rvTopGift;

    @NonNull
    public final TextView tvCallingHint;

    @NonNull
    public final CheckedTextView ctvVideoToggle;

    @NonNull
    public final CheckedTextView ctvVideoToggleBottom;

    @NonNull
    public final ConstraintLayout clWarning;

    @NonNull
    public final TextView tvWarningText;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final ConstraintLayout clMaleCalling;

    @NonNull
    public final CheckedTextView ctvMaleCallingCamera;

    @NonNull
    public final TextView btnHangUpMaleCalling;

    @NonNull
    public final ConstraintLayout clMaleCalled;

    @NonNull
    public final CheckedTextView ctvMaleCalledCamera;

    @NonNull
    public final TextView btnRefuseMaleCalled;

    @NonNull
    public final TextView btnAnswerMaleCalled;

    @NonNull
    public final ConstraintLayout clMaleConnect;

    @NonNull
    public final CheckedTextView ctvMaleConnectCamera;

    @NonNull
    public final TextView btnGiftMale;

    @NonNull
    public final TextView btnHangUpMaleConnect;

    @NonNull
    public final CheckedTextView ctvFemaleCallingBeauty;

    @NonNull
    public final LinearLayout llFemaleCallingBeauty;

    @NonNull
    public final TextView btnBeautyOpen;

    @NonNull
    public final TextView btnHangUpFemaleCalling;

    @NonNull
    public final ConstraintLayout clFemaleCalled;

    @NonNull
    public final TextView btnRefuse;

    @NonNull
    public final TextView btnAnswer;

    @NonNull
    public final ConstraintLayout clFemaleConnect;

    @NonNull
    public final TextView btnBeauty;

    @NonNull
    public final TextView btnFemaleCameraToggle;

    @NonNull
    public final TextView btnGift;

    @NonNull
    public final TextView btnHangUpFemaleConnect;

    @NonNull
    public final FrameLayout faceUnityLayout;

    @NonNull
    public final FaceUnityEffectsView faceUnityView;

    /**
     * Binding for the included notice, built by LayoutChargeNoticeBinding.bind on the view found
     * under R.id.layoutCharge; its own tvNotification and tvRecharge lookups run before this
     * object is created.
     */
    @NonNull
    public final LayoutChargeNoticeBinding layoutCharge;

    /**
     * Maps views[i] by position to the field for ids[i] in bind. For example, views[9] holds the
     * view found by R.id.chronometer, the tenth id, and is cast to Chronometer. Adding, removing
     * or reordering a view means changing the ids array and these indexes together; a shift puts
     * views into the wrong fields or throws ClassCastException at the first mismatched type.
     */
    private ActivityVideoChatBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views,
            @NonNull LayoutChargeNoticeBinding layoutCharge) {
        this.rootView = rootView;
        this.ivBg = (ImageView) views[0];
        this.tvBigPlayer = (TextureView) views[1];
        this.dragLayout = (DragSmallVideoLayout) views[2];
        this.tvSmallPlayer = (TextureView) views[3];
        this.ivSmallAvatar = (ImageView) views[4];
        this.ivLeftAvatar = (ImageView) views[5];
        this.tvCallStatus = (TextView) views[6];
        this.tvCallContent = (TextView) views[7];
        this.tvExperiencePrice = (TextView) views[8];
        this.chronometer = (Chronometer) views[9];
        this.ivReport = (ImageView) views[10];
        this.ivTopClose = (ImageView) views[11];
        this.btnFloating = (ImageView) views[12];
        this.btnSwitchCamera = (ImageView) views[13];
        this.btnRechargeTop = (TextView) views[14];
        this.marqueeView = (MarqueeView) views[15];
        this.rvTipList = (RecyclerView) views[16];
        this.rvTopGift = (RecyclerView) views[17];
        this.tvCallingHint = (TextView) views[18];
        this.ctvVideoToggle = (CheckedTextView) views[19];
        this.ctvVideoToggleBottom = (CheckedTextView) views[20];
        this.clWarning = (ConstraintLayout) views[21];
        this.tvWarningText = (TextView) views[22];
        this.tvCountdown = (TextView) views[23];
        this.clMaleCalling = (ConstraintLayout) views[24];
        this.ctvMaleCallingCamera = (CheckedTextView) views[25];
        this.btnHangUpMaleCalling = (TextView) views[26];
        this.clMaleCalled = (ConstraintLayout) views[27];
        this.ctvMaleCalledCamera = (CheckedTextView) views[28];
        this.btnRefuseMaleCalled = (TextView) views[29];
        this.btnAnswerMaleCalled = (TextView) views[30];
        this.clMaleConnect = (ConstraintLayout) views[31];
        this.ctvMaleConnectCamera = (CheckedTextView) views[32];
        this.btnGiftMale = (TextView) views[33];
        this.btnHangUpMaleConnect = (TextView) views[34];
        this.ctvFemaleCallingBeauty = (CheckedTextView) views[35];
        this.llFemaleCallingBeauty = (LinearLayout) views[36];
        this.btnBeautyOpen = (TextView) views[37];
        this.btnHangUpFemaleCalling = (TextView) views[38];
        this.clFemaleCalled = (ConstraintLayout) views[39];
        this.btnRefuse = (TextView) views[40];
        this.btnAnswer = (TextView) views[41];
        this.clFemaleConnect = (ConstraintLayout) views[42];
        this.btnBeauty = (TextView) views[43];
        this.btnFemaleCameraToggle = (TextView) views[44];
        this.btnGift = (TextView) views[45];
        this.btnHangUpFemaleConnect = (TextView) views[46];
        this.faceUnityLayout = (FrameLayout) views[47];
        this.faceUnityView = (FaceUnityEffectsView) views[48];
        this.layoutCharge = layoutCharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the root is inflated detached and without
     * layout params generated from any parent.
     */
    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root itself when asked. attachToParent true requires a non-null parent, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root may already
        // sit inside parent.
        return bind(root);
    }

    /**
     * Looks up the included charge notice first, then each id in array order; a binding is
     * returned only when all 50 lookups succeed.
     */
    @NonNull
    public static ActivityVideoChatBinding bind(@NonNull View rootView) {
        // ids[i] must stay in step with views[i] in the constructor. R.id.layoutCharge must not
        // appear here, because the check after the loop treats an unchanged id as success.
        int[] ids = {
                R.id.ivBg,
                R.id.tvBigPlayer,
                R.id.dragLayout,
                R.id.tvSmallPlayer,
                R.id.ivSmallAvatar,
                R.id.ivLeftAvatar,
                R.id.tvCallStatus,
                R.id.tvCallContent,
                R.id.tvExperiencePrice,
                R.id.chronometer,
                R.id.ivReport,
                R.id.ivTopClose,
                R.id.btnFloating,
                R.id.btnSwitchCamera,
                R.id.btnRechargeTop,
                R.id.marqueeView,
                R.id.rvTipList,
                R.id.rvTopGift,
                R.id.tvCallingHint,
                R.id.ctvVideoToggle,
                R.id.ctvVideoToggleBottom,
                R.id.clWarning,
                R.id.tvWarningText,
                R.id.tvCountdown,
                R.id.clMaleCalling,
                R.id.ctvMaleCallingCamera,
                R.id.btnHangUpMaleCalling,
                R.id.clMaleCalled,
                R.id.ctvMaleCalledCamera,
                R.id.btnRefuseMaleCalled,
                R.id.btnAnswerMaleCalled,
                R.id.clMaleConnect,
                R.id.ctvMaleConnectCamera,
                R.id.btnGiftMale,
                R.id.btnHangUpMaleConnect,
                R.id.ctvFemaleCallingBeauty,
                R.id.llFemaleCallingBeauty,
                R.id.btnBeautyOpen,
                R.id.btnHangUpFemaleCalling,
                R.id.clFemaleCalled,
                R.id.btnRefuse,
                R.id.btnAnswer,
                R.id.clFemaleConnect,
                R.id.btnBeauty,
                R.id.btnFemaleCameraToggle,
                R.id.btnGift,
                R.id.btnHangUpFemaleConnect,
                R.id.faceUnityLayout,
                R.id.faceUnityView,
        };
        View[] views = new View[ids.length];
        // id starts as R.id.layoutCharge and doubles as the error marker: it keeps that value only
        // if every later lookup succeeds, and otherwise holds the id to report.
        int id = R.id.layoutCharge;
        View charge = ViewBindings.findChildViewById(rootView, id);
        // If the notice is missing, the loop is skipped and id still holds R.id.layoutCharge,
        // which the exception below then names.
        if (charge != null) {
            // Stops at the first null. For example, if R.id.btnGift (index 45) is missing, slots 0
            // to 44 are filled, id becomes R.id.btnGift, the later slots stay null and the array
            // is dropped when the exception is thrown.
            for (int i = 0; i < ids.length; i++) {
                views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
                if (views[i] == null) {
                    id = ids[i];
                    break;
                }
            }
            // Holds only when no lookup changed id, meaning every slot of views is filled.
            if (id == R.id.layoutCharge) {
                return new ActivityVideoChatBinding((ConstraintLayout) rootView, views, LayoutChargeNoticeBinding.bind(charge));
            }
        }
        // Turns the numeric id into its resource name for the message; the notice-missing path and
        // the view-missing path both end here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
