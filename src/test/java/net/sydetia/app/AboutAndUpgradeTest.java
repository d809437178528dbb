/*
 * Drives the upgrade flow through real screens on Robolectric. checkUpgrade goes from settings to
 * the about screen, starts the check and waits for its progress row to hide; each test then reads
 * the toast or the UpgradeDialog. The download id that confirming queues is read back from the
 * same preference name and key the app writes. The shadow DownloadManager's request for that id is
 * then checked or given a status. Left at its default versionCode the app treats the server's
 * version as newer; raised to 2 it does not.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.sydetia.app.android.ui.AboutActivity;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import unnamed.PreferenceStore;
import unnamed.UpgradeDialog;

/** About and the upgrade check (newest, newer -> dialog -> download queued; download-complete receiver). */
public class AboutAndUpgradeTest extends AppTestBase {

    /**
     * Built from the local stub server's port; the tests expect the queued request to carry
     * exactly this URI. Its hashCode is part of the preference key that holds the download id.
     */
    static final String APK = "http://127.0.0.1:" + SERVER.port() + "/sydetia/files/sydetia.apk";

    /** Opens about from settings and checks for an upgrade; returns once the check is answered. */
    static AboutActivity checkUpgrade() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_about_rl);
        AboutActivity about = start(AboutActivity.class, nextStarted(setting));
        assertEquals("当前版本：1.0", FeedbackTest.text(about, R.id.about_version_tv));
        about.findViewById(R.id.about_update_btn).performClick();
        // The progress row must be visible right after the click, which proves the check is
        // running. await then polls until the reply hides it.
        assertEquals(View.VISIBLE, about.progressbar_ll.getVisibility());
        await(() -> about.progressbar_ll.getVisibility() == View.GONE);
        return about;
    }

    static ShadowDownloadManager downloads() {
        // The Robolectric shadow of the app's DownloadManager, which records each queued Request
        // by its id.
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static long queuedId() {
        // Returns -1 when nothing has been queued, since a missing long reads as -1.
        return PreferenceStore.getInstance(RuntimeEnvironment.getApplication(), "downloadsp").getLong("downloadid" + APK.hashCode());
    }

    static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.confirm).performClick();
        // Idling the main looper runs whatever the click posted, so the dialog state and the
        // stored id are settled before the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sameVersionAsInstalledIsNewest() {
        // With the installed versionCode raised to 2, the server's answer is no newer, so only the
        // toast appears and no dialog is shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        checkUpgrade();
        assertEquals("已是最新版本", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionQueuesTheDownloadThatTheReceiverInstalls() {
        checkUpgrade();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpgradeDialog && dialog.isShowing());
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.upgrade_desc_tv)).getText().toString());
        // Confirming closes the dialog and queues a DownloadManager request for the APK URL.
        confirm(dialog);
        assertFalse(dialog.isShowing());
        long id = queuedId();
        DownloadManager.Request request = downloads().getRequest(id);
        assertEquals(APK, shadowOf(request).getUri().toString());

        HomeActivity home = HomeTest.home();
        // A completion broadcast for another id (id + 1) must be ignored: no activity starts.
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted(home));
        // The broadcast for the queued id starts an install view intent for the downloaded file,
        // with the package-archive MIME type.
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/sydetia/sydetia.apk"));
    }

    @Test
    public void confirmAgainFollowsTheQueuedDownloadsStatus() {
        AboutActivity about = checkUpgrade();
        Dialog dialog = ShadowDialog.getLatestDialog();
        confirm(dialog);
        long first = queuedId();
        // While the download is STATUS_RUNNING, confirming again shows only the wait toast and
        // keeps the stored id.
        shadowOf(downloads().getRequest(first)).setStatus(DownloadManager.STATUS_RUNNING);
        confirm(dialog);
        assertEquals("正在下载，请稍候", lastToast());
        assertEquals(first, queuedId());

        // After STATUS_FAILED, confirming removes the old request and queues a new one under a
        // different id.
        shadowOf(downloads().getRequest(first)).setStatus(DownloadManager.STATUS_FAILED);
        confirm(dialog);
        long second = queuedId();
        assertNotEquals(first, second);
        assertNull(downloads().getRequest(first));

        // Once the download is STATUS_SUCCESSFUL, confirming opens the downloaded file instead of
        // queuing it again.
        shadowOf(downloads().getRequest(second)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        confirm(dialog);
        Intent open = nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().getPath().endsWith("/sydetia/sydetia.apk"));
    }
}
