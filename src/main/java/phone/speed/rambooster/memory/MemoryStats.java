/*
 * Reads device memory figures in bytes from two sources. getTotalMemory parses the MemTotal line
 * of /proc/meminfo and returns -1 when the file can't be read; getAvailableMemory asks
 * ActivityManager for availMem.
 */
package phone.speed.rambooster.memory;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryStats {


	public static long getTotalMemory() {
		String firstLine = "";
		String[] fields;
		long totalMemory = -1;

		try {
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader reader = new BufferedReader(fileReader, 8192);
			firstLine = reader.readLine();//meminfo
			fields = firstLine.split("\\s+");
 
			// A first line such as "MemTotal: 3895296 kB" splits on whitespace into three fields;
			// the kB value in fields[1] is multiplied by 1024.
			totalMemory = Integer.valueOf(fields[1]).intValue() * 1024L;// kB to bytes
			reader.close();

			return totalMemory;
		} catch (final IOException e) {
 
			return -1;
		}
 
	}
	
	
	   public static long getAvailableMemory(Context context) {
		      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		      activityManager.getMemoryInfo(mi);
		      return mi.availMem;
	   }

}
