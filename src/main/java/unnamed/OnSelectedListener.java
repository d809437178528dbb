/*
 * Callback that receives the chosen values. The wheel dialogs pass the province first and then the
 * city.
 */
package unnamed;

public interface OnSelectedListener {
	public void onSelected(String[] selections);
}
