package garvidor.companyapp.training;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stand-in server on stubs' own data, then the launcher under
 * Robolectric, the host here, following its intent to the first screen, whose title and rows are
 * printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("stubs/stubserver/data.json"));
        try {
            Intent next = shadowOf(Robolectric.buildActivity(Splash.class).setup().get()).getNextStartedActivity();
            Act_Category screen = Robolectric.buildActivity(Act_Category.class, next).setup().get();
            for (int i = 0; i < 100 && screen.rvList.getChildCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + screen.tv_title.getText());
            for (int i = 0; i < screen.rvList.getChildCount(); i++) {
                System.out.println(" - " + ((TextView) ((ViewGroup) screen.rvList.getChildAt(i)).findViewById(R.id.tv_title)).getText());
            }
        } finally {
            server.stop();
        }
    }
}
