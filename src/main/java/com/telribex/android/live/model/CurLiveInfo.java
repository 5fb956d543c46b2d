/*
 * Holds the details of the current room in static fields that the whole process shares. Readers
 * see whatever was set last. There is no locking and no reset method, so values from the previous
 * room stay until each one is overwritten.
 */
package com.telribex.android.live.model;

/**
 * The live room currently entered; static, as one room is open at a time.
 */
public class CurLiveInfo {

    /**
     * This is 0 until setRoomId is called.
     */
    private static int roomId;
    /**
     * This and the other String fields are null until they are set.
     */
    private static String hostId;
    private static String hostName;
    private static String hostAvatar;
    private static String title;
    /**
     * This is 0 until setMembers is called.
     */
    private static int members;
    /**
     * This is 0 until setAdmires is called.
     */
    private static int admires;

    public static int getRoomId() {
        return roomId;
    }

    public static void setRoomId(int roomId) {
        CurLiveInfo.roomId = roomId;
    }

    public static String getHostId() {
        return hostId;
    }

    public static void setHostId(String hostId) {
        CurLiveInfo.hostId = hostId;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static String getHostAvatar() {
        return hostAvatar;
    }

    public static void setHostAvatar(String hostAvatar) {
        CurLiveInfo.hostAvatar = hostAvatar;
    }

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        CurLiveInfo.title = title;
    }

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }

    public static int getAdmires() {
        return admires;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }
}
