/*
 * Edits the logged-in user's occupation, signature, gender and location. Fields start from
 * UserSession, and initData maps the stored location to a province and city through RegionTable.
 * The province-city dialog reports picks back through onSelected, which updates both the label and
 * the two selection fields. The finish button sends all values in one profile request, with a
 * callback that receives the signature and gender, and shows a progress view until the callback or
 * error handler takes over.
 */
package net.sydetia.app.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import me.xiaopan.android.switchbutton.SwitchButton;

import net.sydetia.app.R;

import unnamed.ErrorHandlerFactory;
import unnamed.OnSelectedListener;
import unnamed.ProvinceCityDialog;
import unnamed.RegionTable;
import unnamed.UserEditCallback;
import unnamed.UserProfileRequest;
import unnamed.UserSession;

/**
 * 编辑个人信息
 */
public class UserEditActivity extends SwipeBackActivity implements OnSelectedListener {

    private TextView        user_location_tv;
    private EditText        user_occupation_et;
    private EditText        user_signature_et;
    private SwitchButton    user_gender_btn;
    /**
     * Set by initData when the stored location matches a region table entry, and by onSelected.
     * Otherwise they stay null, and editUserInfo sends them as they are.
     */
    public String           mSelectedProvince;
    public String           mSelectedCity;

    public View progressbar_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources resources = getResources();
        // This title bar uses text labels (cancel, title, finish) in place of the icon resources
        // used by the other screens.
        setTitleBarStyle(resources.getString(R.string.cancel),
                resources.getString(R.string.user_edit),resources.getString(R.string.finish) );
        addContentView(R.layout.fragment_user_edit);
        initViews();

        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
        // Runs after initViews, so the location label already shows the session text while the
        // selection fields are still being resolved.
        initData();
    }

    private void initData() {
        int[] indices = RegionTable.findIndices(UserSession.getLocation());
        // Needs both a province index and a city index. With indices [2, 5], the province is
        // provinceNames[2] and the city is the sixth entry of citiesOf(2).
        if (indices != null && indices.length >= 2) {
            mSelectedProvince = RegionTable.provinceNames[indices[0]];
            mSelectedCity = RegionTable.citiesOf(indices[0])[indices[1]];
        }
    }

    private void initViews() {
        user_location_tv = (TextView)findViewById(R.id.user_location_tv);
        user_occupation_et = (EditText)findViewById(R.id.user_occupation_et);
        user_signature_et = (EditText)findViewById(R.id.user_signature_et);
        user_gender_btn = (SwitchButton)findViewById(R.id.user_gender_btn);
        progressbar_ll = findViewById(R.id.progressbar_ll);

        user_location_tv.setText(UserSession.getLocation());
        user_occupation_et.setText(UserSession.getWorkUnit());
        user_signature_et.setText(UserSession.getBriefIntroduction());
        // A checked switch means GENDER_MALE. editUserInfo maps it back the same way, and unchecked
        // gives GENDER_FEMALE.
        user_gender_btn.setChecked(UserSession.getGender() == UserSession.GENDER_MALE);

        // Only the location label needs a click listener. The title bar buttons reach onClick
        // through the base class.
        user_location_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.user_location_tv:
            String cityPicker = UserSession.getLocation();
            // When both parts are known, the dialog is preset with their concatenation, for
            // example province "P" and city "C" give "PC". Otherwise it gets the raw session
            // location.
            if (!TextUtils.isEmpty(mSelectedCity) && !TextUtils.isEmpty(mSelectedProvince)) {
                cityPicker = mSelectedProvince +mSelectedCity;
            }
            new ProvinceCityDialog(this, UserEditActivity.this,cityPicker).show();
            break;
        case R.id.top_right_tv:
        // Either right-hand title bar control submits the form.
        case R.id.top_right_btn:
            editUserInfo();
            break;
        default:
            break;
        }

        // Runs after every case, including after submitting.
        super.onClick(v);
    }

    private void editUserInfo() {
        String occupation = user_occupation_et.getText().toString();
        String signature = user_signature_et.getText().toString();
        int gender = UserSession.GENDER_FEMALE;
        if (user_gender_btn.isChecked()) {
            gender = UserSession.GENDER_MALE;
        }

        UserProfileRequest request = new UserProfileRequest(this);
        request.setBriefIntroduction(signature);
        // Province and city come from the selection fields, not from the label text.
        request.setCity(mSelectedCity);
        request.setProvince(mSelectedProvince);
        request.setOccupation(occupation);
        request.setGender(gender);
        // The signature and gender go to the callback as well as the request.
        request.send(new UserEditCallback(this, signature, gender), ErrorHandlerFactory
                .createErrorHandler(progressbar_ll, true));
        hideSoftInput();
        // The progress view is shown after send and after the keyboard is hidden. The error
        // handler was given the same view.
        progressbar_ll.setVisibility(View.VISIBLE);
    }

    private void hideSoftInput() {
        InputMethodManager imm =  (InputMethodManager)getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any field's token identifies the same window, and the occupation field is used here.
            imm.hideSoftInputFromWindow(user_occupation_et.getWindowToken(), 0);
        }
    }

    @Override
    public void onSelected(String[] locations) {
        // Shorter or null arrays are ignored and leave the label and selection unchanged. Elements
        // past index 1 are not used.
        if (locations != null && locations.length >= 2) {
            // The label shows province and city joined with no separator, matching the preset
            // built in onClick.
            user_location_tv.setText(locations[0] + locations[1]);

            mSelectedProvince = locations[0];
            mSelectedCity = locations[1];
        }
    }
}
