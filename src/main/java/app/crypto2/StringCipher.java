package app.crypto2;

public interface StringCipher {
    String decode(String input);

    String encode(String input);
}
