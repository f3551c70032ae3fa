/*
 * Holds five product fields with plain getters and setters. toString joins them into one string,
 * placing each value after a prefix from the strings table. The prefixes are decoded once, in the
 * static initializer.
 */
package com.brabeza.ui;

public class ProductInfo {

    private String name;
    private String version;
    private String vendor;
    private String homepage;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Prefixes are taken in index order 4, 1, 3, 2, 0 for name, version, vendor, homepage and
        // key; a null field appends the text null through string concatenation.
        sb.append(strings[4]+name);
        sb.append(strings[1]+version);
        sb.append(strings[3]+vendor);
        sb.append(strings[2]+homepage);
        sb.append(strings[0]+key);
        return sb.toString();
    }

    private static final String[] strings;
    static{
        strings = new String[] { decode(""), decode(""), decode(""), decode(""), decode("") };
    }

    // strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String s) {
        char[] c = s.toCharArray();
        // Each char is XORed with a key chosen by its index modulo 5, so index 7 uses key 96 and
        // index 10 wraps back to 52; because XOR undoes itself, the same routine both encodes and
        // decodes.
        for (int i = 0; i < c.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 52;
                break;
            case 1:
                key = 119;
                break;
            case 2:
                key = 96;
                break;
            case 3:
                key = 90;
                break;
            default:
                key = 127;
                break;
            }
            c[i] = (char)(c[i] ^ key);
        }
        // intern returns the canonical pooled instance of the resulting string.
        return new String(c).intern();
    }
}
