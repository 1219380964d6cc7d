package unnamed;

import java.util.List;

/**
 * A provider's commission. getSlabs is the list of all slabs of the answer, shared by every
 * provider; this provider's getSlabCount slabs follow those of the providers with slabs before it.
 */
public class ProviderRule {

    private final String provider;
    private final boolean percent;
    private final String value;
    private final int slabCount;
    private final List<SlabRule> slabs;

    public ProviderRule(String provider, boolean percent, String value, int slabCount, List<SlabRule> slabs) {
        this.provider = provider;
        this.percent = percent;
        this.value = value;
        this.slabCount = slabCount;
        this.slabs = slabs;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isPercent() {
        return percent;
    }

    public String getValue() {
        return value;
    }

    public boolean hasSlabs() {
        return slabCount > 0;
    }

    public int getSlabCount() {
        return slabCount;
    }

    public List<SlabRule> getSlabs() {
        return slabs;
    }
}
