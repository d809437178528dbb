/*
 * Builds three server base URLs once, when the class loads. Each joins the host and port system
 * properties, or their defaults when unset, with a fixed path prefix. UrlUtil appends request
 * paths to these.
 */
package unnamed;

public class ApiConstants {
    public static final String HOST = System.getProperty("sydetia.host", "server.example");
    public static final String PORT = System.getProperty("sydetia.port", "80");
    public static final String API_PATH = "/sydetia/api/v1";
    public static final String IMAGES_PATH = "/sydetia/images";
    public static final String FILES_PATH = "/sydetia/files";
    public static final String JSON_SUFFIX = ".json";
    public static final int PAGE_SIZE = 10;
    public static final int START_PAGE = 1;

    public static final String BASE_URL;
    static {
        StringBuilder urlBuilder = new StringBuilder("http://");
        urlBuilder.append(HOST).append(":").append(PORT).append(API_PATH);
        BASE_URL = urlBuilder.toString();
    }

    public static final String IMAGE_BASE_URL;
    static {
        StringBuilder iUrlBuilder = new StringBuilder("http://");
        iUrlBuilder.append(HOST).append(":").append(PORT).append(IMAGES_PATH);
        IMAGE_BASE_URL = iUrlBuilder.toString();
    }

    public static final String FILE_BASE_URL;
    static {
        StringBuilder fUrlBuilder = new StringBuilder("http://");
        fUrlBuilder.append(HOST).append(":").append(PORT).append(FILES_PATH);
        FILE_BASE_URL = fUrlBuilder.toString();
    }
}
