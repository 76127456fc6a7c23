/*
 * Holds one response whose DataBean gathers coin and integral counts, heartbeat interval and
 * round-trip values, several string flags, toy fields, room ids, a WebSocket URL string, a list of
 * channel entries and a title/content/button description. HomeMessage wraps one DataBean. DataBean
 * nests LvChannelListBean records and refers to LvRoomDesc, which is declared beside it as a
 * nested class of HomeMessage. Apart from getPosition, which turns null into an empty string,
 * every accessor stores or returns its field as is.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * HomeMessage is Serializable but its nested classes are not. Java serialization therefore works
 * only while data is null, and a populated instance throws NotSerializableException.
 */
public class HomeMessage implements Serializable {

    private DataBean data;
    private String description;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * airGet, airGetTimes and nextLvRoomId use wrapper types and can be null, unlike the
         * primitive fields, which read 0 or false when unset. Unboxing a null wrapper into
         * boolean, int or long throws NullPointerException.
         */
        private Boolean airGet;
        private Integer airGetTimes;
        private String animationUrl;
        /**
         * autoPlay, available, canCall, isPromise and status are Strings rather than booleans or
         * enums, so callers compare their text and must handle null.
         */
        private String autoPlay;
        private String available;
        private String canCall;
        private int coins;
        /**
         * heartInterval and heartRtt are longs with no unit or range fixed here, and whatever is
         * set is returned unchanged.
         */
        private long heartInterval;
        private long heartRtt;
        private int integral;
        private String isPromise;
        private Long nextLvRoomId;
        /**
         * lvRoomId is an int here, while HeartInfo.DataBean keeps lvRoomId as a long. Passing this
         * value there widens without loss, but going back needs a narrowing cast.
         */
        private int lvRoomId;
        private String name;
        private int promiseCoins;
        private int promiseTimes;
        private String roomNo;
        private String status;
        private String toyName;
        private int toyTotal;
        private String wssUrl;
        private long lvToyId;
        /**
         * This list is null when never set. Each entry holds a live URL, a camera id, a position,
         * and a UDP host and port.
         */
        private List<LvChannelListBean> lvChannelList;
        private LvRoomDesc lvRoomDesc;

        public Boolean getAirGet() {
            return airGet;
        }

        public Integer getAirGetTimes() {
            return airGetTimes;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        /**
         * The return type is HomeMessage.LvRoomDesc, the class declared after DataBean, not a
         * class nested inside DataBean.
         */
        public LvRoomDesc getLvRoomDesc() {
            return lvRoomDesc;
        }

        public void setLvRoomDesc(LvRoomDesc lvRoomDesc) {
            this.lvRoomDesc = lvRoomDesc;
        }

        public String getAutoPlay() {
            return autoPlay;
        }

        public String getAvailable() {
            return available;
        }

        public String getCanCall() {
            return canCall;
        }

        public int getCoins() {
            return coins;
        }

        public long getHeartInterval() {
            return heartInterval;
        }

        public long getHeartRtt() {
            return heartRtt;
        }

        public String getIsPromise() {
            return isPromise;
        }

        public Long getNextLvRoomId() {
            return nextLvRoomId;
        }

        public int getLvRoomId() {
            return lvRoomId;
        }

        public String getName() {
            return name;
        }

        public int getPromiseTimes() {
            return promiseTimes;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getStatus() {
            return status;
        }

        public String getToyName() {
            return toyName;
        }

        public int getToyTotal() {
            return toyTotal;
        }

        public String getWssUrl() {
            return wssUrl;
        }

        public void setAirGet(Boolean airGet) {
            this.airGet = airGet;
        }

        public void setAirGetTimes(Integer airGetTimes) {
            this.airGetTimes = airGetTimes;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }

        public void setAutoPlay(String autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setCanCall(String canCall) {
            this.canCall = canCall;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setHeartInterval(long heartInterval) {
            this.heartInterval = heartInterval;
        }

        public void setHeartRtt(long heartRtt) {
            this.heartRtt = heartRtt;
        }

        public void setIsPromise(String isPromise) {
            this.isPromise = isPromise;
        }

        public void setNextLvRoomId(Long nextLvRoomId) {
            this.nextLvRoomId = nextLvRoomId;
        }

        public void setLvRoomId(int lvRoomId) {
            this.lvRoomId = lvRoomId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPromiseTimes(int promiseTimes) {
            this.promiseTimes = promiseTimes;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyTotal(int toyTotal) {
            this.toyTotal = toyTotal;
        }

        public void setWssUrl(String wssUrl) {
            this.wssUrl = wssUrl;
        }

        public int getPromiseCoins() {
            return promiseCoins;
        }

        public int getIntegral() {
            return integral;
        }

        public long getLvToyId() {
            return lvToyId;
        }

        public void setPromiseCoins(int promiseCoins) {
            this.promiseCoins = promiseCoins;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setLvToyId(long lvToyId) {
            this.lvToyId = lvToyId;
        }

        public List<LvChannelListBean> getLvChannelList() {
            return lvChannelList;
        }

        public void setLvChannelList(List<LvChannelListBean> lvChannelList) {
            this.lvChannelList = lvChannelList;
        }

        /**
         * LvChannelListBean is a static nested class, so instances are created as new
         * HomeMessage.DataBean.LvChannelListBean() with no enclosing object.
         */
        public static class LvChannelListBean {
            private String liveUrl;
            /**
             * lvRoomCameraId and udpPort are boxed Integers and may be null. Check them before
             * unboxing, for example before passing udpPort where an int port is required.
             */
            private Integer lvRoomCameraId;
            private String position;
            private String udpHostName;
            private Integer udpPort;

            public String getLiveUrl() {
                return liveUrl;
            }

            public Integer getLvRoomCameraId() {
                return lvRoomCameraId;
            }

            public String getPosition() {
                // This is the only getter here that substitutes a value: a null position comes
                // back as "". Callers can safely call string methods on the result, but cannot
                // tell an unset position from an empty one.
                return position == null ? "" : position;
            }

            public String getUdpHostName() {
                return udpHostName;
            }

            public Integer getUdpPort() {
                return udpPort;
            }

            public void setLiveUrl(String liveUrl) {
                this.liveUrl = liveUrl;
            }

            public void setLvRoomCameraId(Integer lvRoomCameraId) {
                this.lvRoomCameraId = lvRoomCameraId;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setUdpHostName(String udpHostName) {
                this.udpHostName = udpHostName;
            }

            public void setUdpPort(Integer udpPort) {
                this.udpPort = udpPort;
            }
        }
    }

    /**
     * LvRoomDesc is declared at HomeMessage level, so other code reaches it as
     * HomeMessage.LvRoomDesc. Its button, content and title strings are stored as given and may be
     * null.
     */
    public static class LvRoomDesc {
        private String button;
        private String content;
        private String title;

        public String getButton() {
            return button;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
