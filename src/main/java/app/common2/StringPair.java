/*
 * Holds two strings plus a kind code; toString joins them only when kind is 2.
 */
package app.common2;

public final class StringPair {

    public final int kind;

    public final String first;
    public final String second;

    public StringPair(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // For example, first "x" and second "y" give "x, y"; a null part prints as "null".
                return first + ", " + second;
            default:
                // Any other kind falls back to Object's class-name-and-hash text.
                return super.toString();
        }
    }

}
