/*
 * Full-width dialog pinned to the bottom of the screen that shows an upgrade description and
 * offers confirm and cancel. The constructor builds the views and then binds the response. Binding
 * sets the description text and gives the confirm button an UpgradeConfirmListener. That listener
 * decides whether to download, report progress or open the file.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.response.UpgradeResponse;

public class UpgradeDialog extends Dialog implements View.OnClickListener {
	/** 取消 */
	private Button cancelButton;

	protected Button confirmButton;
	protected LinearLayout contentLayout;

	/**
	 * Package-visible so UpgradeConfirmListener can pass it to DownloadUtils.
	 */
	Context context;

	public UpgradeDialog(Context context,UpgradeResponse upgradeResponse) {
		super(context, R.style.CustomDialogTheme);
		this.context = context;
		// initViews must run first, because bindResponse uses confirmButton and the inflated
		// description view.
		initViews();
		bindResponse(context,upgradeResponse);
	}

	/**
	 * 初始化
	 * 
	 */
	private void initViews() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_upgrade_content);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		LayoutParams params = this.getWindow().getAttributes();

		params.width = dm.widthPixels;
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		this.getWindow().setAttributes(params);

		confirmButton = (Button) this.findViewById(R.id.confirm);
		cancelButton = (Button) this.findViewById(R.id.cancel);
		contentLayout = (LinearLayout) findViewById(R.id.dialog_content_ll);

		cancelButton.setOnClickListener(this);

		// Tapping outside the dialog also cancels it, just like the cancel button.
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			cancel();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Calling this again replaces both the description text and the confirm listener with the new
	 * response's values.
	 */
	public void bindResponse(Context context,UpgradeResponse upgradeResponse){
    	TextView descTV = (TextView) this.findViewById(R.id.upgrade_desc_tv);
        descTV.setText(upgradeResponse.desc);
        confirmButton.setOnClickListener(new UpgradeConfirmListener(this, upgradeResponse,
        		context));
    }
}
