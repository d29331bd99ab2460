/*
 * Binds a search bar layout rooted at a LinearLayout to typed fields: six child views found by id,
 * plus the root, which is stored twice as rootView and ll1. inflate builds the view tree and
 * passes its root to bind, which looks the children up in field order. The first id with no
 * matching child stops the lookup and raises an exception naming it. The binding is therefore
 * either complete or not built at all.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovia.chat.common.widget.edittext.ClearEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckedTextView searchCheck;

    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final TextView searchTextFirst;

    /**
     * Not a child: bind sets this to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final TextView searchTextSecond;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final TextView searchTextThird;

    public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView searchCheck,
                            @NonNull ClearEditText searchInput, @NonNull TextView searchTextFirst,
                            @NonNull LinearLayout ll1, @NonNull TextView searchTextSecond,
                            @NonNull ImageView searchImage, @NonNull TextView searchTextThird) {
        this.rootView = rootView;
        this.searchCheck = searchCheck;
        this.searchInput = searchInput;
        this.searchTextFirst = searchTextFirst;
        this.ll1 = ll1;
        this.searchTextSecond = searchTextSecond;
        this.searchImage = searchImage;
        this.searchTextThird = searchTextThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent only supplies layout parameters, since attachToRoot is false. A true
        // attachToParent adds the root through addView, so it needs a non-null parent.
        View root = inflater.inflate(R2.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it naming the child that was not
        // found.
        int id;

        // A missing child view leaves this block for the exception below.
        missingId: {
            id = R2.id.search_check;
            CheckedTextView searchCheck = ViewBindings.findChildViewById(rootView, id);
            if (searchCheck == null) {
                break missingId;
            }

            id = R2.id.search_input;
            // The generic lookup is cast to ClearEditText on assignment. A child with this id but
            // of another class throws ClassCastException rather than reaching the null check.
            ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R2.id.search_text_first;
            TextView searchTextFirst = ViewBindings.findChildViewById(rootView, id);
            if (searchTextFirst == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it has no null check. A root that is not a
            // LinearLayout throws ClassCastException, not the missing-view exception.
            LinearLayout ll1 = (LinearLayout) rootView;

            id = R2.id.search_text_second;
            TextView searchTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (searchTextSecond == null) {
                break missingId;
            }

            id = R2.id.search_image;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R2.id.search_text_third;
            TextView searchTextThird = ViewBindings.findChildViewById(rootView, id);
            if (searchTextThird == null) {
                break missingId;
            }

            // Reached only after all six lookups return views.
            return new SearchBarBinding((LinearLayout) rootView, searchCheck, searchInput, searchTextFirst, ll1,
                    searchTextSecond, searchImage, searchTextThird);
        }
        // Only a break reaches this line, so the resource name comes from the id whose lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
