/*
 * Declares the Retrofit service behind the app's GET requests. Every method takes a full request
 * URL through @Url, which replaces the base URL, plus a Cookie header and a User-Agent header.
 * Each returns an RxJava Observable of the body that Gson converts. RetrofitHolder builds the
 * implementation, and InstagramApiCaller fills in the URLs and headers.
 */
package app.network.api;

import com.alvitra.instagramVideoSaver.model.SearchUserModel;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.alvitra.instagramVideoSaver.model.following.FollowingUserModel;
import com.alvitra.instagramVideoSaver.model.story.StoryModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineModel;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface InstagramApi {
    /**
     * postInfo alone yields the untyped JsonObject instead of a model class, so callers read its
     * fields by hand.
     */
    @GET
    Observable<JsonObject> postInfo(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<FollowingUserModel> following(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<TimelineModel> timeline(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<StoryModel> story(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    /**
     * The caller puts the user id and the paging cursor into the URL, so this method has no paging
     * parameters of its own.
     */
    @GET
    Observable<FullDetailModel> fullDetail(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
    /**
     * The caller appends the search keyword to the URL as given.
     */
    @GET
    Observable<SearchUserModel> searchUser(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
