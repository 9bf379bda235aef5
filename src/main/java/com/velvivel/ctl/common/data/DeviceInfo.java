/*
 * A serializable bean holding device and environment details: identifiers, user agent, MAC, OS
 * type and version, brand, IP and IP type, app channel and packing time, plus four Boolean flags
 * for emulator, USB debugging, root and proxy. Every field starts null and every setter stores its
 * argument as given, with no checks or formatting. toString renders all twenty fields in
 * declaration order. @Keep stops shrinking from removing or renaming members.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class DeviceInfo implements Serializable {
    /**
     * All identifier fields are plain strings; nothing here normalizes or validates them.
     */
    private String imei = null;
    private String androidId = null;
    private String idfa = null;
    private String oaid = null;
    private String uuid = null;
    private String uuidClient = null;
    private String caid = null;
    private String ua = null;
    private String mac = null;
    private String osType = null;
    private String osVersion = null;
    /**
     * Boolean wrappers let null mean the check was never filled in, separate from false.
     */
    private Boolean isEmulator = null;
    private String mobileBrand = null;
    private String ip = null;
    private String ipType = null;
    private String appChannel = null;
    private String packingTime = null;
    private Boolean isUsbDebug = null;
    private Boolean isRoot = null;
    private Boolean isProxy = null;

    public final String getAndroidId() {
        return androidId;
    }

    public final String getAppChannel() {
        return appChannel;
    }

    public final String getCaid() {
        return caid;
    }

    public final String getIdfa() {
        return idfa;
    }

    public final String getImei() {
        return imei;
    }

    public final String getIp() {
        return ip;
    }

    public final String getIpType() {
        return ipType;
    }

    public final String getMac() {
        return mac;
    }

    public final String getMobileBrand() {
        return mobileBrand;
    }

    public final String getOaid() {
        return oaid;
    }

    public final String getOsType() {
        return osType;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getPackingTime() {
        return packingTime;
    }

    public final String getUa() {
        return ua;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getUuidClient() {
        return uuidClient;
    }

    /**
     * Returns the wrapper; unboxing a null value throws NullPointerException.
     */
    public final Boolean isEmulator() {
        return isEmulator;
    }

    public final Boolean isProxy() {
        return isProxy;
    }

    public final Boolean isRoot() {
        return isRoot;
    }

    public final Boolean isUsbDebug() {
        return isUsbDebug;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public final void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public final void setCaid(String caid) {
        this.caid = caid;
    }

    /**
     * The setter drops the "is" prefix while the getter keeps it.
     */
    public final void setEmulator(Boolean emulator) {
        isEmulator = emulator;
    }

    public final void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setIpType(String ipType) {
        this.ipType = ipType;
    }

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public final void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public final void setOsType(String osType) {
        this.osType = osType;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setPackingTime(String packingTime) {
        this.packingTime = packingTime;
    }

    public final void setProxy(Boolean proxy) {
        isProxy = proxy;
    }

    public final void setRoot(Boolean root) {
        isRoot = root;
    }

    public final void setUa(String ua) {
        this.ua = ua;
    }

    public final void setUsbDebug(Boolean usbDebug) {
        isUsbDebug = usbDebug;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setUuidClient(String uuidClient) {
        this.uuidClient = uuidClient;
    }

    @Override
    public String toString() {
        // Renders every field, null ones as "null", so the result includes each identifier exactly
        // as stored.
        return "DeviceInfo(imei=" + imei + ", androidId=" + androidId + ", idfa=" + idfa +
                ", oaid=" + oaid + ", uuid=" + uuid + ", uuidClient=" + uuidClient + ", caid=" + caid +
                ", ua=" + ua + ", mac=" + mac + ", osType=" + osType + ", osVersion=" + osVersion +
                ", isEmulator=" + isEmulator + ", mobileBrand=" + mobileBrand + ", ip=" + ip +
                ", ipType=" + ipType + ", appChannel=" + appChannel + ", packingTime=" + packingTime +
                ", isUsbDebug=" + isUsbDebug + ", isRoot=" + isRoot + ", isProxy=" + isProxy + ')';
    }
}
