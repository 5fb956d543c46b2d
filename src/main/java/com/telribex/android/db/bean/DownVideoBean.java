/*
 * Holds one video download record, which ORMLite stores in the down_video table and which can also
 * travel as a Serializable object. Besides plain accessors, it turns the numeric status, byte
 * counts and paths into what a list row shows. That covers whether status and progress are
 * visible, a colored HTML status line with sizes in MB, an integer percentage and the full local
 * file path.
 */
package com.telribex.android.db.bean;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.telribex.android.util.NumberFormatUtil;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "down_video")
public class DownVideoBean implements Serializable {

    private static final long serialVersionUID = -3654521097139963688L;
    /**
     * The database assigns id on insert, so the full constructor leaves it at 0, and it also
     * leaves encryptUri null.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "user_id")
    private int user_id;

    @DatabaseField(columnName = "course_id")
    private int course_id;

    @DatabaseField(columnName = "class_id")
    private int class_id;

    @DatabaseField(columnName = "course_title")
    private String course_title;

    @DatabaseField(columnName = "class_title")
    private String class_title;

    /**
     * progress and max are byte counts: getFormatSize divides them by 1024 twice to show MB, and
     * getCalculateProgress uses their ratio.
     */
    @DatabaseField(columnName = "progress")
    private long progress = 0;

    @DatabaseField(columnName = "max")
    private long max = 0;

    @DatabaseField(columnName = "status")
    private int status = 0; // 0: 待下载, 1: 下载中, 2: 暂停, 3:下载完成, 4:下载异常

    private boolean isChoose = false;

    @DatabaseField(columnName = "create_time")
    private long create_time;

    @DatabaseField(columnName = "url")
    private String url;

    /**
     * uri holds the directory and file_name the name, and getLocalVideoPath joins the two with a
     * slash.
     */
    @DatabaseField(columnName = "uri")
    private String uri;

    @DatabaseField(columnName = "file_name")
    private String file_name;

    @DatabaseField(columnName = "cover")
    private String cover;

    @DatabaseField(columnName = "encrypt")
    private int encrypt;

    @DatabaseField(columnName = "encrypt_uri")
    private String encryptUri;

    public DownVideoBean() {

    }

    public DownVideoBean(int user_id, int course_id, int class_id, String course_title,
                         String class_title, long progress, long max, int status, long create_time, String url, String uri,
                         String file_name, String cover, int encrypt) {
        this.user_id = user_id;
        this.course_id = course_id;
        this.class_id = class_id;
        this.course_title = course_title;
        this.class_title = class_title;
        this.progress = progress;
        this.max = max;
        this.status = status;
        this.create_time = create_time;
        this.url = url;
        this.uri = uri;
        this.file_name = file_name;
        this.cover = cover;
        this.encrypt = encrypt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // file_name, cover and encryptUri are not part of this text.
        return "DownVideoBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", course_id=" + course_id +
                ", class_id=" + class_id +
                ", course_title='" + course_title + '\'' +
                ", class_title='" + class_title + '\'' +
                ", progress=" + progress +
                ", max=" + max +
                ", status=" + status +
                ", create_time=" + create_time +
                ", url='" + url + '\'' +
                ", uri='" + uri + '\'' +
                ", encrypt=" + encrypt +
                '}';
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * 下载状态是否可见
     * true：下载状态可见
     */
    public boolean getDownStatusVisible() {
        // True for every status except 3, and any value outside 0 to 4 also gives false.
        if (status == 0 || status == 1 || status == 2 || status == 4) {
            return true;
        }
        return false;
    }

    /**
     * 下载状态显示内容
     */
    public Spanned getStatusStr() {

        StringBuilder builder = new StringBuilder();
        // Each branch wraps its text in a font tag for color. For example, status 1 with progress
        // 1572864 and max 5242880 ends in 1.5/5.0MB. A status outside 0 to 4 matches no case, so
        // it yields an empty Spanned.
        switch (status) {
            case 0:
                builder.append("<font color='#557CF2'>");
                builder.append("等待下载");
                builder.append("</font>");
                break;
            case 1:
                builder.append("<font color='#557CF2'>");
                builder.append("缓存中");
                builder.append(":");
                builder.append(getFormatSize(progress));
                builder.append("/");
                builder.append(getFormatSize(max));
                builder.append("MB");
                builder.append("</font>");
                break;
            case 2:
                builder.append("<font color='#BABABA'>");
                builder.append("已暂停");
                builder.append(":");
                builder.append(getFormatSize(progress));
                builder.append("MB");
                builder.append("</font>");
                break;
            // A finished download shows only its total size, with no label.
            case 3:
                builder.append("<font color='#BABABA'>");
                builder.append(getFormatSize(max));
                builder.append("MB");
                builder.append("</font>");
                break;
            case 4:
                builder.append("<font color='#DD4949'>");
                builder.append("下载异常");
                builder.append(":");
                builder.append(getFormatSize(progress));
                builder.append("/");
                builder.append(getFormatSize(max));
                builder.append("MB");
                builder.append("</font>");
                break;
        }
        return Html.fromHtml(builder.toString());
    }

    private String getFormatSize(double size) {

        // Bytes become MB here: 1572864 / 1024 / 1024 = 1.5, while 1300000 gives 1.2398..., which
        // rounds half up to 1.2.
        size = (size / 1024) / 1024;
        // Going through the double's decimal text lets BigDecimal round the printed digits, not
        // the exact binary value. toPlainString also drops exponent notation, so 50 bytes
        // (4.76837158203125E-5 MB) comes out as 0.0.
        String strSize = Double.toString(size);

        BigDecimal decimal = new BigDecimal(strSize);
        decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);

        return decimal.toPlainString();
    }

    /**
     * 下载进度是否可见
     * true：下载进度可见
     */
    public boolean getDownProgressVisible() {

        // Same rule as getDownStatusVisible: visible for every status except 3.
        if (status == 0 || status == 1 || status == 2 || status == 4) {
            return true;
        }

        return false;
    }

    /**
     * 获取下载进度计算结果
     */
    public int getCalculateProgress() {
        // A zero max returns 0 here, where the float division would otherwise give NaN or an
        // infinite percentage.
        if (max == 0) {
            return 0;
        }

        // Example: progress 30 of max 120 gives 25.0, which NumberFormatUtil.keep0Point turns into
        // the int returned.
        float percent = 100.0f * (float) progress / (float) max;
        return NumberFormatUtil.keep0Point(percent);
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncryptUri(String encryptUri) {
        this.encryptUri = encryptUri;
    }

    public String getEncryptUri() {
        return encryptUri;
    }

    /**
     * 获取文件的路径 + 文件名
     */
    public String getLocalVideoPath() {
        // Returns null when either part is null or empty, so callers must check for null before
        // opening a file.
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(file_name)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(uri);
        builder.append("/");
        // For uri /sdcard/videos and file_name a.mp4 this gives /sdcard/videos/a.mp4, and a
        // trailing slash on uri is not removed.
        builder.append(file_name);
        return builder.toString();
    }
}
