/*
 * Opens the course search screen from the home menu and dismisses the menu, starting the activity
 * through the menu's shared context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.SearchCourseActivity;

class HomeMenuSearchListener implements View.OnClickListener {

	final HomeMenuDialog menu;

	HomeMenuSearchListener(HomeMenuDialog menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.context.startActivity(new Intent(menu.context, SearchCourseActivity.class));
		menu.dismiss();
		
	}
	
	
}
