/*
 * Wraps a list of room members. RoomMemberItem is an inner, non-static class, so creating one
 * needs an enclosing RoomMember instance.
 */
package com.huawei.cloud.tvsdk.net.data;

import java.util.List;

public class RoomMember {
    public List<RoomMemberItem> members;

    public class RoomMemberItem{
        public String id;
        public String uid;
        public String devType;
        public String admin;
        public String authFeature;
        public String token;
    }
}
