// Stand-in for android-downloader (com.ixuea.android.downloader), not served: downloads over HTTP
// (HttpURLConnection) on background threads into each info's path, resuming a partial file with a
// Range request. One download runs at a time, the others wait. Listener events are delivered on the
// main thread, except onRemoved, which is reported at once to the caller of remove().
package com.ixuea.android.downloader;

import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class DownloadManagerImpl implements DownloadManager {
    /**
     * This is fixed here. In the library, the number of downloads that run at once comes from its
     * DownloadConfig.
     */
    private static final int MAX_RUNNING = 1;
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Downloads are held only in these in-memory maps, so getDownloadById forgets every download
     * when the process ends. The library keeps its download records in a database instead.
     */
    private final Map<String, DownloadInfo> infos = new HashMap<>();
    private final Map<DownloadInfo, Task> running = new HashMap<>();
    private final ArrayDeque<DownloadInfo> waiting = new ArrayDeque<>();

    @Override
    public synchronized void download(DownloadInfo info) {
        infos.put(info.getId(), info);
        if (running.containsKey(info) || waiting.contains(info)) return;
        enqueue(info);
    }

    @Override
    public synchronized void resume(DownloadInfo info) {
        int status = info.getStatus();
        if (status == DownloadInfo.STATUS_COMPLETED || running.containsKey(info) || waiting.contains(info)) {
            return;
        }
        infos.put(info.getId(), info);
        enqueue(info);
    }

    @Override
    public synchronized void pause(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_COMPLETED || info.getStatus() == DownloadInfo.STATUS_REMOVED) {
            return;
        }
        waiting.remove(info);
        boolean wasRunning = cancel(info);
        info.setStatus(DownloadInfo.STATUS_PAUSED);
        post(info, DownloadListener::onPaused);
        if (wasRunning) startNext();
    }

    @Override
    public void remove(DownloadInfo info) {
        synchronized (this) {
            if (infos.get(info.getId()) != info) return;
            infos.remove(info.getId());
            waiting.remove(info);
            boolean wasRunning = cancel(info);
            // A finished file stays; only an unfinished one is deleted.
            if (info.getStatus() != DownloadInfo.STATUS_COMPLETED) {
                new File(info.getPath()).delete();
            }
            info.setStatus(DownloadInfo.STATUS_REMOVED);
            if (wasRunning) startNext();
        }
        DownloadListener listener = info.getDownloadListener();
        if (listener != null) listener.onRemoved();
    }

    @Override
    public synchronized DownloadInfo getDownloadById(String id) {
        return infos.get(id);
    }

    private void enqueue(DownloadInfo info) {
        if (running.size() < MAX_RUNNING) {
            Task task = new Task(info);
            running.put(info, task);
            info.setStatus(DownloadInfo.STATUS_PREPARE_DOWNLOAD);
            post(info, DownloadListener::onStart);
            executor.execute(task);
        } else {
            waiting.add(info);
            info.setStatus(DownloadInfo.STATUS_WAIT);
            post(info, DownloadListener::onWaited);
        }
    }

    private void startNext() {
        DownloadInfo next = waiting.poll();
        if (next != null) enqueue(next);
    }

    // Stops the info's running task; after this it writes nothing more.
    private boolean cancel(DownloadInfo info) {
        Task task = running.remove(info);
        if (task == null) return false;
        synchronized (task) {
            task.cancelled = true;
        }
        return true;
    }

    private synchronized void finished(Task task, DownloadException error) {
        DownloadInfo info = task.info;
        if (task.cancelled || running.get(info) != task) return;
        running.remove(info);
        if (error == null) {
            info.setStatus(DownloadInfo.STATUS_COMPLETED);
            long progress = info.getProgress();
            if (info.getSize() <= 0) info.setSize(progress);
            long size = info.getSize();
            post(info, l -> l.onDownloading(progress, size));
            post(info, DownloadListener::onDownloadSuccess);
        } else {
            info.setStatus(DownloadInfo.STATUS_ERROR);
            post(info, l -> l.onDownloadFailed(error));
        }
        startNext();
    }

    private interface Event {
        void send(DownloadListener listener);
    }

    private void post(DownloadInfo info, Event event) {
        mainHandler.post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) event.send(listener);
        });
    }

    private class Task implements Runnable {
        final DownloadInfo info;
        volatile boolean cancelled;

        Task(DownloadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            DownloadException error = null;
            try {
                fetch();
            } catch (DownloadException e) {
                error = e;
            }
            finished(this, error);
        }

        /**
         * Each file comes over a single connection. The library can split one download across
         * several threads, each fetching its own byte range, as its DownloadConfig sets.
         */
        private void fetch() throws DownloadException {
            File file = new File(info.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new DownloadException(DownloadException.EXCEPTION_FILE_ERROR, "cannot create " + dir,
                        new IOException("mkdirs failed: " + dir));
            }
            long offset = file.length();
            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) new URL(info.getUri()).openConnection();
            } catch (MalformedURLException | ClassCastException e) {
                throw new DownloadException(DownloadException.EXCEPTION_URL_ERROR, "bad url " + info.getUri(), e);
            } catch (IOException e) {
                throw new DownloadException(DownloadException.EXCEPTION_IO_EXCEPTION, "cannot open " + info.getUri(), e);
            }
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
                int code = connection.getResponseCode();
                if (code == 416 && offset > 0 && offset == info.getSize()) {
                    info.setProgress(offset); // the file is already whole
                    return;
                }
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException(DownloadException.EXCEPTION_SERVER_ERROR, "server answered " + code,
                            new IOException("HTTP " + code + " for " + info.getUri()));
                }
                if (code == HttpURLConnection.HTTP_OK) offset = 0;
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    synchronized (this) {
                        if (cancelled) return;
                        out.setLength(offset);
                        out.seek(offset);
                        info.setSize(length >= 0 ? offset + length : 0);
                        info.setProgress(offset);
                        info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
                    }
                    byte[] buffer = new byte[16 * 1024];
                    long lastReport = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        synchronized (this) {
                            if (cancelled) return;
                            out.write(buffer, 0, n);
                            info.setProgress(info.getProgress() + n);
                        }
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            reportProgress(info.getProgress(), info.getSize());
                        }
                    }
                }
            } catch (IOException e) {
                if (!cancelled) {
                    throw new DownloadException(DownloadException.EXCEPTION_IO_EXCEPTION, "download failed: " + e, e);
                }
            } finally {
                connection.disconnect();
            }
        }

        private void reportProgress(long progress, long size) {
            mainHandler.post(() -> {
                DownloadListener listener = info.getDownloadListener();
                // Ticks that arrive after a pause or removal are dropped.
                if (listener != null && !cancelled && info.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
                    listener.onDownloading(progress, size);
                }
            });
        }
    }
}
