// Stand-in for FlowLayout (com.zhy.view.flowlayout, not served by any registry here): a
// FlowLayout filled with one view per item of its TagAdapter; a tap on a tag is reported to the
// OnTagClickListener with the tag's position.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) this.adapter.setOnDataChangedListener(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag == null) continue;
            if (tag.getParent() instanceof ViewGroup) ((ViewGroup) tag.getParent()).removeView(tag);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            final int position = i;
            // Each tag is added directly, with its own click listener, and no tag is ever
            // selected; the library's TagFlowLayout wraps tags in TagView and supports selection
            // up to max_select.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            });
            addView(tag, lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
        }
    }
}
