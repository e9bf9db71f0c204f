package app.listener;

import com.alvitra.instagramVideoSaver.model.timeline.TimelineItemModel;

/**
 * One callback per timeline action; each receives the item's index and its model.
 */
public interface TimelineListener {

    void onTimelineLiked(int index, TimelineItemModel timelineItemModel);

    void onTimelineSaved(int index, TimelineItemModel timelineItemModel);

    void onTimelineShared(int index, TimelineItemModel timelineItemModel);

    void onTimelineDownloaded(int index, TimelineItemModel timelineItemModel);

    void onTimelineOpened(int index, TimelineItemModel timelineItemModel);

}
