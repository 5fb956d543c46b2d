package com.telribex.android.httplib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Copies one part of a file (1-based part number, partSize bytes; the last part is shorter) into
 * a file of its own under the cache dir, for a multipart upload.
 */
public class CutFileAndGetPartThread implements Runnable {

    private final Context context;
    private final int partNumber;
    private final long partSize;
    private final long fileSize;
    private final String filePath;
    private final CutFileListener listener;

    public CutFileAndGetPartThread(Context context, int partNumber, long partSize, long fileSize,
                                   String filePath, CutFileListener listener) {
        this.context = context;
        this.partNumber = partNumber;
        this.partSize = partSize;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The int (partNumber - 1) is widened to long before the multiply, so large offsets do
            // not overflow. For example, part 3 with partSize 1000 starts at byte 2000.
            long start = (partNumber - 1) * partSize;
            // The last part is cut short by the file's end. With fileSize 2500, part 3 is
            // min(1000, 500) = 500 bytes.
            long length = Math.min(partSize, fileSize - start);
            // Rejects a part outside the file before any file is made. For example, part 4 of a
            // 2500-byte file gives length -500, and part 0 gives a negative start.
            if (partSize <= 0 || start < 0 || length <= 0) {
                throw new IOException("no part " + partNumber + " in " + filePath);
            }
            File dir = new File(context.getCacheDir(), "upload_part");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The name depends only on the source file name and the part number, so an earlier
            // part file with the same name is overwritten.
            File partFile = new File(dir, new File(filePath).getName() + ".part" + partNumber);
            try (RandomAccessFile in = new RandomAccessFile(filePath, "r");
                 FileOutputStream out = new FileOutputStream(partFile)) {
                in.seek(start);
                byte[] buffer = new byte[8192];
                long done = 0;
                while (done < length) {
                    // Reads at most the bytes still missing from the part, so nothing past its end
                    // is copied. The cast is safe because the value is never above 8192.
                    int read = in.read(buffer, 0, (int) Math.min(buffer.length, length - done));
                    if (read == -1) {
                        throw new IOException("file ended before part " + partNumber + " was read");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // The percentage is of this part only and is computed in long. For a 500-byte
                    // part read in one go, this gives 500 * 100 / 500 = 100.
                    listener.onProgress((int) (done * 100 / length));
                }
            }
            listener.onSuccess(new CutPartResult(partFile.getAbsolutePath()));
        } catch (Exception e) {
            // An exception thrown by onProgress or onSuccess also lands here and is passed to
            // onFail.
            listener.onFail(e);
        }
    }

    public interface CutFileListener {
        void onSuccess(CutPartResult result);

        void onFail(Exception e);

        void onProgress(int percent);
    }

    public static class CutPartResult {
        private final String partFilePath;

        public CutPartResult(String partFilePath) {
            this.partFilePath = partFilePath;
        }

        public String getPartFilePath() {
            return partFilePath;
        }
    }
}
