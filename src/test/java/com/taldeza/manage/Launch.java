/*
 * Prints a walk through the app that starts at its launcher activity. The test resolves the
 * launcher from the package manager and builds each activity with the intent that reached it. It
 * prints the visible texts of each view tree and follows the next activity the application
 * started, for at most four screens. The local server runs for the whole walk and is stopped in
 * finally, even when a step throws.
 */
package com.taldeza.manage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldeza.manage.ui.HomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in server, then the Application and the launcher Activity
 * from the manifest under Robolectric, following the activities each one starts (and the first-run
 * guide's last page), and the texts of the views on each screen reached. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        StandInServer server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        System.out.println("stand-in server: " + server.getBaseUrl());
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher match is taken; if there is none, get(0) throws.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0).get(0);
            intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            // Stops after four screens or when a screen starts nothing.
            for (int i = 0; i < 4 && intent != null; i++) {
                Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                // Running the main looper's pending work lets each screen finish its posted
                // start-up work before its texts are printed and its next start is read.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                System.out.println("== " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView(), "  ");
                // The next start is read from the application's shadow rather than the activity's.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null && activity instanceof HomeGuideActivity) {
                    // the first-run guide waits for a tap on its last page, as its user would give
                    ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
                    ((View) pager.getAdapter().instantiateItem(pager, pager.getAdapter().getCount() - 1)).performClick();
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class must be an Activity on the test classpath; a missing class becomes an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts print, and every TextView subclass such as Button or EditText
        // counts. All lines share one indent whatever their depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
