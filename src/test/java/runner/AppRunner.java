package runner;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import shopstub.ShopServer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric: App starts, MainActivity is created and resumed, then
 * the steps given in -Dsteps are followed one by one, on a phone-sized screen (393 x 851 dp). After
 * the start and after each step the texts of every shown window (a dialog's or a sheet's first,
 * Compose content too) are printed and the screen, its dialogs drawn over it, is saved as a PNG
 * (Robolectric's native graphics).
 *
 * Steps, separated by ';':
 *   tap:TEXT        taps the first view showing TEXT (or whose id name or content description is
 *                   TEXT, or, where none is, a view of no id named TEXT in its data binding; the
 *                   one on screen where several are), in the topmost window that has one
 *                   (a dialog's, a sheet's, the activity's), Compose content too (its text, content
 *                   description or click label); a finger's press and lift at the view's centre,
 *                   through its window, so touch listeners answer as click listeners do; a tap on a
 *                   disabled view or one off screen does nothing (the step's report says so)
 *   type:ID=VALUE   types VALUE into the field with id name ID (or hint/text ID), or into the
 *                   Compose text field of label or placeholder ID (or under the text ID)
 *   ime:ID          presses the keyboard's action key on the field ID (search, go, next, done: the
 *                   field's IME action, sent through its input connection as the keyboard sends it)
 *   scroll          scrolls the largest list on screen that goes further down by a page
 *   scroll:TEXT     scrolls a page at a time until TEXT (or an id name) is on screen
 *   back            presses back
 *   wait[:MS]       lets the main looper run until idle, or for MS milliseconds (app and real time)
 *   link:URI        opens the app's link URI, as the system hands a link to the running activity
 *                   (its "deeplink" extra, delivered through onNewIntent)
 *   start           opens the app again (a new MainActivity), as the user does once it has closed
 *   push:K=V,...    hands the push service the manifest registers for HMS's message event a message
 *                   whose data are the pairs K=V, as HMS starts it
 *   notification    opens the last notification posted, as a finger's tap on it does (fires its
 *                   content intent)
 * In a step, {code:PHONE} is the one-time code the in-process stand-in last sent to PHONE, as the
 * user reads it from the SMS; {link:EMAIL} the password reset link it last sent to EMAIL.
 *
 *   mvn -B test -Dtest=AppRunner -Dsteps="tap:Login;type:email=a@b.c;back"
 *
 * -Dqualifiers=+land holds the phone sideways from the start (or gives other Robolectric qualifiers
 * for the screen): on it a listing's first short page (-Dshopstub.pageSize=3) is longer than the
 * screen, and `scroll` reaches its next page as a finger's drag does. -Dnotifications=off turns the
 * system's notifications off for the run (the home's notification permission prompt is offered).
 *
 * Screens go to target/screens (or -Dscreens=DIR). The shop's stand-in is started in-process on
 * a free port unless -Dshop.server.url names a running one. Without -Dsteps the runner is skipped.
 */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen (Robolectric's own is 320 x 470 dp), for the runner only.
@Config(sdk = 35, qualifiers = "w393dp-h851dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    private Activity activity;
    private ActivityController<? extends Activity> controller;
    private File screens;
    private int shot;
    private ShopServer server;
    private android.widget.Toast lastToast;
    /** What a step did other than asked (a tap on a disabled view), printed with its report. */
    private String note;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        assumeTrue("no -Dsteps given", steps != null && !steps.trim().isEmpty());
        screens = new File(System.getProperty("screens", "target/screens"));
        screens.mkdirs();
        // The app talks to the shop's stand-in: the one given in shop.server.url, else one started
        // here on a free port.
        if (System.getProperty("shop.server.url") == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.server.url", server.getBaseUrl());
        }
        System.out.println("== shop stand-in at " + System.getProperty("shop.server.url"));
        try {
            follow(steps);
        } finally {
            if (server != null) {
                server.stop();
                System.clearProperty("shop.server.url");
            }
        }
    }

    private void follow(String steps) throws Exception {
        // The phone held sideways (-Dqualifiers=+land), or another screen, as Robolectric's qualifiers.
        if (System.getProperty("qualifiers") != null) {
            org.robolectric.RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }

        // The system's notifications turned off for the run (-Dnotifications=off), as a user
        // turns them off: the home then offers its notification permission prompt.
        if ("off".equals(System.getProperty("notifications"))) {
            shadowOf((android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        }

        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.velvevex.telvonia.MainActivity");
        controller = Robolectric.buildActivity(main).setup();
        activity = controller.get();
        idle();
        report("start");

        for (String raw : steps.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) {
                continue;
            }
            perform(withCodes(step));
            idle();
            report(step);
        }
    }

    /** Puts the stand-in's last one-time code for PHONE in place of each {code:PHONE}. */
    private String withCodes(String step) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(code|link):([^}]*)}").matcher(step);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            java.util.Map<String, String> sent = m.group(1).equals("code") ? server.getShop().getOtps() : server.getShop().getResetLinks();
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(String.valueOf(sent.get(m.group(2)))));
        }
        return m.appendTail(out).toString();
    }

    private void perform(String step) {
        if (step.equals("back")) {
            if (activity instanceof ComponentActivity) {
                ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("wait")) {
            if (step.startsWith("wait:")) {
                runFor(Long.parseLong(step.substring(5)));
            }
        } else if (step.startsWith("tap:")) {
            String key = step.substring(4);
            for (View window : windows()) {
                View view = find(window, key, false);
                if (view != null) {
                    tap(view);
                    return;
                }
                // A Compose button (the listing's bar, an icon by its description, say) is tapped
                // through its semantics.
                androidx.compose.ui.semantics.SemanticsNode node = testing.ComposeTaps.find(window, key, true);
                if (node != null) {
                    if (!testing.ComposeTaps.onScreen(node)) {
                        note = "not on screen (0 x 0, or outside its window): the tap does nothing";
                    } else if (!testing.ComposeTaps.click(node)) {
                        note = "disabled: the tap does nothing";
                    }
                    return;
                }
            }
            throw new AssertionError("nothing to tap: " + step);
        } else if (step.startsWith("ime:")) {
            View view = find(step.substring(4), true);
            if (!(view instanceof EditText)) {
                throw new AssertionError("no field: " + step);
            }
            view.requestFocus();
            // The keyboard reads the field's action from the field (its own action where it names
            // one with a label) and sends it back through the field's input connection.
            EditorInfo info = new EditorInfo();
            InputConnection connection = view.onCreateInputConnection(info);
            if (connection == null) {
                note = "the field takes no keyboard: nothing happens";
                return;
            }
            connection.performEditorAction(info.actionLabel != null ? info.actionId : info.imeOptions & EditorInfo.IME_MASK_ACTION);
        } else if (step.equals("scroll")) {
            if (!scrollPage()) {
                note = "nothing on screen scrolls further down";
            }
        } else if (step.startsWith("scroll:")) {
            String key = step.substring(7);
            for (int page = 0; !shows(key); page++) {
                if (page == 30) {
                    throw new AssertionError("not on screen after 30 pages: " + step);
                }
                // At the end of a list, its next page may still be on its way from the server.
                if (!scrollPage()) {
                    runFor(200);
                }
                idle();
            }
        } else if (step.startsWith("type:")) {
            String spec = step.substring(5);
            int eq = spec.indexOf('=');
            if (eq < 0) {
                throw new AssertionError("type needs ID=VALUE: " + step);
            }
            for (View window : windows()) {
                View view = find(window, spec.substring(0, eq), true);
                if (view != null) {
                    view.requestFocus();
                    ((EditText) view).setText(spec.substring(eq + 1));
                    return;
                }
                // A Compose text field, by its label or placeholder (or the text standing over it).
                if (testing.ComposeTaps.type(window, spec.substring(0, eq), spec.substring(eq + 1))) {
                    return;
                }
            }
            throw new AssertionError("no field: " + step);
        } else if (step.equals("start")) {
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(activity.getClass()).setup();
            activity = controller.get();
        } else if (step.startsWith("link:")) {
            controller.newIntent(new Intent(activity, activity.getClass()).putExtra("deeplink", step.substring(5)));
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (step.equals("notification")) {
            openNotification();
        } else {
            throw new AssertionError("unknown step: " + step);
        }
    }

    /** Starts the push service the manifest registers for HMS's message event with a message of data K=V,... (as HMS does). */
    @SuppressWarnings("unchecked")
    private void push(String spec) {
        Intent event = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(activity.getPackageName());
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            event.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        List<android.content.pm.ResolveInfo> services = activity.getPackageManager().queryIntentServices(event, 0);
        if (services.isEmpty()) {
            throw new AssertionError("no push service in the manifest");
        }
        try {
            Class<? extends android.app.Service> service = (Class<? extends android.app.Service>) Class.forName(services.get(0).serviceInfo.name);
            Robolectric.buildService(service, event).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the last notification posted (the latest by its time), as a finger's tap on it fires its content intent. */
    private void openNotification() {
        android.app.NotificationManager manager = activity.getSystemService(android.app.NotificationManager.class);
        android.app.Notification last = null;
        for (android.app.Notification posted : shadowOf(manager).getAllNotifications()) {
            if (last == null || posted.when >= last.when) {
                last = posted;
            }
        }
        if (last == null || last.contentIntent == null) {
            note = "no notification shown: nothing to open";
            return;
        }
        try {
            last.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper through MS of real time as well as app time: the server answers on other threads in real time. */
    private void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until nothing is due (the app's own delays included), and lays out the Compose content that no frame measured. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : windows()) {
            testing.ComposeTaps.layOut(window);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View root() {
        return activity.getWindow().getDecorView().getRootView();
    }

    /** The roots of the shown windows (the activity's, a dialog's, a sheet's, a popup's), the topmost first. */
    private static List<View> windows() {
        List<View> out = new ArrayList<>();
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown()) {
                out.add(0, window);
            }
        }
        return out;
    }

    /** Taps [view] as a finger does: nothing happens on a disabled view or one off screen. */
    private void tap(View view) {
        if (!view.isEnabled() || !view.getGlobalVisibleRect(new Rect())) {
            note = (view.isEnabled() ? "not on screen (0 x 0, or outside its window)" : "disabled") + ": the tap does nothing";
            return;
        }
        // A list row (a dialog's choice, say) is tapped as the list's item.
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return;
        }
        // A finger presses and lifts at the view's centre (of its part on screen), through its
        // window: the view's touch listeners answer (the birth date field's, the brand page's
        // lines), and its click follows the lift while it is pressed (switches report only
        // pressed changes).
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
    }

    /** Scrolls down by its height the largest list on screen that goes further down, in the topmost window that has one; false when there is none. */
    private boolean scrollPage() {
        for (View window : windows()) {
            List<View> all = new ArrayList<>();
            collect(window, all);
            View list = null;
            Rect shown = new Rect(), largest = new Rect();
            for (View view : all) {
                if (view.canScrollVertically(1) && view.getGlobalVisibleRect(shown)
                        && shown.width() * shown.height() > largest.width() * largest.height()) {
                    list = view;
                    largest.set(shown);
                }
            }
            if (testing.ComposeTaps.scrollDown(window, largest.width() * largest.height())) {
                return true;
            }
            if (list instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) list).scrollListBy(largest.height());
                return true;
            } else if (list != null) {
                list.scrollBy(0, largest.height());
                return true;
            }
        }
        return false;
    }

    /** Whether a view or Compose content showing [key] (or of id name [key]) is on screen. */
    private boolean shows(String key) {
        for (View window : windows()) {
            View view = find(window, key, false);
            if (view != null && view.getGlobalVisibleRect(new Rect())) {
                return true;
            }
            androidx.compose.ui.semantics.SemanticsNode node = testing.ComposeTaps.find(window, key, false);
            if (node != null && testing.ComposeTaps.onScreen(node)) {
                return true;
            }
        }
        return false;
    }

    /** The first shown view whose text, hint, content description or id name is [key] (the first on screen, where several are), in the topmost window that has one. */
    private View find(String key, boolean field) {
        for (View window : windows()) {
            View view = find(window, key, field);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private View find(View window, String key, boolean field) {
        List<View> all = new ArrayList<>();
        collect(window, all);
        View first = null;
        for (View view : all) {
            if (field && !(view instanceof EditText)) {
                continue;
            }
            View found = null;
            if (key.equals(idName(view))) {
                found = view;
            }
            if (found == null && view instanceof TextView) {
                TextView text = (TextView) view;
                if (key.contentEquals(String.valueOf(text.getText())) || (text.getHint() != null && key.contentEquals(text.getHint()))) {
                    found = clickable(view);
                }
            }
            if (found == null && view.getContentDescription() != null && key.contentEquals(view.getContentDescription())) {
                found = clickable(view);
            }
            // Of several that match (a carousel's pages, its neighbours laid out off screen), the one on screen.
            if (found != null && found.getGlobalVisibleRect(new Rect())) {
                return found;
            } else if (first == null) {
                first = found;
            }
        }
        // Where nothing has [key], a view of no id by the name its data binding gives it ("My
        // information"'s birth date field, which shows no text or hint, is nameInput).
        if (first != null) {
            return first;
        }
        for (View view : all) {
            if ((!field || view instanceof EditText) && view.getId() == View.NO_ID && key.equals(bindingName(view))) {
                return view;
            }
        }
        return null;
    }

    /** The name of [view]'s field in the data binding of its layout; null where it has none. */
    private static String bindingName(View view) {
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.findBinding(view);
        for (java.lang.reflect.Field member : binding == null ? new java.lang.reflect.Field[0] : binding.getClass().getFields()) {
            try {
                if (member.get(binding) == view) {
                    return member.getName();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** A text inside a button-like parent is tapped through the parent that takes clicks. */
    private static View clickable(View view) {
        View current = view;
        while (current != null && !current.isClickable() && current.getParent() instanceof View) {
            if (current.getParent() instanceof android.widget.AdapterView) {
                return current;
            }
            current = (View) current.getParent();
        }
        return current != null && current.isClickable() ? current : view;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void report(String step) throws IOException {
        StringBuilder texts = new StringBuilder();
        if (note != null) {
            texts.append("  (").append(note).append(")\n");
            note = null;
        }
        // Each shown window's texts (a dialog's or a sheet's, then the activity's), its views' and
        // its Compose content's.
        for (View window : windows()) {
            List<View> all = new ArrayList<>();
            collect(window, all);
            for (View view : all) {
                if (view instanceof TextView) {
                    CharSequence text = ((TextView) view).getText();
                    if (text != null && text.length() > 0) {
                        texts.append("  ").append(view instanceof EditText ? "[field] " : "").append(text).append('\n');
                    }
                }
            }
            for (String text : testing.ComposeTaps.texts(window)) {
                texts.append("  ").append(text).append('\n');
            }
        }
        // A toast shown since the last step is on screen too.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            if ((text == null || text.length() == 0) && toast.getView() != null) {
                // A toast of the app's own view (an icon and the message): its texts.
                List<View> inToast = new ArrayList<>();
                collect(toast.getView(), inToast);
                StringBuilder parts = new StringBuilder();
                for (View view : inToast) {
                    if (view instanceof TextView) parts.append(((TextView) view).getText());
                }
                text = parts;
            }
            texts.append("  [toast] ").append(text).append('\n');
            lastToast = toast;
        }
        File png = new File(screens, String.format("%02d.png", shot++));
        save(png);
        System.out.println("== " + step + " -> " + png.getPath());
        System.out.print(texts);
    }

    private void save(File png) throws IOException {
        View view = root();
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // The other windows (a dialog, a sheet) over it, the topmost last, each where it stands.
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window == view) {
                continue;
            }
            if (window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(android.graphics.Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (at[0] == 0 && at[1] == 0 && window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                // Robolectric places no window: put it where the window manager would, by its gravity and offsets.
                android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
                android.graphics.Rect frame = new android.graphics.Rect();
                android.view.Gravity.apply(android.view.Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR), window.getWidth(), window.getHeight(),
                        new android.graphics.Rect(0, 0, width, height), params.x, params.y, frame);
                at[0] = frame.left;
                at[1] = frame.top;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
