package com.brabeza.ui;

public class ServerEntry {

	private String host = "";
	private String path = "";
	private static final String defaultValue;
    private int port = 0;

    ServerEntry(String host, String path, int port){
		this.host = host;
		this.path = path;
		this.port = port;
	}

	String getField(String s){
		if( s.equals(strings[1]) )
			return host;
		if( s.equals(strings[0]) )
			return path;
		return defaultValue.replace(defaultValue.substring(4, 5), Settings.getInstance().getSeparator()); // year first, with the separator chosen now
	}

    int getPort(){
        return port;
    }

    private static final String strings[];

    static {
        strings = new String[2];
        strings[0] = decode(unmask("h\u007f\u0008"/* MDY */));
        strings[1] = decode(unmask("av\u0008"/* DMY */));
        defaultValue = decode(unmask("\\B(p"/* yyyy */)) + Settings.getInstance().getSeparator()
                + decode(unmask("hv"/* MM */)) + Settings.getInstance().getSeparator()
                + decode(unmask("A_"/* dd */));
    }

    // Single-character constants get an extra mask before the key is applied.
    private static char[] unmask(String s){
        char[] chars = s.toCharArray();
        if( chars.length == 1 ){
            chars[0] ^= 0xf;
        }
        return chars;
    }

    // Unmasks a string constant by XOR with a repeating five-value key.
    private static String decode(char[] chars){
        for( int i = 0; i < chars.length; i++ ){
            int key;
            switch( i % 5 ){
                case 0: key = 37; break;
                case 1: key = 59; break;
                case 2: key = 81; break;
                case 3: key = 9; break;
                default: key = 15; break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
