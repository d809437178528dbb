/*
 * Shows a course-creation screen. Its title bar uses text labels for cancel, the course-create
 * title and finish, and its content is inflated from the course-create layout. Swipe-back tracking
 * is limited to the top edge. Every click passes through an empty switch and then always reaches
 * the superclass handler.
 */
package net.sydetia.app.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import me.xiaopan.android.switchbutton.SwitchButton;

import net.sydetia.app.R;

import unnamed.CourseEditCallback;
import unnamed.ErrorHandlerFactory;
import unnamed.UserProfileRequest;
import unnamed.UserSession;

public class CourseCreateActivity extends SwipeBackActivity {

    private EditText user_province_et;
    private EditText user_city_et;
    private EditText user_occupation_et;
    private EditText user_signature_et;
    private SwitchButton user_gender_btn;

    public View progressbar_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        // Uses the String overload, so each side of the title bar carries a text label rather than
        // an image.
        setTitleBarStyle(
            resources.getString(R.string.cancel),
            resources.getString(R.string.course_create),
            resources.getString(R.string.finish));


        addContentView(R.layout.fragment_course_create);
        initViews();

        // Runs after the content is in place and sets the top edge as the swipe-back tracking
        // edge.
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
    }

    private void initViews() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;

        }

        // Sits after the switch rather than in its default branch, so the superclass sees every
        // click, even ones a future case might handle.
        super.onClick(v);
    }

    private void editUserInfo() {
        UserProfileRequest request = null;
        String province = user_province_et.getText().toString();
        String city = user_city_et.getText().toString();
        String occupation = user_occupation_et.getText().toString();
        String briefIntroduction = user_signature_et.getText().toString();
        // A checked switch maps to GENDER_MALE and an unchecked one to GENDER_FEMALE; the callback
        // receives the same value.
        int gender = UserSession.GENDER_MALE;

        if (user_gender_btn.isChecked()) {
            gender = UserSession.GENDER_MALE;
        } else {
            gender = UserSession.GENDER_FEMALE;
        }

        request = new UserProfileRequest(this);
        request.setBriefIntroduction(briefIntroduction);
        request.setCity(city);
        request.setProvince(province);
        request.setOccupation(occupation);
        request.setGender(gender);

        request.send(new CourseEditCallback(this, briefIntroduction, gender, province, city), ErrorHandlerFactory.createErrorHandler(progressbar_ll, true));

        hideSoftInput();
        progressbar_ll.setVisibility(View.VISIBLE);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            imm.hideSoftInputFromWindow(user_province_et.getWindowToken(), 0);
        }
    }

}
