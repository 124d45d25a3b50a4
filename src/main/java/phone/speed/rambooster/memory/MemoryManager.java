/*
 * Reports memory through one shared ActivityManager held by a lazily created single instance.
 * getProcessMemory turns the platform's per-process PSS figures into bytes, and the static
 * formatSize turns a byte count given as a string into a short label with a unit.
 */
package phone.speed.rambooster.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class MemoryManager {

	private static MemoryManager _Instance;

	private ActivityManager mManager;

	/**
	 * The first call creates the instance from its context; later calls return that instance and
	 * ignore their argument.
	 */
	public static MemoryManager getInstance(Context context) {
		if (_Instance != null)
			return _Instance;
		return (_Instance=new MemoryManager(context));
	}

	private MemoryManager(Context context) {
		mManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	public int getProcessMemory(int pid) {
		int processMemory = 0;
		// The platform returns one MemoryInfo per pid passed, so this loop sums one entry; the PSS
		// fields are in kB.
		Debug.MemoryInfo[] memoryInfoArray = mManager.getProcessMemoryInfo(new int[]{pid});

		for(Debug.MemoryInfo memoryInfo:memoryInfoArray)
		{
			processMemory += memoryInfo.dalvikPss + memoryInfo.nativePss + memoryInfo.otherPss;
          
		}
		// The kB total becomes bytes, for example 150 kB of PSS gives 153600.
		return processMemory * 1024;
	}
	
	/**
	 * Throws NumberFormatException when str is not a number, because Double.parseDouble is used.
	 */
	public static String formatSize(String str) {
		final String UNITS[] = { "B", "KB", "MB", "GB" };
		int numMemory = 1;
		String strSize = str;
		double size = Double.parseDouble(strSize);
		if (size < 1024) {
			strSize = String.format("%s %s", numMemory, UNITS[numMemory]);
		} else {
			int unitIndex = 0;
			// Divides by 1024 until the value is below 1024 or the unit is GB; 1572864 gives 1536
			// KB, then 1.5 MB.
			while (size >= 1024 && unitIndex + 1 < UNITS.length) {
				size /= 1024;
				unitIndex++;
			}
			// Rounds to two decimals, so the example above becomes "1.5 MB".
			strSize = String.format("%s %s", Math.round(size * 100) / 100.0, UNITS[unitIndex]);
		}
		return strSize;
	}	
}
