// Stand-in for the barcode scanner's CaptureActivity: the camera is a device, so this screen only says there is none and can be closed.
package com.google.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		TextView text = new TextView(this);
		text.setText("没有可用的摄像头，无法扫描二维码");
		text.setGravity(Gravity.CENTER);
		layout.addView(text);
		Button close = new Button(this);
		close.setText("关闭");
		close.setOnClickListener(this);
		layout.addView(close);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Always reports RESULT_CANCELED with no scan data, where the real scanner returns the
		// decoded text.
		setResult(RESULT_CANCELED);
		finish();
	}
}
