/*
 * RecyclerView adapter that lists AppProcessInfo entries, one row per list element in list order.
 * Each bind treats the entry's name as a package name and resolves it through the PackageManager
 * to get an icon and a label. It also formats the entry's memory bytes through
 * MemoryManager.formatSize. The context used for these lookups is taken from the parent in
 * inflateViewHolder, so binding relies on a view having been created first, which RecyclerView
 * does before binding.
 */
package phone.speed.rambooster.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import phone.speed.rambooster.R;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.memory.MemoryManager;

public class RunningAppAdapter extends RecyclerView.Adapter<RunningAppAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and bindAppItem read it directly, so the
     * caller's later changes show after the adapter is notified.
     */
    private List<AppProcessInfo> items;
    private Context context;
    private PackageManager packageManager;
    private String tag = "RunningAppAdapter ";

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        private TextView romView, sizeView;


        public ViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.app_img);
            romView = (TextView) itemView.findViewById(R.id.app_rom);
            sizeView = (TextView) itemView.findViewById(R.id.app_size);
        }
    }

    public RunningAppAdapter(List<AppProcessInfo> items) {
        this.items = items;
    }

    @Override
    public RunningAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindAppItem(holder, position);
    }

    /**
     * Returns the context saved by the latest inflateViewHolder call; it is null until a view
     * holder has been created.
     */
    private Context getContext() {
        return context;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        packageManager = context.getPackageManager();

        View view = LayoutInflater.from(context).inflate(R.layout.app_runing_item, parent, false);

        return new ViewHolder(view);
    }

    public void bindAppItem(ViewHolder viewHolder, int position) {
        // The whole bind is wrapped, so any failure in lookup or formatting is printed and the
        // row's views keep what they were last set to.
        try {
            ApplicationInfo pInfo = null;
            try {
                // The process entry's name is used as a package name; a name that is not installed
                // throws NameNotFoundException.
                pInfo = getApplicationInfo(items.get(position).getItem().getName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that is not installed shows the default icon and its name as label,
                // so the recycled row does not keep another app's data.
                pInfo = new ApplicationInfo();
                pInfo.packageName = items.get(position).getItem().getName();
            }

            Drawable drawable = packageManager.getApplicationIcon(pInfo);

            viewHolder.iconView.setImageDrawable(drawable);

            viewHolder.romView.setText(pInfo.loadLabel(getContext().getPackageManager()).toString());

            // The size cell shows the process memory in bytes, formatted by MemoryManager.
            viewHolder.sizeView.setText(MemoryManager.formatSize("" + items.get(position).getMemoryBytes()));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Flags 0 requests no extra metadata; a package that is not installed throws instead of
     * returning null.
     */
    private ApplicationInfo getApplicationInfo(String pkgName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkgName, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
