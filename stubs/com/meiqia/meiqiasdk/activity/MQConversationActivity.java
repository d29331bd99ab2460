// Stand-in for the Meiqia customer-service SDK (com.meiqia:meiqiasdk, not served here; needs Meiqia's
// server): the support chat's screen. A plain screen that says it stands for the support chat and
// names the client the app passed (MQIntentBuilder's client info); no message reaches an agent.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.Map;

public class MQConversationActivity extends Activity {
    /** What the screen says. */
    public static final String NOTICE = "在线客服（替身）：此构建连不到美洽客服，这里不能与客服聊天";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<?, ?> info = (Map<?, ?>) getIntent().getSerializableExtra(MQIntentBuilder.EXTRA_CLIENT_INFO);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setGravity(Gravity.CENTER);
        TextView notice = new TextView(this);
        notice.setText(NOTICE);
        screen.addView(notice);
        TextView client = new TextView(this);
        client.setText(info == null ? "" : String.valueOf(info.get("name")));
        screen.addView(client);
        setContentView(screen);
    }
}
