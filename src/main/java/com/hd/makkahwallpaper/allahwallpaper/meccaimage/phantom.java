package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

/**
 * The remote settings node: its version (suny) and the snapshot it holds (yogesh).
 */
public class phantom {
    public long suny;
    public filesize yogesh;
}
