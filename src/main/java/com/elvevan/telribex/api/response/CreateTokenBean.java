/*
 * Models a token creation reply: a header with text fields and a payload, plus nested types
 * describing a structured payload. That structure runs from Data, which holds a build device, a
 * token and two connection descriptions, to Rtc with its ICE signaling block and list of ICE
 * server URIs, and to Sdk with external and internal address and port pairs. All types are
 * public-field beans with matching getters and setters and share no state. Snake case names such
 * as ice_servers and signaling_url carry no renaming annotations, so a name-based mapper reads
 * them under exactly these spellings.
 */
package com.elvevan.telribex.api.response;

import java.util.List;

public class CreateTokenBean {

    /**
     * The payload is kept as a String, not as a Data instance, so the structured types below are
     * not filled through this field.
     */
    public String data;
    public Header header;

    public String getData() {
        return data;
    }

    public Header getHeader() {
        return header;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Status and request id are kept as text, and this class does not extend BaseResponse, so
     * isSuccess and its codes do not apply to it.
     */
    public static class Header {

        public String appId;
        public String errMsg;
        public String requestId;
        public String status;

        public String getAppId() {
            return appId;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Groups the two connection descriptions: rtc for signaling and ICE servers, and sdk for
     * address and port pairs. Either may be null if its key is absent.
     */
    public static class Data {

        public String buildDevice;
        public Rtc rtc;
        public Sdk sdk;
        public String token;

        public String getBuildDevice() {
            return buildDevice;
        }

        public Rtc getRtc() {
            return rtc;
        }

        public Sdk getSdk() {
            return sdk;
        }

        public String getToken() {
            return token;
        }

        public void setBuildDevice(String buildDevice) {
            this.buildDevice = buildDevice;
        }

        public void setRtc(Rtc rtc) {
            this.rtc = rtc;
        }

        public void setSdk(Sdk sdk) {
            this.sdk = sdk;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }

    public static class Rtc {

        public IceSignaling iceSignaling;
        /**
         * Typed Object so any JSON shape, whether object, string or number, can be held; readers
         * must check the runtime type before casting.
         */
        public Object token;

        public IceSignaling getIceSignaling() {
            return iceSignaling;
        }

        public Object getToken() {
            return token;
        }

        public void setIceSignaling(IceSignaling iceSignaling) {
            this.iceSignaling = iceSignaling;
        }

        public void setToken(Object token) {
            this.token = token;
        }
    }

    public static class Sdk {

        public External external;
        /**
         * Unlike Rtc, Sdk holds its ICE signaling as an untyped Object, so it is not read into the
         * IceSignaling type.
         */
        public Object iceSignaling;
        public Internal internal;
        public Object token;

        public External getExternal() {
            return external;
        }

        public Object getIceSignaling() {
            return iceSignaling;
        }

        public Internal getInternal() {
            return internal;
        }

        public Object getToken() {
            return token;
        }

        public void setExternal(External external) {
            this.external = external;
        }

        public void setIceSignaling(Object iceSignaling) {
            this.iceSignaling = iceSignaling;
        }

        public void setInternal(Internal internal) {
            this.internal = internal;
        }

        public void setToken(Object token) {
            this.token = token;
        }
    }

    public static class IceSignaling {

        public Object audio_constraints;
        /**
         * Untyped, so neither the unit nor the format of the expiry is fixed by this class.
         */
        public Object expired_time;
        /**
         * Each element wraps a single uri string; the list is null, not empty, when the key is
         * missing.
         */
        public List<IceServer> ice_servers;
        public Object pkgs;
        public String signaling_url;
        public Object video_constraints;

        public Object getAudio_constraints() {
            return audio_constraints;
        }

        public Object getExpired_time() {
            return expired_time;
        }

        public List<IceServer> getIce_servers() {
            return ice_servers;
        }

        public Object getPkgs() {
            return pkgs;
        }

        public String getSignaling_url() {
            return signaling_url;
        }

        public Object getVideo_constraints() {
            return video_constraints;
        }

        public void setAudio_constraints(Object audio_constraints) {
            this.audio_constraints = audio_constraints;
        }

        public void setExpired_time(Object expired_time) {
            this.expired_time = expired_time;
        }

        public void setIce_servers(List<IceServer> ice_servers) {
            this.ice_servers = ice_servers;
        }

        public void setPkgs(Object pkgs) {
            this.pkgs = pkgs;
        }

        public void setSignaling_url(String signaling_url) {
            this.signaling_url = signaling_url;
        }

        public void setVideo_constraints(Object video_constraints) {
            this.video_constraints = video_constraints;
        }
    }

    /**
     * Kept as an object rather than a bare string, so each server entry in the JSON is an object
     * with a uri key.
     */
    public static class IceServer {

        public String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    /**
     * External and Internal have identical fields but are separate types. aport and vport are ints
     * that read as 0 when absent, which cannot be told apart from an explicit port 0.
     */
    public static class External {

        public String address;
        public int aport;
        public int vport;

        public String getAddress() {
            return address;
        }

        public int getAport() {
            return aport;
        }

        public int getVport() {
            return vport;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAport(int aport) {
            this.aport = aport;
        }

        public void setVport(int vport) {
            this.vport = vport;
        }
    }

    public static class Internal {

        public String address;
        public int aport;
        public int vport;

        public String getAddress() {
            return address;
        }

        public int getAport() {
            return aport;
        }

        public int getVport() {
            return vport;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAport(int aport) {
            this.aport = aport;
        }

        public void setVport(int vport) {
            this.vport = vport;
        }
    }
}
