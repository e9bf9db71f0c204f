/*
 * Wraps each InstagramApi endpoint in a method that builds the URL and headers, subscribes on the
 * IO scheduler and passes onNext, onComplete and onError on to a caller's DisposableObserver on
 * the Android main thread. Call getInstance first. It stores the Activity that each method copies
 * into RetrofitHolder.activity for the logout dialog and passes to ApiConstants.getCookie. That
 * Activity is static shared state, so the most recent getInstance caller's Activity serves every
 * request made after it.
 */
package app.network.api;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A single instance shared across the whole process. Each method passes results straight to the
 * given listener and keeps nothing once the call ends.
 */
public class InstagramApiCaller {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static InstagramApiCaller instance;
    public static Activity activity;
    public static InstagramApiCaller getInstance(Activity context) {
        if (instance == null)
            instance = new InstagramApiCaller();
        // Overwritten even when the instance already exists, so a request made from any screen
        // uses the Activity of the last getInstance call.
        activity = context;
        return instance;
    }

    public void loadPostInfo(DisposableObserver listener, String url) {
        // Set before the request starts because the response interceptor reads this field on the
        // IO thread to show the logout dialog.
        RetrofitHolder.activity = activity;
        // The Disposable given to onSubscribe is not kept, so the request runs to its end whatever
        // the listener's own disposed state is.
        RetrofitHolder.instance.createService().postInfo(url, ApiConstants.getCookie(activity), ApiConstants.userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                // Here the response is the untyped JsonObject, passed on raw; the listener has to
                // cast it.
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
    /**
     * This uses the same endpoint as loadPostInfo, but sends null as the user agent.
     */
    public void loadPublicInfo(DisposableObserver listener, String url) {
        RetrofitHolder.activity = activity;
        // Retrofit leaves out a header whose argument is null, so this request carries no app user
        // agent, and OkHttp fills in its own default.
        RetrofitHolder.instance.createService().postInfo(url, ApiConstants.getCookie(activity), null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
    /**
     * ApiConstants builds the URL from the logged-in account and the paging cursor maxId, and the
     * cookie comes from the activity stored by getInstance.
     */
    public void loadFollowing(DisposableObserver listener, String maxId) {
        RetrofitHolder.activity = activity;
        // The result reaches the listener as a FollowingUserModel, through the raw Observer type.
        RetrofitHolder.instance.createService().following(ApiConstants.getFollowingUrl(activity, maxId), ApiConstants.getCookie(activity), ApiConstants.userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
    /**
     * ApiConstants builds the URL from userId and the paging cursor maxId ("" for the first page).
     */
    public void loadFullDetail(DisposableObserver listener, String userId, String maxId) {
        RetrofitHolder.activity = activity;
        // For the first page the call is getFullDetailUrl(userId, ""), and later pages pass the
        // cursor from the previous response.
        RetrofitHolder.instance.createService().fullDetail(ApiConstants.getFullDetailUrl(userId, maxId), ApiConstants.getCookie(activity), ApiConstants.userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
    public void searchUser(DisposableObserver listener, String keyword) {
        RetrofitHolder.activity = activity;
        // The keyword is joined to searchUrl with no encoding here; for example "cat" gives
        // searchUrl + "cat".
        RetrofitHolder.instance.createService().searchUser(ApiConstants.searchUrl + keyword, ApiConstants.getCookie(activity), ApiConstants.userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
    public void loadStory(DisposableObserver listener) {
        RetrofitHolder.activity = activity;
        // The URL is the same fixed storyUrl on every call, so only the cookie changes what comes
        // back.
        RetrofitHolder.instance.createService().story(ApiConstants.storyUrl, ApiConstants.getCookie(activity), ApiConstants.userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
    public void loadTimeline(DisposableObserver listener, String maxId) {
        RetrofitHolder.activity = activity;
        // An empty maxId leaves timelineUrl unchanged, while a null maxId appends the text "null"
        // through string concatenation.
        RetrofitHolder.instance.createService().timeline(ApiConstants.timelineUrl + maxId, ApiConstants.getCookie(activity), ApiConstants.userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer(){
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Object response) {
                listener.onNext(response);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
}
