package unnamed;

import java.util.List;

/**
 * A commission group. getProviders is the list of all providers of the answer, shared by every
 * group; this group's getProviderCount providers follow those of the groups before it.
 */
public class Commission {

    private final String name;
    private final String icon;
    private final int providerCount;
    private final List<ProviderRule> providers;

    public Commission(String name, String icon, int providerCount, List<ProviderRule> providers) {
        this.name = name;
        this.icon = icon;
        this.providerCount = providerCount;
        this.providers = providers;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getProviderCount() {
        return providerCount;
    }

    public List<ProviderRule> getProviders() {
        return providers;
    }
}
