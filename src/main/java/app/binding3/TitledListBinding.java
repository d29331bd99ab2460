/*
 * Binds a titled_list layout made of a RelativeLayout root holding two text views, a RecyclerView,
 * a NestedScrollView and a BaseTitleBar. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the five children by id and throws a NullPointerException naming the
 * first id it cannot find. The constructor only stores the references it receives.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R2;

public final class TitledListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the TextView that bind finds under R2.id.title_text; the constructor stores its
     * titleText argument here, so code that needs the title text view reads this field.
     */
    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * The second parameter is named titleText but is stored in balanceTv. Arguments must be passed
     * in the order bind uses, because the two TextView parameters can be swapped without a compile
     * error.
     */
    public TitledListBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView, @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.balanceTv = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledListBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup. For example, if title_text and subtitle_text exist
        // but recycler_view does not, the third check breaks with id still at R2.id.recycler_view,
        // and that is the name put in the message.
        int id;
        missingId: {
            id = R2.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R2.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R2.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R2.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all five views were found, which backs
            // the @NonNull fields.
            id = R2.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new TitledListBinding((RelativeLayout) rootView, titleText, subtitleText,
                    recyclerView, scrollView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the parent only provides layout params, and the
        // addView call below attaches the root before bind when requested.
        View root = inflater.inflate(R2.layout.titled_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
