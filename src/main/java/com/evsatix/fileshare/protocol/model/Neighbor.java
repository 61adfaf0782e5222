/*
 * Holds what is known about one peer device (alias, address, port, pid, access-point details,
 * system type) as a SharePoint that Android can pass between components through a Parcel. Identity
 * rests on the ip string alone: equals and hashCode compare only it, so instances with the same ip
 * but different other fields collapse into one entry in sets and maps. Parcelling writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.evsatix.fileshare.protocol.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Neighbor extends SharePoint implements Parcelable {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_AP = 2;

    private String alias;
    private String ip;
    private int type;
    public int headerIndex;
    private long lastLogin;
    private String pid;
    private int port;
    private boolean isWifApMaster;
    private String ssid;
    private int sysType;

    public Neighbor() {
    }

    public Neighbor(String ip) {
        this.ip = ip;
    }

    /**
     * Only ip decides equality, and two null ips count as equal; because getClass must match, a
     * subclass instance never equals a plain Neighbor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Neighbor PID = (Neighbor) o;

        return ip != null ? ip.equals(PID.ip) : PID.ip == null;

    }

    /**
     * Stays consistent with equals by hashing only ip, giving zero when ip is null.
     */
    @Override
    public int hashCode() {
        return ip != null ? ip.hashCode() : 0;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int getHeaderIndex() {
        return headerIndex;
    }

    @Override
    public void setHeaderIndex(int headerIndex) {
        this.headerIndex = headerIndex;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Resolves ip again on each call rather than caching the result; on UnknownHostException it
     * prints the trace and returns null, so callers must handle a null result.
     */
    public InetAddress getInetAddress() {
        InetAddress address = null;
        try {
            address = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isWifApMaster() {
        return isWifApMaster;
    }

    public void setWifApMaster(boolean wifApMaster) {
        isWifApMaster = wifApMaster;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, so a new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alias);
        dest.writeString(this.ip);
        dest.writeString(this.pid);
        dest.writeInt(this.type);
        dest.writeInt(this.headerIndex);
        dest.writeLong(this.lastLogin);
        dest.writeInt(this.port);
        // The boolean is sent as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isWifApMaster ? (byte) 1 : (byte) 0);
        dest.writeString(this.ssid);
        dest.writeInt(this.sysType);
    }

    protected Neighbor(Parcel in) {
        this.alias = in.readString();
        this.ip = in.readString();
        this.pid = in.readString();
        this.type = in.readInt();
        this.headerIndex = in.readInt();
        this.lastLogin = in.readLong();
        this.port = in.readInt();
        // Any nonzero byte reads back as true.
        this.isWifApMaster = in.readByte() != 0;
        this.ssid = in.readString();
        this.sysType = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild single instances and arrays of
     * Neighbor from a Parcel.
     */
    public static final Creator<Neighbor> CREATOR = new Creator<Neighbor>() {
        @Override
        public Neighbor createFromParcel(Parcel source) {
            return new Neighbor(source);
        }

        @Override
        public Neighbor[] newArray(int size) {
            return new Neighbor[size];
        }
    };
}
