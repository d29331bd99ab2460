// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served by any
// registry here): whether an ExpandableTextView shows all of its text or a few lines.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
