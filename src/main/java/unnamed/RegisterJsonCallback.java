/*
 * JSON response listener tied to the registration screen. onResponse only calls toString on the
 * reply and changes no state.
 */
package unnamed;

import net.sydetia.app.android.ui.RegisterActivity;

import org.json.JSONObject;

public class RegisterJsonCallback implements ResponseListener<JSONObject> {

	final RegisterActivity activity;

	public RegisterJsonCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		response.toString();
	}

}
