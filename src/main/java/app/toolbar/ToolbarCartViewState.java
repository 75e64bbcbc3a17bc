package app.toolbar;

/**
 * Immutable toolbar state holding the cart product count. Equality, hash and string form all
 * derive from that count alone, so two states with count 3 are equal and print as
 * ToolbarCartViewState(productCount=3).
 */
public final class ToolbarCartViewState {
    public final int productCount;

    public ToolbarCartViewState(int productCount) {
        this.productCount = productCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToolbarCartViewState)) return false;
        ToolbarCartViewState that = (ToolbarCartViewState) o;
        return productCount == that.productCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(productCount);
    }

    @Override
    public String toString() {
        return "ToolbarCartViewState(" +
                "productCount=" + productCount +
                ')';
    }
}
