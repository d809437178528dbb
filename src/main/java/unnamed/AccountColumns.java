package unnamed;

import android.provider.BaseColumns;

/**
 * String constants naming the account table's columns. Implementing BaseColumns also makes _ID and
 * _COUNT available through this class.
 */
final class AccountColumns implements BaseColumns {

	/**
	 * Private, so the class only serves as a holder of constants and is never instantiated.
	 */
	private AccountColumns() {
	}

	/** Name of this account. */
	public static final String SERVER_NAME = "server_name";

	/** User name of this account. */
	public static final String USER_NAME = "user_name";

	/** Password of this account. */
	public static final String PASSWORD = "password";

	/** Resource of this account. */
	public static final String RESOURCE = "resource";

	/** 优先级  */
	public static final String PRIORITY = "priority";

	/** Status mode of this account. */
	public static final String STATUS_MODE = "status_mode";

	/** Status text of this account. */
	public static final String STATUS_TEXT = "status_text";

	/** Custom server info */
	public static final String CUSTOM = "custom";

	/** Host of this account. */
	public static final String HOST = "host";

	/** Port of this account. */
	public static final String PORT = "port";

	/** Whether SASL authentication is enabled. */
	public static final String SASL_ENABLED = "sasl_enabled";

	/** Whether TLS is required. */
	public static final String REQUIRED_TLS = "required_tls";

	/** Compression setting. */
	public static final String COMPRESSION = "compression";

	/** Color index. */
	public static final String COLOR_INDEX = "color_index";

	/**
	 * Column name for the account's protocol.
	 */
	public static final String PROTOCOL = "protocol";

	/**
	 * Column name for whether the account is enabled.
	 */
	public static final String ENABLED = "enabled";

	/** Whether to store password. */
	public static final String STORE_PASSWORD = "store_password";

	/** Public key. */
	public static final String PUBLIC_KEY = "public_key";

	/** Private key. */
	public static final String PRIVATE_KEY = "private_key";

	/** Archive mode. */
	public static final String ARCHIVE_MODE = "archive_mode";
	
	/** Time of the last synchronization. */
	public static final String LAST_SYNC = "last_sync";
	
	/**
	 * Column name for whether the account is syncable.
	 */
	public static final String SYNCABLE = "syncable";

}
