/*
 * Tests the forum's three-tab message list, its create form, the create presenter and the category
 * filter dialog. DATA has two users, two categories and three forum messages in c1, with answer
 * counts 0, 3 and 1, which fix the order shown by answers. The tab tests read title order from
 * each tab's RecyclerView through titles, and the create tests check toasts, finishing and the
 * return to the list. The presenter test passes a dynamic proxy as both view interfaces and
 * records the names of the callbacks in call order. The trampoline schedulers make each request
 * finish inside its own call.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ForumCreatePresenter;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ForumCreateView;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.GitHubModule;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForumTest extends AppTest {
    /**
     * u1 wrote only m2 and u2 wrote m1 and m3; every message is of kind forum in c1, and c2 has
     * none.
     */
    static final String DATA = "{'users':[{'uuid':'u1','api_token':'t1'},{'uuid':'u2','api_token':'t2'}],"
            + "'categories':[{'uuid':'c1','title':'c1'},{'uuid':'c2','title':'c2'}],'messages':["
            + "{'uuid':'m1','kind':'forum','module_uuid':'c1','user_uuid':'u2','title':'m1','body':'b','answers':0},"
            + "{'uuid':'m2','kind':'forum','module_uuid':'c1','user_uuid':'u1','title':'m2','body':'b','answers':3},"
            + "{'uuid':'m3','kind':'forum','module_uuid':'c1','user_uuid':'u2','title':'m3','body':'b','answers':1}]}";

    /**
     * Both extras are set; only the uuid decides which messages load.
     */
    private static Intent forum(String category) {
        return new Intent(context(), Act_Forum.class).putExtra("category_uuid", category).putExtra("category_title", "t");
    }

    /**
     * Reaches a tab's fragment through the pager adapter; the cast assumes every tab is a
     * Frg_Forum_First.
     */
    private static Frg_Forum_First tab(Act_Forum screen, int position) {
        return (Frg_Forum_First) ((androidx.fragment.app.FragmentPagerAdapter) screen.viewPager.getAdapter()).getItem(position);
    }

    private static void selectTab(Act_Forum screen, int position) {
        // A tab is chosen by clicking its cell in the tab strip, as a user would, not by setting
        // the pager directly.
        click(screen.recyclerTabLayout.getLayoutManager().findViewByPosition(position));
    }

    @Test
    public void tabsListTheirKindAndANewPostShowsOnReturn() throws Exception {
        serve(DATA);
        signIn("u1", "t1");
        ActivityController<Act_Forum> controller = Robolectric.buildActivity(Act_Forum.class, forum("c1")).setup();
        Act_Forum screen = controller.get();
        idle();
        assertEquals(3, screen.viewPager.getAdapter().getCount());
        // The pager starts on its last tab, index 2, which lists all three messages in reverse
        // DATA order: m3, m2, m1.
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("m3", "m2", "m1"), titles(tab(screen, 2).rvList));
        selectTab(screen, 1);
        assertEquals(1, screen.viewPager.getCurrentItem());
        // Tab 1 orders by answer count: m2 with 3, m3 with 1, m1 with 0.
        assertEquals(Arrays.asList("m2", "m3", "m1"), titles(tab(screen, 1).rvList));
        selectTab(screen, 0);
        // Tab 0 shows only m2, the one post by the signed-in u1.
        assertEquals(Collections.singletonList("m2"), titles(tab(screen, 0).rvList));

        click(screen.findViewById(R.id.tv_add_conversation));
        Intent create = nextStarted();
        assertStarted(Act_Forum_Create.class, create);
        assertEquals("c1", create.getStringExtra("category_uuid"));
        // The list is paused before the form opens so that resume later reloads the tabs, which is
        // how the new post appears.
        controller.pause();
        Act_Forum_Create form = start(Act_Forum_Create.class, create);
        form.et_title.setText("new");
        click(form.findViewById(R.id.tv_send));
        // A title with no body is refused with the empty_body toast.
        assertEquals(context().getString(R.string.empty_body), ShadowToast.getTextOfLatestToast());
        form.et_body.setText("hello");
        click(form.findViewById(R.id.tv_send));
        assertEquals(context().getString(R.string.post_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        controller.resume();
        // On resume the new post heads tab 0 and tab 2, and tab 2 grows from 3 to 4 messages.
        assertEquals(Arrays.asList("new", "m2"), titles(tab(screen, 0).rvList));
        assertEquals("new", titles(tab(screen, 2).rvList).get(0));
        assertEquals(4, tab(screen, 2).rvList.getAdapter().getItemCount());
    }

    @Test
    public void tabErrorRetryAndEmptyStates() throws Exception {
        serve(DATA);
        // zz matches no category, so the first load of tab 2 fails with error_server_Failure.
        Act_Forum screen = start(Act_Forum.class, forum("zz"));
        Frg_Forum_First first = tab(screen, 2);
        assertEquals(context().getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, first.rlRetry.getVisibility());
        // Pointing the fragment at c2, which has no messages, lets the retry succeed with an empty
        // list.
        first.setCategoryUuid("c2");
        click(first.rlRetry.findViewById(R.id.tvRetry));
        assertEquals(View.GONE, first.rlRetry.getVisibility());
        assertEquals(View.VISIBLE, first.tvNoitem.getVisibility());
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
        ActivityController<Act_Forum> paused = Robolectric.buildActivity(Act_Forum.class, forum("c1")).setup();
        idle();
        paused.pause();
        // Resuming after a pause reloads the tabs; closing the screen before that answer leaves
        // tab 2's loading view visible.
        assertEquals(View.VISIBLE, tab(closeBeforeTheAnswer(paused, ActivityController::resume), 2).rlLoading.getVisibility());
        // With setup's requests held and the screen destroyed, the pager must still have no
        // adapter once the late answer arrives.
        assertNull(closeBeforeTheAnswer(Robolectric.buildActivity(Act_Forum.class, forum("c1")), ActivityController::setup).viewPager.getAdapter());
    }

    @Test
    public void createErrorsAndUnauthorized() throws Exception {
        serve(DATA);
        signIn("u1", "t1");
        // The unknown category zz makes the send fail with error_server_Failure while the form
        // stays open.
        Act_Forum_Create form = start(Act_Forum_Create.class, new Intent(context(), Act_Forum_Create.class).putExtra("category_uuid", "zz"));
        form.et_body.setText("hello");
        click(form.findViewById(R.id.tv_send));
        assertEquals(context().getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        signIn("u1", "stale");
        // The same send with a stale token must start Splash and finish the form.
        click(form.findViewById(R.id.tv_send));
        assertStarted(Splash.class, nextStarted());
        assertTrue(form.isFinishing());
        signIn("u1", "t1");
        ActivityController<Act_Forum_Create> sending = Robolectric.buildActivity(Act_Forum_Create.class,
                new Intent(context(), Act_Forum_Create.class).putExtra("category_uuid", "c1")).setup();
        sending.get().et_body.setText("hello");
        // The form is closed while its send is held, so its loading view must still be showing
        // afterwards.
        Act_Forum_Create closed = closeBeforeTheAnswer(sending, c -> click(c.get().findViewById(R.id.tv_send)));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.rlLoading).getVisibility());
    }

    @Test
    public void presenterCallsStoreAnswersCountAndLogoutForgetsTheToken() throws Exception {
        serve(DATA);
        List<String> calls = new ArrayList<>();
        // Each call on the proxy appends the method name and returns null.
        Object view = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ForumCreateView.class, UnauthorizedView.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        ForumCreatePresenter presenter = new ForumCreatePresenter(new GitHubModule(context().getString(R.string.base_url)).provideApi(),
                (ForumCreateView) view, context(), (UnauthorizedView) view);
        // Expected results in order: the create succeeds, two answers to m1 succeed, and the
        // answer to the unknown m9 gives onServerFailure. Logout reports through its own wait
        // callbacks, and a second create, made after logging out token t1, ends in SetLogOut.
        presenter.Create_Message("t1", "u1", "conv", "title", "body", "c1", null, null, 0, 0, "pic.png", 10);
        presenter.Answer_Message("m1", "u1", "answer", "c1", null, null, 0, 0);
        presenter.Answer_Message("m1", "u1", "again", "c1", null, null, 0, 0);
        presenter.Answer_Message("m9", "u1", "lost", "c1", null, null, 0, 0);
        presenter.Logout("u1", "t1", "device", "mac", 0);
        presenter.Create_Message("t1", "u1", "conv", "title", "body", "c1", null, null, 0, 0, null, 0);
        assertEquals(Arrays.asList("showWait", "removeWait", "Response", "showWait", "removeWait", "Response",
                "showWait", "removeWait", "Response", "showWait", "removeWait", "onServerFailure",
                "showWait_logout", "removeWait_logout", "Responce_logout", "showWait", "removeWait", "SetLogOut"), calls);
        // The two answers raise m1 from 0 to 2, so tab 1 now reads m2 with 3, m1 with 2, m3 with
        // 1.
        signIn("u2", "t2");
        Act_Forum screen = start(Act_Forum.class, forum("c1"));
        selectTab(screen, 1);
        assertEquals(Arrays.asList("m2", "m1", "m3"), titles(tab(screen, 1).rvList));
    }

    @Test
    public void filterDialogReturnsTheCategoryToEveryTab() throws Exception {
        serve(DATA);
        Dialog_SelectCategory dialog = start(Dialog_SelectCategory.class, new Intent(context(), Dialog_SelectCategory.class));
        ListView list = dialog.lvList;
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 picks c2, the second category in the list.
        list.performItemClick(null, 1, 1);
        assertTrue(dialog.isFinishing());
        // The dialog finishes with result code 1 and the chosen uuid in the result intent.
        assertEquals(1, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("c2", result.getStringExtra("uuid"));
        ActivityController<Act_Forum> controller = Robolectric.buildActivity(Act_Forum.class, forum("c1")).setup();
        Act_Forum screen = controller.get();
        idle();
        // The filter icon is hidden on this screen, so the dialog's result is passed straight to
        // onActivityResult with request and result code 1.
        assertEquals(View.GONE, screen.iv_filter.getVisibility());
        controller.pause();
        // The screen is paused around the result so that resume reloads the tabs for the new
        // category.
        screen.onActivityResult(1, 1, result);
        controller.resume();
        idle();
        assertEquals("c2", screen.currentCategoryUuid);
        // c2 has no messages, so tab 2 shows its empty view, and no other screen is started.
        assertEquals(View.VISIBLE, tab(screen, 2).tvNoitem.getVisibility());
        assertNull(nextStarted());
    }
}
