package app.network.api;

import com.alvitra.instagramVideoSaver.model.SearchUserModel;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.alvitra.instagramVideoSaver.model.following.FollowingUserModel;
import com.alvitra.instagramVideoSaver.model.story.StoryModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineModel;

import e.d.e.r;

import k.p0.g_2;
import k.p0.t;

/**
 * Every endpoint takes the full request URL, so ids, paging cursors and search terms must already
 * be in it. The cookie and user agent are passed separately on each call.
 */
public interface InstagramApi {
    /**
     * userInfo alone yields the untyped r instead of a model class, so callers read its fields by
     * hand.
     */
    @k.p0.d_2
    g.a.d_2<r> userInfo(@t String url, @g_2("Cookie") String cookie, @g_2("User-Agent") String userAgent);

    @k.p0.d_2
    g.a.d_2<FollowingUserModel> following(@t String url, @g_2("Cookie") String cookie, @g_2("User-Agent") String userAgent);

    @k.p0.d_2
    g.a.d_2<TimelineModel> timeline(@t String url, @g_2("Cookie") String cookie, @g_2("User-Agent") String userAgent);

    @k.p0.d_2
    g.a.d_2<StoryModel> story(@t String url, @g_2("Cookie") String cookie, @g_2("User-Agent") String userAgent);

    @k.p0.d_2
    g.a.d_2<FullDetailModel> fullDetail(@t String url, @g_2("Cookie") String cookie, @g_2("User-Agent") String userAgent);
    @k.p0.d_2
    g.a.d_2<SearchUserModel> searchUser(@t String url, @g_2("Cookie") String cookie, @g_2("User-Agent") String userAgent);
}
