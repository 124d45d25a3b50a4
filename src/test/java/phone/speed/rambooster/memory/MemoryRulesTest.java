/*
 * Checks the memory helpers against fixed numbers: size formatting, RAM tier rounding and labels,
 * and the total RAM read from /proc/meminfo.
 */
package phone.speed.rambooster.memory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.FileReader;

public class MemoryRulesTest {

    @Test
    public void formatSizeDividesDownToTheLargestUnitUpToGb() {
        // 1572864 / 1024 / 1024 = 1.5, and 1259.52 / 1024 = 1.23; GB is the largest unit, so 2048
        // GB stays in GB.
        assertEquals("1.5 MB", MemoryManager.formatSize("1572864"));
        assertEquals("1.23 KB", MemoryManager.formatSize("1259.52"));
        assertEquals("2048.0 GB", MemoryManager.formatSize("" + 2048L * 1024 * 1024 * 1024));
    }

    @Test
    public void ramIsRoundedUpToTheNextTierAndLabelled() {
        // A value that sits on a tier still moves up, so 1024 gives 1536; 7000 lies past every
        // tier, comes back unchanged and gets an empty label.
        assertEquals(1024, MemoryUtils.roundToTier(1000));
        assertEquals(1536, MemoryUtils.roundToTier(1024));
        assertEquals(7000, MemoryUtils.roundToTier(7000));
        assertEquals("512MB", MemoryUtils.getMemoryLabel(100));
        assertEquals("3GB", MemoryUtils.getMemoryLabel(3000));
        assertEquals("", MemoryUtils.getMemoryLabel(7000));
    }

    @Test
    public void totalMemoryIsMemTotalInBytes() throws Exception {
        // Reads the real /proc/meminfo of the machine running the test, whose first line is
        // MemTotal in kB.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String[] memTotal = reader.readLine().split("\\s+");
            assertEquals("MemTotal:", memTotal[0]);
            assertEquals(Long.parseLong(memTotal[1]) * 1024L, MemoryUtils.getTotalMemory());
            assertEquals(MemoryUtils.getTotalMemory(), MemoryStats.getTotalMemory());
        }
    }
}
