/*
 * Keeps one long and one short Toast for the app and reuses them, replacing the text and
 * re-showing, so a new message replaces the one on screen. Each toast is created on the first show
 * call given a non-null Context, using the application context. The updateShort methods never
 * create a toast, so they do nothing until a showShort call has run.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import net.sydetia.app.android.SydetiaApplication;

public class ToastUtil {

    /**
     * Static fields hold toasts made from the application context, so no activity is kept alive by
     * them.
     */
    private static Toast longToast = null;
    private static Toast shortToast = null;

    /**
     * 显示较长Toast
     * @param msg
     */
    public static void showLong(Context ctx, String msg) {
        if(longToast==null && ctx!=null ){
            longToast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }else if(longToast==null){
            return;
        }else{
            longToast.setText(msg);
        }
        longToast.show();
    }

    /**
     * 更新较短Toast
     * @param msg
     */
    public static void updateShort(String msg) {
        // Null becomes an empty string before it reaches setText.
        if(msg==null){
            msg="";
        }

        if(shortToast!=null){
            shortToast.setText(msg);
            shortToast.show();
        }
    }

    public static void updateShort(int resId) {
        if(shortToast!=null){
            shortToast.setText(SydetiaApplication.getInstance().getResources().getString(resId));
            shortToast.show();
        }
    }

    /**
     * 显示较短Toast
     * @param msg
     */
    public static void showShort(Context ctx, String msg) {
        if(msg==null){
            msg="";
        }
        if(shortToast==null && ctx!=null){
            shortToast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }else if(shortToast==null){
            return;
        }else{
            shortToast.setText(msg);
        }
        shortToast.show();
    }

    public static void showShort(Context ctx, int resId) {
        if(shortToast==null && ctx!=null){
            shortToast = Toast.makeText(ctx.getApplicationContext(), ctx.getResources().getString(resId), Toast.LENGTH_SHORT);
        }else if(shortToast==null){
            return;
        }else{
            shortToast.setText(ctx.getResources().getString(resId));
        }
        shortToast.show();
    }
}
