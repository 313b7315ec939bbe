/*
 * Robolectric tests of the app's zlib layer: each test gets a fresh Screen activity from boot,
 * drives one part through its public calls and checks the outcome. The HTTP tests register this
 * instance on the default EventBus so onEvent collects every EventHttpResponse into responses.
 * awaitResponses then polls that list while a MockWebServer answers from queued replies. The
 * dialog, progress and sidebar tests advance the main looper by fixed durations to fire timers and
 * animations. The Chain tests record step names in a list and compare it after start, pause,
 * resume, onContinue and dispose.
 */
package ru.telrevik.findcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.telrevik.findcat.utils.chain.Chain;
import ru.telrevik.findcat.zlib.activity.BasicActivity;
import ru.telrevik.findcat.zlib.async.AsyncCtrl;
import ru.telrevik.findcat.zlib.dialogues.DialogBlanks;
import ru.telrevik.findcat.zlib.dialogues.DialogProgress;
import ru.telrevik.findcat.zlib.dialogues.Dialogs;
import ru.telrevik.findcat.zlib.events.EventHttpResponse;
import ru.telrevik.findcat.zlib.network.HttpHelper;
import ru.telrevik.findcat.zlib.network.HttpResponse;
import ru.telrevik.findcat.zlib.progress.CtrlProgress;
import ru.telrevik.findcat.zlib.progress.CtrlProgressDialog;
import ru.telrevik.findcat.zlib.progress.CtrlProgressViews;
import ru.telrevik.findcat.zlib.sidebar.Sidebar;
import ru.telrevik.findcat.zlib.view.Toolbar;
import ru.telrevik.findcat.zlib.view.ViewProgress;
import ru.telrevik.findcat.zlib.view.ViewProgressText;

/**
 * The zlib parts: HTTP helper (J18), dialogs (J19), views and controllers (J20), Chain and
 * AsyncCtrl (J21).
 */
@RunWith(RobolectricTestRunner.class)
public class ZlibTest {

    /**
     * A screen of the app's own kind, for the parts that need one.
     */
    public static class Screen extends BasicActivity {
    }

    /**
     * Holds the events posted while this instance is registered, in arrival order; JUnit makes a
     * new test instance per method, so each test starts with it empty.
     */
    private final List<EventHttpResponse> responses = new ArrayList<>();
    private Screen screen;

    /**
     * Default thread mode, so it runs on whichever thread posts the event, and only after a test
     * registers this instance.
     */
    @Subscribe
    public void onEvent(EventHttpResponse event) {
        responses.add(event);
    }

