/*
 * Groups a log's buffered writer, directory, file name and opened flag.
 */
package app.log;

import java.io.BufferedWriter;

public final class LogFileWriter {
    public BufferedWriter writer;

    public String directory;

    public String fileName;

    public boolean opened;
}
