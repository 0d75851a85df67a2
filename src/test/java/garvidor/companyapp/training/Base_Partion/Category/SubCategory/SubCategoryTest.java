/*
 * Covers the sub-category screen that a category tap opens, using one JSON tree for most tests. In
 * that tree category c1 holds s1, which has its own child s1a; s2, which is private and lists u1;
 * and s3, which lists only u2 and carries an access message. The tests check the extras handed to
 * each next screen and how a row is routed by its depth and its access list. They also check the
 * empty, error, retry and offline panels, and the path taken when the stored token is refused.
 * Signing in as u1 with t1 makes the server accept the requests.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubCategoryTest extends AppTest {
    /**
     * A sub may carry its own subs, a privacy flag, a users list and an access_msg; the top users
     * entry pairs u1 with t1 for signIn.
     */
    static final String DATA = "{'users':[{'uuid':'u1','api_token':'t1'}],'categories':[{'uuid':'c1','title':'c1','subs':["
            + "{'uuid':'s1','title':'s1','subs':[{'uuid':'s1a','title':'s1a'}]},"
            + "{'uuid':'s2','title':'s2','privacy':1,'users':['u1']},"
            + "{'uuid':'s3','title':'s3','users':['u2'],'access_msg':'closed'}]}]}";

    /**
     * action_category_type 1 is the value a category tap passes, as the first test checks; without
     * it the screen toasts and finishes.
     */
    private static Act_SubCategory open(String category) {
        Intent intent = new Intent(context(), Act_SubCategory.class).putExtra("category_uuid", category).putExtra("action_category_type", 1);
        return start(Act_SubCategory.class, intent);
    }

    /**
     * This goes through the layout manager, not the adapter, so it returns null for a position
     * that is not laid out.
     */
    private static View row(Act_SubCategory screen, int position) {
        return screen.rvList.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void categoryTapOpensItsSubCategoriesForTheForum() throws Exception {
        serve(DATA);
        Act_Category categories = start(Act_Category.class, new Intent(context(), Act_Category.class));
        // Tapping the first grid cell must forward that category's uuid and type 1 to the
        // sub-category screen.
        click(categories.rvList.getLayoutManager().findViewByPosition(0));
        Intent next = nextStarted();
        assertStarted(Act_SubCategory.class, next);
        assertEquals("c1", next.getStringExtra("category_uuid"));
        assertEquals(1, next.getIntExtra("action_category_type", -1));
    }

    @Test
    public void rowsOpenTheNextLevelTheForumOrTheirAccessMessage() throws Exception {
        serve(DATA);
        // Signing in as u1 matters: s2 lists u1 in users, so its row opens the forum instead of
        // toasting.
        signIn("u1", "t1");
        Act_SubCategory screen = open("c1");
        assertEquals(Arrays.asList("s1", "s2", "s3"), titles(screen.rvList));
        // Row 0 has no privacy field and row 1 has privacy 1, so the two rows must show different
        // labels.
        assertEquals("عمومی", ((TextView) row(screen, 0).findViewById(R.id.tvPrivacy)).getText().toString());
        assertEquals("خصوصی", ((TextView) row(screen, 1).findViewById(R.id.tvPrivacy)).getText().toString());
        // s1 has subs of its own, so it opens another sub-category screen one level down with the
        // same action type.
        click(row(screen, 0));
        Intent next = nextStarted();
        assertStarted(Act_SubCategory.class, next);
        assertEquals("s1", next.getStringExtra("category_uuid"));
        assertEquals(1, next.getIntExtra("action_category_type", -1));
        // s2 has no subs and u1 is in its users list, so it opens the forum and passes s2 as both
        // uuid and title.
        click(row(screen, 1));
        next = nextStarted();
        assertStarted(Act_Forum.class, next);
        assertEquals("s2", next.getStringExtra("category_uuid"));
        assertEquals("s2", next.getStringExtra("category_title"));
        // s3 lists only u2, so nothing is started and its access_msg is toasted instead.
        click(row(screen, 2));
        assertNull(nextStarted());
        assertEquals("closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingActionTypeToastsAndFinishes() throws Exception {
        serve(DATA);
        // Only the category uuid is passed; the screen must toast the incomplete-parameters
        // message and finish.
        Act_SubCategory screen = start(Act_SubCategory.class, new Intent(context(), Act_SubCategory.class).putExtra("category_uuid", "c1"));
        assertEquals("پارامتر های ارسال ناقص می باشد.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyErrorRetryAndNoNetwork() throws Exception {
        serve(DATA);
        // s1a exists but has no subs, which gives the empty state; zz matches no category, which
        // the server answers as a failure, so the screen shows error_server_Failure and the retry
        // panel.
        assertEquals(View.VISIBLE, open("s1a").tvNoitem.getVisibility());
        Act_SubCategory unknown = open("zz");
        assertEquals(context().getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, unknown.rlRetry.getVisibility());
        // With the server stopped, the next load fails to connect and toasts errorserver, a
        // different message from the server-side failure above.
        server.stop();
        Act_SubCategory down = open("c1");
        assertEquals(context().getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());
        // The 25 subs are nested under c1 so that retrying c1 has two full pages to load.
        retryPagesOnce(down, down.rvList, "{'categories':[{'uuid':'c1','title':'c1','subs':[" + categories(25, "") + "]}]}");
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, open("c1").rlNoWifi.getVisibility());
    }

    @Test
    public void profileBackAndUnauthorizedLogout() throws Exception {
        serve(DATA);
        signIn("u1", "t1");
        Act_SubCategory screen = open("c1");
        click(screen.findViewById(R.id.iv_profile));
        assertEquals("u1", nextStarted().getStringExtra("uuid"));
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
        // A token the server does not know makes the load unauthorized: the screen must start
        // Splash, clear the stored token and finish.
        signIn("u1", "stale");
        Act_SubCategory refused = open("c1");
        assertStarted(Splash.class, nextStarted());
        assertNull(new ClsSharedPreference(context()).get_api_token());
        assertTrue(refused.isFinishing());
        // Setup runs with its requests held and the screen is destroyed before they answer, so the
        // loading panel must still be showing.
        Act_SubCategory closed = closeBeforeTheAnswer(Robolectric.buildActivity(Act_SubCategory.class,
                new Intent(context(), Act_SubCategory.class).putExtra("category_uuid", "c1").putExtra("action_category_type", 1)), ActivityController::setup);
        assertEquals(View.VISIBLE, closed.rlLoading.getVisibility());
    }
}
