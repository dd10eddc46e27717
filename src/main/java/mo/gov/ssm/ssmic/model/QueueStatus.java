package mo.gov.ssm.ssmic.model;

public class QueueStatus {

	private String roomName,
			doctorName,
			statusText,
			queueDate,
			clinicCode,
			displayName;

	private int waitingCount;

	/**
	 * 0 means available and 1 unavailable. An int field starts at 0, so a new instance reports
	 * available.
	 */
	private int state;

	public String getStatusText() {
		return statusText;
	}

	public void setWaitingCount(int waitingCount) {
		this.waitingCount = waitingCount;
	}

	public void setQueueDate(String queueDate) {
		this.queueDate = queueDate;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public int getWaitingCount() {
		return waitingCount;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public int getState() {
		return state;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setClinicCode(String clinicCode) {
		this.clinicCode = clinicCode;
	}

	public String getClinicCode() {
		return clinicCode;
	}

	/**
	 * Only state 0 counts as available.
	 */
	public boolean isAvailable() {
		return state == 0;
	}

	public void setUnavailable() {
		this.state = 1;
	}

	public void setAvailable() {
		this.state = 0;
	}

}
