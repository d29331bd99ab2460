package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppResources;
import c4.c_2;
import g.o0_2;
import g.q0;

import java.util.Objects;

/**
 * 与 view_recycler_list.xml（根为 RecyclerView）匹配的独立 ViewBinding。
 */
public final class RecyclerListBinding implements c_2 {

    @o0_2
    public final RecyclerView recyclerView;
    @o0_2
    public final RecyclerView recyclerViewAlias; // 指向同一实例

    public RecyclerListBinding(@o0_2 RecyclerView recyclerView, @o0_2 RecyclerView recyclerViewAlias) {
        this.recyclerView = recyclerView;
        this.recyclerViewAlias = recyclerViewAlias;
    }

    @o0_2
    public static RecyclerListBinding bind(@o0_2 android.view.View rootView) {
        // Rejects a null root with the message "rootView" before the cast.
        Objects.requireNonNull(rootView, "rootView");
        // Nothing is looked up by id; any root that is not a RecyclerView throws
        // ClassCastException.
        RecyclerView view = (RecyclerView) rootView;
        return new RecyclerListBinding(view, view);
    }

    @o0_2
    public static RecyclerListBinding inflate(@o0_2 LayoutInflater inflater, @q0 ViewGroup parent, boolean attachToParent) {
        int res = AppResources.LayoutRes.view_recycler_list;
        // The parent supplies layout params only; attaching is handled by the flag below.
        View view = inflater.inflate(res, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static RecyclerListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public RecyclerView getRoot() {
        // recyclerViewAlias is the same object, so either field would return the root.
        return recyclerView;
    }
}
