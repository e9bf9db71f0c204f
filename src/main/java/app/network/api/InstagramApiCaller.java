package app.network.api;

import android.app.Activity;

import com.alvitra.instagramVideoSaver.model.SearchUserModel;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.alvitra.instagramVideoSaver.model.following.FollowingUserModel;
import com.alvitra.instagramVideoSaver.model.story.StoryModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineModel;

import e.d.e.r;

import g.a.f_2;
import g.a.n.a;

/**
 * A single instance shared across the whole process. Each method passes results straight to the
 * given listener with only a cast applied, and keeps nothing once the call ends.
 */
public class InstagramApiCaller {
    public static InstagramApiCaller instance;
    public static Activity activity;
    /**
     * Each call replaces the shared activity even when the instance already exists. Every later
     * request then takes its cookie from the newest caller's activity and shows the logout dialog
     * there.
     */
    public static InstagramApiCaller getInstance(Activity context) {
        if (instance == null)
            instance = new InstagramApiCaller();
        activity = context;
        return instance;
    }

    public void loadUserInfo(a listener, String url) {
        // This must be set before the request starts, because the response interceptor in
        // RetrofitHolder reads it to show the logout dialog.
        RetrofitHolder.activity = activity;
        RetrofitHolder.instance.createService().userInfo(url, ApiConstants.getCookie(activity), ApiConstants.userAgent).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                listener.g((r) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
    /**
     * This uses the same endpoint as loadUserInfo, but sends null as the user agent.
     */
    public void loadPublicInfo(a listener, String url) {
        RetrofitHolder.activity = activity;
        RetrofitHolder.instance.createService().userInfo(url, ApiConstants.getCookie(activity), null).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                listener.g((r) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
    /**
     * ApiConstants builds the URL from userId, and the cookie comes from the activity stored by
     * getInstance.
     */
    public void loadFollowing(a listener, String userId) {
        RetrofitHolder.activity = activity;
        RetrofitHolder.instance.createService().following(ApiConstants.getFollowingUrl(activity, userId), ApiConstants.getCookie(activity), ApiConstants.userAgent).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                // This cast relies on the type that InstagramApi.following declares, so changing
                // one means changing the other.
                listener.g((FollowingUserModel) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
    /**
     * ApiConstants builds the URL from both userId and lastImageID, so the second page is chosen
     * by the last image seen.
     */
    public void loadFullDetail(a listener, String userId, String lastImageID) {
        RetrofitHolder.activity = activity;
        RetrofitHolder.instance.createService().fullDetail(ApiConstants.getFullDetailUrl(userId, lastImageID), ApiConstants.getCookie(activity), ApiConstants.userAgent).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                listener.g((FullDetailModel) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
    public void searchUser(a listener, String keyword) {
        RetrofitHolder.activity = activity;
        // The keyword is appended exactly as given, so an empty keyword requests searchUrl alone.
        RetrofitHolder.instance.createService().searchUser(ApiConstants.searchUrl + keyword, ApiConstants.getCookie(activity), ApiConstants.userAgent).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                listener.g((SearchUserModel) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
    public void loadStory(a listener) {
        RetrofitHolder.activity = activity;
        RetrofitHolder.instance.createService().story(ApiConstants.storyUrl, ApiConstants.getCookie(activity), ApiConstants.userAgent).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                listener.g((StoryModel) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
    public void loadTimeline(a listener, String lastCursorID) {
        RetrofitHolder.activity = activity;
        // The cursor is appended by string concatenation, so a null cursor becomes the text "null"
        // in the URL.
        RetrofitHolder.instance.createService().timeline(ApiConstants.timelineUrl + lastCursorID, ApiConstants.getCookie(activity), ApiConstants.userAgent).d(g.a.o.a.a_5).a(g.a.i.a.a.a()).b(new f_2(){
            @Override
            public void b(g.a.j.b disposable) {
            }
            @Override
            public void g(Object response) {
                listener.g((TimelineModel) response);
            }

            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void c(Throwable error) {
                listener.c(error);
            }
        });
    }
}
