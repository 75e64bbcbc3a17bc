package ui.message;

/**
 * A binding that handles its views' clicks itself; OnClickCallback passes each click on.
 */
public interface OnClickHandler {
    void onClick(int sourceId);
}
