/*
 * Parses one comma-separated ad setting into six integer fields, a lowercased keyword and a target
 * URL that city passes to therapists. A setting with fewer than 8 tokens, or with any of the first
 * six not parsing as a long, sets every numeric field to 0 and both strings to "".
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

public class cotton {
    long minLaunches;
    long editionId = 0;
    long maxLaunches;
    long userCap = 0;
    long intervalSeconds = 0;
    long regionCode = 0;
    String keyword = "";
    String targetUrl = "";
    /**
     * The config must be non-null, because split is called on it directly. Example: "2,5,3,1,0,7,
     * Net ,u" gives minLaunches 2, editionId 5, maxLaunches 3, userCap 1, intervalSeconds 1 after
     * the clamp, regionCode 7, keyword "net" and targetUrl "u"; tokens after the eighth are
     * ignored.
     */
    public cotton(String config)
    {
        // Expecting at least 8 comma-separated values
        // String.split drops trailing empty tokens, so "1,2,3,4,5,6,7," yields 7 tokens and takes
        // the default branch.
        String[] tokens = config.split(",");
        if (tokens.length > 7) {
            // The six numeric fields are checked before any of them is parsed.
            if (isNumeric(tokens[0].replace(" ", "")) && isNumeric(tokens[1].replace(" ", "")) &&
                isNumeric(tokens[2].replace(" ", "")) && isNumeric(tokens[3].replace(" ", "")) &&
                    isNumeric(tokens[4].replace(" ", "")) && isNumeric(tokens[5].replace(" ", ""))) {
                this.minLaunches = Long.parseLong(tokens[0].replace(" ", ""));
                this.editionId = Long.parseLong(tokens[1].replace(" ", ""));
                this.maxLaunches = Long.parseLong(tokens[2].replace(" ", ""));
                this.userCap = Long.parseLong(tokens[3].replace(" ", ""));
                this.intervalSeconds = Long.parseLong(tokens[4].replace(" ", ""));
                // The clamp applies only on the parsed path; the default paths leave
                // intervalSeconds at 0.
                if (this.intervalSeconds < 1) {
                    this.intervalSeconds = 1;
                }
                this.regionCode = Long.parseLong(tokens[5].replace(" ", ""));
                // replace removes every space, not just the ends, so "a b" becomes "ab".
                this.keyword = tokens[6].replace(" ", "").toLowerCase();
                this.targetUrl = tokens[7].replace(" ", "");
            }
            else
            {
                this.minLaunches = 0;
                this.editionId = 0;
                this.maxLaunches = 0;
                this.userCap = 0;
                this.intervalSeconds = 0;
                this.regionCode = 0;
                this.keyword = "";
                this.targetUrl = "";
            }
        }
        else
        {
            this.minLaunches = 0;
            this.editionId = 0;
            this.maxLaunches = 0;
            this.userCap = 0;
            this.intervalSeconds = 0;
            this.regionCode = 0;
            this.keyword = "";
            this.targetUrl = "";
        }
    }

    /**
     * Accepts any string Long.parseLong takes, including a leading sign; "" and values outside the
     * long range return false, so the later parseLong calls cannot throw.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
