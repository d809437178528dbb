/*
 * Loaders here fetch over the network from a request, not inside loadInBackground. A subclass's
 * loadInBackground calls sendGet while data is null and returns data as it stands. The reply
 * reaches onReply on the main thread, which stores it and calls forceLoad, so a second pass of
 * loadInBackground finds data set and returns it. Once data is held, onStartLoading delivers it
 * without sending a new request.
 */
package unnamed;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.AsyncTaskLoader;

import net.sydetia.app.android.ui.fragment.BaseFragment;
import net.sydetia.app.service.model.response.BaseResponse;

/**
 * Base of the app's loaders. The tag is the fragment that created the loader; its requests are
 * sent with that tag, so they are cancelled with the fragment.
 */
public abstract class AsyncLoaderBase extends AsyncTaskLoader {

    /**
     * Null until onReply stores a reply. The subclasses shown send a request only while it is
     * null.
     */
    protected Object data;
    protected final Object tag;

    public AsyncLoaderBase(Context context, Object tag) {
        super(context);
        this.tag = tag;
    }

    protected void deliverData(Object result) {
        deliverResult(result);
    }

    /**
     * Delivers what the loader holds, or loads it.
     */
    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverData(data);
        } else {
            forceLoad();
        }
    }

    protected Bundle getArguments() {
        // Null when the tag is not a Fragment, so subclasses that read arguments need a fragment
        // tag.
        return tag instanceof Fragment ? ((Fragment) tag).getArguments() : null;
    }

    /**
     * The API url of the path with the signed-in user's token.
     */
    protected JsonParams tokenParams(String path) {
        JsonParams params = new JsonParams(UrlUtil.buildApiUrl(path));
        params.addParam("token", UserSession.getToken());
        return params;
    }

    /**
     * Sends a GET through ApiRequest; the reply reaches onReply on the main thread.
     */
    protected void sendGet(final JsonParams params, final Class clazz) {
        // The anonymous request overrides only the listener form of send, which the call below
        // uses.
        new ApiRequest<Object>(tag) {
            @Override
            public String getUrl() {
                return params.toString();
            }

            @Override
            public String getBody() {
                return "";
            }

            @Override
            public void send(ResponseListener<Object> listener, ErrorListener errorListener) {
                setRequest(new GsonRequest<Object>(Request.Method.GET, getUrl(), clazz, getHeaders(), getBody(),
                        listener, errorListener));
                submit();
            }
        }.send(new ResponseListener<Object>() {
            @Override
            public void onResponse(Object response) {
                onReply(response);
            }
        }, new ToastErrorCallback((BaseFragment) tag));
    }

    /**
     * A reply becomes the data, which a new load delivers; a failed status shows its message.
     */
    protected void onReply(Object response) {
        // Replies that are not a BaseResponse, such as CommentListResponse, are stored whatever
        // their status. A failed BaseResponse leaves data unchanged, so the next start sends the
        // request again.
        if (response instanceof BaseResponse && ((BaseResponse) response).status != 0) {
            ((BaseFragment) tag).showShortToast(((BaseResponse) response).message);
        } else {
            data = response;
            // Reruns loadInBackground, which now returns the stored reply for delivery.
            forceLoad();
        }
    }
}
