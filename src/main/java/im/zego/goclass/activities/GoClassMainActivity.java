package im.zego.goclass.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import im.zego.goclass.R;
import im.zego.goclass.classroom.ClassRoomManager;
import im.zego.goclass.tool.SharedPreferencesUtil;
import im.zego.goclass.widget.SaveImageLambda;
import im.zego.goclass.widget.WhiteboardToolsView;
import im.zego.goclass.widget.ZegoWhiteboardViewHolder;
import im.zego.zegowhiteboard.ZegoWhiteboardManager;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;
import kotlin.Unit;

/**
 * The small class's classroom: once the room is entered it creates the room's whiteboard and shows
 * it with the toolbar (pen, shapes, text, style, select, eraser, clear, undo, redo, save as image).
 */
public class GoClassMainActivity extends AppCompatActivity {
    private static final int SAVE_IMAGE = 1;
    // touches draw, pan and zoom the board
    private static final int OPERATION_MODE = 2 | 4 | 8;

    private ZegoWhiteboardViewHolder holder;
    private boolean whiteboardInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goclass_main);
        ClassRoomManager room = ClassRoomManager.INSTANCE;
        ((TextView) findViewById(R.id.tv_room)).setText("教室 " + SharedPreferencesUtil.getLastJoinID());
        ((TextView) findViewById(R.id.tv_user)).setText(room.getNickName() == null ? "" : room.getNickName());
        holder = findViewById(R.id.whiteboard_holder);
        ((WhiteboardToolsView) findViewById(R.id.tools_view)).setZegoWhiteboardViewHolder(holder);
        findViewById(R.id.save).setOnClickListener(v -> saveImage());
        room.setEnterListener(code -> {
            if (code == 0) {
                initWhiteboard();
            }
            return Unit.INSTANCE;
        });
    }

    private void initWhiteboard() {
        whiteboardInit = true;
        ZegoWhiteboardManager.getInstance().init2(getApplicationContext(), errorCode -> {
            if (errorCode == 0 && !isDestroyed()) {
                createWhiteboard();
            }
        });
    }

    private void createWhiteboard() {
        ZegoWhiteboardViewModel model = new ZegoWhiteboardViewModel();
        model.setName(getString(R.string.wb_board_name) + " " + SharedPreferencesUtil.getLastJoinID());
        ZegoWhiteboardManager.getInstance().createWhiteboard(model, (errorCode, view) -> {
            if (errorCode != 0 || view == null) {
                Toast.makeText(this, getString(R.string.wb_tip_create_failed, errorCode), Toast.LENGTH_SHORT).show();
                return;
            }
            view.setWhiteboardOperationMode(OPERATION_MODE);
            holder.addWhiteboardView(view);
            ClassRoomManager.INSTANCE.getRoomService().setCurrentWhiteboardID(holder.getCurrentWhiteboardID());
        });
    }

    /** Saves the board as an image once the storage permission is given. */
    private void saveImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new SaveImageLambda(holder).invoke(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SAVE_IMAGE) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            new SaveImageLambda(holder).invoke(granted);
        }
    }

    @Override
    protected void onDestroy() {
        ClassRoomManager.INSTANCE.setEnterListener(null);
        if (whiteboardInit) {
            ZegoWhiteboardManager.getInstance().uninit2();
        }
        super.onDestroy();
    }
}
