package com.gardevio.quickhrmobileapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.gardevio.quickhrmobileapp.API.APIUrl;
import com.gardevio.quickhrmobileapp.Activitys.LoginActivity;
import com.gardevio.quickhrmobileapp.Activitys.Splash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import hrserver.FaceServer;
import hrserver.HrServer;

/**
 * Starts the app as a user does: the HR server and face-recognition server stand-ins, then the launcher, followed
 * through the splash to the login screen; a screenshot of each screen goes to target/screens/. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HrServer server = HrServerRule.start();
        FaceServer faces = new FaceServer(0).start();
        APIUrl.recognizationserver = faces.baseUrl();
        Activity splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        screenshot(splash);
        HrServerRule.await(splash::isFinishing);
        Intent next = HrServerRule.nextScreen(splash);
        screenshot(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
        server.stop();
        faces.stop();
    }

    private static void screenshot(Activity activity) throws Exception {
        screenshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /** Saves what the view (a screen's or a dialog's decor view) draws as target/screens/NAME.png; needs NATIVE graphics. */
    static void screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name);
    }
}
