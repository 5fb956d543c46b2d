package lib.beebird.util.log;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.beebird.util.file.DirMgr;

/**
 * SysLog that also appends each line, as "HH:mm:ss.SSS LEVEL/TAG: message", to the day's file
 * (yyyy-MM-dd.log) in DirMgr's log directory. One-argument calls come here through SysLog, under its
 * tag. DirMgr must be initialised before init.
 */
public class FileLog extends SysLog {

    private File mDir;

    @Override
    public void init(Context context) {
        super.init(context);
        mDir = new File(DirMgr.instance().logDir());
        mDir.mkdirs();
    }

    @Override
    public void v(String tag, String message) {
        super.v(tag, message);
        write("V", tag, message);
    }

    @Override
    public void d(String tag, String message) {
        super.d(tag, message);
        write("D", tag, message);
    }

    @Override
    public void i(String tag, String message) {
        super.i(tag, message);
        write("I", tag, message);
    }

    @Override
    public void w(String tag, String message) {
        super.w(tag, message);
        write("W", tag, message);
    }

    @Override
    public void e(String tag, String message) {
        super.e(tag, message);
        write("E", tag, message);
    }

    // Each line is written and closed at once, so flush has nothing to do. Lines from several threads
    // go one at a time; a failed write is dropped, since logging it would come back here.
    private synchronized void write(String level, String tag, String message) {
        Date now = new Date();
        File file = new File(mDir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
        }
    }
}
