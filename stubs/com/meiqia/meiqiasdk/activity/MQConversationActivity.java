// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk), not served: its chat screen.
// No Meiqia service is reachable here, so it shows the client and the prepared message and says that
// nothing was sent.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;

import java.util.Map;

public class MQConversationActivity extends Activity {
    public static final String CLIENT_INFO = "clientInfo";
    public static final String PRE_SEND_TEXT = "preSendText";
    public static final String CUSTOMIZED_ID = "customizedId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        Map<String, String> info = (Map<String, String>) getIntent().getSerializableExtra(CLIENT_INFO);
        String preSend = getIntent().getStringExtra(PRE_SEND_TEXT);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(18);
        root.addView(title);
        if (info != null) {
            ImageView avatar = new ImageView(this);
            int size = 3 * pad;
            root.addView(avatar, new LinearLayout.LayoutParams(size, size));
            MQImage.displayImage(this, avatar, info.get("avatar"), 0, 0);
            TextView client = new TextView(this);
            client.setText(info.get("name") + "  ID " + getIntent().getStringExtra(CUSTOMIZED_ID));
            root.addView(client);
        }
        if (preSend != null && !preSend.isEmpty()) {
            TextView message = new TextView(this);
            message.setText(preSend);
            root.addView(message);
        }
        TextView status = new TextView(this);
        status.setText("客服服务未接入，消息未发送");
        root.addView(status);
        setContentView(root);
    }
}
