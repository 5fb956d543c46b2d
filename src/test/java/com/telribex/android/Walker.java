/*
 * Drives the app inside Robolectric through text steps on whichever window is in front, and keeps
 * its own list of ActivityControllers in place of the system's back stack. Each step is parsed by
 * act and performed; settle then repeatedly idles the main looper and reacts to what happened:
 * startNext builds the activities the top one asked for, honouring clear-top, single-task and
 * clear-task; dropFinished destroys finishing ones and hands results down; allowPermissions grants
 * prompts; startServices runs started services. The front window is the newest visible root in
 * WindowManagerGlobal that is not the decor of an activity below the top, so dialogs and popups
 * take taps and back. After each step the screen's texts, any new toast and a PNG are written.
 */
package com.telribex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import org.json.JSONException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The hand on the screen for the start's -Dsteps: runs taps, typing, back and scrolls on the
 * foreground window as a user does, types the SMS code the user reads, hands push messages to the
 * push stand-in as the push service does, starts the services the app starts, and keeps the
 * activity stack that the app's own startActivity / finish calls build; a permission prompt is
 * answered "allow".
 */
public final class Walker {

    /**
     * One activity on the walker's stack. The intent is the one that started it and is handed back
     * as the request when its result is delivered. The request code is -1 for the launcher and for
     * starts that want no result. The stopped flag records that a newer activity covers it.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        /**
         * Set once a newer activity has paused and stopped this one. It decides whether the entry
         * needs restart or only pause before it comes back on top, and whether close still has to
         * pause and stop it.
         */
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Ordered bottom to top, so the last entry is the foreground activity. An empty list means the
     * app has closed; foreground, screenTexts and writePng check for that before touching the top.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Resolved against the working directory and created only when writePng first writes a
     * picture.
     */
    private final File screens = new File("target/screens");
    /**
     * The last request that was answered, compared by identity. getLastRequestedPermission keeps
     * returning the same request on every settle round, so without this check it would be granted
     * again each round.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** The activity waiting for what the user picks in the system's picker, and its request. */
    private Activity picker;
    /**
     * Both fields are set by startNext when the app starts an intent for a result that names no
     * activity class of its own. pick clears picker, so a second pick without a new request fails.
     */
    private Intent pickRequest;

    /** Takes over the activity the start launched; the activities it starts follow. */
    public Walker(ActivityController<? extends Activity> launched) {
        // The launcher gets request code -1, so finishing it never delivers a result. settle then
        // follows whatever the launcher started during setup.
        stack.add(new Entry(launched, launched.getIntent(), -1));
        settle();
    }

    /** The activity on top, or null once the app has closed. */
    public Activity foreground() {
        // The activity comes from the top entry's controller, the same instance the app is
        // running.
        return stack.isEmpty() ? null : top().controller.get();
    }

