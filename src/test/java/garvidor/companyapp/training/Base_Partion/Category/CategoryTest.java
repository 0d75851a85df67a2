/*
 * Drives the category screen through Robolectric against the StubServer that serve starts on each
 * test's JSON. It covers the launch path from Splash, paging in a two-column grid, the empty,
 * error and offline panels, and the jumps to the profile and back. Each screen is opened with
 * start, which idles the main looper; with trampoline schedulers the first page is already bound
 * when start returns. Paging checks rely on scrollToEnd holding the io requests until the scroll
 * listeners have run.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends AppTest {

    private Act_Category open() {
        return start(Act_Category.class, new Intent(context(), Act_Category.class));
    }

    @Test
    public void launcherOpensTheCategoryList() throws Exception {
        // Splash is built directly because only the intent it fires is needed; that same intent
        // then opens the category screen, so the launch path itself is under test.
        serve("{'categories':[" + categories(3, "") + "]}");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Act_Category.class.getName(), next.getComponent().getClassName());
        Act_Category screen = start(Act_Category.class, next);
        // Three categories fit in the first page of 10, so all three are listed and the title
        // reads the handle string rather than the empty-state text.
        assertEquals(3, screen.rvList.getAdapter().getItemCount());
        assertEquals(context().getString(R.string.handle), screen.tv_title.getText().toString());
    }

    @Test
    public void pagesInATwoColumnGridWhileThePagesAreFull() throws Exception {
        // 27 items give pages of 10, 10 and 7, so the count should read 10, 20, then 27 after the
        // first load and two scrolls.
        serve("{'categories':[" + categories(27, "") + "]}");
        Act_Category screen = open();
        assertEquals(2, ((GridLayoutManager) screen.rvList.getLayoutManager()).getSpanCount());
        assertEquals(10, screen.rvList.getAdapter().getItemCount());
        // findViewByPosition only returns a cell that has been laid out, so this also checks that
        // the first cell is bound with the title "cat 1" from categories().
        View cell = screen.rvList.getLayoutManager().findViewByPosition(0);
        assertEquals("cat 1", ((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
        scrollToEnd(screen.rvList);
        assertEquals(20, screen.rvList.getAdapter().getItemCount());
        scrollToEnd(screen.rvList);
        assertEquals(27, screen.rvList.getAdapter().getItemCount());
        // 7 of 10 was the last page: scrolling on asks nothing, so a server that is gone shows no error.
        server.stop();
        // Clearing the field makes the @After hook skip its own server.stop call.
        server = null;
        scrollToEnd(screen.rvList);
        assertEquals(View.GONE, screen.rlRetry.getVisibility());
        assertEquals(27, screen.rvList.getAdapter().getItemCount());
    }

    @Test
    public void noCategoriesShowsTheEmptyState() throws Exception {
        // An empty array must show tvNoitem and swap the title to the no_channel string.
        serve("{'categories':[]}");
        Act_Category screen = open();
        assertEquals(View.VISIBLE, screen.tvNoitem.getVisibility());
        assertEquals(context().getString(R.string.no_channel), screen.tv_title.getText().toString());
    }

    @Test
    public void serverErrorShowsRetryAndBothRetriesReload() throws Exception {
        // No serve call comes first, so no server is listening; the load must fail with the
        // errorserver toast and show the retry panel.
        Act_Category screen = open();
        assertEquals(context().getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.rlRetry.getVisibility());
        // retryPagesOnce serves 25 items and retries, expecting 10 and then 20 rows; it then stops
        // the server, lets a scroll fail, serves again and retries, and expects the list to
        // restart from 10.
        retryPagesOnce(screen, screen.rvList, "{'categories':[" + categories(25, "") + "]}");
        assertEquals(View.GONE, screen.rlRetry.getVisibility());
        // tvAll_tryconnection is a different control from tvRetry, and clicking it must bring
        // rlMain back.
        click(screen.findViewById(R.id.tvAll_tryconnection));
        assertEquals(View.VISIBLE, screen.rlMain.getVisibility());
    }

    @Test
    public void noNetworkShowsTheNoWifiPanel() {
        // Setting the active network info to null makes the screen see no connection, so it must
        // show rlNoWifi.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Act_Category screen = open();
        assertEquals(View.VISIBLE, screen.rlNoWifi.getVisibility());
    }

    @Test
    public void backFinishesAndProfileOpensTheProfile() throws Exception {
        serve("{'categories':[]}");
        Act_Category screen = open();
        // The profile is clicked before back, since back finishes the screen.
        click(screen.findViewById(R.id.iv_profile));
        Intent profile = nextStarted();
        assertEquals(Act_Profile.class.getName(), profile.getComponent().getClassName());
        Act_Profile shown = start(Act_Profile.class, profile);
        // No one is signed in during this test, so the profile screen titles itself with no_user.
        assertEquals(context().getString(R.string.no_user), ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
        // closeBeforeTheAnswer runs setup with the io requests held, destroys the screen and then
        // releases them; rlLoading staying visible shows that the late answer was not applied to
        // the destroyed screen.
        Act_Category closed = closeBeforeTheAnswer(Robolectric.buildActivity(Act_Category.class), ActivityController::setup);
        assertEquals(View.VISIBLE, closed.rlLoading.getVisibility());
    }
}
