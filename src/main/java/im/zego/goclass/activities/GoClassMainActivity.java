/*
 * Wires the classroom screen's views in onCreate, then waits for the room's enter listener. On
 * code 0 it initialises the whiteboard SDK, and once that succeeds it either reloads the room's
 * boards (when the activity was recreated from saved state) or creates a new one. Uploads run from
 * the toolbar callback through a document picker, a copy of the picked file into the cache, a
 * one-time docs SDK init and the upload itself, to showDocument. showDocument loads the returned
 * file id into a docs view tied to the current board. whiteboardInit and docsInit record which
 * SDKs were started, so onDestroy uninitialises only those.
 */
package im.zego.goclass.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import im.zego.goclass.R;
import im.zego.goclass.classroom.ClassRoomManager;
import im.zego.goclass.tool.SharedPreferencesUtil;
import im.zego.goclass.upload.UploadFileHelper;
import im.zego.goclass.widget.SaveImageLambda;
import im.zego.goclass.widget.SelectExcelSheetLambda;
import im.zego.goclass.widget.WhiteboardToolsView;
import im.zego.goclass.widget.ZegoWhiteboardViewHolder;
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener;
import im.zego.zegodocs.IZegoDocsViewUploadListener;
import im.zego.zegodocs.ZegoDocsViewConfig;
import im.zego.zegodocs.ZegoDocsViewImpl;
import im.zego.zegodocs.ZegoDocsViewManager;
import im.zego.zegowhiteboard.ZegoWhiteboardManager;
import im.zego.zegowhiteboard.ZegoWhiteboardView;
import im.zego.zegowhiteboard.model.ZegoFileInfoModel;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The small class's classroom: once the room is entered it creates the room's whiteboard and shows
 * it with the toolbar (pen, shapes, text, style, select, eraser, clear, undo, redo, save as image).
 * The toolbar's upload takes a document the user picks to the docs service and shows it under the
 * board, with its pages (a deck's steps) and a workbook's sheets.
 */
public class GoClassMainActivity extends AppCompatActivity {
    /**
     * Request code of the storage permission request made before saving the board.
     */
    private static final int SAVE_IMAGE = 1;
    // touches draw, pan and zoom the board
    private static final int OPERATION_MODE = 2 | 4 | 8;

    /**
     * Request codes for the document picker; the one that comes back tells onActivityResult
     * whether to upload as a dynamic deck.
     */
    private static final int PICK_STATIC = 2;
    private static final int PICK_DYNAMIC = 3;
    // the docs service's render type of a dynamic deck (its docType); any other asks for pages
    private static final int RENDER_DYNAMIC = 512;
    /**
     * Render type sent with documents picked as not dynamic.
     */
    private static final int RENDER_STATIC = 0;
    // the classroom's app at the docs service
    private static final long DOCS_APP_ID = 1L;
    /**
     * Passed with DOCS_APP_ID to the docs SDK config in initDocs.
     */
    private static final String DOCS_APP_SIGN = "5a6f6567446f6373";

    private ZegoWhiteboardViewHolder holder;
    /**
     * Set as soon as init starts, so onDestroy uninitialises the whiteboard SDK even when that
     * init later fails.
     */
    private boolean whiteboardInit;
    /**
     * True when onCreate got saved state; the room's existing boards are then shown instead of a
     * new one being created.
     */
    private boolean recreated;
    private ZegoDocsViewImpl docsView;
    /**
     * True only after a successful docs init; a failure leaves it false, so the next upload tries
     * again.
     */
    private boolean docsInit;
    /**
     * Index of the workbook sheet shown, used for the page label; reset to 0 for each new
     * document.
     */
    private int sheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goclass_main);
        recreated = savedInstanceState != null;
        ClassRoomManager room = ClassRoomManager.INSTANCE;
        ((TextView) findViewById(R.id.tv_room)).setText("教室 " + SharedPreferencesUtil.getLastJoinID());
        ((TextView) findViewById(R.id.tv_user)).setText(room.getNickName() == null ? "" : room.getNickName());
        holder = findViewById(R.id.whiteboard_holder);
        ((WhiteboardToolsView) findViewById(R.id.tools_view)).setZegoWhiteboardViewHolder(holder);
        ((WhiteboardToolsView) findViewById(R.id.tools_view)).setUploadListener((code, isDynamic) -> {
            onUpload(code, isDynamic);
            return Unit.INSTANCE;
        });
        findViewById(R.id.docs_prev).setOnClickListener(v -> turn(false));
        findViewById(R.id.docs_next).setOnClickListener(v -> turn(true));
        findViewById(R.id.docs_sheet).setOnClickListener(v -> chooseSheet());
        findViewById(R.id.save).setOnClickListener(v -> saveImage());
        // No board work starts until the room is entered; a non-zero code leaves the screen
        // without a board.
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
            // The callback can arrive after the activity is gone, and in that case no board is
            // added.
            if (errorCode == 0 && !isDestroyed()) {
                if (recreated) {
                    showWhiteboards();
                } else {
                    createWhiteboard();
                }
            }
        });
    }

    private void showWhiteboards() {
        ZegoWhiteboardManager.getInstance().getWhiteboardList((errorCode, views) -> {
            // A failed listing or an empty room falls back to creating a fresh board.
            if (errorCode != 0 || views == null || views.length == 0) {
                createWhiteboard();
                return;
            }
            for (ZegoWhiteboardView view : views) {
                // Each existing board gets the same touch modes as a newly created one.
                view.setWhiteboardOperationMode(OPERATION_MODE);
                holder.addWhiteboardView(view);
            }
        });
    }

    private void createWhiteboard() {
        ZegoWhiteboardViewModel model = new ZegoWhiteboardViewModel();
        model.setName(getString(R.string.wb_board_name) + " " + SharedPreferencesUtil.getLastJoinID());
        ZegoWhiteboardManager.getInstance().createWhiteboard(model, (errorCode, view) -> {
            if (errorCode != 0 || view == null) {
                // The failure toast shows the SDK's error code.
                Toast.makeText(this, getString(R.string.wb_tip_create_failed, errorCode), Toast.LENGTH_SHORT).show();
                return;
            }
            view.setWhiteboardOperationMode(OPERATION_MODE);
            holder.addWhiteboardView(view);
            // Once the new board is in the holder, the room service is given the holder's current
            // board id.
            ClassRoomManager.INSTANCE.getRoomService().setCurrentWhiteboardID(holder.getCurrentWhiteboardID());
        });
    }

    /** Saves the board as an image once the storage permission is given. */
    private void saveImage() {
        // Both read and write storage must already be granted; otherwise both are requested and
        // the save continues in onRequestPermissionsResult.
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
            // Granted only when there is at least one result and every result is granted; an empty
            // array, as from a cancelled request, counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // SaveImageLambda is called in either case, with false when permission was refused.
            new SaveImageLambda(holder).invoke(granted);
        }
    }

    /** The toolbar's upload: code 0 with the kind of file chosen, -1 while an upload still runs. */
    private void onUpload(int code, boolean isDynamic) {
        if (code != 0) {
            Toast.makeText(this, R.string.docs_uploading, Toast.LENGTH_SHORT).show();
            return;
        }
        // Any MIME type, restricted to openable content so the returned Uri can be read as a
        // stream.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The request code carries the dynamic flag through the picker.
        startActivityForResult(pick, isDynamic ? PICK_DYNAMIC : PICK_STATIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are ignored.
        if ((requestCode == PICK_STATIC || requestCode == PICK_DYNAMIC) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyPicked(data.getData());
            if (file != null) {
                // The docs SDK is initialised lazily here, before the first upload; the upload
                // runs in its callback.
                initDocs(() -> upload(file, requestCode == PICK_DYNAMIC));
            }
        }
    }

    /** The picked document as a file in the cache, under its own name (the docs service reads its kind from it). */
    private File copyPicked(Uri uri) {
        // Fallback name for Uris that are not content Uris, or when the provider returns no row.
        String name = uri.getLastPathSegment();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            }
        }
        // new File(name).getName() keeps only the last segment, so "a/b.pdf" becomes "b.pdf" and
        // the copy stays directly in cache/upload; a later pick with the same name overwrites the
        // earlier copy.
        File file = new File(new File(getCacheDir(), "upload"), new File(name).getName());
        file.getParentFile().mkdirs();
        // Both streams close through try-with-resources; transferTo copies until the end of the
        // input.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            return file;
        } catch (IOException e) {
            // A failed copy shows the upload-failed message with -1 and returns null, so no upload
            // starts.
            Toast.makeText(this, getString(R.string.docs_upload_failed, -1), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private void initDocs(Runnable then) {
        // Once initialised, the docs SDK is reused and the next step runs at once.
        if (docsInit) {
            then.run();
            return;
        }
        ZegoDocsViewConfig config = new ZegoDocsViewConfig();
        config.setAppID(DOCS_APP_ID);
        config.setAppSign(DOCS_APP_SIGN);
        // Data and logs go under the files dir, and the cache under the cache dir.
        config.setDataFolder(new File(getFilesDir(), "docs/data").getPath());
        config.setCacheFolder(new File(getCacheDir(), "docs").getPath());
        config.setLogFolder(new File(getFilesDir(), "docs/log").getPath());
        ZegoDocsViewManager.getInstance().init(config, errorCode -> {
            // A failed init leaves docsInit false, so the next upload tries init again and
            // onDestroy skips uninit.
            docsInit = errorCode == 0;
            if (docsInit) {
                then.run();
            } else {
                Toast.makeText(this, getString(R.string.docs_upload_failed, errorCode), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void upload(File file, boolean dynamic) {
        // Marks an upload as running; the flag is cleared only when the listener reports UPLOADED.
        UploadFileHelper.setUploading(true);
        ZegoDocsViewManager.getInstance().uploadFile(file.getPath(), dynamic ? RENDER_DYNAMIC : RENDER_STATIC, (state, errorCode, info) -> {
            // Reports other than UPLOADED are ignored; the flag is cleared and the result handled
            // only on UPLOADED.
            if (state != IZegoDocsViewUploadListener.UPLOADED) {
                return;
            }
            UploadFileHelper.setUploading(false);
            if (errorCode != 0) {
                Toast.makeText(this, getString(R.string.docs_upload_failed, errorCode), Toast.LENGTH_SHORT).show();
            } else if (!isDestroyed()) {
                // The file id from the info map is what loadFile opens.
                showDocument((String) info.get(IZegoDocsViewUploadListener.FILE_ID));
            }
        });
    }

    /** Shows the document under the board, laid out at the board's size until it has its own. */
    private void showDocument(String fileId) {
        findViewById(R.id.docs_panel).setVisibility(View.VISIBLE);
        // The docs view is created once and reused; a later document first unloads the current
        // one.
        if (docsView == null) {
            docsView = new ZegoDocsViewImpl(this);
            ((ViewGroup) findViewById(R.id.docs_container)).addView(docsView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            docsView.unloadFile();
        }
        sheet = 0;
        // The board holder's size is given as the estimate, so the document first lays out at the
        // board's size.
        docsView.setEstimatedSize(holder.getWidth(), holder.getHeight());
        // Ties the document to the board shown now.
        docsView.setAssociatedWhiteboardID(holder.getCurrentWhiteboardID());
        docsView.loadFile(fileId, "", errorCode -> {
            if (errorCode != 0) {
                Toast.makeText(this, getString(R.string.docs_load_failed, errorCode), Toast.LENGTH_SHORT).show();
            }
            // The label is refreshed even after a load error.
            showPage();
        });
    }

    private void showPage() {
        List<String> sheets = docsView.getSheetNameList();
        // With more than one sheet, the label adds the current sheet's name after the file name.
        String name = sheets.size() > 1 ? docsView.getFileName() + " " + sheets.get(sheet) : docsView.getFileName();
        ((TextView) findViewById(R.id.docs_page)).setText(docsView.getFileType() == RENDER_DYNAMIC
                ? getString(R.string.docs_page_step, name, docsView.getCurrentPage(), docsView.getPageCount(), docsView.getCurrentStep())
                : getString(R.string.docs_page, name, docsView.getCurrentPage(), docsView.getPageCount()));
        // The sheet button appears only for documents with more than one sheet.
        findViewById(R.id.docs_sheet).setVisibility(sheets.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The next or previous page; a deck's next or previous step. */
    private void turn(boolean next) {
        // Each page or step change refreshes the label when it completes.
        IZegoDocsViewScrollCompleteListener shown = done -> showPage();
        if (docsView.getFileType() == RENDER_DYNAMIC) {
            if (next) {
                docsView.nextStep(shown);
            } else {
                docsView.previousStep(shown);
            }
        } else {
            // The target is counted from the current page, so from page 3, next asks for 4 and
            // previous for 2.
            docsView.flipPage(docsView.getCurrentPage() + (next ? 1 : -1), shown);
        }
    }

    /** A workbook's sheets to choose from; the first one goes back to the room's current board. */
    private void chooseSheet() {
        List<String> sheets = docsView.getSheetNameList();
        ZegoWhiteboardViewModel model = new ZegoWhiteboardViewModel();
        // Describes the loaded document for SelectExcelSheetLambda, which also gets the room
        // service and the board holder.
        model.setFileInfo(new ZegoFileInfoModel(docsView.getFileID(), docsView.getFileName(), docsView.getFileType()));
        SelectExcelSheetLambda select = new SelectExcelSheetLambda(ClassRoomManager.INSTANCE.getRoomService(), model, holder, (index, excelName) -> {
            // The chosen index is kept for the label, and the docs view switches to that sheet,
            // refreshing the label when done.
            sheet = index;
            docsView.switchSheet(index, errorCode -> showPage());
            return Unit.INSTANCE;
        });
        // The dialog lists the sheet names in order, so the tapped position is the sheet index
        // passed to the lambda.
        new AlertDialog.Builder(this).setTitle(R.string.docs_sheet)
                .setItems(sheets.toArray(new String[0]), (dialog, which) -> select.invoke(which)).show();
    }

    @Override
    protected void onDestroy() {
        // Clears the room's enter listener so it no longer calls into this activity.
        ClassRoomManager.INSTANCE.setEnterListener(null);
        // Each SDK is uninitialised only if this activity started it.
        if (docsInit) {
            ZegoDocsViewManager.getInstance().uninit();
        }
        if (whiteboardInit) {
            ZegoWhiteboardManager.getInstance().uninit2();
        }
        super.onDestroy();
    }
}
