package com.evvaren.frulttreez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.api.API;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.bean.user.AuthResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.stub.StubServer;
import com.evvaren.frulttreez.utils.ActivityGroupUtils;
import com.evvaren.frulttreez.utils.RxBus;

import io.reactivex.processors.PublishProcessor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app against a fresh stub server per test; the demo user is 13800000000 / 123456.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    /** The app's one OkHttpClient, whose dispatcher tells whether requests are in flight. */
    private static final OkHttpClient CLIENT = appClient();

    protected StubServer server;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * This is read once when the class loads. If API has no static field named client, it throws
     * and every test in the subclass fails to start.
     */
    private static OkHttpClient appClient() {
        try {
            Field field = API.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startServer() throws ReflectiveOperationException {
        // screens of earlier tests that were not destroyed keep their subscriptions: a new bus drops them
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), PublishProcessor.create().toSerialized());
        server = new StubServer();
        // start() returns the address the property is set to. It is set before any screen starts
        // so this test's requests reach this server.
        System.setProperty(API.SERVER_PROPERTY, server.start());
        // Clears any saved login, so each test starts logged out.
        AuthManager.destroy(RuntimeEnvironment.getApplication());
        ActivityGroupUtils.finishAllActivity();
    }

    @After
    public void stopServer() {
        // Screens are destroyed first, while the server still answers.
        destroyScreens();
        server.stop();
        System.clearProperty(API.SERVER_PROPERTY);
    }

    /** Logs the demo user in through the app's own login request. */
    protected void login() {
        // An array lets the anonymous callback set the flag while the variable stays effectively
        // final.
        boolean[] done = {false};
        UserAPI.login(PHONE, PASSWORD, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse response) {
                AuthManager.saveAuth(RuntimeEnvironment.getApplication(), response.getData());
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        // The test fails here if no auth was saved.
        assertTrue("logged in", AuthManager.geteAuth() != null);
    }

    /** Idles the main looper until the condition holds, while the stub server answers on its threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // This runs at most 500 rounds with 10 ms sleeps, so it waits over 5 s before failing. The
        // condition is checked after idling, so work the main looper has just run counts.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Waits until the app has no request in flight and the main looper has run what they posted. */
    protected static void settle() {
        int quiet = 0;
        // Settling needs three checks in a row with no running call, about 30 ms of quiet, since a
        // callback on the main looper may start another request. Any running call resets the
        // count. After 1000 rounds it returns without failing.
        for (int i = 0; i < 1000 && quiet < 3; i++) {
            ShadowLooper.idleMainLooper();
            quiet = CLIENT.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs what the last finished request posted.
        ShadowLooper.idleMainLooper();
    }

    protected <T extends Activity> T start(Class<T> clazz) {
        return start(clazz, new Intent(RuntimeEnvironment.getApplication(), clazz));
    }

    /** Starts the screen; it is destroyed, ending its subscriptions, by destroyScreens or after the test. */
    protected <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        // The controller is kept so destroyScreens can take it through pause, stop and destroy.
        screens.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the screen that the app opened last, which must be of the given class. */
    protected <T extends Activity> T follow(Class<T> clazz) {
        // The intent is taken off the application's queue. If nothing was started it is null, and
        // getComponent throws before the assert.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return start(clazz, intent);
    }

    protected void destroyScreens() {
        // Screens are destroyed newest first, the way a back stack unwinds.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
    }

    /** Clicks through ButterKnife's debouncer and lets the click's work run. */
    protected static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, once it is laid out. */
    protected static View row(RecyclerView list, int position) {
        // Waits, within the waitFor limit, for the row to be bound. The second lookup then finds
        // the same holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity activity, int list, int position) {
        return row(activity.findViewById(list), position);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity activity) {
        // Takes the intent off this activity's queue, so a second call gives the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected JSONObject state() {
        return server.state();
    }

    /** The SMS code that the server sent the phone; its answer does not carry it. */
    @SuppressWarnings("unchecked")
    protected String sms(String kind, String phone) throws ReflectiveOperationException {
        Field codes = StubServer.class.getDeclaredField("codes");
        codes.setAccessible(true);
        // The key is the kind, a colon and the phone, so kind K with PHONE looks up
        // "K:13800000000". The result is null if no code was sent.
        return ((Map<String, String>) codes.get(server)).get(kind + ":" + phone);
    }
}
