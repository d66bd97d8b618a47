/*
 * Holds one row of the CBBC street distribution: a recovery-price range, its relative volumes
 * today and the previous day, and the largest values those volumes are compared against. Every
 * field is set and read through plain accessors, and nothing in the class ties one field to
 * another, so whoever fills a row must keep them consistent. Example: relativeVolume 30 with
 * maxRelativeVolume 120 puts the row at a quarter of its side's largest.
 */
package com.cyvavan.home.bean;

/** One recovery-price range row of the CBBC street distribution (bull or bear side). */
public class CBBCStreetBean {
    /**
     * true puts the row on the bear side, false on the bull side, which decides which side's
     * maxima apply.
     */
    private boolean bearCertificate;
    private boolean index;
    /**
     * Stored as long; recoveryPriceRange is a separate string that these setters do not update.
     */
    private long recoveryPriceMin;
    private long recoveryPriceMax;
    /** "min-max" as shown. */
    private String recoveryPriceRange;
    /**
     * Compared with maxRelativeVolume for this side and with totalMaxVolume for both sides.
     */
    private long relativeVolume;
    private long relativePreDayVolume;
    /** Largest relativeVolume on this row's side. */
    private long maxRelativeVolume;
    /** Largest relativePreDayVolume on this row's side. */
    private long maxRelativePreDayVolume;
    /** Largest relativeVolume of both sides. */
    private long totalMaxVolume;

    public boolean isBearCertificate() {
        return bearCertificate;
    }

    public void setBearCertificate(boolean bearCertificate) {
        this.bearCertificate = bearCertificate;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public long getRecoveryPriceMin() {
        return recoveryPriceMin;
    }

    public void setRecoveryPriceMin(long recoveryPriceMin) {
        this.recoveryPriceMin = recoveryPriceMin;
    }

    public long getRecoveryPriceMax() {
        return recoveryPriceMax;
    }

    public void setRecoveryPriceMax(long recoveryPriceMax) {
        this.recoveryPriceMax = recoveryPriceMax;
    }

    public String getRecoveryPriceRange() {
        return recoveryPriceRange;
    }

    public void setRecoveryPriceRange(String recoveryPriceRange) {
        this.recoveryPriceRange = recoveryPriceRange;
    }

    public long getRelativeVolume() {
        return relativeVolume;
    }

    public void setRelativeVolume(long relativeVolume) {
        this.relativeVolume = relativeVolume;
    }

    public long getRelativePreDayVolume() {
        return relativePreDayVolume;
    }

    public void setRelativePreDayVolume(long relativePreDayVolume) {
        this.relativePreDayVolume = relativePreDayVolume;
    }

    public long getMaxRelativeVolume() {
        return maxRelativeVolume;
    }

    public void setMaxRelativeVolume(long maxRelativeVolume) {
        this.maxRelativeVolume = maxRelativeVolume;
    }

    public long getMaxRelativePreDayVolume() {
        return maxRelativePreDayVolume;
    }

    public void setMaxRelativePreDayVolume(long maxRelativePreDayVolume) {
        this.maxRelativePreDayVolume = maxRelativePreDayVolume;
    }

    public long getTotalMaxVolume() {
        return totalMaxVolume;
    }

    public void setTotalMaxVolume(long totalMaxVolume) {
        this.totalMaxVolume = totalMaxVolume;
    }
}