    @Before
    public void boot() throws Exception {
        Host.boot();
        // setup() takes the activity through create, start and resume, so dialogs and views can
        // attach to a live screen.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    private void awaitResponses(int count) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all, calling Host.idle after each
        // sleep and stopping early once count events are in.
        for (int i = 0; i < 500 && responses.size() < count; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        // Fails if the events did not arrive in time, and also if more than count arrived by the
        // time the loop stopped.
        assertEquals(count, responses.size());
    }

    @Test
    public void httpAnswersOnEventBusFromTheCacheAndBlocking() throws Exception {
        // Lets onEvent receive the responses the helper posts.
        EventBus.getDefault().register(this);
        try (MockWebServer server = new MockWebServer()) {
            // Replies are served in queue order; the POST below gets "posted" only because the
            // repeated GET is answered from the cache and never reaches the server.
            server.enqueue(new MockResponse().setBody("cats"));
            server.enqueue(new MockResponse().setBody("posted"));
            server.start();
            String url = server.url("/levels").toString();
            AsyncCtrl ctrl = new AsyncCtrl(this, "_levels");

            // The trailing arguments are name/value pairs, which the expected path shows as
            // page=2& after a question mark, trailing ampersand included.
            HttpHelper.getInstance().cashedRequestGet(ctrl, 60, url, "page", "2");
            // The call returns before any reply, so the ctrl still reports progress until
            // awaitResponses sees the event.
            assertTrue(ctrl.isProgress());
            awaitResponses(1);
            assertEquals("/levels?page=2&", server.takeRequest().getPath());
            // The event carries the request the ctrl issued, and once it arrives the ctrl reports
            // completion.
            assertTrue(ctrl.isMyRequest(responses.get(0)));
            assertTrue(ctrl.isComplete());
            assertEquals("cats", responses.get(0).response.data);
            assertFalse(responses.get(0).response.fromCashe);

            // Same ctrl, url and arguments again: the answer is expected from the cache, so the
            // server still counts one request.
            HttpHelper.getInstance().cashedRequestGet(ctrl, 60, url, "page", "2");
            awaitResponses(2);
            assertTrue(responses.get(1).response.fromCashe);
            assertEquals("cats", responses.get(1).response.data);
            assertEquals(1, server.getRequestCount());

            // executePost returns its HttpResponse to the caller rather than via the bus, and
            // sends its pair as the form body level=3.
            HttpResponse posted = HttpHelper.getInstance().executePost(url, "level", "3");
            assertTrue(posted.success);
            assertEquals(200, posted.code);
            assertEquals("posted", posted.data);
            assertEquals("level=3", server.takeRequest().getBody().readUtf8());
        }
    }

    @Test
    public void httpErrorsAreNotCachedAndACutBodyIsAFailure() throws Exception {
        EventBus.getDefault().register(this);
        try (MockWebServer server = new MockWebServer()) {
            // Queue: a 500 reply, then cats, then a body the server cuts off mid-transfer.
            server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
            server.enqueue(new MockResponse().setBody("cats"));
            server.enqueue(new MockResponse().setBody("cats and more cats").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
            server.start();
            String url = server.url("/levels").toString();
            AsyncCtrl ctrl = new AsyncCtrl(this, "_levels");

            HttpHelper.getInstance().cashedRequestGet(ctrl, 60, url);
            awaitResponses(1);
            assertEquals(500, responses.get(0).response.code);
            // Asking again after the 500 reaches the server and gets cats, which shows the error
            // reply was not kept in the cache.
            HttpHelper.getInstance().cashedRequestGet(ctrl, 60, url);
            awaitResponses(2);
            assertEquals("cats", responses.get(1).response.data);

            // requestGet takes the third reply; its connection drops during the body, and an event
            // still arrives, with success false.
            HttpHelper.getInstance().requestGet(ctrl, url);
            awaitResponses(3);
            assertFalse(responses.get(2).response.success);
        }
    }

    @Test
    public void lateResponseToACancelledRequestIsNotMine() {
        AsyncCtrl ctrl = new AsyncCtrl(this, "_x");
        // An id taken before cancel is rejected afterwards, and the ctrl then counts as both
        // canceled and having a result.
        String id = ctrl.request();
        ctrl.cancel();
        assertFalse(ctrl.isMyRequest(id));
        assertTrue(ctrl.isCanceled());
        assertTrue(ctrl.isResult());
    }

    @Test
    public void inputDialogKeepsOpenOnEmptyEntryWithAnErrorText() {
        String[] result = new String[1];
        // The second text ends up in tvContent and the fifth is the toast on empty entry; the
        // callback gets an ignore flag and the entered value.
        MaterialDialog dialog = DialogBlanks.input(screen, "Name", "Who found the cat?", "", "Your name",
                "Enter a name", "OK", "Cancel", InputType.TYPE_CLASS_TEXT, (ignore, value) -> result[0] = value);
        dialog.show();
        Host.idle();
        assertEquals("Who found the cat?", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        // Positive with an empty field keeps the dialog open, shows the toast and does not call
        // back.
        Host.click(dialog.getActionButton(DialogAction.POSITIVE));
        assertTrue(dialog.isShowing());
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        assertNull(result[0]);

        ((EditText) dialog.findViewById(R.id.etInput)).setText("  Ann ");
        // The entry is trimmed before the callback: "  Ann " arrives as Ann.
        Host.click(dialog.getActionButton(DialogAction.POSITIVE));
        assertFalse(dialog.isShowing());
        assertEquals("Ann", result[0]);

        boolean[] ignored = {false};
        MaterialDialog cancelled = DialogBlanks.input(screen, "Name", "", "", "", "", "OK", "Cancel",
                InputType.TYPE_CLASS_TEXT, (ignore, value) -> ignored[0] = ignore);
        cancelled.show();
        Host.idle();
        // Negative closes the dialog and calls back with ignore set to true.
        Host.click(cancelled.getActionButton(DialogAction.NEGATIVE));
        assertFalse(cancelled.isShowing());
        assertTrue(ignored[0]);
    }

    @Test
    public void dialogsHolderKeepsARunningProgressUntilItTimesOut() {
        boolean[] cancelled = {false};
        boolean[] answered = {false};
        Dialogs dialogs = new Dialogs();
        DialogProgress progress = DialogBlanks.progress(screen, "");
        // timer applies to the dialog shown next, so this progress gets a 1000 ms timeout whose
        // action sets cancelled.
        dialogs.timer(1000, () -> cancelled[0] = true).show(progress);
        MaterialDialog question = DialogBlanks.question(screen, "Play?", "A new game", "Yes", "No", () -> answered[0] = true, null);
        // While the timed progress shows, the question is held back instead of opening over it.
        dialogs.show(question);
        Host.idle();
        assertTrue(progress.isShowing());
        assertFalse(question.isShowing());
        assertEquals(screen.getString(R.string.di_progress_content), progress.getContentView().getText().toString());

        // Advancing 1100 ms passes the 1000 ms timeout: the progress closes and its action runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(progress.isShowing());
        assertTrue(cancelled[0]);

        // With the holder free again, the same question now opens.
        dialogs.show(question);
        Host.idle();
        assertTrue(question.isShowing());
        // Back returns false over a plain question; over the timed progress below it returns true,
        // closes it and runs the timeout action.
        assertFalse(dialogs.onBackPressed());
        Host.click(question.getActionButton(DialogAction.POSITIVE));
        assertTrue(answered[0]);

        // back on a timed progress is a cancel
        boolean[] backed = {false};
        DialogProgress another = DialogBlanks.progress(screen, "");
        dialogs.timer(1000, () -> backed[0] = true).show(another);
        assertTrue(dialogs.onBackPressed());
        assertFalse(another.isShowing());
        assertTrue(backed[0]);
    }

    @Test
    public void toolbarFromXmlAndItsButtonsAndModes() {
        screen.setContentView(R.layout.activity_achievements);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The title is set from the layout XML, here the achievements string.
        assertEquals(screen.getString(R.string.achievements), toolbar.getTvToolbarTitle().getText().toString());

        toolbar.setTitle("Cats", "found");
        // Two-argument setTitle joins the parts with a newline.
        assertEquals("Cats\nfound", toolbar.getTvToolbarTitle().getText().toString());
        View button = toolbar.addButtonToLeftContainer(R.drawable.ic_close);
        assertEquals(button, ((LinearLayout) toolbar.findViewById(R.id.llToolbarLeftContainer)).getChildAt(0));
        // Second mode shows l2 and sets lMain to GONE.
        toolbar.setModeSecond();
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.l2).getVisibility());
        assertEquals(View.GONE, toolbar.findViewById(R.id.lMain).getVisibility());
    }

    @Test
    public void progressControllersTrackWhatShows() {
        View content = new View(screen);
        CtrlProgress views = new CtrlProgressViews(screen, content, 0, 0, 0, 0, 0) { };
        views.showContent();
        // showProgress after showContent leaves PROGRESS; hideProgress falls back to CONTENT, and
        // hideContent gives NULL with the view GONE.
        views.showProgress("Loading");
        assertEquals(CtrlProgress.State.PROGRESS, views.getState());
        views.hideProgress();
        assertEquals(CtrlProgress.State.CONTENT, views.getState());
        views.hideContent();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(CtrlProgress.State.NULL, views.getState());

        // a timeout that starts the timer again leaves that timer to be replaced
        List<String> timeouts = new ArrayList<>();
        views.timerStart(1000, () -> {
            timeouts.add("first");
            views.timerStart(1000, () -> timeouts.add("again"));
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // This comes about 100 ms after the inner restart and replaces the "again" timer due near
        // 2000 ms. The next 1100 ms reach about 2200 ms, past that time but short of "later" near
        // 4100 ms, so only "first" is recorded.
        views.timerStart(3000, () -> timeouts.add("later"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(List.of("first"), timeouts);

        Dialogs dialogs = new Dialogs();
        // With the dialog controller the progress appears as a DialogProgress, found through
        // ShadowDialog once the looper has run.
        CtrlProgress dialog = new CtrlProgressDialog(screen, dialogs, content, 0) { };
        dialog.showProgress("Loading");
        Host.idle();
        DialogProgress shown = (DialogProgress) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        dialog.hideProgress();
        assertFalse(shown.isShowing());
    }

    /**
     * The drawer slides as frames are drawn.
     */
    private void drawFrames() {
        // 30 rounds of 50 ms give 1.5 s of looper time, each followed by Host.screen.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Host.screen(screen);
        }
    }

    @Test
    public void sidebarTellsItsEventOnceClosedAndStaysShutWhenLocked() {
        DrawerLayout drawer = new DrawerLayout(screen);
        drawer.setId(View.generateViewId());
        drawer.addView(new FrameLayout(screen), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The child whose DrawerLayout.LayoutParams carry LEFT gravity is the 200-wide drawer; the
        // first child, without gravity, is the content.
        drawer.addView(new FrameLayout(screen), new DrawerLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
        screen.setContentView(drawer);
        Host.idle();
        List<Integer> events = new ArrayList<>();
        // An instance initializer sets the inherited listener, and choose lets the test call event
        // from outside.
        var sidebar = new Sidebar<Screen>(screen, drawer.getId()) {
            {
                listener = events::add;
            }

            void choose(int event) {
                event(event);
            }
        };

        sidebar.show();
        drawFrames();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The chosen event is held while the drawer is open and reaches the listener once, only
        // after it has closed.
        sidebar.choose(5);
        assertTrue(events.isEmpty());
        drawFrames();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(List.of(5), events);

        // After disable, show no longer opens the drawer.
        sidebar.disable();
        sidebar.show();
        drawFrames();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void viewProgressTextShowsTheClampedPercent() throws Exception {
        ViewProgressText progress = new ViewProgressText(screen);
        // Expected texts: 5 gives 5.00%, 42.5 gives 42.5%, and 150 is clamped to 100%.
        progress.setProgress(5);
        assertEquals("5.00%", MenuTest.field(progress, "text"));
        progress.setProgress(42.5f);
        assertEquals("42.5%", MenuTest.field(progress, "text"));
        progress.setProgress(150);
        assertEquals("100%", MenuTest.field(progress, "text"));

        // paintProgress is declared on ViewProgress, which this view extends, so the field is
        // looked up there.
        java.lang.reflect.Field paint = ViewProgress.class.getDeclaredField("paintProgress");
        paint.setAccessible(true);
        progress.setLineWidth(20);
        // After an exact 100 by 100 measure, the stroke width is expected to equal the line width
        // of 20 set above.
        progress.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(20f, ((Paint) paint.get(progress)).getStrokeWidth(), 0f);
    }

    @Test
    public void chainRunsSyncAsyncAndRequestStepsPausesAndIsDisposed() throws Exception {
        List<String> steps = new ArrayList<>();
        Thread main = Thread.currentThread();
        Chain<String, Integer> chain = new Chain<>("cats");
        // Steps: sync, async, a sync that pauses, a request and a final sync. Each lambda's
        // argument gives getData as the constructor value cats and getInput as the start value 7.
        chain.onSync(c -> steps.add("sync " + c.getData() + " " + c.getInput()))
                .onAsync(c -> steps.add("async on main: " + (Thread.currentThread() == main)))
                .onSync(c -> {
                    steps.add("pause");
                    c.pause();
                })
                .onRequest(c -> steps.add("request"))
                .onSync(c -> steps.add("done"));

        chain.start(7);
        // The async step runs off this thread, so the first three steps are awaited by polling for
        // up to about 5 s.
        for (int i = 0; i < 500 && steps.size() < 3; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        // The pause inside the third step stops the run before the request step.
        assertEquals(List.of("sync cats 7", "async on main: false", "pause"), steps);

        // resume runs the request step at once on this thread and then waits, so nothing more runs
        // until onContinue.
        chain.resume();
        assertEquals("request", steps.get(3));
        assertEquals(4, steps.size());
        chain.onContinue();
        assertEquals("done", steps.get(4));

        // After dispose, neither onContinue nor start adds a step, and the count stays at 5.
        chain.dispose();
        chain.onContinue();
        chain.start(8);
        assertEquals(5, steps.size());
    }

    @Test
    public void chainResumedWhileARequestWaitsGoesOnOnlyAfterTheRequest() {
        List<String> steps = new ArrayList<>();
        Chain<String, Integer> chain = new Chain<>("cats");
        chain.onRequest(c -> steps.add("request 1"))
                .onSync(c -> steps.add("sync 1"))
                .onRequest(c -> steps.add("request 2"))
                .onSync(c -> steps.add("sync 2"));

        // start runs request 1 and waits; pausing and resuming while it waits must not move past
        // it.
        chain.start(1);
        chain.pause();
        chain.resume();
        assertEquals(List.of("request 1"), steps);
        // Finishing request 1 runs sync 1 and stops at request 2, three steps in all.
        chain.onContinue();
        assertEquals(List.of("request 1", "sync 1", "request 2"), steps);

        // the request ends while paused: resume goes on after it
        chain.pause();
        // The end of request 2 arrives during the pause and runs nothing, so the list stays at 3
        // until resume.
        chain.onContinue();
        assertEquals(3, steps.size());
        chain.resume();
        assertEquals("sync 2", steps.get(3));
    }
}
