/*
 * Opens the feedback screen from the home menu, then dismisses the menu, starting the activity
 * through the menu's shared context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.FeedbackVerticalActivity;

class HomeMenuFeedbackListener implements View.OnClickListener {

	final HomeMenuDialog menu;

	HomeMenuFeedbackListener(HomeMenuDialog menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.context.startActivity(new Intent(menu.context,FeedbackVerticalActivity.class));
		menu.dismiss();
		
	}
	
	
}
