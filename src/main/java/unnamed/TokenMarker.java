package unnamed;

/** kotlinx.coroutines' Symbol: a named marker value, compared by identity. */
public final class TokenMarker {
    public final String symbol;

    public TokenMarker(String symbol, byte kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
