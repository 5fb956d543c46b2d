// Stand-in for Tencent Matrix's trace plugin (com.tencent.matrix.trace): measures on the main
// thread what the app's reports read: frames drawn per second while an activity is shown (Trace_FPS), main
// looper messages slower than the threshold (Trace_EvilMethod) and the time from start to the first
// activity after the splash screens (Trace_StartUp).
package com.tencent.matrix.trace;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

import com.tencent.matrix.plugin.DefaultPluginListener;
import com.tencent.matrix.report.Issue;
import com.tencent.matrix.trace.config.TraceConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class TracePlugin {
    public static final String TAG_FPS = "Trace_FPS";
    public static final String TAG_EVIL_METHOD = "Trace_EvilMethod";
    public static final String TAG_STARTUP = "Trace_StartUp";

    private final TraceConfig config;
    private DefaultPluginListener listener;
    private long startedAt;
    private boolean startupReported;
    private String scene = "";
    private ViewTreeObserver.OnDrawListener frameCounter;
    private long firstFrame;
    private long lastFrame;
    private int frames;
    private long messageStart;

    public TracePlugin(TraceConfig config) {
        this.config = config;
    }

    /**
     * Takes the application and the listener here, whereas Matrix's plugins receive them through
     * init and are then started by a start() with no arguments.
     */
    public void start(Application app, DefaultPluginListener listener) {
        this.listener = listener;
        startedAt = SystemClock.uptimeMillis();
        List<String> splash = Arrays.asList(config.splashActivities == null ? new String[0] : config.splashActivities.split(";"));
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                scene = activity.getClass().getName();
                if (config.startup && !startupReported && !splash.contains(scene)) {
                    startupReported = true;
                    report(TAG_STARTUP, json("scene", scene, "startup_duration", SystemClock.uptimeMillis() - startedAt));
                }
                if (config.fps) {
                    frames = 0;
                    frameCounter = () -> {
                        lastFrame = SystemClock.uptimeMillis();
                        if (frames++ == 0) {
                            firstFrame = lastFrame;
                        }
                    };
                    activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(frameCounter);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (frameCounter != null) {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(frameCounter);
                    frameCounter = null;
                    long ms = lastFrame - firstFrame;
                    if (frames > 1 && ms > 0) {
                        report(TAG_FPS, json("scene", activity.getClass().getName(), "fps", (frames - 1) * 1000f / ms, "frames", frames));
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        if (config.evilMethod) {
            int threshold = config.dynamicConfig != null ? config.dynamicConfig.get("clicfg_matrix_trace_evil_threshold", 700) : 700;
            // The main looper prints ">>>>> Dispatching ..." before and "<<<<< Finished ..." after each message.
            Looper.getMainLooper().setMessageLogging(line -> {
                if (line.startsWith(">>>>>")) {
                    messageStart = System.nanoTime();
                } else if (line.startsWith("<<<<<") && messageStart != 0) {
                    long cost = (System.nanoTime() - messageStart) / 1_000_000;
                    messageStart = 0;
                    if (cost >= threshold) {
                        // The stack is only the finished-message log line, not the method stack
                        // Matrix builds from its instrumented method timings.
                        report(TAG_EVIL_METHOD, json("scene", scene, "cost", cost, "stack", line));
                    }
                }
            });
        }
    }

    private void report(String tag, JSONObject content) {
        if (listener != null) {
            listener.onReportIssue(new Issue(tag, 0, scene, content.toString()));
        }
    }

    private static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                o.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }
}
