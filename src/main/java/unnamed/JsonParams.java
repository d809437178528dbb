/*
 * Builds a URL by appending name=value pairs in call order to one StringBuilder, so toString can
 * be called at any point and shows every pair added so far.
 */
package unnamed;

/**
 * A url with query parameters, added in order; values are written as given.
 */
public class JsonParams {

    private final StringBuilder url;
    private boolean hasParams;

    public JsonParams(String url) {
        this.url = new StringBuilder(url);
    }

    public void addParam(String name, String value) {
        // The first pair is joined with '?', each later one with '&': base "/a", then ("x","1")
        // and ("y",2), gives "/a?x=1&y=2".
        url.append(hasParams ? '&' : '?').append(name).append('=').append(value);
        hasParams = true;
    }

    public void addParam(String name, int value) {
        addParam(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
