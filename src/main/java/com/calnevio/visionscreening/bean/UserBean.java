/*
 * Holds a user account's fields as public members that callers read and write directly, with no
 * accessors or checks.
 */
package com.calnevio.visionscreening.bean;

public class UserBean {
    /**
     * The boxed fields id, isLeader, teamId and hospitalId may be null, while createdAt, updatedAt
     * and planFlag default to 0.
     */
    public Long id;
    public long createdAt;
    public Long isLeader;
    public String nickname;
    public boolean state;
    public boolean system;
    public Long teamId;
    public String leadId;
    public long updatedAt;
    public String username;
    public String teamName;
    public Long hospitalId;

    public int planFlag;

    /**
     * Builds one line from the fields; null boxed numbers print as null and null strings print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", createdAt=" + createdAt +
                ", isLeader=" + isLeader +
                ", nickname='" + nickname + '\'' +
                ", state=" + state +
                ", system=" + system +
                ", teamId=" + teamId +
                ", leadId='" + leadId + '\'' +
                ", updatedAt=" + updatedAt +
                ", username='" + username + '\'' +
                ", teamName='" + teamName + '\'' +
                ", hospitalId=" + hospitalId +
                '}';
    }
}
