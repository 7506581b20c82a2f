/*
 * Holds an immutable name and URL pair with value equality, so found services can be compared or
 * kept in hash-based collections without duplicates.
 */
package com.pt.mobileapp.presenter.utility;

/**
 * A service a Bonjour search found: its name and URL. Two are equal when both match.
 */
public class Service {
    public final String name;
    public final String url;

    public Service(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Service)) {
            return false;
        }
        Service other = (Service) o;
        return equal(name, other.name) && equal(url, other.url);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal pairs give equal hashes, and a null field counts as 0.
        return (name == null ? 0 : name.hashCode()) * 31 + (url == null ? 0 : url.hashCode());
    }

    @Override
    public String toString() {
        return name + " " + url;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
