/*
 * Binds the avatar_title layout, a ConstraintLayout root holding an avatar, a BaseTitleBar and
 * three text views. inflate creates the tree, optionally attaches it, and passes it to bind. bind
 * resolves the five children in the order avatar_image, title_bar, name_text, third_text,
 * fourth_text, and throws on the first one that is absent. A constructed binding therefore never
 * holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import module.R2;

public final class AvatarTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView infoText;

    public AvatarTitleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CircleImageView avatarImage,
            @NonNull BaseTitleBar titleBar,
            @NonNull TextView nameText,
            @NonNull TextView phoneText,
            @NonNull TextView infoText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the parent only supplies layout params. Attaching
        // happens in the next step, which needs a non-null parent.
        View root = inflater.inflate(R2.layout.avatar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTitleBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            // Each lookup writes id before searching. For example, if the avatar and title bar are
            // present but name_text is not, id holds name_text when the block is left, and that
            // name goes into the exception message.
            id = R2.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R2.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R2.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // phoneText and infoText come from the generic ids third_text and fourth_text, which
            // ClearEditFormBinding also binds.
            id = R2.id.third_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R2.id.fourth_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            return new AvatarTitleBinding((ConstraintLayout) rootView, avatarImage, titleBar,
                    nameText, phoneText, infoText);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // names the missing view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
