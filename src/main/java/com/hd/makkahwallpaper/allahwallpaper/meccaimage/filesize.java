package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

/**
 * Settings snapshot: cached as JSON under "magnet" and held remotely as phantom.yogesh. The
 * reeves fields are ad slots that cotton parses.
 */
public class filesize {
    public long struct;
    public long shams;
    public long deficits;
    public long pineapple;
    public long buffers;
    public String welch;
    public String thumbnail;
    public String browning;
    public String jadhav;
    public String reeves11;
    public String reeves12;
    public String reeves21;
    public String reeves22;
    public String reeves31;
    public String reeves32;
    public String reeves41;
    public String reeves42;
}
