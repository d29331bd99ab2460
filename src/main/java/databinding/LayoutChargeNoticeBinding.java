/*
 * Wraps the included charge notice view: bind takes a view that is already inflated, finds its two
 * text views and builds the holder through a private constructor. The view passed in becomes
 * clNotification itself and is also what getRoot returns, while a missing text view throws a
 * NullPointerException naming its resource.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * View binding for layout_charge_notice, the balance notice that the video call screen includes as
 * layoutCharge (written from VideoChatActivity): the notice itself, its text and the recharge button.
 */
public final class LayoutChargeNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clNotification;

    @NonNull
    public final TextView tvNotification;

    @NonNull
    public final TextView tvRecharge;

    /**
     * Private, so bind is the only way to create one. There is no inflate method; the view must
     * come from a layout that has already been inflated.
     */
    private LayoutChargeNoticeBinding(@NonNull ConstraintLayout clNotification,
            @NonNull TextView tvNotification, @NonNull TextView tvRecharge) {
        this.clNotification = clNotification;
        this.tvNotification = tvNotification;
        this.tvRecharge = tvRecharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return clNotification;
    }

    @NonNull
    public static LayoutChargeNoticeBinding bind(@NonNull View rootView) {
        // Nested checks: id moves to R.id.tvRecharge only after tvNotification is found, so the
        // message names whichever lookup failed first. The cast to ConstraintLayout happens only
        // after both lookups succeed.
        int id = R.id.tvNotification;
        TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
        if (tvNotification != null) {
            id = R.id.tvRecharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge != null) {
                return new LayoutChargeNoticeBinding((ConstraintLayout) rootView, tvNotification, tvRecharge);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
