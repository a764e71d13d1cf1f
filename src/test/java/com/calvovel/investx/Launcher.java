package com.calvovel.investx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import servicestub.ServiceStub;

/**
 * The start: does a phone's part and no more. Starts the service stand-in, points the app's URL
 * settings at it, launches the manifest's MAIN/LAUNCHER activity, runs the splash delay and prints
 * which screen opened. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port.
        ServiceStub stub = ServiceStub.start(0);
        // Must run before the activity is built, so the app's URLs already point at the stub.
        StubSession.pointAppAt(stub);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest, so renaming that screen needs no change
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs two seconds of posted main-thread work so the splash delay elapses.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Null when the splash opened nothing within that time.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Launched " + launcher.getSimpleName() + ", then opened "
                + (next == null ? "nothing" : next.getComponent().getClassName()));
        // Stopped last so the activity's calls can still reach it.
        stub.stop();
    }
}
