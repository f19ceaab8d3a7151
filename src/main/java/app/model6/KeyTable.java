/*
 * Supplies a KeyMap made of a fixed 16-character alphabet, the lowercase hexadecimal digits with
 * the letters listed first. It also gives a table that maps each of those characters to a string
 * decoded through StringDecoder. Every character getKeys returns has exactly one entry in that
 * table.
 */
package app.model6;

import StringDecoder.StringDecoder;

import app.analytics.KeyMap;

import java.util.HashMap;

public final class KeyTable implements KeyMap {
    @Override
    public char[] getKeys() {
        // A new array is built on each call, ordered a to f and then 0 to 9, not in numeric order.
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    }

    @Override
    public HashMap<Character, String> getKeyMap() {
        // The map is rebuilt and every entry decoded again on each call, so callers that look up
        // repeatedly should keep the returned map.
        HashMap<Character, String> map = new HashMap<>();
        map.put('a', StringDecoder.decode("rUzde7iXAbO81afk"));
        map.put('b', StringDecoder.decode("rUzde7iXAbE81afk"));
        map.put('c', StringDecoder.decode("rUzde7iXAbO82afk"));
        map.put('d', StringDecoder.decode("rUzde7iXAbE83afk"));
        map.put('e', StringDecoder.decode("rUUde7iXAbE81afk"));
        map.put('f', StringDecoder.decode("Ryzde7iXAbE81afk"));
        map.put('0', StringDecoder.decode("RUzde7iXBb081afk"));
        map.put('1', StringDecoder.decode("RUzde7iXBbE81afk"));
        map.put('2', StringDecoder.decode("RUzde8iXBbE81afk"));
        map.put('3', StringDecoder.decode("RGzde8iXBbE81afk"));
        map.put('4', StringDecoder.decode("RGzde8iXBbE91afk"));
        map.put('5', StringDecoder.decode("RGzde8iXBbE61afk"));
        map.put('6', StringDecoder.decode("RGzde8iXBbE21afk"));
        map.put('7', StringDecoder.decode("RGzde8iXBEE61afk"));
        map.put('8', StringDecoder.decode("RGzde9iXBEE61afk"));
        map.put('9', StringDecoder.decode("RGzde9iXBEZ61afk"));
        return map;
    }
}
