package im.zego.goclass.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import im.zego.goclass.R;
import im.zego.goclass.classroom.ClassRoomManager;
import im.zego.goclass.tool.SharedPreferencesUtil;

/**
 * The small-class screen: shows the room the user entered and who they are in it.
 */
public class GoClassMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goclass_main);
        ClassRoomManager room = ClassRoomManager.INSTANCE;
        ((TextView) findViewById(R.id.tv_room)).setText("教室 " + SharedPreferencesUtil.getLastJoinID());
        ((TextView) findViewById(R.id.tv_user)).setText(room.getNickName() == null ? "" : room.getNickName());
    }
}
