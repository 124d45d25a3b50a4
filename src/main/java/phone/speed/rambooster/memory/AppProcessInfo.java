package phone.speed.rambooster.memory;

import phone.speed.rambooster.data.model.ProcessItem;

/**
 * Pairs a ProcessItem with its process memory in bytes, which the scanner fills in. It stays 0
 * until setMemoryBytes is called.
 */
public class AppProcessInfo {

	private int memoryBytes;
	private ProcessItem item;

	public AppProcessInfo(){}
	public AppProcessInfo(ProcessItem item) {
		this.item = item;
	}

	public int getMemoryBytes() {
		return memoryBytes;
	}

	public void setMemoryBytes(int memoryBytes) {
		this.memoryBytes = memoryBytes;
	}

	public ProcessItem getItem() {
		return item;
	}
}
