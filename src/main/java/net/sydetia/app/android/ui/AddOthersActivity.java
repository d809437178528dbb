/*
 * Declares a screen with no members of its own, so it behaves exactly as its superclass does.
 */
package net.sydetia.app.android.ui;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class AddOthersActivity extends SwipeBackActivity {
}
