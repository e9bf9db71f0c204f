package app.common.text.util;

public final class Messages {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
