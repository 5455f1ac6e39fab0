/*
 * Holds one ad request's values, set through plain setters and read by AdDispatcher into the /ad
 * query, where postion keeps its spelling and requestTime is sent as time. equals and hashCode are
 * not overridden, so maps keyed by it, such as AdDispatcher's cached videos, match only the same
 * instance.
 */
package com.bridetra.alone.ssp.entity;

/**
 * One ad request: the seat, the ad type and position (FastenEntity values), the direction
 * (FastenEntity.VIEW_VERTICAL or VIEW_HORIZONTAL) and the time of the request.
 */
public class ViewEntity {

    private int seatId;
    private int type;
    private int postion;
    private int direction;
    private long requestTime;

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
