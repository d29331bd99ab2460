// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served by any
// registry here): a TextView showing `content`, cut to a few lines with an ellipsis while
// currStatus is STATUS_CONTRACT and shown whole while it is STATUS_EXPAND.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * Only maxLines and an end ellipsis cut the text in this stub. It draws no expand or collapse
 * label, and taps never change currStatus, which changes only through setCurrStatus. The library
 * view instead adds a tappable expand/collapse label to the text.
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int DEFAULT_CONTRACT_LINES = 4;

    private String content = "";
    private StatusType currStatus = StatusType.STATUS_CONTRACT;
    private int contractLines = DEFAULT_CONTRACT_LINES;

    public ExpandableTextView(Context context) {
        super(context);
        applyLines();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLines();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLines();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        apply();
    }

    public StatusType getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(StatusType status) {
        this.currStatus = status == null ? StatusType.STATUS_CONTRACT : status;
        apply();
    }

    public int getContractLines() {
        return contractLines;
    }

    public void setContractLines(int lines) {
        this.contractLines = lines;
        apply();
    }

    private void apply() {
        applyLines();
        if (!TextUtils.equals(getText(), content)) setText(content);
    }

    private void applyLines() {
        if (currStatus == StatusType.STATUS_EXPAND) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(contractLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
