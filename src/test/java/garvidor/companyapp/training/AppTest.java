package garvidor.companyapp.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stand-in server on the test's own data, with RxJava made immediate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected StubServer server;
    protected File data;

    @Before
    public void immediateSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Starts the server on this JSON, written with ' for ". */
    protected void serve(String json) throws Exception {
        data = new File(tmp.getRoot(), "data.json");
        Files.write(data.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        new File(tmp.getRoot(), "files").mkdir();
        server = StubServer.start(data);
    }

    protected void signIn(String uuid, String token) {
        context().getSharedPreferences(ClsSharedPreference.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("uuid", uuid).putString("api_token", token).commit();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Categories c1..cN, each as JSON text, separated by commas. */
    protected static String categories(int n, String extra) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= n; i++) b.append(i > 1 ? "," : "").append("{'uuid':'c").append(i).append("','title':'cat ").append(i).append("'").append(extra).append("}");
        return b.toString();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, frames included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The tv_title texts of the rows a list shows, in order. */
    protected static List<String> titles(RecyclerView list) {
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /** Scrolls a list to its end; as on a device, its requests run after every scroll listener has had the scroll. */
    protected void scrollToEnd(RecyclerView list) {
        answerAfter(() -> list.scrollBy(0, 100000), () -> { });
    }

    /** Runs ask with its requests held, then meanwhile, then lets the requests answer. */
    protected void answerAfter(Runnable ask, Runnable meanwhile) {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        ask.run();
        meanwhile.run();
        io.triggerActions();
        immediateSchedulers();
        idle();
    }

    /** Runs ask on the screen with its requests held, closes the screen, then lets them answer; returns the closed screen. */
    protected <T extends Activity> T closeBeforeTheAnswer(ActivityController<T> screen, Consumer<ActivityController<T>> ask) {
        answerAfter(() -> ask.accept(screen), () -> screen.pause().stop().destroy());
        return screen.get();
    }

    /** Retries a list that failed, on 25 items: one scroll asks for one page, and a retry after a later page failed starts the list anew. */
    protected void retryPagesOnce(Activity screen, RecyclerView list, String json) throws Exception {
        for (int retry = 0; retry < 2; retry++) {
            if (retry > 0) {
                server.stop();
                scrollToEnd(list);
                assertEquals(View.VISIBLE, screen.findViewById(R.id.rlRetry).getVisibility());
            }
            serve(json);
            click(screen.findViewById(R.id.tvRetry));
            assertEquals(10, list.getAdapter().getItemCount());
            scrollToEnd(list);
            assertEquals(20, list.getAdapter().getItemCount());
        }
    }

    protected static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Clicks as a user would; idling lets the debouncing listeners take the next click. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextStarted() {
        return shadowOf((android.app.Application) context()).getNextStartedActivity();
    }
}
