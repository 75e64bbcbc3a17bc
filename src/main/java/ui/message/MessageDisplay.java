package ui.message;

public interface MessageDisplay {
    /**
     * Shows a text message tagged with an integer code.
     */
    void showMessage(int code, CharSequence charSequence);
}
