/*
 * Shows the signed-in user's name, sex and avatar by binding the app-wide user-info object, and
 * lets the user change each. Sex is picked from a list and sent to the server; the local object is
 * updated only on success. A name change happens in ChangeNameActivity, and its result comes back
 * as an RxBus event. An avatar change runs through a permission check, a camera-or-gallery popup,
 * a UCrop crop into the cache directory and an upload by UploadCloudService, whose UploadEvent on
 * RxBus triggers the server update. The fields popupWindow, takePhotoFileUri and path carry state
 * between these asynchronous steps.
 */
package com.telribex.android.activity.my.setting;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.yalantis.ucrop.UCrop;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.RequestChangeUserInfoBody;
import com.telribex.android.databinding.ActivityUserInfoBinding;
import com.telribex.android.httplib.bean.UploadEvent;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.upload.UploadCloudService;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.rxbus.UserNameChangeSuccessEvent;
import com.telribex.android.util.ApkManageUtil;
import com.telribex.android.util.DensityUtil;
import com.telribex.android.util.DialogUtil;
import com.telribex.android.util.FileTools;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.log.LogSvr;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for its own rows and also for the popup's buttons, and receives the
 * EasyPermissions grant and deny callbacks.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding,UserInfoViewModel>implements View.OnClickListener, EasyPermissions.PermissionCallbacks{

    /**
     * Picker entries, in order; the chosen index is both the sex value sent to the server and the
     * value used to preselect the picker.
     */
    private List<String> mSexList;
    /**
     * Non-null from showUploadHeadImage until closeChoosePhoto or back press; checks pair it with
     * isShowing because an outside touch dismisses it without clearing the field.
     */
    private PopupWindow popupWindow;

    /**
     * Request code for the camera and storage permission request; onPermissionsDenied reacts only
     * to this code.
     */
    public static final int PERMISSION_CODE = 0xC001;

    /**
     * File name in DirMgr's file directory that the camera writes to; each capture reuses and
     * overwrites it.
     */
    private static final String COVER_NAME = "xxsdcover.jpg";
    /**
     * Base name of the crop output in the cache directory; startCropActivity appends ".jpg".
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "XxsdSampleCropImage";

    private static final String TAG= "UserInfoActivity";
    private File tempFile;

    /**
     * Request codes that onActivityResult uses to tell gallery and camera results apart from
     * UCrop.REQUEST_CROP.
     */
    private static final int CHOOSE_PICTURE = 1;
    private static final int TAKING_PICTURE = 3;
    /**
     * Set by takePhoto and read when the camera result arrives, because a capture written to
     * EXTRA_OUTPUT returns no URI in its result data.
     */
    private Uri takePhotoFileUri;

    /**
     * Local path of the cropped image, set by handleCropResult; it is deleted when an UploadEvent
     * arrives or the activity is destroyed, and stays empty until a crop succeeds.
     */
    private String path = "";

    @Override
    protected void initData() {
        // A white status bar with light mode keeps the status icons dark enough to see.
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white),0);
        StatusBarUtil.setLightMode(this);
        // Order matters: position 0, 1 or 2 is the stored sex value.
        mSexList = new ArrayList<>();
        mSexList.add("保密");
        mSexList.add("男");
        mSexList.add("女");
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("基本信息");
        ((ActivityUserInfoBinding) binding).topBar.ivRightIcon.setVisibility(View.GONE);
        ((ActivityUserInfoBinding) binding).setModel(MyApplication.getInstance().getmUserInfo());
        // Subscribes during view setup so that name-change and upload events posted later reach
        // this screen.
        initRxBus();
    }


    @Override
    protected void initListener() {
        ((ActivityUserInfoBinding) binding).topBar.ivLeftIcon.setOnClickListener(this);
        ((ActivityUserInfoBinding) binding).llName.setOnClickListener(this);
        ((ActivityUserInfoBinding) binding).llSex.setOnClickListener(this);
        ((ActivityUserInfoBinding) binding).llImage.setOnClickListener(this);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoViewModel getViewModel() {
        return new UserInfoViewModel();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.ll_name:
                intent = new Intent(mContext,ChangeNameActivity.class);
                // Passes the current name so the edit screen can show it.
                intent.putExtra("user_name",MyApplication.getInstance().getmUserInfo().getUsername());
                startActivity(intent);
                break;
            case R.id.ll_sex:
                showSexPickerView();
                break;
            case R.id.ll_image:
                // Ignores taps while the popup is already open, so a second popup is not stacked.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                // The explanation dialog appears until the user confirms it once; confirming
                // stores the flag in the "login" preferences, so later taps go straight to
                // checkPermission. Dismissing it without confirming leaves the flag false.
                boolean changePhotoRequestPermission = (boolean) SPUtils.getParam("login", mContext, "CHANGE_PHOTO_REQUEST_PERMISSION", false);
                if (!changePhotoRequestPermission) {
                    DialogUtil.showDialog(mContext, getString(R.string.permission_tips), getString(R.string.permission_photo_tips), mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.color_488), (dialog, which) -> {
                        SPUtils.setParam("login", mContext, "CHANGE_PHOTO_REQUEST_PERMISSION", true);
                        checkPermission();
                    });
                } else {
                    checkPermission();
                }
                break;
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                closeChoosePhoto();
                break;
            // Each popup button closes the popup before launching the camera or gallery, so the
            // popup is gone when the result returns.
            case R.id.tv_camera:
                closeChoosePhoto();
                takePhoto();
                break;
            case R.id.tv_photo:
                closeChoosePhoto();
                choosePhoto();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes the photo popup and only finishes the activity when no popup is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        mContext.finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open popup window before the activity goes away, and removes the cropped
        // file left in the cache.
        closeChoosePhoto();
        if (tempFile != null && tempFile.exists()){
            tempFile.delete();
        }

        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        super.onDestroy();
    }

    private void closeChoosePhoto() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 性别选择
     */
    private void showSexPickerView() {
        // The local model changes only in onSuccess, so a failed request leaves the screen showing
        // the old value.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                RequestChangeUserInfoBody body = new RequestChangeUserInfoBody();
                // Sends the index as a string; picking the third entry sends "2".
                body.sex = options1 + "";
                showNoTipProgressDialog();
                viewModel.changeUserInfo(new RequestImpl() {
                    @Override
                    public void onSuccess(Object response) {
                        closeProgressDialog();
                        Properties properties = new Properties();
                        properties.put("event", "update sex");
                        ReportUtil.report("USER_INFO_CHANGE", properties);
                        MyApplication.getInstance().getmUserInfo().setSex(options1);
                        ((ActivityUserInfoBinding) binding).setModel(MyApplication.getInstance().getmUserInfo());
                        ((ActivityUserInfoBinding) binding).executePendingBindings();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        closeProgressDialog();
                        FailException.setThrowable(mContext, e);
                    }
                }, body);
            }
        })
                .setLabels("", "", "")
                .setSelectOptions(MyApplication.getInstance().getmUserInfo().getSex())
                .setContentTextSize(DensityUtil.sp2px(UserInfoActivity.this, 8))
                .build();
        pvOptions.setPicker(mSexList);
        pvOptions.show();
    }



    private void checkPermission() {
        // Runtime permissions exist from API 23; on earlier versions they are granted at install,
        // so the popup opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                showUploadHeadImage();
            } else {
                // The system result comes back through onRequestPermissionsResult, which hands it
                // to EasyPermissions to dispatch to the granted or denied callback.
                EasyPermissions.requestPermissions(this, "上传头像需要权限", PERMISSION_CODE, perms);
            }
        } else {
            showUploadHeadImage();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_CODE) {
            // Tells the user that the permissions are needed once a request under PERMISSION_CODE
            // is denied.
            ToastHelper.showToast(mContext, getString(R.string.require_storage_permission));
        }
    }

    /**
     * Builds a full-screen popup with outside touch enabled and no background drawable, and
     * registers this activity as the listener for its three buttons.
     */
    private void showUploadHeadImage() {
        popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_choose_photo, null);
        parent.findViewById(R.id.tv_camera).setOnClickListener(this);
        parent.findViewById(R.id.tv_photo).setOnClickListener(this);
        parent.findViewById(R.id.tv_cancel).setOnClickListener(this);
        popupWindow.setContentView(parent);
        // Anchors the popup just below the top bar.
        showAsDropDown(popupWindow, ((ActivityUserInfoBinding) binding).topBar.getRoot(), 0, 0);
    }

    /**
     * On API 24 and later, positions the window by hand at the anchor's bottom edge with
     * showAtLocation. On API 25 it also limits the height to the space below the anchor; for
     * example, a 1920 px display with the anchor at y 72 and 144 px tall gives a height of 1920 -
     * 72 - 144 = 1704 and a top at y 216.
     */
    public void showAsDropDown(PopupWindow window, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationOnScreen(a);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                window.setHeight(((WindowManager) window.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - a[1] - anchor.getHeight() - yOff);
            }
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, a[1] + anchor.getHeight() + yOff);
        } else {
            // Before API 24, the platform's drop-down placement is used.
            window.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        // The gallery returns the picked image's URI as the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK);// 选择图片
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    /**
     * 拍照
     */

    private void takePhoto() {
        // Stops with a toast when no installed app can handle image capture.
        if (!ApkManageUtil.isIntentExisting(mContext, MediaStore.ACTION_IMAGE_CAPTURE)) {
            ToastHelper.showToast(mContext, "调用系统拍照出错，请重试！");
            return;
        }
        File file = new File(DirMgr.instance().fileDir(), COVER_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

            takePhotoFileUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.telribex.android.provider",file);
        }else {
            takePhotoFileUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT is set only when external storage is present, and the camera result handler
        // likewise proceeds only in that case.
        if (FileTools.hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,takePhotoFileUri);
            LogSvr.i(TAG,"-------takePhotoFileUri------------>"+takePhotoFileUri);
        }
        startActivityForResult(intent, TAKING_PICTURE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code first: cancelled results are ignored, and UCrop.RESULT_ERROR
        // is handled whatever the request code.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case CHOOSE_PICTURE:
                        if (data.getData() != null) {
                            startCropActivity(data.getData());
                        } else {
                            Toast.makeText(mContext, "路径错误", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case TAKING_PICTURE:
                        if (FileTools.hasSdcard()) {
                            // Crops the file the camera wrote to, which is found through the URI
                            // stored before launch.
                            if (takePhotoFileUri != null) {
                                startCropActivity(takePhotoFileUri);
                            } else {
                                Toast.makeText(mContext, "路径错误", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastHelper.showToast(mContext, "未找到存储卡，无法存储照片！");
                        }
                        break;
                    case UCrop.REQUEST_CROP:
                        // A successful crop leads to the upload step.
                        handleCropResult(data);
                        break;
                }
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(data);
                break;
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and, if found,
     * returns the images content URI with that row's id appended. Otherwise it inserts a new row
     * for an existing file and returns the insert's URI, or returns null when the file is missing.
     * The cursor is closed on both branches.
     */
    private Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[] {filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        }else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }else {
                return null;
            }
        }
    }


    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + ".jpg";
        // Writes the crop to a fixed cache file, so each crop replaces the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.getIntent(this).putExtra("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.blue_1E));
        uCrop.getIntent(this).putExtra("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.blue_1E));
        uCrop.start(mContext);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // Caps the cropped result at 1000 by 1000 pixels.
        return uCrop.withMaxResultSize(1000, 1000);
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // JPEG at quality 90, free-form crop frame and hidden bottom controls.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop = uCrop.withOptions(options);
        return uCrop;
    }

    /**
     * The progress dialog opened here stays up until the UploadEvent handler or the server
     * response closes it.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        LogSvr.i(TAG,"处理裁剪---------------->"+resultUri);
        if (resultUri != null) {
            path = resultUri.getPath();
            showTipProgressDialog("正在上传");
            uploadHeadImg(path);
        } else {
            closeProgressDialog();
            Toast.makeText(mContext, "路径错误", Toast.LENGTH_SHORT).show();
        }
    }


    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(mContext, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "未知错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the upload in a service; the result comes back as an UploadEvent on RxBus, not as a
     * return value.
     */
    public void uploadHeadImg(String path) {
        Intent intent = new Intent(this, UploadCloudService.class);
        intent.putExtra("path", path);
        intent.putExtra("uploadType", "image");
        startService(intent);
    }


    private void requestChangeUserHead(UploadEvent uploadEvent) {
        RequestChangeUserInfoBody body = new RequestChangeUserInfoBody();
        // The server receives the uploaded file's id, while the local model later stores the
        // event's path.
        body.headimg = uploadEvent.id;
        viewModel.changeUserInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                Properties properties = new Properties();
                properties.put("event", "update headImg");
                ReportUtil.report("USER_INFO_CHANGE", properties);
                // changeHeadImg closes the progress dialog started in handleCropResult.
                changeHeadImg(uploadEvent);
            }

            @Override
            public void onFailed(Throwable e) {
                // A failed change closes the dialog and shows the error.
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, body);
    }

    private void changeHeadImg(UploadEvent event) {
        // Stores the uploaded path in the shared user info, rebinds it and finally closes the
        // upload progress dialog.
        MyApplication.getInstance().getmUserInfo().setHeadimg(event.path);
        binding.setModel(MyApplication.getInstance().getmUserInfo());
        binding.executePendingBindings();
        closeProgressDialog();
    }



    private void initRxBus() {
        // Subscriptions go through addSubscrebe, which keeps the returned disposables for the base
        // class.
        addSubscrebe(RxBus.getInstance().toFlowable(UserNameChangeSuccessEvent.class).subscribe(new Consumer<UserNameChangeSuccessEvent>() {
            @Override
            public void accept(UserNameChangeSuccessEvent uploadEvent)throws Exception {
                // The new name comes from ChangeNameActivity's event; updating the shared object
                // keeps other screens that read it consistent.
                MyApplication.getInstance().getmUserInfo().setUsername(uploadEvent.getUserName());
                ((ActivityUserInfoBinding) binding).setModel(MyApplication.getInstance().getmUserInfo());
            }}));

        // Upload results go through the same scheduler helper used for the network calls before
        // they touch views and dialogs.
        addSubscrebe(RxBus.getInstance().toFlowable(UploadEvent.class).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<UploadEvent>() {
            @Override
            public void accept(UploadEvent uploadEvent) throws Exception {
                // Deletes the local cropped file before checking the outcome, so it is removed
                // after a failed upload as well as after a successful one.
                if (tempFile != null && tempFile.exists()){
                    tempFile.delete();
                }
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                // An empty error means success, and only then is the server asked to switch the
                // avatar.
                if (uploadEvent != null && TextUtils.isEmpty(uploadEvent.error)) {
                    requestChangeUserHead(uploadEvent);
                } else {
                    showErrorToast(uploadEvent.error);
                    closeProgressDialog();
                }
            }
        }));

    }

}
