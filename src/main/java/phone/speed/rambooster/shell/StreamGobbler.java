/*
 * Drains an input stream on its own thread until the end of the stream or a read error. Each line
 * goes to the debug log, an optional caller-supplied list and an optional listener; the reader is
 * closed afterwards.
 */
package phone.speed.rambooster.shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Thread that reads a stream line by line, logs each line and optionally collects it.
 */

public class StreamGobbler extends Thread {
    private String label = null;
    private BufferedReader reader = null;
    /**
     * May be null, in which case lines are only logged.
     */
    private List<String> output = null;

    public StreamGobbler(String label, InputStream stream, List<String> output) {
        this.label = label;
        this.reader = new BufferedReader(new InputStreamReader(stream));
        this.output = output;
    }

    @Override
    public void run() {
        while (true) {
            try {
                String line = reader.readLine();
                if (line == null)
                    break;
                Debug.logOutput(String.format("[%s] %s", label, line));
                if (output != null)
                    output.add(line);
                if (listener != null)
                    listener.onLine(line);
            } catch (IOException e) {
                // A read error ends the loop the same way the end of the stream does, and no error
                // reaches the caller.
                break;
            }
        }
        // Closing the BufferedReader also closes the wrapped stream once reading stops.
        try {
            reader.close();
        } catch (IOException e) {
            // ignore failures on close
        }
    }

    public interface OutputListener {
        void onLine(String line);
    }

    private OutputListener listener = null;
}
