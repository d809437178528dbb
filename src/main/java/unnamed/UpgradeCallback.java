/*
 * Handles the version-check reply on the about screen. If the reported version number is higher
 * than the installed version code, it opens an upgrade dialog; otherwise it shows a "newest
 * version" toast. The progress overlay is hidden afterwards in every case.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.AboutActivity;
import net.sydetia.app.service.model.response.UpgradeResponse;

public class UpgradeCallback implements ResponseListener<UpgradeResponse> {

    final AboutActivity activity;

    public UpgradeCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UpgradeResponse response) {
        try {
            // The version is parsed as a decimal integer. For example, "12" against an installed
            // code of 11 opens the dialog, while "11" or "10" shows the toast.
            if (Integer.parseInt(response.version) > PackageInfoUtil.getVersionCode(activity)) {
                new UpgradeDialog(activity, response).show();
            } else {
                ToastUtil.showShort(activity, R.string.newest_version);
            }
        } catch (Exception e) {
            ToastUtil.showShort(activity, R.string.newest_version);
        }
        // Because the catch absorbs every Exception, this line runs on both the success path and
        // the failure path.
        activity.progressbar_ll.setVisibility(View.GONE);
    }

}
