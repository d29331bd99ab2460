/*
 * Binds the follow_status_tips layout. inflate creates it detached, optionally adds it to parent
 * and passes it to bind, which finds two text views under the root and builds the holder. A
 * missing view stops the lookups and raises a NullPointerException naming its resource; a root
 * that is not a LinearLayout fails at the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * View binding for follow_status_tips: the empty view of a relation list, a title and a
 * description (written from RelationFragment, its only user).
 */
public final class FollowStatusTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleTips;

    @NonNull
    public final TextView tipsDescription;

    public FollowStatusTipsBinding(@NonNull LinearLayout root, @NonNull TextView titleTips,
            @NonNull TextView tipsDescription) {
        this.root = root;
        this.titleTips = titleTips;
        this.tipsDescription = tipsDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument inflate exists here. attachToParent true needs a non-null parent,
     * and the add happens before bind checks the views.
     */
    @NonNull
    public static FollowStatusTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.follow_status_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowStatusTipsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves the missing view's id for the
        // message after the block. title_tips is checked before tips_description, so it is the one
        // reported when both are absent.
        missingId: {
            id = R.id.title_tips;
            TextView titleTips = ViewBindings.findChildViewById(rootView, id);
            if (titleTips == null) {
                break missingId;
            }

            id = R.id.tips_description;
            TextView tipsDescription = ViewBindings.findChildViewById(rootView, id);
            if (tipsDescription == null) {
                break missingId;
            }

            return new FollowStatusTipsBinding((LinearLayout) rootView, titleTips, tipsDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
