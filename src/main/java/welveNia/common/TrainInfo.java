/*
 * Holds one train from a query result: its code, stations, times, seat counts, prices, grade and
 * mileage as strings, plus a flag for whether "none-seat" seats exist. All fields are public, and
 * only some have setters, so the prices, grade and mileage are set by direct assignment.
 */
package welveNia.common;

/**
 * Plain holder for one train of the train list that HttpHelper.getTrainInfoList fills; callers
 * read the public fields.
 */
public class TrainInfo {

	public String trainCode;

	public String startStation;

	public String arriveStation;

	public String startTime;

	/**
	 * Filled from the item's "endTime" key, for example "10:30".
	 */
	public String arriveTime;

	/**
	 * Filled from the item's "takeTime" key, for example "02:30".
	 */
	public String usedTime;

	/**
	 * Counts stay as the text read from the item and are not parsed. When an item has no such key,
	 * the field is an empty string, not null.
	 */
	public String hardSeatCount;

	public String softSeatCount;

	public String hardCouchetteCount;

	public String softCouchetteCount;

	public String firstClassSeatCount;

	public String secondClassSeatCount;

	/**
	 * Filled from the "vag-sleeper" key, the same key family as vagSleepPrice.
	 */
	public String premiumCouchetteCount;

	/**
	 * Set to true when "none-seat" is "有" and to false when it is "无".
	 */
	public boolean haveSeat;

	public String hardSeatPrice;

	public String softSeatPrice;

	public String hardSleepPrice;

	public String softSleepPrice;

	/**
	 * Read from "one-seat-prc", and secondSeatPrice is read from "two-seat-prc". Like the counts,
	 * a missing price key leaves an empty string.
	 */
	public String oneSeatPrice;

	public String secondSeatPrice;

	public String vagSleepPrice;

	/**
	 * Read from the item's "trainGrade" key. It has no setter.
	 */
	public String grade;

	public String mileage;

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public void setArriveStation(String arriveStation) {
		this.arriveStation = arriveStation;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}

	public void setHardSeatCount(String hardSeatCount) {
		this.hardSeatCount = hardSeatCount;
	}

	public void setSoftSeatCount(String softSeatCount) {
		this.softSeatCount = softSeatCount;
	}

	public void setHardCouchetteCount(String hardCouchetteCount) {
		this.hardCouchetteCount = hardCouchetteCount;
	}

	public void setSoftCouchetteCount(String softCouchetteCount) {
		this.softCouchetteCount = softCouchetteCount;
	}

	public void setFirstClassSeatCount(String firstClassSeatCount) {
		this.firstClassSeatCount = firstClassSeatCount;
	}

	public void setSecondClassSeatCount(String secondClassSeatCount) {
		this.secondClassSeatCount = secondClassSeatCount;
	}

	public void setPremiumCouchetteCount(String premiumCouchetteCount) {
		this.premiumCouchetteCount = premiumCouchetteCount;
	}

	public void setHaveSeat(boolean haveSeat) {
		this.haveSeat = haveSeat;
	}
}
