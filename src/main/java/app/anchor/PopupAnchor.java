package app.anchor;

/** How a popup is placed against its anchor (PopupOptions.popupPositioner); no member is called yet. */
public interface PopupAnchor {
}
