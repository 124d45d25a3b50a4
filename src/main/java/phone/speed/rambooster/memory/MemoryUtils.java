/*
 * Static helpers built on the RamApplication instance and system services. They give the default
 * display's width and height with a 400-pixel fallback, check whether a package is installed, and
 * read total and available memory in bytes. roundToTier lifts a megabyte count to the next 512 MB
 * step up to 6144, and getMemoryLabel turns that step into a label such as "3GB".
 */
package phone.speed.rambooster.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import phone.speed.rambooster.RamApplication;

public class MemoryUtils {

    /**
     * From API 13 on the width comes from Display.getSize, on older releases from getWidth; any
     * exception, such as a missing application instance, gives 400.
     */
    public static int getScreenWidth()
    {
        int measuredWidth = 0;


        try
        {
            WindowManager w = (WindowManager)RamApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
            {
                Point size = new Point();
                d.getSize(size);
                measuredWidth = size.x;
            }
            else
            {
                measuredWidth = d.getWidth();
            }


        }
        catch(Exception e)
        {
            e.printStackTrace();
            measuredWidth = 400;
        }

        return measuredWidth;
    }

    /**
     * Same steps as getScreenWidth, but for the height, with the same 400 fallback.
     */
    public static int getScreenHeight()
    {

        int measuredHeight = 0;


        try
        {
            WindowManager w = (WindowManager)RamApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
            {
                Point size = new Point();
                d.getSize(size);
                measuredHeight = size.y;
            }
            else
            {
                measuredHeight = d.getHeight();
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
            measuredHeight = 400;
        }

        return measuredHeight;
    }



    /**
     * Only the result of the lookup matters; NameNotFoundException means the package isn't
     * installed and gives false.
     */
    public static boolean isPackageInstalled(String packagename) {
        try {
            RamApplication.getInstance().getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the first tier strictly greater than memoryMb, so 1900 gives 2048 and an exact 1024
     * gives 1536; from 6144 on, no tier is greater and the input comes back as an int.
     */
    public static int roundToTier(long memoryMb) {
        // Tiers in MB
        int[] tiers = {512, 1024, 1536, 2048, 2560, 3072, 3584, 4096, 4608, 5120, 5632, 6144};

        for (int tier : tiers) {
            if (tier > memoryMb) {
                return tier;
            }
        }
        return (int) memoryMb; // fallback if beyond list
    }

    /**
     * Each branch calls roundToTier again with the same input; 3000 gives 3072 and so "3GB", while
     * any value that rounds above 6144, such as 7000, gives an empty string.
     */
    public static String getMemoryLabel(long memoryMb) {

        String label = roundToTier(memoryMb) == 512 ? "512MB" :
                roundToTier(memoryMb) == 1024 ? "1GB" :
                        roundToTier(memoryMb) == 1536 ? "1.5GB" :
                                roundToTier(memoryMb) == 2048 ? "2GB" :
                                        roundToTier(memoryMb) == 2560 ? "2.5GB" :
                                                roundToTier(memoryMb) == 3072 ? "3GB" :
                                                        roundToTier(memoryMb) == 3584 ? "3.5GB" :
                                                                roundToTier(memoryMb) == 4096 ? "4GB" :
                                                                        roundToTier(memoryMb) == 4608 ? "4.5GB" :
                                                                                roundToTier(memoryMb) == 5120 ? "5GB" :
                                                                                        roundToTier(memoryMb) == 5632 ? "5.5GB" :
                                                                                                roundToTier(memoryMb) == 6144 ? "6GB" : "";
        return label;

    }

    /**
     * Same parsing as MemoryStats.getTotalMemory: it returns MemTotal in bytes, or -1 when
     * /proc/meminfo can't be read.
     */
    public static long getTotalMemory() {
        String firstLine = "";
        long totalMemory = -1;

        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            firstLine = reader.readLine();//meminfo

            String[] fields = firstLine.split("\\s+");

            totalMemory = Integer.valueOf(fields[1]).intValue() * 1024L;// kB to bytes
            reader.close();

        } catch (final IOException e) {
            return -1;
        }
        return totalMemory;

    }



    /**
     * availMem is filled by ActivityManager.getMemoryInfo and is given in bytes.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.availMem;
    }

}
