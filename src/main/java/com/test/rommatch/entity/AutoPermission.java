/*
 * Carries one permission entry between Android components as a Parcelable. The id is fixed at
 * construction, while name, icon resource and opened flag are set afterwards. The parcel
 * constructor reads the fields in the same order writeToParcel writes them. CREATOR is what the
 * framework uses to rebuild instances, for example from a Bundle's parcelable list.
 */
package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一项需要用户在系统设置里开启的权限：id（1 悬浮窗、2 通知使用权、3 自启动、31 修改系统设置、32 锁屏显示、
 * 100 后台弹出界面）、名称、图标和是否已开启。
 */
public class AutoPermission implements Parcelable {

    private final int id;
    private String name;
    private int iconRes;
    private boolean opened;

    public AutoPermission(int id) {
        this.id = id;
    }

    /**
     * Reads id, name, iconRes, then opened as one byte; reordering this or writeToParcel would
     * shift every later field.
     */
    protected AutoPermission(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconRes = in.readInt();
        opened = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(iconRes);
        // The boolean goes out as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (opened ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
