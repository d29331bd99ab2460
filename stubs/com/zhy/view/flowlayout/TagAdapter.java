// Stand-in for FlowLayout (com.zhy.view.flowlayout, not served by any registry here): supplies
// the tag views of a TagFlowLayout from a list; notifyDataChanged() makes the layout rebuild.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    private OnDataChangedListener listener;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (listener != null) listener.onChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
