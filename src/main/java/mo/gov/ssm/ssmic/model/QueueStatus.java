package mo.gov.ssm.ssmic.model;

public class QueueStatus {

	private String month,
			name,
			date,
			address,
			year,
			timeDescription;

	private int quota;

	/**
	 * 0 means a year/month header row and 1 a seminar row. An int field starts at 0, so a new
	 * instance is a header.
	 */
	private int rowType;

	public String getDate() {
		return date;
	}

	public void setQuota(int quota) {
		this.quota = quota;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMonth() {
		return month;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public int getQuota() {
		return quota;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRowType() {
		return rowType;
	}

	public void setTimeDescription(String timeDescription) {
		this.timeDescription = timeDescription;
	}

	public String getTimeDescription() {
		return timeDescription;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getYear() {
		return year;
	}

	/**
	 * Only row type 0 is a header.
	 */
	public boolean isHeader() {
		return rowType == 0;
	}

	public void setSeminar() {
		this.rowType = 1;
	}

	public void setHeader() {
		this.rowType = 0;
	}

}
