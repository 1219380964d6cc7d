/*
 * Holds one slab exactly as the commissions answer gives it: from, to and value stay strings with
 * no number parsing, and percent marks whether value is a percentage.
 */
package unnamed;

/**
 * A commission value that applies to amounts from getFrom to getTo.
 */
public class SlabRule {

    private final boolean percent;
    private final String from;
    private final String to;
    private final String value;

    public SlabRule(boolean percent, String from, String to, String value) {
        this.percent = percent;
        this.from = from;
        this.to = to;
        this.value = value;
    }

    public boolean isPercent() {
        return percent;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getValue() {
        return value;
    }
}
