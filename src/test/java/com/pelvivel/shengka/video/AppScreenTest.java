/*
 * Runs the app's real start-up under Robolectric on a 360x640 dp xhdpi screen, with native
 * graphics so that a true screenshot can be taken.
 */
package com.pelvivel.shengka.video;

import android.app.Activity;
import android.content.Intent;

import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.module.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a user starts it: the launcher activity, then the screen it opens; saves
 * target/screen.png and prints the texts on it (README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreenTest {

    @Test
    public void launcherReachesMainScreen() throws Exception {
        TestSupport.server();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Robolectric does not follow startActivity, so the next screen is read from the intent
        // the launcher recorded. That screen is then built by hand from the same intent, which
        // keeps its extras.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        // asSubclass throws straight away if the intent names a class that is not an Activity.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // This is a fixed three-second wait, measured from this point, that gives the screen's
        // delayed work time to run before anything is checked. The condition only looks at the
        // clock.
        long end = System.currentTimeMillis() + 3000;
        TestSupport.await(() -> System.currentTimeMillis() > end);
        assertEquals(MainActivity.class, shown.getClass());
        // The path is relative to the working directory the test runs in.
        TestSupport.screenshot(shown, new File("target/screen.png"));
        System.out.println("screen: " + shown.getClass().getSimpleName() + " " + TestSupport.texts(shown.getWindow().getDecorView()));
    }
}
