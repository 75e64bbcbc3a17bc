/*
 * Immutable value pair of a quantity and an entry number, with equality and hashing over both
 * fields.
 */
package app.cart2;

public final class CartItem {

    public final int quantity;

    public final int entryNumber;

    public CartItem(int quantity, int entryNumber) {
        this.quantity = quantity;
        this.entryNumber = entryNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CartItem)) {
            return false;
        }
        CartItem other = (CartItem) o;
        // Both fields must match, so the same entry number with another quantity is unequal.
        return this.quantity == other.quantity && this.entryNumber == other.entryNumber;
    }

    @Override
    public final int hashCode() {
        // Weights quantity by 31. For example, quantity 2 and entryNumber 5 give 5 + 62 = 67,
        // which stays consistent with equals.
        return Integer.hashCode(this.entryNumber) + (Integer.hashCode(this.quantity) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CartItem(quantity=");
        sb.append(this.quantity);
        sb.append(", entryNumber=");
        return sb.append(this.entryNumber).append(')').toString();
    }
}
