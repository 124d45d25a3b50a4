package phone.speed.rambooster.data.model;

/**
 * A running process. Its name is the package that owns it: the process name up to ':'.
 */
public class ProcessItem {

    public String processName;

    public ProcessItem(String processName) {
        this.processName = processName;
    }

    public String getPackageName() {
        return processName.split(":")[0];
    }

    public String getName() {
        return getPackageName();
    }
}
