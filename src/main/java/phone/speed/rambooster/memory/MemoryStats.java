package phone.speed.rambooster.memory;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Gives the same /proc/meminfo total and ActivityManager availability readings as MemoryUtils.
 */
public class MemoryStats {


	/**
	 * Returns total RAM in bytes from the kB value on the first meminfo line, or -1 when reading
	 * fails.
	 */
	public static long getTotalMemory() {
		String str1 = "/proc/meminfo";
		String str2 = "";
		String[] arrayOfString;
		long initial_memory = -1;

		try {
			FileReader localFileReader = new FileReader(str1);
			BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
			str2 = localBufferedReader.readLine();//meminfo
			arrayOfString = str2.split("\\s+");
			for (String num : arrayOfString) {
			}
 
			initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;// kB to bytes
			localBufferedReader.close();

			return initial_memory;
		} catch (final IOException e) {
 
			return -1;
		}
 
	}
	
	
	   /**
	    * Returns the available memory in bytes, as reported by ActivityManager.
	    */
	   public static long getAvailableMemory(Context context) {
		      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		      activityManager.getMemoryInfo(mi);
		      return mi.availMem;
	   }

}
