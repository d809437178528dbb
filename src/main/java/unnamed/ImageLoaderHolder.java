/*
 * Runs each API request on one of four daemon threads, fetching with HttpURLConnection and
 * retrying failures by the request's retry policy. Results are posted to the main thread through
 * an ExecutorResponseDelivery. A request stays in pending from executeRequest until a removal
 * posted after its delivery, so cancelRequests can reach it until then. The image loader is
 * separate: a Volley queue with a bitmap cache sized from the heap, built on first use from the
 * context that init stored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends the app's API requests and holds the image loader. Replies and errors reach the
 * listeners on the main thread; requests cancelled by tag deliver nothing.
 */
public class ImageLoaderHolder {

    /**
     * Indexed by the request's method, which follows Volley's Request.Method numbering: GET 0,
     * POST 1, PUT 2, DELETE 3.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ResponseDelivery delivery = new ExecutorResponseDelivery(mainHandler);
    private static final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "api request");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Guarded by its own lock, because request threads add to it, the main thread removes from it
     * and cancelRequests scans it.
     */
    private static final List<NetworkRequest<?>> pending = new ArrayList<NetworkRequest<?>>();
    private static Context context;
    private static ImageLoader imageLoader;

    /**
     * Called once at application start; the image loader is made on first use.
     */
    public static void init(Context context) {
        // Kept as the application context, so this static field holds no activity.
        ImageLoaderHolder.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // An eighth of the heap limit: a 64 MB limit gives an 8 MB cache.
            int cacheBytes = (int) (Runtime.getRuntime().maxMemory() / 8);
            imageLoader = new ImageLoader(Volley.newRequestQueue(context), new BitmapCache(cacheBytes));
        }
        return imageLoader;
    }

    public static void executeRequest(final NetworkRequest<?> request, Object tag) {
        // The tag is set before the request enters pending, so cancelRequests can match it at
        // once.
        request.setTag(tag);
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
                // Queued after the delivery, so a cancel before delivery still finds the request.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pending) {
                            pending.remove(request);
                        }
                    }
                });
            }
        });
    }

    /**
     * Cancels every pending request sent with this tag: none of them delivers afterwards.
     */
    public static void cancelRequests(Object tag) {
        synchronized (pending) {
            for (int i = pending.size() - 1; i >= 0; i--) {
                // Tags are compared by identity, not equals. Walking from the end keeps the
                // indexes of unvisited entries valid as items are removed.
                if (pending.get(i).getTag() == tag) {
                    pending.remove(i).cancel();
                }
            }
        }
    }

    private static <T> void perform(NetworkRequest<T> request) {
        // Re-checked before every attempt, so a cancel between retries stops further fetches and
        // delivers nothing.
        while (!request.isCanceled()) {
            NetworkResponse networkResponse;
            try {
                networkResponse = fetch(request);
            } catch (IOException e) {
                try {
                    // The policy either allows another attempt, and the loop fetches again, or
                    // throws the ApiError that is then delivered.
                    request.getRetryPolicy().retry(new ApiError(e));
                    continue;
                } catch (ApiError error) {
                    delivery.postError(request, error);
                    return;
                }
            }
            // Any status outside 200-299, such as 404 or 500, fails without a retry, and the body
            // read for it is dropped.
            if (networkResponse.statusCode / 100 != 2) {
                delivery.postError(request, new ApiError("HTTP " + networkResponse.statusCode));
                return;
            }
            // A 2xx body is parsed by the request, which may still produce an error.
            Response<T> response = request.parseNetworkResponse(networkResponse);
            if (response.isSuccess()) {
                delivery.postResponse(request, response);
            } else {
                delivery.postError(request, response.error);
            }
            return;
        }
    }

    private static NetworkResponse fetch(NetworkRequest<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // One timeout from the policy serves for both connecting and reading.
            int timeout = request.getRetryPolicy().getTimeout();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(METHODS[request.getMethod()]);
            String body = request.getBody();
            boolean hasBody = body != null && body.length() > 0;
            if (hasBody) {
                // Set before the request's own headers, which may override it.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (hasBody) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // For status 400 and above the body is on the error stream, which may be null; a null
            // stream reads as an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            // Case-insensitive and keeps only each header's first value. The status line, stored
            // under a null key, is skipped.
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(status, bytes.toByteArray(), headers, false);
        } finally {
            // Runs on every path, including a failed read.
            connection.disconnect();
        }
    }
}
