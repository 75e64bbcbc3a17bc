/*
 * Mutable log entry. The three-argument constructor sets category to "log", and the no-argument
 * one leaves every field null.
 */
package app.log;

public final class LogRecord {

    public String level;

    public String tag;

    public String message;

    public String category;

    public LogRecord(String level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        category = "log";
    }

    public LogRecord() { }
}
