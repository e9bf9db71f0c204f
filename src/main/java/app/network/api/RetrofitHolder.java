/*
 * Builds the one shared Retrofit instance that every InstagramApi call goes through. It uses an
 * OkHttp client with two-minute timeouts, a Gson converter and an RxJava2 call adapter. Its
 * response interceptor rewrites 200 bodies by passing them through JSONObject. When a non-200 body
 * has message "login_required", it posts a non-cancelable logout dialog onto the UI thread of
 * RetrofitHolder.activity. Callers must set activity before a request, as InstagramApiCaller does.
 */
package app.network.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;

public class RetrofitHolder {
    /**
     * Created eagerly when the class loads, so the constructor runs once at that point.
     */
    public static final RetrofitHolder instance = new RetrofitHolder();
    public static Activity activity;
    /**
     * Only the first constructor run builds it, because of the null check below; a client built by
     * a later constructor run is dropped.
     */
    public static Retrofit retrofit;

    public RetrofitHolder() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor print nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(2L, TimeUnit.MINUTES);
        clientBuilder.connectTimeout(2L, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(2L, TimeUnit.MINUTES);
        // Re-wraps successful bodies and shows the logout dialog when a login is required.
        Interceptor responseInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                try {
                    Response response = chain.proceed(request);
                    try{
                        if(response.code() == 200) {
                            // peekBody reads the whole body without using up the original. A body
                            // that is not a JSON object, such as an array, throws here; the catch
                            // below then returns the original response.
                            String responseString = new JSONObject(response.peekBody(Long.MAX_VALUE).string()).toString();
                            // The original content type is kept so the Gson converter reads the
                            // new body the same way.
                            ResponseBody body = ResponseBody.create(response.body().contentType(), responseString);
                            return response.newBuilder().body(body).build();
                        }
                        else {
                            // If there is no "message" key, getString throws, and the catch
                            // returns the response unchanged with no dialog.
                            if (new JSONObject(response.peekBody(Long.MAX_VALUE).string()).getString("message").equals("login_required"))
                                RetrofitHolder.activity.runOnUiThread(new LogoutDialogRunnable());
                            return response;
                        }
                    }catch (Exception e){e.printStackTrace();return response;}
                } catch (SocketTimeoutException e) {
                    // Timeouts are logged and rethrown so they reach the listener's onError. Other
                    // IOExceptions from proceed pass through without logging.
                    e.printStackTrace();
                    throw e;
                }
            }
        };

        clientBuilder.addInterceptor(responseInterceptor);
        clientBuilder.addInterceptor(loggingInterceptor);

        OkHttpClient client = clientBuilder.build();

        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a base URL, even though every endpoint overrides it with @Url.
            builder.baseUrl(ApiConstants.BASE_URL + "/");
            Gson gson = new Gson();
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(client);
            retrofit = builder.build();
        }
    }

    public InstagramApi createService() {
        return retrofit.create(InstagramApi.class);
    }

    private static class LogoutDialogRunnable implements Runnable {
        @Override
        public void run() {
            Activity activity = RetrofitHolder.activity;
            // Only one dialog is shown at a time, so a burst of login_required responses does not
            // stack dialogs.
            if (AppUtils.activeDialog == null || !AppUtils.activeDialog.isShowing()) {
                // This skips showing a dialog over an Activity that is closing, which could
                // otherwise fail.
                if (!activity.isFinishing()) {
                    AppUtils.activeDialog = new Dialog(activity, R.style.SheetDialog);
                    AppUtils.activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    AppUtils.activeDialog.setContentView(R.layout.dialog_logout);
                    // With both cancel paths turned off, the login text is the only way to close
                    // the dialog.
                    AppUtils.activeDialog.setCancelable(false);
                    AppUtils.activeDialog.setCanceledOnTouchOutside(false);
                    TextView tvLogin = (TextView) AppUtils.activeDialog.findViewById(R.id.tvDLogin);
                    AppUtils.activeDialog.show();
                    // The click hands the Activity captured above, not the current field value, to
                    // AppUtils.resetSession.
                    tvLogin.setOnClickListener(view -> AppUtils.resetSession(activity, view));
                }
            }
        }
    }
}
