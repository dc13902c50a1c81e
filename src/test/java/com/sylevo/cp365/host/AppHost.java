package com.sylevo.cp365.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, and nothing of the app's own: the user
 * allows the permissions the start asks for, the launcher activity from the manifest starts, the
 * main looper runs, each screen the app opens itself is started in turn, and a screen that
 * finishes hands its result back to the one that started it for one. Services the app starts are
 * created and started, and stopped when it stops them.
 */
public final class AppHost {
    /** One screen of the back stack: its controller, the intent that started it, and whether a result is awaited. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        boolean forResult;
    }

    private final List<Screen> stack = new ArrayList<>();
    /** What the app started that nothing on this device handles (a dial, a browser, another app). */
    public final List<Intent> outside = new ArrayList<>();
    /** Every host's screens, so that a test can close what an earlier test left open. */
    private static final List<Screen> OPEN = new ArrayList<>();

    /** Destroys every screen still open, as Android does when the app's process ends. */
    public static void closeAll() {
        for (Screen screen : OPEN) {
            Activity activity = screen.controller.get();
            try {
                screen.controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed before, or its environment was torn down
            }
            try {
                activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
            } catch (RuntimeException notShown) {
                // its window is gone already
            }
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        OPEN.clear();
    }
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** Starts the manifest's launcher activity and follows the screens it opens for about {@code millis}. */
    public Activity start(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a phone plays the app's sounds; Robolectric's media player knows none unless told
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, info.activityInfo.name);
        open(launcher);
        return run(millis);
    }

    /** Runs the main looper for about {@code millis} of real time, opening each screen the app starts. */
    public Activity run(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
                startService(service);
            }
            for (Intent stopped = shadowOf(app).getNextStoppedService(); stopped != null; stopped = shadowOf(app).getNextStoppedService()) {
                stopService(stopped);
            }
            List<Intent> started = new ArrayList<>(); // handed back newest first: open in the order started
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(0, next);
            }
            for (Intent next : started) {
                open(next);
            }
            if (started.isEmpty() && !closeFinished()) {
                Thread.sleep(20);
            }
        } while (System.currentTimeMillis() < end);
        return current();
    }

    /** Presses the system back key on the screen that shows, then runs the looper for {@code millis}. */
    public Activity back(long millis) throws Exception {
        current().onBackPressed();
        return run(millis);
    }

    /**
     * Closes finished screens as Android does: the top one hands its result to the screen that
     * started it for one, and the screen below comes back to the front.
     */
    private boolean closeFinished() {
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.controller.get().isFinishing() || (i == stack.size() - 1 && stack.size() == 1)) {
                continue;
            }
            boolean top = i == stack.size() - 1;
            screen.controller.pause().stop().destroy();
            stack.remove(i);
            closed = true;
            if (i > 0 && screen.forResult) { // also when it opened another screen before finishing
                Activity finished = screen.controller.get();
                shadowOf(stack.get(i - 1).controller.get()).receiveResult(screen.intent,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            if (top && i > 0) {
                stack.get(i - 1).controller.restart().resume();
            }
        }
        return closed;
    }

    /** Creates a started service the first time, as Android does, and hands it each start. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    /** Whether the app has started {@code service} on this host and not stopped it. */
    public boolean isRunning(Class<? extends Service> service) {
        return services.containsKey(service.getName());
    }

    private void stopService(Intent intent) {
        ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
        if (controller != null) {
            controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = new Intent(intent);
        boolean forResult = false;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult request = shadowOf(current()).peekNextStartedActivityForResult();
            forResult = request != null && request.intent.filterEquals(intent);
            if (forResult) {
                shadowOf(current()).getNextStartedActivityForResult();
            }
        }
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                outside.add(intent);
                return;
            }
            started.setClassName(app, info.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        boolean singleTask = app.getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        for (int i = 0; i < stack.size(); i++) {
            Screen found = stack.get(i);
            if (found.controller.get().getClass() == type && !found.controller.get().isFinishing()
                    && (singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                // the screen comes back with the new intent, and the screens above it close
                boolean top = i == stack.size() - 1;
                while (stack.size() > i + 1) {
                    Screen above = stack.remove(stack.size() - 1);
                    above.controller.get().finish();
                    above.controller.pause().stop().destroy();
                }
                found.controller.newIntent(started);
                if (!top) {
                    found.controller.restart().resume();
                }
                return;
            }
        }
        Screen previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Screen screen = new Screen();
        screen.intent = intent;
        screen.forResult = forResult;
        screen.controller = Robolectric.buildActivity(type, started).setup();
        stack.add(screen);
        OPEN.add(screen);
        if (previous != null && !previous.controller.get().isFinishing()) {
            previous.controller.pause().stop();
        }
        closeFinished();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** The screen as a user sees it: the activity's name and its visible texts. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return "Activity: " + activity.getClass().getName() + "\nTexts: " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
