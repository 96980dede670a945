package unnamed;

/** The dashboard's bottom-bar tabs: the overview and the family rules. */
public enum DashboardTab {
    OVERVIEW,
    RULES
}
