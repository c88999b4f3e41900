/*
 * Holds one listed application's package name, picture URL, and name and description in English
 * and in Turkish. Values are only read through getters, since nothing in the class assigns them.
 */
package com.dalrivo.raldato.models;

/**
 * One of the other RDA applications, as the apps list names its fields. Ordered by English name.
 */
public class RDAGooglePlayApplication implements Comparable<RDAGooglePlayApplication> {
    private String packageName;
    private String imageUrl;
    private String englishName;
    private String englishInfo;
    private String turkishName;
    private String turkishInfo;

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getEnglishInfo() {
        return englishInfo;
    }

    public String getTurkishName() {
        return turkishName;
    }

    public String getTurkishInfo() {
        return turkishInfo;
    }

    @Override
    public int compareTo(RDAGooglePlayApplication other) {
        // This is a plain String.compareTo, so the order is case-sensitive by UTF-16 code unit;
        // for example "Zebra" sorts before "apple". A null englishName on either side throws
        // NullPointerException.
        return englishName.compareTo(other.englishName);
    }
}
