/*
 * Handles the upgrade confirm click by looking up an earlier system download for the update URL,
 * acting on its state, and then dismissing the dialog. The download id is read from the downloadsp
 * preferences under "downloadid" followed by the URL's hash code, and DownloadUtils then queries
 * that download's status.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.service.model.response.UpgradeResponse;

class UpgradeConfirmListener implements View.OnClickListener {
	final UpgradeDialog dialog;
	final UpgradeResponse upgradeResponse;
	final Context context;
	UpgradeConfirmListener(UpgradeDialog dialog,UpgradeResponse upgradeResponse,
			Context context) {
		this.dialog = dialog;
		this.upgradeResponse = upgradeResponse;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		String url = upgradeResponse.url;
		// Takes the text after the last slash as the file name. For ".../app.apk" this gives
		// "app.apk". A URL with no slash gives the whole string, since -1 + 1 is 0.
		String apkName = url.substring(url.lastIndexOf("/") + 1);
		PreferenceStore setting = PreferenceStore.getInstance(context,"downloadsp");
		long downloadId = setting.getLong("downloadid"
				+ url.hashCode());
		int[] bytesAndStatus = DownloadUtils.queryStatus(context, downloadId);
		// Index 2 holds the status. A null or short result counts as no earlier download, so a new
		// download starts.
		if (bytesAndStatus != null && bytesAndStatus.length >= 3) {
			switch (bytesAndStatus[2]) {
			// A failed download is removed before it starts again. Pending, running or paused
			// downloads only show a toast, and a finished download opens the file.
			case DownloadManager.STATUS_FAILED:
				DownloadUtils.remove(dialog.context,
						downloadId);
				DownloadUtils.download(dialog.context, url,
						"Trustie应用更新", "/sydetia/", apkName);
				break;
			case DownloadManager.STATUS_PAUSED:
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:
				ToastUtil.showShort(context, R.string.downloading);
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				String absolutePath = DownloadUtils
						.getFilePath(context, downloadId);
				DownloadUtils.openFile(context, absolutePath);
				break;
			default:
				break;
			}
		} else {
			DownloadUtils.download(dialog.context, url,
					"Trustie应用更新", "/sydetia/",
					 apkName);
		}
		dialog.dismiss();
	}
}
