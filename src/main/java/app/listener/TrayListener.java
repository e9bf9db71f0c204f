/*
 * Callback that reports a clicked tray entry with its position and model.
 */
package app.listener;

import com.alvitra.instagramVideoSaver.model.story.TrayModel;

public interface TrayListener {

    void onTrayItemClicked(int position, TrayModel trayModel);

}
