/*
 * Models the reply to opening a stream, with the same outer shape as the token reply but its own
 * nested types. The header reports errMsg and status as text, while appId and requestId are
 * untyped. The data part adds a pkg string beside the build device and token, and it nests Rtc,
 * Sdk and their children inside Data rather than at top level. All members are public-field beans
 * with getters and setters holding no shared state. Because these nested types are distinct from
 * those in CreateTokenBean, changing one set leaves the other unchanged.
 */
package com.elvevan.telribex.api.response;

import java.util.List;

public class OpenStreamBean {

    /**
     * Unlike CreateTokenBean, the payload here is typed as Data, so a structured data object in
     * the reply fills the nested types directly.
     */
    public Data data;
    public Header header;

    public Data getData() {
        return data;
    }

    public Header getHeader() {
        return header;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public static class Data {

        public String buildDevice;
        /**
         * A single package name, separate from the untyped pkgs value inside IceSignaling.
         */
        public String pkg;
        public Rtc rtc;
        public Sdk sdk;
        public String token;

        public String getBuildDevice() {
            return buildDevice;
        }

        public String getPkg() {
            return pkg;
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

        public void setPkg(String pkg) {
            this.pkg = pkg;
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

        /**
         * Nested inside Data, so its full name is OpenStreamBean.Data.Rtc, and code written for
         * CreateTokenBean.Rtc does not accept it.
         */
        public static class Rtc {

            public IceSignaling iceSignaling;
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

            public static class IceSignaling {

                /**
                 * The constraint, expiry and pkgs fields are untyped Object, so whatever JSON
                 * shape arrives is held as is and must be checked before casting.
                 */
                public Object audio_constraints;
                public Object expired_time;
                /**
                 * The element type is IceServers, plural in name but one server each, holding only
                 * a uri. The list is null rather than empty when the key is missing.
                 */
                public List<IceServers> ice_servers;
                public Object pkgs;
                public String signaling_url;
                public Object video_constraints;

                public Object getAudio_constraints() {
                    return audio_constraints;
                }

                public Object getExpired_time() {
                    return expired_time;
                }

                public List<IceServers> getIce_servers() {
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

                public void setIce_servers(List<IceServers> ice_servers) {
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

                /**
                 * Each entry holds one server uri, and the ice_servers list may contain any number
                 * of them, including none.
                 */
                public static class IceServers {

                    public String uri;

                    public String getUri() {
                        return uri;
                    }

                    public void setUri(String uri) {
                        this.uri = uri;
                    }
                }
            }
        }

        /**
         * Here iceSignaling is an untyped Object, not the IceSignaling type used under Rtc;
         * address details come through external and internal.
         */
        public static class Sdk {

            public External external;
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

            public static class External {

                public String address;
                public int aport;
                /**
                 * An int that defaults to 0 when absent and is stored without any range check.
                 */
                public int atype;
                /**
                 * vport is an Object here while aport stays an int, so the video port may arrive
                 * as a number, a string or null and must be type checked before use.
                 * CreateTokenBean keeps both ports as int.
                 */
                public Object vport;

                public String getAddress() {
                    return address;
                }

                public int getAport() {
                    return aport;
                }

                public int getAtype() {
                    return atype;
                }

                public Object getVport() {
                    return vport;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAport(int aport) {
                    this.aport = aport;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public void setVport(Object vport) {
                    this.vport = vport;
                }
            }

            /**
             * Has the same four fields and types as External, but the two are separate classes, so
             * a value of one cannot be assigned to the other.
             */
            public static class Internal {

                public String address;
                public int aport;
                public int atype;
                public Object vport;

                public String getAddress() {
                    return address;
                }

                public int getAport() {
                    return aport;
                }

                public int getAtype() {
                    return atype;
                }

                public Object getVport() {
                    return vport;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAport(int aport) {
                    this.aport = aport;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public void setVport(Object vport) {
                    this.vport = vport;
                }
            }
        }
    }

    /**
     * appId and requestId are Object here, where CreateTokenBean keeps them as String, so a
     * numeric or nested value under those keys is accepted without a type mismatch.
     */
    public static class Header {

        public Object appId;
        public String errMsg;
        public Object requestId;
        /**
         * Status is text and this class does not extend BaseResponse, so no numeric error code is
         * held. Success can only be read from this string and errMsg.
         */
        public String status;

        public Object getAppId() {
            return appId;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public Object getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setRequestId(Object requestId) {
            this.requestId = requestId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
