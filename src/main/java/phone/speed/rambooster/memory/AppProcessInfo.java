package phone.speed.rambooster.memory;

import phone.speed.rambooster.data.model.ProcessItem;

/**
 * Pairs a ProcessItem with a pid field, which the scanner fills with the process memory in bytes.
 * It stays 0 until setPid is called.
 */
public class AppProcessInfo {

	private int pid;
	private ProcessItem item;

	public AppProcessInfo(){}
	public AppProcessInfo(ProcessItem item) {
		this.item = item;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public ProcessItem getItem() {
		return item;
	}
}
