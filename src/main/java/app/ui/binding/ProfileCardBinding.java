/*
 * Binds the profile_card layout, a ConstraintLayout card with two images, a nested
 * ConstraintLayout and five text views. bind runs eight required lookups in declaration order and
 * builds the binding only when all of them succeed. The inflate overloads simply produce the root
 * and delegate to bind. Fields are final and public, so callers read the views directly and the
 * binding never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

/**
 * {@code profile_card} 卡片布局视图绑定类。
 */
public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    /**
     * A nested ConstraintLayout found under the container id; it is a separate object from root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    public ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
            @NonNull ImageView badge, @NonNull ConstraintLayout container,
            @NonNull TextView nameText, @NonNull TextView ageText, @NonNull TextView cityText,
            @NonNull TextView timeText, @NonNull TextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the card root itself rather than parent; attaching is done
        // by hand afterwards, so a caller passing true must also pass a parent.
        View root = inflater.inflate(AppResources.Layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // Lookups search the whole subtree of rootView, so a required view may sit at any depth,
        // including inside container.
        int id = AppResources.IdRes.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = AppResources.IdRes.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge != null) {
                id = AppResources.IdRes.container;
                ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                // Typed ConstraintLayout; if the container id names another view type, the generic
                // lookup throws ClassCastException instead of producing the missing-view message.
                if (container != null) {
                    id = AppResources.IdRes.name_text;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = AppResources.IdRes.age_text;
                        TextView ageText = ViewBindings.findChildViewById(rootView, id);
                        if (ageText != null) {
                            id = AppResources.IdRes.city_text;
                            TextView cityText = ViewBindings.findChildViewById(rootView, id);
                            if (cityText != null) {
                                id = AppResources.IdRes.time_text;
                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    id = AppResources.IdRes.status_text;
                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        // rootView is cast only here, after all lookups, so a
                                        // non-ConstraintLayout root with every child present fails
                                        // with ClassCastException, while a missing child is always
                                        // reported first.
                                        return new ProfileCardBinding((ConstraintLayout) rootView, avatar, badge,
                                                container, nameText, ageText, cityText, timeText, statusText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 任一必需视图缺失时，报告其资源名
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with avatar, badge and container found but name_text absent, id is left at
        // name_text, and getResourceName turns that integer into its qualified resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