    /** Runs "STEP;STEP;..." and prints the screen after each; a step that finds nothing fails the run. */
    public void run(String steps) {
        // n counts only non-blank steps, so "tap:A;;back" numbers back as step 2. That number
        // appears in failure messages and in the name step-N.png.
        int n = 0;
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(++n, step.trim());
            }
        }
    }

    /**
     * The toast count is read before acting, so only a toast shown by this step is printed. An
     * IllegalStateException from act or its helpers prints the screen and becomes an
     * AssertionError naming the step; any other exception passes through unchanged.
     */
    public void step(int n, String step) {
        int toasts = ShadowToast.shownToastCount();
        try {
            act(step);
        } catch (IllegalStateException e) {
            System.out.println("== step " + n + ": " + step + " failed: " + e.getMessage());
            System.out.println(screenTexts());
            throw new AssertionError("step " + n + " (" + step + "): " + e.getMessage());
        }
        // settle runs before the foreground is read, so a screen started or finished by the action
        // is already on the stack.
        settle();
        Activity top = foreground();
        System.out.println("== step " + n + ": " + step + " -> " + (top == null ? "(app closed)" : top.getClass().getSimpleName()));
        System.out.print(screenTexts());
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        writePng("step-" + n + ".png");
    }

    /**
     * Dispatches on the step's prefix. For example, "type:#et_phone=138" takes the id from
     * substring(5, eq), giving "#et_phone"; byId strips the '#'. The text after '=' is "138".
     */
    private void act(String step) {
        if (step.equals("back")) {
            back();
        } else if (step.startsWith("tap:")) {
            tap(step.substring(4));
        } else if (step.startsWith("type:")) {
            // Only the first '=' splits the step: the typed text may contain '=' but the id
            // cannot.
            int eq = step.indexOf('=');
            if (eq < 0) {
                throw new IllegalStateException("type:#id=TEXT expected");
            }
            ((TextView) byId(step.substring(5, eq))).setText(step.substring(eq + 1));
        } else if (step.startsWith("sms:")) {
            // The server is asked for the code it last issued; when none is waiting the step fails
            // instead of typing null.
            String code = TestServer.get().lastSmsCode();
            if (code == null) {
                throw new IllegalStateException("no SMS code waiting");
            }
            ((TextView) byId(step.substring(4))).setText(code);
        } else if (step.startsWith("ime:")) {
            TextView edit = (TextView) byId(step.substring(4));
            // Only the action bits of the field's imeOptions are kept. A field with no declared
            // action is sent IME_ACTION_DONE; any other action is passed as it is.
            int action = edit.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            edit.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (step.startsWith("scroll:")) {
            scroll(byId(step.substring(7)));
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (step.startsWith("pick:")) {
            pick(step.substring(5));
        } else if (step.startsWith("drag:")) {
            // For example, "drag:#map=0.1,0.5,0.9,0.5" swipes across the middle of #map from left
            // to right.
            int eq = step.indexOf('=');
            if (eq < 0) {
                throw new IllegalStateException("drag:#id=X1,Y1,X2,Y2 expected");
            }
            drag(byId(step.substring(5, eq)), step.substring(eq + 1));
        } else {
            // Any other text, including a misspelt prefix, fails through step's handler, which
            // also prints the screen.
            throw new IllegalStateException("unknown step");
        }
    }

    private void tap(String target) {
        View view;
        if (target.startsWith("#")) {
            view = byId(target);
        } else {
            int index = 0;
            int at = target.lastIndexOf('@');
            if (at > 0 && target.substring(at + 1).matches("\\d+")) {
                index = Integer.parseInt(target.substring(at + 1));
                target = target.substring(0, at);
            }
            List<View> found = new ArrayList<>();
            withText(window(), target, found);
            // The count in the message is index + 1. For example, "OK@1" with a single match
            // reports that no view shows it 2 times.
            if (found.size() <= index) {
                throw new IllegalStateException("no view shows \"" + target + "\"" + (index > 0 ? " " + (index + 1) + " times" : ""));
            }
            view = found.get(index);
        }
        click(view);
    }

    /** Clicks the view or its nearest clickable parent; an item of a list view is clicked as the list's item. */
    private static void click(View view) {
        // Walks up from the view itself. It stops at the first clickable view, or at the first
        // view whose parent is an AdapterView.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            // An AdapterView handles clicks on its rows itself: performItemClick passes the row,
            // its position and its item id to the list's item listener.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Nothing up to the root is clickable, so the view is clicked anyway. The step does not
        // fail even if no listener reacts.
        view.performClick();
    }

    private void back() {
        View window = window();
        Activity top = foreground();
        // Back goes to the activity only when the front window is the top activity's own decor. If
        // the activity then finishes itself, dropFinished follows that in settle.
        if (top != null && window == top.getWindow().getDecorView()) {
            top.onBackPressed();
        } else {
            // a dialog or popup: the back key cancels it as far as it lets itself be cancelled
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Both halves are sent, because a Dialog starts tracking back on key down and cancels
            // only on the matching key up.
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Hands a message to the push stand-in as the push service does. */
    private static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // The outcome that deliver reports is printed, and malformed JSON becomes an
        // IllegalStateException so the step fails with its message.
        try {
            System.out.println("push: " + PushAgent.deliver(app, json));
        } catch (JSONException e) {
            throw new IllegalStateException("push:JSON expected: " + e.getMessage());
        }
    }

    /** Creates and starts each service that the app started, as Android does; it runs until it stops itself. */
    @SuppressWarnings("unchecked")
    private static boolean startServices() {
        // Drains the application's queue of started-service intents. Each service is built,
        // created and given one start command with no flags and start id 1. It returns true if any
        // service ran, so settle goes round again.
        boolean started = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // The intent's component class is loaded by name; a class missing from the
                // classpath fails the step.
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
                started = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no service " + intent.getComponent());
            }
        }
        return started;
    }

    /** Answers the pick the app asked the system for with the test host's file PATH (relative to the clone). */
    private void pick(String path) {
        // A relative path is resolved against the working directory. The app receives a file Uri
        // with RESULT_OK as if the user had picked that file.
        File file = new File(path).getAbsoluteFile();
        if (picker == null || !file.isFile()) {
            throw new IllegalStateException(picker == null ? "no pick asked for" : "no file " + file);
        }
        Activity from = picker;
        // picker is cleared before the result is delivered, so the same request cannot be answered
        // twice.
        picker = null;
        shadowOf(from).receiveResult(pickRequest, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

    /** Drags one finger across the view from (X1,Y1) to (X2,Y2), given as fractions of its width and height. */
    private static void drag(View view, String path) {
        String[] p = path.split(",");
        if (p.length != 4) {
            throw new IllegalStateException("drag:#id=X1,Y1,X2,Y2 expected");
        }
        drag(view, Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
    }

    /** A finger down on the view at (x1, y1), moved to (x2, y2) and lifted; points in fractions of the view's size. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        // Sends 12 events. i = 0 is the down at fraction 0, i = 1 to 10 are moves at fractions 0.1
        // to 1.0, and i = 11 is the up at fraction 1, since min(11, 10) = 10. The events are 16 ms
        // apart, 176 ms in all. For example, a 360-wide view at x 0 with x1 = 0.1 starts at x 36.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, down + 16L * i, action,
                    at[0] + (x1 + (x2 - x1) * f) * view.getWidth(), at[1] + (y1 + (y2 - y1) * f) * view.getHeight(), 0);
            // Dispatching from the root lets parents such as scroll containers intercept the
            // gesture, as they would for a real touch.
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Scrolls the list to its end and, where a refresh layout holds it, pulls up for more. */
    private static void scroll(View view) {
        // Scrolls to the last adapter position; max(0, …) keeps an empty adapter at position 0. A
        // RecyclerView with no adapter is not scrolled.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
        } else if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            list.setSelection(list.getCount() - 1);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fullScroll(View.FOCUS_DOWN);
        }
        // Walks up from the view, itself included, to the nearest SmartRefreshLayout and triggers
        // its load-more, which asks the app for the next page. Layouts further out are not
        // touched.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof SmartRefreshLayout) {
                ((SmartRefreshLayout) v).autoLoadMore();
                return;
            }
        }
    }

    /**
     * Looks the name up among the app package's id resources. An unknown name gives 0 and fails
     * the same way as a missing view. The search covers only the front window, so a dialog's views
     * are found while a dialog is open.
     */
    private View byId(String name) {
        Activity any = stack.isEmpty() ? null : foreground();
        String id = name.startsWith("#") ? name.substring(1) : name;
        int res = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
        // window() itself throws when no root is shown and the stack is empty.
        View view = res == 0 ? null : shownWithId(window(), res);
        if (view == null) {
            throw new IllegalStateException("no view #" + id + " on " + (any == null ? "the screen" : any.getClass().getSimpleName()));
        }
        return view;
    }

    /** The first shown view with that id: a hidden tab may hold one of the same id. */
    private static View shownWithId(View view, int id) {
        // A subtree that is not VISIBLE is skipped whole. The search is depth-first, parent before
        // children, and the first match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownWithId(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects every match in the same depth-first order. The comparison is exact and
     * case-sensitive, and hidden subtrees are skipped, so a text on a hidden tab never counts.
     */
    private static void withText(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                withText(group.getChildAt(i), text, found);
            }
        }
    }

    /** The foreground window: the newest shown dialog or popup, else the top activity's. */
    public View window() {
        // Walks the registered roots from the end of the list and takes the first visible one that
        // is not the decor of an activity below the top.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (root != null && root.getVisibility() == View.VISIBLE && !belowTop(root)) {
                return root;
            }
        }
        // No root qualified and no activity is left, so callers see that the app has closed.
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app has closed");
        }
        return foreground().getWindow().getDecorView();
    }

    /** True for the window of an activity under the top one. */
    private boolean belowTop(View root) {
        // The last entry is left out, so the top activity's own decor still counts as the front
        // window. With a single entry the loop never runs.
        for (int i = 0; i < stack.size() - 1; i++) {
            if (stack.get(i).controller.get().getWindow().getDecorView() == root) {
                return true;
            }
        }
        return false;
    }

    public String screenTexts() {
        // An empty string once the app has closed, so step prints nothing for the screen.
        return stack.isEmpty() ? "" : AppTestSupport.texts(window());
    }

    public void writePng(String name) {
        if (stack.isEmpty()) {
            return;
        }
        View root = window();
        // A window that has not been laid out has zero size. Bitmap.createBitmap rejects zero
        // dimensions, so no picture is written for it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        screens.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the looper and the server's answers settle, following the activities started and finished meanwhile. */
    public void settle() {
        // The loop runs while something changed, at least 5 rounds and at most 20. If nothing
        // changes it runs rounds 0 to 4. If a start keeps causing more changes it stops after
        // round 19. Each round sleeps 100 ms, so it takes at least half a second.
        boolean changed = true;
        // at least a few rounds: the app's own threads (uploads, zips) hand on to the main thread meanwhile
        for (int round = 0; (changed || round < 5) && round < 20; round++) {
            AppTestSupport.settle();
            // pictures come through Glide's own threads: give them a moment
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Idling after the sleep runs the callbacks that background threads posted to the main
            // thread during it.
            shadowOf(Looper.getMainLooper()).idle();
            // The non-short-circuit | runs all four every round. With || a round that started an
            // activity would not drop finished ones or grant permissions until the next round.
            changed = startNext() | dropFinished() | allowPermissions() | startServices();
        }
    }

    /** Answers the system's permission prompt of the top activity as a user who taps "allow". */
    private boolean allowPermissions() {
        if (stack.isEmpty()) {
            return false;
        }
        Activity top = foreground();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        // The grant is recorded on the application, so later permission checks pass. The activity
        // is then called directly with a results array of zeros, and PERMISSION_GRANTED is 0.
        shadowOf(top.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        System.out.println("(permission asked: " + String.join(", ", request.requestedPermissions) + ": allowed)");
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /**
     * Throws when the stack is empty; each caller checks that first.
     */
    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Only the foreground activity's started-activity queue is read. It returns true if any intent
     * was handled, so settle runs another round.
     */
    private boolean startNext() {
        if (stack.isEmpty()) {
            return false;
        }
        ShadowActivity any = shadowOf(foreground());
        boolean started = false;
        Intent intent;
        while ((intent = any.getNextStartedActivity()) != null) {
            // The request code is read together with its intent, so the two stay paired. A code
            // below zero marks a start that wants no result.
            int requestCode = any.getNextStartedActivityForResult().requestCode;
            // An intent without a component, or whose class is missing or not an Activity, is only
            // logged. If it wants a result, it is remembered for pick.
            Class<? extends Activity> type = intent.getComponent() == null ? null : classOf(intent.getComponent());
            if (type == null) {
                System.out.println("(handed to the system: " + intent + ")");
                if (requestCode >= 0) {
                    picker = foreground();
                    pickRequest = intent;
                }
                continue;
            }
            int existing = indexOf(type);
            // An existing instance is reused only for FLAG_ACTIVITY_CLEAR_TOP or a singleTask or
            // singleInstance launch mode. Otherwise a second instance is stacked, so opening the
            // same page twice leaves two entries.
            if (existing >= 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask(intent.getComponent()))) {
                // Activities above the reused one are destroyed top first.
                while (stack.size() > existing + 1) {
                    close(stack.remove(stack.size() - 1));
                }
                Entry entry = top();
                // A stopped entry is restarted; a running one is paused first. Either way
                // onNewIntent arrives before the resume, which is the order Android uses for an
                // activity already running.
                if (entry.stopped) {
                    entry.controller.restart();
                } else {
                    entry.controller.pause();
                }
                entry.controller.newIntent(intent).resume();
                entry.stopped = false;
            } else {
                // CLEAR_TASK destroys every entry, top first, before the new activity is built, so
                // nothing is left to receive its result.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        close(stack.remove(stack.size() - 1));
                    }
                } else if (!stack.isEmpty() && !top().stopped) {
                    top().controller.pause().stop();
                    top().stopped = true;
                }
                // setup takes the new activity through create, start, resume and visible before it
                // joins the stack.
                stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
            }
            started = true;
        }
        return started;
    }

    /**
     * Scans from the top down, so removing an entry does not shift the indices still to be
     * visited. A finishing activity below the top is only destroyed.
     */
    private boolean dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            close(entry);
            dropped = true;
            // Only when the removed entry was the top and the one now exposed is stopped is that
            // one restarted, given any result and resumed. The result is delivered between restart
            // and resume.
            if (wasTop && !stack.isEmpty() && top().stopped) {
                Entry below = top();
                below.controller.restart();
                if (entry.requestCode >= 0) {
                    // receiveResult matches the finished entry's starting intent to the request
                    // the activity below made.
                    shadowOf(below.controller.get()).receiveResult(entry.intent,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                below.controller.resume();
                below.stopped = false;
            }
        }
        return dropped;
    }

    /**
     * Pause and stop run only if the entry is still running, so no lifecycle step runs twice
     * before destroy.
     */
    private static void close(Entry entry) {
        if (!entry.stopped) {
            entry.controller.pause().stop();
        }
        entry.controller.destroy();
    }

    /**
     * Returns the oldest instance of exactly that class; a subclass does not match.
     */
    private int indexOf(Class<? extends Activity> type) {
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).controller.get().getClass() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any failure to read the activity's manifest entry is treated as a standard launch.
     */
    private static boolean singleTask(ComponentName component) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null for a class that is missing or is not an Activity, and startNext then treats
     * the intent as handed to the system.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(ComponentName component) {
        try {
            Class<?> type = Class.forName(component.getClassName());
            return Activity.class.isAssignableFrom(type) ? (Class<? extends Activity>) type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
