/*
 * Opens course creation from the home menu, then dismisses the menu. It starts the activity
 * through the menu's package-visible context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.CourseCreateActivity;

class HomeMenuAddCourseListener implements View.OnClickListener {

	final HomeMenuDialog menu;

	HomeMenuAddCourseListener(HomeMenuDialog menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.context.startActivity(new Intent(menu.context, CourseCreateActivity.class));
		menu.dismiss();
		
	}
	
	
}
