/*
 * Binds the edit_title_recycler layout: a LinearLayout root holding an EditText, a RecyclerView, a
 * TextView and an EditTitleBar. inflate creates the view tree and hands it to bind; bind can also
 * be called on a root inflated elsewhere. Lookups run in field order and stop at the first absent
 * id, whose name becomes the text of a thrown NullPointerException. As a result, a binding object
 * exists only when all four views are present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;

import app.R;

public final class EditTitleRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView recyclerRes;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final EditTitleBar vEditTitlebar;

    public EditTitleRecyclerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                                    @NonNull RecyclerView recyclerRes, @NonNull TextView tvNull,
                                    @NonNull EditTitleBar vEditTitlebar) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.recyclerRes = recyclerRes;
        this.tvNull = tvNull;
        this.vEditTitlebar = vEditTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only shapes the layout params here; addView below does the attaching,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_title_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTitleRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so the root can never satisfy one of these ids. A non-ViewGroup root fails
            // on this first lookup.
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.recycler_res;
            RecyclerView recyclerRes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRes == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            // The same v_title_bar id is used for the title bars in CheckedEditTitleBinding and
            // SettingsBinding2; the field name vEditTitlebar does not follow it.
            id = R.id.v_title_bar;
            EditTitleBar vEditTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (vEditTitlebar == null) {
                break missingId;
            }

            return new EditTitleRecyclerBinding((LinearLayout) rootView, etSearch, recyclerRes,
                    tvNull, vEditTitlebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
