/*
 * Describes one room as a flat set of fields: ids, names, coin and promise values, status strings,
 * picture references, labels, a list of ToyRoom entries and a camera entry typed as
 * HomeMessage.DataBean.LvChannelListBean. Every accessor reads or writes its field directly, and
 * the only method with logic of its own is toString, which prints a fixed subset of fields. The
 * class is Serializable; serializing an instance also walks rooms, labelNames and camera, which
 * succeeds only if those values are serializable.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {
	private String status;
	private String desc;
	private int viewer;
	private List<ToyRoom> rooms;
	/**
	 * Boxed Long, so it can be null; assigning getMarketPrice() to a long unboxes it and throws
	 * NullPointerException when it is null.
	 */
	private Long marketPrice;
	private String roomNo;
	private int seq;
	private String description;
	private String name;
	private int lvToyId;
	/**
	 * Primitive long while lvToyId is an int, so room ids beyond the int range fit here but toy
	 * ids must stay within it.
	 */
	private long lvRoomId;
	private String labelPicture;
	private int coins;
	private String pictureUrl;
	private String toyName;
	private int integral;
	/**
	 * Separate from status; the two strings are set independently and nothing here keeps them
	 * consistent.
	 */
	private String roomStatus;
	private String labelName;
	private int promiseTimes;
	private int promiseCoins;
	/**
	 * A String rather than a boolean, so any text can be stored; promiseTimes and promiseCoins
	 * default to 0 whatever it holds.
	 */
	private String isPromise;
	private String uniqueCode;
	private String toyPicture;

	private List<String> labelNames;

	private String roomNoName;

	private String coverImg;

	/**
	 * Refers to a type nested in HomeMessage, so RoomBean depends on that class's structure; it
	 * stays null until setCamera is called.
	 */
	private HomeMessage.DataBean.LvChannelListBean camera;

	public HomeMessage.DataBean.LvChannelListBean getCamera() {
		return camera;
	}

	public void setCamera(HomeMessage.DataBean.LvChannelListBean camera) {
		this.camera = camera;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public List<String> getLabelNames() {
		return labelNames;
	}

	public void setLabelNames(List<String> labelNames) {
		this.labelNames = labelNames;
	}

	public String getRoomNoName() {
		return roomNoName;
	}

	public void setRoomNoName(String roomNoName) {
		this.roomNoName = roomNoName;
	}

	public long getLvRoomId() {
		return lvRoomId;
	}

	public void setLvRoomId(long lvRoomId) {
		this.lvRoomId = lvRoomId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getToyName() {
		return toyName;
	}

	public void setToyName(String toyName) {
		this.toyName = toyName;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the stored list itself, so callers that modify it change this bean's rooms.
	 */
	public List<ToyRoom> getRooms() {
		return rooms;
	}

	public void setRooms(List<ToyRoom> rooms) {
		this.rooms = rooms;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getViewer() {
		return viewer;
	}

	public void setViewer(int viewer) {
		this.viewer = viewer;
	}

	public Long getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(Long marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}


	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}


	public int getLvToyId() {
		return lvToyId;
	}

	public void setLvToyId(int lvToyId) {
		this.lvToyId = lvToyId;
	}


	public String getLabelPicture() {
		return labelPicture;
	}

	public void setLabelPicture(String labelPicture) {
		this.labelPicture = labelPicture;
	}


	/**
	 * Prints only lvRoomId, lvToyId, name, toyName, coins, pictureUrl, status and desc; the other
	 * fields never appear. Null strings print as null inside the quotes, so a room with lvRoomId 7
	 * and no name gives RoomBean{lvRoomId=7, lvToyId=0, name='null', ...}.
	 */
	@Override
	public String toString() {
		return "RoomBean{" +
				"lvRoomId=" + lvRoomId +
				", lvToyId=" + lvToyId +
				", name='" + name + '\'' +
				", toyName='" + toyName + '\'' +
				", coins=" + coins +
				", pictureUrl='" + pictureUrl + '\'' +
				", status='" + status + '\'' +
				", desc='" + desc + '\'' +
				'}';
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRoomStatus() {
		return roomStatus;
	}

	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public int getPromiseTimes() {
		return promiseTimes;
	}

	public void setPromiseTimes(int promiseTimes) {
		this.promiseTimes = promiseTimes;
	}

	public int getPromiseCoins() {
		return promiseCoins;
	}

	public void setPromiseCoins(int promiseCoins) {
		this.promiseCoins = promiseCoins;
	}

	public String getIsPromise() {
		return isPromise;
	}

	public void setIsPromise(String isPromise) {
		this.isPromise = isPromise;
	}

	public String getUniqueCode() {
		return uniqueCode;
	}

	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}

	public String getToyPicture() {
		return toyPicture;
	}

	public void setToyPicture(String toyPicture) {
		this.toyPicture = toyPicture;
	}

}
