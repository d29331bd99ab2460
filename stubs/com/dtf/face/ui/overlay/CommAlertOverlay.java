// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// the in-page message box: title, message, and one (OK) or two (cancel + OK) buttons that report to the
// listener. Obfuscated member names are kept from the callers: e = title, d = message, c = OK text,
// b = cancel text (the boolean says whether the text came from the host app; it does not change the box).
package com.dtf.face.ui.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommAlertOverlay extends FrameLayout {
    /** Button listener (obfuscated name kept). */
    public interface d_2 {
        void onConfirm();

        void onCancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button cancelButton;
    private final Button okButton;
    private d_2 listener;

    public CommAlertOverlay(Context context) {
        this(context, null);
    }

    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        okButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        box.addView(titleView);
        box.addView(messageView);
        box.addView(buttons);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        okButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void e(String title, boolean fromHost) {
        titleView.setText(title);
    }

    public void d(String message, boolean fromHost) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }

    public void c(String okText, boolean fromHost) {
        okButton.setText(okText);
    }

    public void b(String cancelText, boolean fromHost) {
        cancelButton.setText(cancelText);
    }

    /** true: cancel and OK buttons; false: OK only. */
    public void setButtonType(boolean twoButtons) {
        cancelButton.setVisibility(twoButtons ? VISIBLE : GONE);
    }

    public void setCommAlertOverlayListener(d_2 listener) {
        this.listener = listener;
    }
}
