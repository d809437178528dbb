/*
 * Runnable that draws a QR code of the number content, written as decimal text, into the
 * activity's image view.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import net.sydetia.app.android.ui.UserQRCodeActivity;

public class QrCodeTask implements Runnable {

	final UserQRCodeActivity activity;
	final int content;

	public QrCodeTask(UserQRCodeActivity activity, int content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		try {
			// The view's width is used for both sides, which makes the bitmap square. On a
			// WriterException only the stack trace is printed and the image stays unchanged.
			Bitmap bitmap = QrCodeEncoder.createQrCodeBitmap(content + "", activity.user_qrcode_iv.getWidth(), activity.user_qrcode_iv.getWidth());
			activity.user_qrcode_iv.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

}
