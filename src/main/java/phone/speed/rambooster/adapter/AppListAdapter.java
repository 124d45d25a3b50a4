/*
 * RecyclerView adapter that shows AppInfo entries, each row with an icon, a label and a size text
 * in MB. Rows are created from the app_runing_item layout and filled by looking up the SparseArray
 * with the adapter position as the key. The row count is the array's size.
 */
package phone.speed.rambooster.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import phone.speed.rambooster.R;
import phone.speed.rambooster.memory.AppInfo;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    /**
     * Keyed by position: bindAppItem reads apps.get(position), so keys are expected to run from 0
     * to size-1.
     */
    private SparseArray<AppInfo> apps;
    private Context context;
    private PackageManager packageManager;
    private String tag = "RunningAdapter ";

    public AppListAdapter(SparseArray<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public AppListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AppListAdapter.ViewHolder holder, int position) {
        bindAppItem(holder, position);
    }

    public AppListAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The Context and PackageManager are captured from the parent each time a view is created.
        context = parent.getContext();
        packageManager = context.getPackageManager();

        View view = LayoutInflater.from(context).inflate(R.layout.app_runing_item, parent, false);

        return new AppListAdapter.ViewHolder(view);
    }

    public void bindAppItem(AppListAdapter.ViewHolder viewHolder, int position) {
        // A missing key yields null, and the resulting exception is only printed. The row's views
        // then keep whatever they already showed.
        try {
            AppInfo item = apps.get(position);
            Drawable drawable = item.getIcon();

            viewHolder.iconView.setImageDrawable(drawable);

            viewHolder.romView.setText(item.getLabel());

            // getSize() is appended as is, so 12 gives "12 MB"; no rounding or unit conversion is
            // done here.
            viewHolder.sizeView.setText(item.getSize() + " MB");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        private TextView romView, sizeView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.app_img);
            romView = (TextView) itemView.findViewById(R.id.app_rom);
            sizeView = (TextView) itemView.findViewById(R.id.app_size);
        }
    }
}
