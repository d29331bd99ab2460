/*
 * Gives typed access to the user_card layout: a ConstraintLayout root holding a name TextView, a
 * PortraitView, a UserSexView and two more TextViews. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the five children by id in a fixed order, then either
 * builds an instance or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.UserSexView;

import app.config.AppResources;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final UserSexView sexView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    /**
     * portraitView and userSexView are stored as portrait and sexView. nameText, detailText and
     * noteText share a type and would compile in any order, so bind passes them in field order.
     */
    public UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
            @NonNull PortraitView portraitView, @NonNull UserSexView userSexView,
            @NonNull TextView detailText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.portrait = portraitView;
        this.sexView = userSexView;
        this.detailText = detailText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups nest in the order name, portrait, sex view, detail, note, and the first
        // null ends the search. With sex_view and note_text both missing, id holds sex_view when
        // the block exits, so that is the id reported.
        missingId: {
            id = AppResources.IdRes.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = AppResources.IdRes.portrait;
                // The generic lookup takes its type from this assignment; a view with this id that
                // is not a PortraitView throws ClassCastException instead of the missing-view
                // error.
                PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
                if (portrait != null) {
                    id = AppResources.IdRes.sex_view;
                    UserSexView sexView = ViewBindings.findChildViewById(rootView, id);
                    if (sexView != null) {
                        id = AppResources.IdRes.detail_text;
                        TextView detailText = ViewBindings.findChildViewById(rootView, id);
                        if (detailText != null) {
                            id = AppResources.IdRes.note_text;
                            TextView noteText = ViewBindings.findChildViewById(rootView, id);
                            if (noteText != null) {
                                // All five were found; the root cast throws ClassCastException if
                                // user_card's top element is not a ConstraintLayout.
                                return new UserCardBinding((ConstraintLayout) rootView, nameText, portrait, sexView, detailText, noteText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; getResourceName turns the int id into package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent is passed to the inflater for layout params only; attach stays false there.
        View view = inflater.inflate(AppResources.LayoutRes.user_card, root, false);
        // Attaching happens here, so attachToRoot true needs a non-null root or addView throws
        // NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        // bind always receives the inflated layout root, never the parent, whether or not it was
        // attached.
        return bind(view);
    }
}
