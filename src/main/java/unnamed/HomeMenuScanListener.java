/*
 * Starts the ZXing capture activity from the home menu to scan a code, then dismisses the menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.CaptureActivity;

class HomeMenuScanListener implements View.OnClickListener {

	final HomeMenuDialog menu;

	HomeMenuScanListener(HomeMenuDialog menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.context.startActivity(new Intent(menu.context, CaptureActivity.class));
		menu.dismiss();
		
	}
	
	
}
