/*
 * Callback contract that passes a selected position index to its implementer.
 */
package app.listener;

public interface PositionListener {
    void onPositionSelected(int position);
}
