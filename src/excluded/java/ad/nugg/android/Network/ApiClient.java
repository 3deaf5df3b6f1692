/*
 * Performs a blocking HTTP GET with OkHttp and hands the result to an optional listener. execute
 * builds the request with fixed headers plus a Device header from getDeviceModel, then passes the
 * response to the listener's onResponse or the exception to its onError.
 */
package ad.nugg.android.Network;

import android.os.Build;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.text.Normalizer;

public class ApiClient {

    private ApiClientListener mListener;

    public ApiClient(ApiClientListener listener) {
        this.mListener = listener;
    }

    public void execute(String uri) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(uri)
                .header("User-Agent", Integer.toString(Build.VERSION.SDK_INT))
                .header("Cache-Control", "no-cache")
                .header("nuggad-android-sdk-version", "3.0.0")
                .header("Device", getDeviceModel())
                .build();

        try {
            // This is synchronous and blocks the calling thread. When a listener is set, it
            // receives the open response and must close the body itself.
            Response response = client.newCall(request).execute();
            if (mListener != null) {
                mListener.onResponse(response);
            } else {
                // With no listener, nothing reads the body, so it is closed here to release the
                // connection.
                response.body().close();
            }
        } catch (IOException e) {

            if (mListener != null) {
                mListener.onError(e);
            }
            e.printStackTrace();
        }
    }


    public String getDeviceModel() {
        final String deviceModel = Build.MODEL;
        // NFD splits accented letters into a base letter and a combining mark, and the regex then
        // drops every character above 0x7F. For example, "é" becomes "e", while a character with
        // no ASCII base disappears.
        return Normalizer.normalize(deviceModel, Normalizer.Form.NFD)
                .replaceAll("[^\\x00-\\x7F]", "");
    }

    public interface ApiClientListener {

        void onResponse(final Response response);

        void onError(final Exception e);
    }
}
