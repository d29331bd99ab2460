/*
 * Binds layout contact_item2: a LinearLayout root and nine children, namely two layouts, two
 * ImageViews, one CircleImageView and four TextViews. inflate never lets the inflater attach. It
 * adds the root to the parent itself when asked, then calls bind. bind finds each child by id in a
 * fixed order. The first id that yields no view ends the lookups and becomes a
 * NullPointerException that carries that id's resource name. Otherwise every found view goes into
 * an immutable binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order, not the order of the fields, so a direct caller must
     * pass the views positionally in that order.
     */
    public ContactItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                               @NonNull ImageView iconImage, @NonNull RelativeLayout headerLayout,
                               @NonNull TextView titleText, @NonNull TextView subtitleText,
                               @NonNull CircleImageView avatarImage, @NonNull TextView nameText,
                               @NonNull ImageView arrowImage, @NonNull TextView timeText) {
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams; the caller attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root. addView then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.contact_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the missing view.
        int id;
        missingId:
        {
            // The order of these lookups decides which id is reported when more than one view is
            // missing.
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.contact_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.contact_avatar_image;
            // findChildViewById is generic. If the view under this id is not a CircleImageView,
            // the assignment throws ClassCastException.
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.contact_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.contact_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ContactItemBinding((LinearLayout) rootView, contentLayout, iconImage,
                    headerLayout, titleText, subtitleText, avatarImage, nameText, arrowImage, timeText);
        }
        // Reached only through a break; id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
