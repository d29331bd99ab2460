/*
 * Binds a title bar layout rooted at a RelativeLayout to typed fields for five children: three
 * images, a label and a BaseTitleBar view. inflate builds the tree and hands its root to bind.
 * bind looks the children up by id in field order and builds the binding only once every lookup
 * returns a view. The first failed lookup raises an exception that names the missing id.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView titleBarImageFirst;

    @NonNull
    public final ImageView titleBarImageSecond;

    @NonNull
    public final ImageView titleBarImageThird;

    @NonNull
    public final TextView titleBarLabel;

    @NonNull
    public final BaseTitleBar baseTitleBar;

    public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView titleBarImageFirst,
                           @NonNull ImageView titleBarImageSecond, @NonNull ImageView titleBarImageThird,
                           @NonNull TextView titleBarLabel, @NonNull BaseTitleBar baseTitleBar) {
        this.rootView = rootView;
        this.titleBarImageFirst = titleBarImageFirst;
        this.titleBarImageSecond = titleBarImageSecond;
        this.titleBarImageThird = titleBarImageThird;
        this.titleBarLabel = titleBarLabel;
        this.baseTitleBar = baseTitleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout parameters because attachToRoot is false. A true
        // attachToParent adds the root through addView, which needs a non-null parent.
        View root = inflater.inflate(R2.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the exception after a break can name the missing
        // child.
        int id;

        // A missing child view leaves this block for the exception below.
        missingId: {
            id = R2.id.title_bar_image_first;
            ImageView titleBarImageFirst = ViewBindings.findChildViewById(rootView, id);
            if (titleBarImageFirst == null) {
                break missingId;
            }

            id = R2.id.title_bar_image_second;
            ImageView titleBarImageSecond = ViewBindings.findChildViewById(rootView, id);
            if (titleBarImageSecond == null) {
                break missingId;
            }

            id = R2.id.title_bar_image_third;
            ImageView titleBarImageThird = ViewBindings.findChildViewById(rootView, id);
            if (titleBarImageThird == null) {
                break missingId;
            }

            id = R2.id.title_bar_label;
            // Kept in a local named label and passed as the constructor's fifth argument, which
            // fills titleBarLabel.
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R2.id.base_title_bar;
            // The generic lookup is cast to BaseTitleBar on assignment. A child with this id but
            // of another class throws ClassCastException before the null check.
            BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBar == null) {
                break missingId;
            }

            // Reached only when all five children were found. The cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new TitleBarBinding((RelativeLayout) rootView, titleBarImageFirst, titleBarImageSecond,
                    titleBarImageThird, label, baseTitleBar);
        }
        // Only a break reaches here, so id names the first child in lookup order that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
