/*
 * Holds the reply for opening a stream as a tree of nested static classes. Data carries a token, a
 * device string and a package name, plus two branches. Rtc holds a signaling description with a
 * list of ICE servers, and Sdk holds external and internal address-and-port sets. Every level has
 * public fields plus plain getters and setters on the same fields, so the two access paths are
 * interchangeable and nothing validates or copies values. Reading a server walks the tree, for
 * example getData().getRtc().getIceSignaling().getIce_servers().get(0).getUri(). Each step returns
 * null when that level was never set.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

import java.util.List;

public class OpenStreamBean extends BaseRsp {

    /**
     * Returns the stored Data itself. It is null until set, so callers must check it before
     * walking into rtc or sdk.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data data;

    /**
     * Static nested, so a Data can be created without an OpenStreamBean; the same holds for every
     * class nested below it.
     */
    public static class Data {

        public String token;
        public String buildDevice;
        public String pkg;

        public Rtc rtc;
        public Sdk sdk;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getBuildDevice() {
            return buildDevice;
        }

        public void setBuildDevice(String buildDevice) {
            this.buildDevice = buildDevice;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public String getPkg() {
            return pkg;
        }

        public void setRtc(Rtc rtc) {
            this.rtc = rtc;
        }

        public Rtc getRtc() {
            return rtc;
        }

        public void setSdk(Sdk sdk) {
            this.sdk = sdk;
        }

        public Sdk getSdk() {
            return sdk;
        }

        /**
         * Rtc keeps its token as Object, so the value comes back uncast and callers must check its
         * runtime type before use.
         */
        public static class Rtc {

            public Object token;
            public IceSignaling iceSignaling;

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getToken() {
                return token;
            }

            public void setIceSignaling(IceSignaling iceSignaling) {
                this.iceSignaling = iceSignaling;
            }

            public IceSignaling getIceSignaling() {
                return iceSignaling;
            }

            /**
             * Most fields here are Object as well; only signaling_url and ice_servers have
             * concrete types. The underscored names are kept as written, which is why the
             * accessors read getSignaling_url and getIce_servers.
             */
            public static class IceSignaling {

                public Object pkgs;
                public String signaling_url;
                public Object expired_time;
                public Object audio_constraints;
                public Object video_constraints;
                /**
                 * The list is held by reference: setIce_servers keeps the caller's list and
                 * getIce_servers returns that same list, so adding through either changes both. It
                 * may be null or empty, so get(0) needs a size check first.
                 */
                public List<IceServers> ice_servers;

                public void setPkgs(Object pkgs) {
                    this.pkgs = pkgs;
                }

                public Object getPkgs() {
                    return pkgs;
                }

                public void setSignaling_url(String signaling_url) {
                    this.signaling_url = signaling_url;
                }

                public String getSignaling_url() {
                    return signaling_url;
                }

                public void setExpired_time(Object expired_time) {
                    this.expired_time = expired_time;
                }

                public Object getExpired_time() {
                    return expired_time;
                }

                public void setAudio_constraints(Object audio_constraints) {
                    this.audio_constraints = audio_constraints;
                }

                public Object getAudio_constraints() {
                    return audio_constraints;
                }

                public void setVideo_constraints(Object video_constraints) {
                    this.video_constraints = video_constraints;
                }

                public Object getVideo_constraints() {
                    return video_constraints;
                }

                public void setIce_servers(List<IceServers> ice_servers) {
                    this.ice_servers = ice_servers;
                }

                public List<IceServers> getIce_servers() {
                    return ice_servers;
                }

                /**
                 * One server entry, holding only a uri string.
                 */
                public static class IceServers {

                    public String uri;

                    public void setUri(String uri) {
                        this.uri = uri;
                    }

                    public String getUri() {
                        return uri;
                    }

                }

            }

        }

        /**
         * Like Rtc, Sdk keeps its token as Object. Its iceSignaling, however, is a bare Object
         * rather than the typed IceSignaling used under Rtc, so the two branches cannot be read
         * the same way.
         */
        public static class Sdk {

            public External external;
            public Object token;
            public Internal internal;
            public Object iceSignaling;

            public void setExternal(External external) {
                this.external = external;
            }

            public External getExternal() {
                return external;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getToken() {
                return token;
            }

            public void setInternal(Internal internal) {
                this.internal = internal;
            }

            public Internal getInternal() {
                return internal;
            }

            public void setIceSignaling(Object iceSignaling) {
                this.iceSignaling = iceSignaling;
            }

            public Object getIceSignaling() {
                return iceSignaling;
            }

            /**
             * External and Internal have identical fields: an address string, int aport and atype,
             * and an Object vport. They are separate types, so code that handles both must do so
             * for each.
             */
            public static class External {

                public String address;
                public int aport;
                public int atype;
                /**
                 * vport is an Object while aport is an int, so an unset aport reads 0 but an unset
                 * vport reads null.
                 */
                public Object vport;

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAddress() {
                    return address;
                }

                public void setAport(int aport) {
                    this.aport = aport;
                }

                public int getAport() {
                    return aport;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public int getAtype() {
                    return atype;
                }

                public void setVport(Object vport) {
                    this.vport = vport;
                }

                public Object getVport() {
                    return vport;
                }

            }

            /**
             * Same shape as External. Nothing here links the two or says which one to use first.
             */
            public static class Internal {

                public String address;
                public int aport;
                public int atype;
                public Object vport;

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAddress() {
                    return address;
                }

                public void setAport(int aport) {
                    this.aport = aport;
                }

                public int getAport() {
                    return aport;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public int getAtype() {
                    return atype;
                }

                public void setVport(Object vport) {
                    this.vport = vport;
                }

                public Object getVport() {
                    return vport;
                }

            }

        }
    }
}
