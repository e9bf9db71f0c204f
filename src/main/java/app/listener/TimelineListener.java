/*
 * Callbacks for actions on one timeline item, such as a user click, repost, download, share or
 * open; each passes the item's index and its TimelineItemModel.
 */
package app.listener;

import com.alvitra.instagramVideoSaver.model.timeline.TimelineItemModel;

public interface TimelineListener {

    void onTimelineUserClicked(int index, TimelineItemModel timelineItemModel);

    void onTimelineRepost(int index, TimelineItemModel timelineItemModel);

    void onTimelineDownload(int index, TimelineItemModel timelineItemModel);

    void onTimelineShare(int index, TimelineItemModel timelineItemModel);

    void onTimelineOpened(int index, TimelineItemModel timelineItemModel);

}
