/*
 * Binds the constraint_card_bar_text_btn layout. Its ConstraintLayout root holds an image view,
 * seven menu entries, two nested ConstraintLayouts and two text views. Each menu entry is found as
 * a plain View and immediately wrapped by CardItemBinding.bind, so those fields hold nested
 * bindings rather than views. inflate builds the tree, and bind walks the IDs in a fixed order,
 * stopping with an exception at the first absent child. The finished binding keeps everything in
 * final fields.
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

import app.R;

public final class MainPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView action;

    /**
     * Holds the result of CardItemBinding.bind on the menuChatList child view, not the view
     * itself.
     */
    @NonNull
    public final CardItemBinding menuChatList;

    @NonNull
    public final CardItemBinding menuContactList;

    @NonNull
    public final CardItemBinding menuFind;

    @NonNull
    public final CardItemBinding menuMore;

    @NonNull
    public final CardItemBinding menuPower;

    @NonNull
    public final CardItemBinding menuSearch;

    @NonNull
    public final CardItemBinding menuSetting;

    /**
     * Looked up by R.id.top and cast to ConstraintLayout on assignment, so a different view type
     * under that ID makes bind throw a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final ConstraintLayout v;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titlev;

    public MainPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action,
            @NonNull CardItemBinding menuChatList, @NonNull CardItemBinding menuContactList,
            @NonNull CardItemBinding menuFind, @NonNull CardItemBinding menuMore,
            @NonNull CardItemBinding menuPower, @NonNull CardItemBinding menuSearch,
            @NonNull CardItemBinding menuSetting, @NonNull ConstraintLayout top,
            @NonNull ConstraintLayout v, @NonNull TextView title, @NonNull TextView titlev) {
        this.rootView = rootView;
        this.action = action;
        this.menuChatList = menuChatList;
        this.menuContactList = menuContactList;
        this.menuFind = menuFind;
        this.menuMore = menuMore;
        this.menuPower = menuPower;
        this.menuSearch = menuSearch;
        this.menuSetting = menuSetting;
        this.top = top;
        this.v = v;
        this.title = title;
        this.titlev = titlev;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent adds the root afterwards, so parent must
        // be non-null then.
        View root = inflater.inflate(R.layout.constraint_card_bar_text_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPanelBinding bind(@NonNull View rootView) {
        // id holds the ID being resolved, and on the first null lookup the labeled block exits
        // with it set, so the exception names that view; for example, if menuFind is absent, id is
        // R.id.menuFind and menuMore and every later ID are never tried.
        int id;
        missingId: {
            // The action field is filled from the menuAction ID, so the field name and the layout
            // ID differ.
            id = R.id.menuAction;
            ImageView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.menuChatList;
            View menuChatList = ViewBindings.findChildViewById(rootView, id);
            if (menuChatList == null) {
                break missingId;
            }
            // The nested binding is built right after the null check and before later IDs are
            // looked up, so anything CardItemBinding.bind throws surfaces ahead of a later missing
            // view.
            CardItemBinding binding_menuChatList = CardItemBinding.bind(menuChatList);

            id = R.id.menuContactList;
            View menuContactList = ViewBindings.findChildViewById(rootView, id);
            if (menuContactList == null) {
                break missingId;
            }
            CardItemBinding binding_menuContactList = CardItemBinding.bind(menuContactList);

            id = R.id.menuFind;
            View menuFind = ViewBindings.findChildViewById(rootView, id);
            if (menuFind == null) {
                break missingId;
            }
            CardItemBinding binding_menuFind = CardItemBinding.bind(menuFind);

            id = R.id.menuMore;
            View menuMore = ViewBindings.findChildViewById(rootView, id);
            if (menuMore == null) {
                break missingId;
            }
            CardItemBinding binding_menuMore = CardItemBinding.bind(menuMore);

            id = R.id.menuPower;
            View menuPower = ViewBindings.findChildViewById(rootView, id);
            if (menuPower == null) {
                break missingId;
            }
            CardItemBinding binding_menuPower = CardItemBinding.bind(menuPower);

            id = R.id.menuSearch;
            View menuSearch = ViewBindings.findChildViewById(rootView, id);
            if (menuSearch == null) {
                break missingId;
            }
            CardItemBinding binding_menuSearch = CardItemBinding.bind(menuSearch);

            id = R.id.menuSetting;
            View menuSetting = ViewBindings.findChildViewById(rootView, id);
            if (menuSetting == null) {
                break missingId;
            }
            CardItemBinding binding_menuSetting = CardItemBinding.bind(menuSetting);

            id = R.id.top;
            ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.v;
            ConstraintLayout v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titlev;
            TextView titlev = ViewBindings.findChildViewById(rootView, id);
            if (titlev == null) {
                break missingId;
            }

            // The seven nested bindings share one type, so they must be passed in the same order
            // as the matching constructor parameters; a swap would still compile.
            return new MainPanelBinding((ConstraintLayout) rootView, action,
                    binding_menuChatList, binding_menuContactList, binding_menuFind,
                    binding_menuMore, binding_menuPower, binding_menuSearch,
                    binding_menuSetting, top, v, title, titlev);
        }
        // getResourceName gives the full resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
