/*
 * Turns the inflated feed detail layout into typed view references: inflate creates it and calls
 * bind, which looks up seven views under the root in a fixed order and passes them to the
 * constructor. A labeled block keeps the lookups flat. id is set before each search, so a break
 * leaves it naming the view that was missing, and the code after the block turns that id into an
 * exception message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import res.R;

/**
 * View binding for the feed detail page (activity_feed_detail): title bar, the moment and
 * comment list, the comment input with its send button and emoji toggle, and the emoji panel.
 */
public final class FeedDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final RefreshEmptyRecyclerView stateLayout;

    @NonNull
    public final TextView tvCommentTip;

    @NonNull
    public final EditText etText;

    @NonNull
    public final ImageView emojiToggle;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final FrameLayout panelEmotion;

    /**
     * Stores the given views without any lookup or null check, so a caller that builds one
     * directly instead of through bind must supply the right views itself.
     */
    public FeedDetailBinding(@NonNull ConstraintLayout root, @NonNull BaseTitleBar titleBar,
            @NonNull RefreshEmptyRecyclerView stateLayout, @NonNull TextView tvCommentTip,
            @NonNull EditText etText, @NonNull ImageView emojiToggle, @NonNull TextView tvSend,
            @NonNull FrameLayout panelEmotion) {
        this.root = root;
        this.titleBar = titleBar;
        this.stateLayout = stateLayout;
        this.tvCommentTip = tvCommentTip;
        this.etText = etText;
        this.emojiToggle = emojiToggle;
        this.tvSend = tvSend;
        this.panelEmotion = panelEmotion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root is inflated
     * detached and without parent layout params.
     */
    @NonNull
    public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The root is added before bind runs, so a
     * missing view throws after the add.
     */
    @NonNull
    public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches under rootView; the first null ends the search and the rest are skipped, so only
     * one missing id is reported per call even if several are absent.
     */
    @NonNull
    public static FeedDetailBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break is the only way to reach the throw; the success path returns
        // from inside it.
        missingId: {
            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.state_layout;
            RefreshEmptyRecyclerView stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tv_comment_tip;
            TextView tvCommentTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTip == null) {
                break missingId;
            }

            id = R.id.et_text;
            EditText etText = ViewBindings.findChildViewById(rootView, id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.emoji_toggle;
            ImageView emojiToggle = ViewBindings.findChildViewById(rootView, id);
            if (emojiToggle == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.panel_emotion;
            FrameLayout panelEmotion = ViewBindings.findChildViewById(rootView, id);
            if (panelEmotion == null) {
                break missingId;
            }

            // rootView is cast only after all seven lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new FeedDetailBinding((ConstraintLayout) rootView, titleBar, stateLayout,
                    tvCommentTip, etText, emojiToggle, tvSend, panelEmotion);
        }
        // For example, if R.id.tv_send is missing, id was set to it just before the failed search,
        // so the message ends with tv_send's resource name rather than an earlier view's.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
