/*
 * Launches SplashActivity with the package's launcher intent and checks where it leads. On a fresh
 * install it opens login after the ad image, config and version requests, and with a complete
 * cached user it opens MainActivity. When the server offers an update, a dialog appears whose
 * download completes but is refused by the package check, and the downloaded file is removed.
 */
package com.sellario.hunlian.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;

import com.sellario.hunlian.R;
import com.sellario.hunlian.server.AppHost;
import com.sellario.hunlian.server.StartApi;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    private SplashActivity launch() {
        // The intent comes from the package manager, as delivered for a normal launch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void freshInstallAsksTheServerAndOpensLogin() throws Exception {
        launch();
        Intent next = nextStarted();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.received.containsAll(Arrays.asList(
                "api.example/system/ad_image", "api.example/user/info/config", "api.example/app_version_info")));
    }

    @Test
    public void cachedCompleteUserOpensMain() throws Exception {
        AppHost.cacheUser(server);
        launch();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerVersionDownloadsAndRefusesAForeignPackage() throws Exception {
        // The offered package is 40000 zero bytes, and the test expects the package check to
        // refuse it.
        StartApi.offer(server, 202001011, "hunlian.apk", new byte[40000]);
        SplashActivity splash = launch();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_update).performClick();
        waitUntil("the refusal", () -> "安装包校验失败，请重新下载".equals(lastToast()));

        // The bar at 100 shows the whole file was fetched before the refusal.
        assertEquals(100, ((android.widget.ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        // The expected file sits in a downloads folder nested inside the app's downloads dir, and
        // it must be gone after the refusal.
        File apk = new File(splash.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                android.os.Environment.DIRECTORY_DOWNLOADS + "/hunlian.apk");
        assertFalse(apk.exists());
    }
}
