/*
 * Drives the single-post hashtag screen through the helpers inherited from AppTest, serving DATA:
 * four posts, one with an empty file object and three with file types 1, 2 and 3. The first test
 * checks which fragment each file type puts into fl_single_post_hashtag, and that a recreated
 * screen still holds exactly one fragment. The second test covers an unknown post, the profile and
 * back buttons, closing before the answer, a stale token and no network.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVideoAndImagePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVoicePostHashtag;
import garvidor.companyapp.training.Base_Partion.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SinglePostHashtagTest extends AppTest {
    /**
     * User u1's token t1 is the one signIn uses. p3's duration of 75 seconds is what the voice
     * fragment must show as 1:15 (75 = 1 × 60 + 15).
     */
    static final String DATA = "{'users':[{'uuid':'u1','api_token':'t1'}],'messages':["
            + "{'uuid':'p1','title':'text post','body':'words','file':{}},"
            + "{'uuid':'p2','title':'image post','body':'b','file':{'path':'a.png','type':1}},"
            + "{'uuid':'p3','title':'voice post','body':'b','file':{'path':'v.mp3','type':2,'duration':75}},"
            + "{'uuid':'p4','title':'document','body':'b','file':{'path':'d.pdf','type':3}}]}";

    /**
     * Each call builds a fresh activity whose message_uuid extra selects the post.
     */
    private static Act_Single_post_Hashtag open(String uuid) {
        return start(Act_Single_post_Hashtag.class, new Intent(context(), Act_Single_post_Hashtag.class).putExtra("message_uuid", uuid));
    }

    /**
     * Gives null when the screen put no fragment into the container, which the document post
     * relies on.
     */
    private static Fragment shown(String uuid) {
        return open(uuid).getSupportFragmentManager().findFragmentById(R.id.fl_single_post_hashtag);
    }

    /**
     * Needs the fragment's view to exist; a fragment without one fails here with a
     * NullPointerException.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void thePostShowsInTheFragmentItsFilePicks() throws Exception {
        serve(DATA);
        signIn("u1", "t1");
        Act_Single_post_Hashtag screen = open("p1");
        // The header shows the hashtag_result string, not the post's own title.
        assertEquals(context().getString(R.string.hashtag_result), screen.tvTitle.getText().toString());
        assertEquals(View.GONE, screen.rlLoading.getVisibility());
        Fragment text = screen.getSupportFragmentManager().findFragmentById(R.id.fl_single_post_hashtag);
        assertEquals(Fragment_SingleTextPostHashtag.class, text.getClass());
        assertEquals("text post", text(text, R.id.tv_title));
        assertEquals("words", text(text, R.id.tv_body));
        Fragment image = shown("p2");
        assertEquals(Fragment_SingleVideoAndImagePostHashtag.class, image.getClass());
        assertEquals("image post", text(image, R.id.tv_title));
        assertEquals(View.VISIBLE, image.getView().findViewById(R.id.iv_image).getVisibility());
        Fragment voice = shown("p3");
        assertEquals(Fragment_SingleVoicePostHashtag.class, voice.getClass());
        assertEquals("مدت صدا: 1:15", text(voice, R.id.tv_duration));
        // p4's file type 3 leads to no fragment at all.
        assertNull(shown("p4"));
        // recreate() rebuilds the set-up activity; counting exactly one fragment afterwards would
        // catch a new fragment added on top of the restored one.
        ActivityController<Act_Single_post_Hashtag> turned = Robolectric.buildActivity(Act_Single_post_Hashtag.class,
                new Intent(context(), Act_Single_post_Hashtag.class).putExtra("message_uuid", "p1")).setup().recreate();
        idle();
        List<Fragment> posts = turned.get().getSupportFragmentManager().getFragments();
        assertEquals(1, posts.size());
        assertEquals("text post", text(posts.get(0), R.id.tv_title));
    }

    @Test
    public void unknownPostNoNetworkNavigationAndLogout() throws Exception {
        serve(DATA);
        signIn("u1", "t1");
        Act_Single_post_Hashtag screen = open("zz");
        // "zz" matches no message, so the answer is an error: a toast and the retry view.
        assertEquals(context().getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.rlRetry.getVisibility());
        click(screen.findViewById(R.id.iv_profile));
        assertStarted(Act_Profile.class, nextStarted());
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
        // A screen closed before the post arrives is still showing its loading view.
        Act_Single_post_Hashtag closed = closeBeforeTheAnswer(Robolectric.buildActivity(Act_Single_post_Hashtag.class,
                new Intent(context(), Act_Single_post_Hashtag.class).putExtra("message_uuid", "p1")), ActivityController::setup);
        assertEquals(View.VISIBLE, closed.rlLoading.getVisibility());
        // A token that no user holds gets a 401, after which the screen finishes and Splash
        // starts.
        signIn("u1", "stale");
        assertTrue(open("p1").isFinishing());
        assertStarted(Splash.class, nextStarted());
        // With no active network, the no-wifi view appears.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, open("p1").rlNoWifi.getVisibility());
    }
}
