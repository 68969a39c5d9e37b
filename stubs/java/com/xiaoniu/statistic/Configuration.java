/* Stand-in for the Xiaoniu statistics SDK (com.xiaoniu.statistic): the settings handed to NiuDataAPI.init. */
package com.xiaoniu.statistic;

public class Configuration {

    String serverUrl;
    boolean debug;
    boolean log;
    String channel;

    public Configuration serverUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public Configuration debugOn() {
        this.debug = true;
        return this;
    }

    public Configuration debugOff() {
        this.debug = false;
        return this;
    }

    public Configuration logOpen() {
        this.log = true;
        return this;
    }

    public Configuration logClose() {
        this.log = false;
        return this;
    }

    public Configuration channel(String channel) {
        this.channel = channel;
        return this;
    }
}
