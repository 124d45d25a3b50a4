/*
 * Holds an app's display data: an icon, a label, a package name and an int size, plus a selected
 * flag that starts true. The name and name-based equality come from NamedItem, so two AppInfo
 * objects with the same name are equal whatever their other fields hold.
 */
package phone.speed.rambooster.memory;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo extends NamedItem implements Serializable{

    private Drawable	icon;
    private String	label;
    private String	packageName;

	private boolean			selected	= true;

	private int size;

    /**
     * @return the icon
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * @param icon the icon to set
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
    	this.packageName = packageName;
    }

    public String getPackageName() {
    	return this.packageName;
    }

    public void setLabel(String label) {
    	this.label = label;
    }

    public String getLabel() {
    	return this.label;
    }
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
 }
