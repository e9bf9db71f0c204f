package app.network.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;

import e.d.e.j_2;

import i.a0;
import i.e0;
import i.f0;
import i.i0.f.f_2;
import i.u;
import i.x;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.d0;
import k.h0;
import k.i0;
import k.i_2;
import k.m;
import k.n0.a.h_2;
import k.z;

import org.json.JSONObject;

/**
 * There is one static instance. Because retrofit is static and only assigned while null, every
 * service shares the first client built.
 */
public class RetrofitHolder {
    public static final RetrofitHolder instance = new RetrofitHolder();
    public static Activity activity;
    public static i0 retrofit;

    public RetrofitHolder() {
        i.j0.a loggingInterceptor = new i.j0.a();
        loggingInterceptor.c = i.j0.a.a_2.NONE;
        x.b creatClient = new x.b();
        // All three are set to the same value of two minutes.
        creatClient.u = i.i0.c_2.d("timeout", 2L, TimeUnit.MINUTES);
        creatClient.t = i.i0.c_2.d("timeout", 2L, TimeUnit.MINUTES);
        creatClient.v = i.i0.c_2.d("timeout", 2L, TimeUnit.MINUTES);
        // Re-wraps successful bodies and shows the logout dialog when a login is required.
        u responseInterceptor = new u() {
            @Override
            public e0 a(u.a chain) throws IOException {
                a0 f = ((f_2) chain).f;
                try {
                    e0 response = ((f_2) chain).a(f);
                    try{
                        // Only status 200 is re-wrapped. A 200 body that is not a JSON object
                        // makes JSONObject throw, and the catch below returns the original
                        // response.
                        if(response.l == 200) {
                            // The text passed on is the re-serialised form from JSONObject, not
                            // the raw bytes that were received.
                            String responseString = new JSONObject(response.p.C()).toString();
                            RetrofitHolder.this.walkLogChunks(responseString);
                            f0 body = f0.o(response.p.h(), responseString);
                            e0.a responseBuilder = new e0.a(response);
                            responseBuilder.g = body;
                            return responseBuilder.a();
                        }
                        else {
                            // A body that is not JSON, or that has no message string, throws and
                            // is returned unchanged by the catch. Only the exact text
                            // login_required brings up the dialog.
                            if (new JSONObject(response.p.C()).getString("message").equals("login_required"))
                                RetrofitHolder.activity.runOnUiThread(new LogoutDialogRunnable());
                            return response;
                        }
                    }catch (Exception e){e.printStackTrace();return response;}
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };

        creatClient.d.add(responseInterceptor);
        creatClient.d.add(loggingInterceptor);

        x client = new x(creatClient);

        // A second RetrofitHolder still builds a client, but that client is dropped and the first
        // retrofit is kept.
        if (retrofit == null) {
            i0.a builder = new i0.a();
            builder.c("https://www.instagram.com/");
            j_2 gson = new j_2();
            builder.b(new k.o0.a.a(gson));
            builder.a(new h_2(null, false));
            builder.f(client);
            // Assembles the Retrofit instance from the builder's parts.
            if (builder.c == null) {
                throw new IllegalStateException("Base URL required.");
            }
            i.e_2.a callFactory = builder.b;
            i.e_2.a factory = callFactory == null ? new x(new x.b()) : callFactory;
            Executor executor = builder.a.a();
            ArrayList callAdapterFactories = new ArrayList<>(builder.e);
            d0 platform = builder.a;
            m defaultFactory = new m(executor);
            callAdapterFactories.addAll(platform.a ? Arrays.asList(new k.e_2.a[]{i_2.a, defaultFactory}) : Collections.singletonList(defaultFactory));
            // The capacity is the added factories plus one, plus one more when the platform flag
            // is set. With the single factory added above, that is 2, or 3 with the flag.
            ArrayList converterFactories = new ArrayList<>(builder.d.size() + 1 + (builder.a.a ? 1 : 0));
            converterFactories.add(new k.c_2());
            converterFactories.addAll(builder.d);
            converterFactories.addAll(builder.a.a ? Collections.singletonList(z.a) : Collections.emptyList());
            retrofit = new i0(factory, builder.c, Collections.unmodifiableList(converterFactories),
                    Collections.unmodifiableList(callAdapterFactories), executor, false);
        }
    }

    public InstagramApi createService() {
        i0 retrofitClient = retrofit;
        Class<InstagramApi> service = InstagramApi.class;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // This walks the interface and all of its superinterfaces, rejecting any that has type
        // parameters. InstagramApi extends nothing, so the loop runs once.
        ArrayDeque<Class<?>> ac = new ArrayDeque(1);
        ac.add(service);
        while (!ac.isEmpty()) {
            Class<?> gg = (Class<?>) ac.removeFirst();
            if (gg.getTypeParameters().length != 0) {
                StringBuilder b = new StringBuilder("Type parameters are unsupported on ").append(gg.getName());

                if (gg != service)
                    b.append(" which is an interface of ").append(service.getName());

                throw new IllegalArgumentException(b.toString());
            }

            Collections.addAll(ac, gg.getInterfaces());
        }

        if (retrofitClient.f) {
            d0 platform = d0.b;
            for (Method method : service.getDeclaredMethods()) {
                if (((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())))
                    retrofitClient.a(method);
            }

        }

        // A new proxy is built on every call, and each one is backed by the shared retrofit.
        return (InstagramApi) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new h0(retrofitClient, service));
    }

    // Steps through the body in log-sized chunks; nothing is written out.
    private void walkLogChunks(final String str) {
        // The loop runs length / 4050 + 1 times. For example, 9000 characters gives 3 passes, and
        // an empty string gives 1.
        final int MAX_LOG_LENGTH = 4050;
        for (int i = 0; i <= str.length() / MAX_LOG_LENGTH; i++) {
            str.length();
        }
    }
    /**
     * At most one logout dialog is shown at a time, because the slot in AppUtils.activeDialog is
     * shared.
     */
    private static class LogoutDialogRunnable implements Runnable {
        @Override
        public void run() {
            // The activity is read when this runs, not when it was posted, so a newer stored
            // activity gets the dialog.
            Activity activity = RetrofitHolder.activity;
            if (AppUtils.activeDialog == null || !AppUtils.activeDialog.isShowing()) {
                // Nothing is shown on a finishing activity, and the next login_required response
                // tries again.
                if (!activity.isFinishing()) {
                    AppUtils.activeDialog = new Dialog(activity, R.style.SheetDialog);
                    AppUtils.activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    AppUtils.activeDialog.setContentView(R.layout.dialog_logout);
                    // Cancelling and outside taps are both turned off, so the dialog only goes
                    // away through the login action.
                    AppUtils.activeDialog.setCancelable(false);
                    AppUtils.activeDialog.setCanceledOnTouchOutside(false);
                    TextView tvLogin = (TextView) AppUtils.activeDialog.findViewById(R.id.tvDLogin);
                    AppUtils.activeDialog.show();
                    // The listener is attached after show, and the click passes the activity
                    // captured above to resetSession.
                    tvLogin.setOnClickListener(view -> AppUtils.resetSession(activity, view));
                }
            }
        }
    }
}
