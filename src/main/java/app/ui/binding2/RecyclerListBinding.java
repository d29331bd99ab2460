/*
 * Binds a layout whose root is a RecyclerView, storing that single view as both recyclerView and
 * recyclerViewAlias. inflate creates it detached, adds it to the parent if requested, and hands it
 * to bind. getRoot returns the same instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 与 view_recycler_list.xml（根为 RecyclerView）匹配的独立 ViewBinding。
 */
public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewAlias; // 指向同一实例

    public RecyclerListBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAlias) {
        this.recyclerView = recyclerView;
        this.recyclerViewAlias = recyclerViewAlias;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull android.view.View rootView) {
        // Fails fast with a NullPointerException naming rootView. The cast below then throws
        // ClassCastException for any root that is not a RecyclerView.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView view = (RecyclerView) rootView;
        return new RecyclerListBinding(view, view);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int res = AppResources.LayoutRes.view_recycler_list;
        // attachToRoot false returns the RecyclerView itself. A true attachToParent needs a
        // non-null parent for addView.
        View view = inflater.inflate(res, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }
}
