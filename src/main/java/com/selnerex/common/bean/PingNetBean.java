package com.selnerex.common.bean;

/**
 * Input and result of one ping run: host, packet count, deadline in seconds, the command output,
 * whether a reply came back and its round-trip time (e.g. "35.2 ms").
 */
public class PingNetBean {

    private final String ip;
    private final int pingCount;
    private final int pingWaitTime;
    private final StringBuffer resultBuffer;
    private String pingTime;
    private boolean result;

    public PingNetBean(String ip, int pingCount, int pingWaitTime, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.pingWaitTime = pingWaitTime;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingWaitTime() {
        return pingWaitTime;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
