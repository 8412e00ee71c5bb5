/*
 * Holds only `_process_globals`, which sets nothing and returns an empty string.
 */
package com.ixvevex.app;

public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
