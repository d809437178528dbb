/*
 * Checks the user detail screen for the signed-in user and for another user, the QR code screen
 * each one opens, and profile editing through the location wheel dialog. qrText decodes the shown
 * bitmap with ZXing, so the assertion is on the encoded id rather than on the image. The edit test
 * confirms the change three ways: on the screen, in UserSession, and in the user the server
 * returns on a fresh login.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.guozg.wheelview.views.WheelView;

import java.time.Duration;

import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.android.ui.UserEditActivity;
import net.sydetia.app.android.ui.UserQRCodeActivity;
import net.sydetia.app.service.model.entity.UserLoginMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RegionTable;
import unnamed.UserSession;

/** User detail, own and other, the QR code screen, and edit profile with the location dialog. */
public class UserProfileTest extends AppTestBase {

    @Test
    public void ownAndOtherUserDetailWithQrCode() throws Exception {
        login("zhangsan", "123456");
        UserDetailActivity own = start(UserDetailActivity.class);
        assertEquals("张三", text(own, R.id.user_nickname_tv));
        assertEquals("zhangsan@example.com", text(own, R.id.user_email_addr_tv));
        // On the signed-in user's own detail screen the top-right button opens the editor; on
        // another user's screen the same button toggles watching.
        click(own, R.id.top_right_btn);
        assertEquals(UserEditActivity.class.getName(), nextStarted(own).getComponent().getClassName());
        click(own, R.id.user_code_rl);
        Intent qr = nextStarted(own);
        // The own QR intent has no extras, yet the code encodes 1, the signed-in user's id, so the
        // QR screen falls back to the session user.
        assertNull(qr.getExtras());
        assertEquals("1", qrText(start(UserQRCodeActivity.class, qr)));

        login("bob123", "bob12345");
        // Another user is passed as a serialized UserLoginMessage with only id and nickname set,
        // which is all the assertions below need.
        UserLoginMessage nine = new UserLoginMessage();
        nine.id = 6;
        nine.nickname = "9号";
        UserDetailActivity other = start(UserDetailActivity.class, new Intent().putExtra(UserDetailActivity.STR_USER_MESSAGE_KEY, nine));
        assertEquals("9号", text(other, R.id.user_nickname_tv));
        click(other, R.id.top_right_btn);
        // Watching goes through the server, so the session flag is awaited after each click.
        await(() -> UserSession.isWatched(6));
        click(other, R.id.top_right_btn);
        await(() -> !UserSession.isWatched(6));
        click(other, R.id.user_code_rl);
        UserQRCodeActivity otherQr = start(UserQRCodeActivity.class, nextStarted(other));
        assertEquals("9号", text(otherQr, R.id.user_name_tv));
        assertEquals("6", qrText(otherQr));
    }

    @Test
    public void editProfileWithLocationDialog() {
        login("user09", "nine999");
        UserEditActivity edit = start(UserEditActivity.class);
        click(edit, R.id.user_location_tv);
        WheelView[] wheels = wheels(ShadowDialog.getLatestDialog());
        // performItemClick with position 25 selects that province, which refills the city wheel
        // from RegionTable.citiesOf(25). Choosing city 3 then gives the text 四川德阳, the province
        // and city names joined with nothing between them.
        wheels[0].performItemClick(null, 25, 25);
        assertEquals(RegionTable.citiesOf(25).length, wheels[1].getAdapter().getCount());
        assertEquals("成都", wheels[1].getAdapter().getItem(0));
        wheels[1].performItemClick(null, 3, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("四川德阳", text(edit, R.id.user_location_tv));

        // the dialog opens again at the choice made
        click(edit, R.id.user_location_tv);
        WheelView[] again = wheels(ShadowDialog.getLatestDialog());
        assertEquals(25, again[0].getCurrentItem());
        assertEquals(3, again[1].getCurrentItem());
        // Cancel closes the dialog without changing the chosen location, which is still checked
        // after saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        // One tap on the gender button leaves gender 1, as checked after saving.
        click(edit, R.id.user_gender_btn);
        ((EditText) edit.findViewById(R.id.user_signature_et)).setText("新的签名");
        click(edit, R.id.top_right_tv);
        await(edit::isFinishing);
        assertEquals(edit.getString(R.string.edit_success), lastToast());
        assertEquals("四川德阳", UserSession.getLocation());
        assertEquals(1, UserSession.getGender());

        // A fresh login returns the stored user, showing that the server kept the location, gender
        // and signature.
        UserLoginMessage saved = login("user09", "nine999").data.user;
        assertEquals("四川德阳", saved.location);
        assertEquals(1, saved.gender);
        assertEquals("新的签名", saved.brief_introduction);
    }

    /** The province and city wheels of a location dialog, once its opening selection has run. */
    private static WheelView[] wheels(Dialog dialog) {
        // idleFor advances the looper clock by a second and runs what falls due in that time, so
        // delayed work in the dialog also runs; idle alone would not run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each wheel is the first child of the first or second child of dialog_content_ll, so a
        // change to the dialog layout breaks these casts.
        ViewGroup content = dialog.findViewById(R.id.dialog_content_ll);
        return new WheelView[] {(WheelView) ((ViewGroup) content.getChildAt(0)).getChildAt(0),
                (WheelView) ((ViewGroup) content.getChildAt(1)).getChildAt(0)};
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String qrText(UserQRCodeActivity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) activity.user_qrcode_iv.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // decode throws when no QR code is found, which fails the test through the throws clause.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
