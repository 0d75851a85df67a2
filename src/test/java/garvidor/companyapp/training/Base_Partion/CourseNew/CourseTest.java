/*
 * Exercises the single-course screen: its header, description toggle, payment bar, favourite
 * button and discussion link, the paged file list, and the per-file play, view, download, stop and
 * delete actions, including download-all. The first open in a test serves DATA, writes 20000-byte
 * files for v.mp4, i.png and x.bin into the served files folder, and signs in u1; later opens
 * reuse that server. Downloads land in the app's files dir, which copy resolves, so the tests
 * check length and existence there. The stop and download-all tests swap the io scheduler for a
 * TestScheduler so a download can be caught before it finishes.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New.ViewHolderPayedOrFree;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends AppTest {
    /**
     * k1 has one file of each type 0 to 4, with free, request or paid access. k2 is bought by u1
     * and has 12 paid videos named by categories(), enough for pages of 10 and 2. k3 has no files.
     */
    static final String DATA = "{'users':[{'uuid':'u1','api_token':'t1'}],'courses':["
            + "{'uuid':'k1','title':'Java','price':1000,'description':'<b>Intro</b> text','images':['a.png','b.png'],'files':["
            + "{'uuid':'f1','title':'video','path':'v.mp4','type':0,'access':'free'},"
            + "{'uuid':'f2','title':'image','path':'i.png','type':1,'access':'free'},"
            + "{'uuid':'f3','title':'voice','path':'s.mp3','type':2,'access':'request'},"
            + "{'uuid':'f4','title':'doc','path':'d.pdf','type':3,'access':'paid'},"
            + "{'uuid':'f5','title':'other','path':'x.bin','type':4,'access':'free'}]},"
            + "{'uuid':'k2','title':'Bought','price':500,'bought_by':['u1'],'files':[" + categories(12, ",'path':'v.mp4','type':0,'access':'paid'") + "]},"
            + "{'uuid':'k3','title':'Empty','price':0}]}";

    private Act_Course_Single_New open(String course) throws Exception {
        // A null server marks the first open in a test. A later open, even after server.stop,
        // still finds the old reference and does not serve again, and the k3 case uses this.
        if (server == null) {
            serve(DATA);
            for (String name : new String[]{"v.mp4", "i.png", "x.bin"}) {
                Files.write(new File(tmp.getRoot(), "files/" + name).toPath(), new byte[20000]);
            }
            signIn("u1", "t1");
        }
        return start(Act_Course_Single_New.class, new Intent(context(), Act_Course_Single_New.class).putExtra("course_uuid", course));
    }

    private static ViewHolderPayedOrFree row(Act_Course_Single_New screen, int position) {
        // Idles first so pending binds finish before the holder is looked up; the cast assumes the
        // row uses ViewHolderPayedOrFree.
        idle();
        return (ViewHolderPayedOrFree) screen.rvList.findViewHolderForAdapterPosition(position);
    }

    private static File copy(String name) {
        // Nothing is created here; this only names where a download with that name is expected in
        // the app's files dir.
        return new File(context().getFilesDir(), name);
    }

    private static void dialogButton(int id) {
        // Clicks a button on the most recently shown dialog, such as the delete or stop
        // confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void showsTheCourseWithItsToggleUnpaidBuyFavouriteAndDiscussion() throws Exception {
        Act_Course_Single_New screen = open("k1");
        assertEquals("Java", screen.tv_title_train.getText().toString());
        // The price is shown with a currency suffix, and rt_desc must hold the description with
        // its HTML tags removed.
        assertEquals("1000 تومان", screen.tv_price.getText().toString());
        assertEquals("Intro text", screen.rt_desc.getText().toString());
        // Two images give two slider pages, and the five files fit in one page.
        assertEquals(2, screen.mViewPager.getAdapter().getCount());
        assertEquals(5, screen.rvList.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_fav_off, shadowOf(screen.iv_favorite.getDrawable()).getCreatedFromResId());
        // The first click opens the description and sets the label to show_less; the second click
        // hides it again.
        click(screen.button_toggle);
        assertEquals(View.VISIBLE, screen.ll_desc.getVisibility());
        assertEquals(context().getString(R.string.show_less), screen.tvbutton_toggle.getText().toString());
        click(screen.button_toggle);
        assertEquals(View.GONE, screen.ll_desc.getVisibility());
        assertEquals(View.VISIBLE, screen.cl_payment.getVisibility());
        // k1 is not bought, so the payment bar shows; a payment that fails toasts payment_failed
        // and leaves the bar in place.
        click(screen.cl_payment);
        assertEquals(context().getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.cl_payment.getVisibility());
        // The favourite request must switch the icon to ic_fav_on and hide its spinner.
        click(screen.iv_favorite);
        assertEquals(R.drawable.ic_fav_on, shadowOf(screen.iv_favorite.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, screen.pb_favorite.getVisibility());
        // The discussion link opens the forum with the course's uuid and title as the category
        // extras.
        click(screen.tv_Discuss);
        Intent forum = nextStarted();
        assertStarted(Act_Forum.class, forum);
        assertEquals("k1", forum.getStringExtra("category_uuid"));
        assertEquals("Java", forum.getStringExtra("category_title"));
    }

    @Test
    public void filesPageOnWhileFullAndTheStatesAroundThem() throws Exception {
        // k2 is bought and has no images, so both the slider and the payment bar hide, and its
        // paid files offer a download.
        Act_Course_Single_New screen = open("k2");
        assertEquals(View.GONE, screen.rlLp_slider.getVisibility());
        assertEquals(View.GONE, screen.cl_payment.getVisibility());
        assertEquals(10, screen.rvList.getAdapter().getItemCount());
        assertTrue(row(screen, 0).tv_download.getVisibility() == View.VISIBLE);
        // Scrolling the NestedScrollView to its bottom loads the second page: 10 plus 2 makes 12,
        // and after that short page the bottom loader is hidden.
        screen.nestedScrollView.scrollTo(0, 100000);
        assertEquals(12, screen.rvList.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.pv_loadingbt.getVisibility());
        // The last page was short, so scrolling again asks for nothing and the stopped server
        // produces no retry panel.
        server.stop();
        screen.nestedScrollView.scrollTo(0, 0);
        screen.nestedScrollView.scrollTo(0, 100000);
        assertEquals(View.GONE, screen.rlRetry.getVisibility());
        // open does not serve again because server is still set, so loading k3 fails and shows
        // retry; serving again and retrying then shows the empty file list.
        Act_Course_Single_New down = open("k3");
        assertEquals(View.VISIBLE, down.rlRetry.getVisibility());
        serve(DATA);
        click(down.findViewById(R.id.tvRetry));
        assertEquals(View.VISIBLE, down.tvNotItem.getVisibility());
        // A stale token on a fresh open must finish the screen and start Splash.
        signIn("u1", "stale");
        assertTrue(open("k3").isFinishing());
        assertStarted(Splash.class, nextStarted());
    }

    @Test
    public void eachRowActionDoesItsOneThing() throws Exception {
        Act_Course_Single_New screen = open("k1");
        // Before it is downloaded, the video plays from the server with type 1; after the download
        // it plays the local copy with type 2.
        click(row(screen, 0).itemView);
        Intent play = nextStarted();
        assertStarted(Act_VideoPlayer.class, play);
        assertEquals("http://127.0.0.1:8080/files/v.mp4", play.getStringExtra("file_name"));
        assertEquals(1, play.getIntExtra("type", 0));
        // The download must write all 20000 bytes of the served file.
        click(row(screen, 0).tv_download);
        assertEquals(20000, copy("v.mp4").length());
        click(row(screen, 0).itemView);
        play = nextStarted();
        assertEquals(copy("v.mp4").getPath(), play.getStringExtra("file_name"));
        assertEquals(2, play.getIntExtra("type", 0));
        // Cancel on the confirmation keeps the copy; OK deletes it and brings the download button
        // back.
        click(row(screen, 0).tv_delete);
        dialogButton(R.id.tv_cancel);
        assertTrue(copy("v.mp4").exists());
        click(row(screen, 0).tv_delete);
        dialogButton(R.id.tv_ok);
        assertFalse(copy("v.mp4").exists());
        assertEquals(View.VISIBLE, row(screen, 0).tv_download.getVisibility());
        // An image opens through ACTION_VIEW on its server address rather than inside the app.
        click(row(screen, 1).itemView);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8080/files/i.png", view.getDataString());
        // A request-access file opens when tapped: it toasts free_file_opened with its title,
        // hides its free label and offers a download.
        click(row(screen, 2).itemView);
        assertEquals(context().getString(R.string.free_file_opened, "voice"), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(screen, 2).tv_free.getVisibility());
        assertEquals(View.VISIBLE, row(screen, 2).tv_download.getVisibility());
        // A paid file on a course that is not bought asks the user to buy it, and the type-4 file
        // reports that it cannot be opened.
        click(row(screen, 3).itemView);
        assertEquals(context().getString(R.string.buy_course_first), ShadowToast.getTextOfLatestToast());
        click(row(screen, 4).itemView);
        assertEquals(context().getString(R.string.cannot_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAllCountsOnAndAStopAskedForEndsADownload() throws Exception {
        Act_Course_Single_New screen = open("k1");
        // With io held, the download stays in progress, so its stop button shows and can be used
        // before the download ends.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        click(row(screen, 0).tv_download);
        assertEquals(View.VISIBLE, row(screen, 0).tv_stop.getVisibility());
        click(row(screen, 0).tv_stop);
        dialogButton(R.id.tv_ok);
        // Releasing io after the stop is confirmed must leave no copy behind and bring the
        // download button back.
        io.triggerActions();
        assertEquals(View.VISIBLE, row(screen, 0).tv_download.getVisibility());
        assertFalse(copy("v.mp4").exists());
        // Download all shows the loader and counts its queue; the counter reads 1 of 3 as the
        // first file starts.
        click(screen.rl_click_download_all);
        assertEquals(View.VISIBLE, screen.AVLoading.getVisibility());
        assertEquals(context().getString(R.string.download_count, 1, 3), screen.tv_download.getText().toString());
        // A stop during "download all" ends only that file: the queue goes on with the next.
        click(row(screen, 0).tv_stop);
        dialogButton(R.id.tv_ok);
        // Stopping the first file moves the counter straight to 2 of 3.
        assertEquals(context().getString(R.string.download_count, 2, 3), screen.tv_download.getText().toString());
        // Releasing io finishes the queue: the loader hides and the label resets; i.png and x.bin
        // are copied, while the stopped video and the request-access voice file are not.
        io.triggerActions();
        idle();
        assertEquals(View.GONE, screen.AVLoading.getVisibility());
        assertEquals(context().getString(R.string.download_all), screen.tv_download.getText().toString());
        assertFalse(copy("v.mp4").exists());
        for (String name : new String[]{"i.png", "x.bin"}) assertTrue(copy(name).exists());
        assertFalse(copy("s.mp3").exists());
        // Row 4 now has a local copy, so it offers delete.
        assertEquals(View.VISIBLE, row(screen, 4).tv_delete.getVisibility());
    }
}
