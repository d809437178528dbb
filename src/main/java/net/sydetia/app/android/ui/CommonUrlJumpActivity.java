/*
 * Shows a tip screen with two buttons before a URL is opened. The URL comes from the launching
 * Intent's extras under STR_JUMP_URL. The continue button opens it, and the back button closes the
 * screen. When the Intent carries no extras, the activity finishes straight away.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;

import unnamed.FinishClickListener;
import unnamed.OpenUrlClickListener;

public class CommonUrlJumpActivity extends SwipeBackActivity {

    private TextView goon_btn;
    private TextView back_btn;

    /**
     * Callers put the target URL into the Intent extras under this key.
     */
    public static final String STR_JUMP_URL = "jump_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarStyle(
                R.drawable.titlebar_back_btn_selector,
                R.string.kind_tip,
                0
        );

        addContentView(R.layout.activity_url_jump);
        initViews();
    }

    private void initViews() {
        goon_btn = (TextView) findViewById(R.id.goon_btn);
        back_btn = (TextView) findViewById(R.id.back_btn);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key gives null, and that null still reaches the open-URL
            // listener.
            String jump_url = bundle.getString(STR_JUMP_URL);
            goon_btn.setOnClickListener(new OpenUrlClickListener(this, jump_url));
            back_btn.setOnClickListener(new FinishClickListener(CommonUrlJumpActivity.this));
        } else {
            // With no extras there is nothing to open, so the screen closes at once.
            finish();
        }
    }
}
