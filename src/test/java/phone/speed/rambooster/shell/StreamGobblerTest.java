/*
 * Runs a gobbler thread over an in-memory stream and checks that each line lands in the list in
 * order, including the empty line and the unterminated last line.
 */
package phone.speed.rambooster.shell;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StreamGobblerTest {

    @Test
    public void collectsEachLineOfTheStreamInOrder() throws Exception {
        List<String> output = new ArrayList<>();
        StreamGobbler gobbler = new StreamGobbler("sh", new ByteArrayInputStream("one\ntwo\n\nthree".getBytes()), output);
        gobbler.start();
        // join waits for the thread to end, so the list is complete before it is read.
        gobbler.join();
        assertEquals(Arrays.asList("one", "two", "", "three"), output);
    }
}
